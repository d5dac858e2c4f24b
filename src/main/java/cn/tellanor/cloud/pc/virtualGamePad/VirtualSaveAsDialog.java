/*
 * Offers to save the current pad layout, either as a new named config or by overwriting an
 * existing one. The grid shows the given configs plus a blank placeholder that the constructor
 * appends to the caller's list, and tapping the placeholder opens a naming dialog. Tapping a real
 * entry asks for confirmation and then overwrites it. Both paths build a Gson copy of the current
 * config, put it into a result list that never contains the placeholder, pass the whole list to
 * the callback and dismiss. Every child dialog hides the system bars when shown and hides them
 * again on this dialog's window when dismissed.
 */
package cn.tellanor.cloud.pc.virtualGamePad;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.databinding.DialogVirtualSaveAsBinding;
import cn.tellanor.cloud.pc.databinding.ItemVirtualListDialogBinding;
import cn.tellanor.gamecontrol.bean.CustomVirtualConfig;
import cn.tellanor.models.common.widget.PopDownDialog;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class VirtualSaveAsDialog extends PopDownDialog<DialogVirtualSaveAsBinding> {
  private Context mContext;
  public SimpleAdapterHelper.IAdapter mAdapter;
  /**
   * mList and mTempList point to the caller's list, which gains the placeholder in the
   * constructor, so its last index is always the add slot.
   */
  private ArrayList<CustomVirtualConfig> mList;
  private ArrayList<CustomVirtualConfig> mTempList;
  private CustomVirtualConfig mDefaultCustomVirtualConfig;

  private CustomVirtualConfig mCurrentConfig;

  /**
   * Shallow clone taken before the placeholder is added, so index i here matches grid position i
   * for every real config.
   */
  private ArrayList<CustomVirtualConfig> mResultList;

  private ISaveAsResultCallback mCallback;

  public VirtualSaveAsDialog(Context context, ArrayList<CustomVirtualConfig> list, CustomVirtualConfig currentConfig, CustomVirtualConfig defaultConfig, ISaveAsResultCallback callback) {
    super(context);
    this.mContext = context;
    CustomVirtualConfig addVirtualConfig = new CustomVirtualConfig();
    this.mList = list;
    this.mTempList = this.mList;
    this.mResultList = (ArrayList<CustomVirtualConfig>) this.mTempList.clone();
    this.mDefaultCustomVirtualConfig = defaultConfig;
    // Adding through mTempList also grows mList, which is why the adapter code compares positions
    // with mList.size() - 1.
    mTempList.add(addVirtualConfig);
    this.mCurrentConfig = currentConfig;
    this.mCallback = callback;
  }

  @Override
  protected void initData() {

    GeneralUtils.hideBottomUIMenu(getWindow());


    getBind().gamepadRv.setStateSuccess();
    getBind().gamepadRv.setStateSuccess();
    //禁止下拉刷新
    getBind().gamepadRv.setRefreshEnable(false);
    //禁止上拉加载
    getBind().gamepadRv.setLoadMoreEnable(false);
    getBind().gamepadRv.setVerticalScrollBarEnabled(true);
    getBind().gamepadRv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);


    GridLayoutManager manager;
    manager = new GridLayoutManager(mContext, 2);
    getBind().gamepadRv.setLayoutManager(manager);
    getBind().gamepadRv.setLayoutManager(manager);
    // Gives each cell a px_66 gap left and right, a px_46 gap below and none above.
    getBind().gamepadRv.setItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.right = getContext().getResources().getDimensionPixelOffset(R.dimen.px_66);
        outRect.left = getContext().getResources().getDimensionPixelOffset(R.dimen.px_66);
        outRect.top = 0;
        outRect.bottom = getContext().getResources().getDimensionPixelOffset(R.dimen.px_46);
      }
    });


    mAdapter = getBind().gamepadRv.initSimpleAdapter(new SimpleAdapterHelper.ISimpleCallNew<CustomVirtualConfig, ItemVirtualListDialogBinding>() {
      @Override
      public int getItemLayoutId() {
        return R.layout.item_virtual_list_dialog;
      }

      @Override
      public void onBindData(ItemVirtualListDialogBinding binding, CustomVirtualConfig customVirtualConfig, final int position) {

        // The size includes the placeholder, so with 8 saved configs the size is 9 and the add
        // icon shows; with 9 configs the size reaches 10, and the last cell shows no icon and does
        // nothing when tapped.
        if (mList.size() < 10 && position == mList.size() - 1) {
          binding.addIcon.setVisibility(View.VISIBLE);
        } else {
          binding.addIcon.setVisibility(View.GONE);
        }


        binding.getRoot().setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The last position is the placeholder; at the limit a tap on it is ignored.
            if (position == mList.size() - 1) {
              if (mList.size() < 10) {
                CreateNewVirtualPad();
              }
            } else {
              // The first button, labelled cancel, only closes the prompt; the second, labelled
              // ok, overwrites the tapped entry.
              TellanorDialog tTipsDialog = new TellanorDialog(mContext);
              tTipsDialog.BuildTwoBtnView(
                      String.format(mContext.getString(R.string.virtual_pad_replease_tips), customVirtualConfig.getName())
                      , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                          tTipsDialog.dismiss();
                        }
                      }, mContext.getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  RepleaseVirtualPadConfig(position);
                  tTipsDialog.dismiss();
                }
              }, mContext.getString(R.string.ok));
              tTipsDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                  GeneralUtils.hideBottomUIMenu(tTipsDialog.getWindow());
                }
              });
              tTipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                  GeneralUtils.hideBottomUIMenu(getWindow());
                }
              });
              tTipsDialog.show();
            }
          }
        });

        binding.vitualNameTv.setText(customVirtualConfig.getName());
      }
    });

    // Fills the adapter with the list that ends in the placeholder, whose name is shown as the
    // last cell's text.
    mAdapter.addAllData(mTempList);
    mAdapter.notifyDataChanged();
  }

  private void CreateNewVirtualPad() {
    // The naming dialog gets mList, which includes the placeholder.
    SaveAsNewVirtualPadDialog tDialog = new SaveAsNewVirtualPadDialog((Activity) mContext, mList, new SaveAsNewVirtualPadDialog.ISaveAsNewVirtual() {
      @Override
      public void NewVirtualName(String VirtualName) {

        // The JSON round trip gives a separate object, so setting its name leaves mCurrentConfig
        // unchanged, and later saves copy from the unchanged original.
        Gson mGson = new Gson();
        String mCurrentConfigData = mGson.toJson(mCurrentConfig);

        CustomVirtualConfig config = mGson.fromJson(mCurrentConfigData, CustomVirtualConfig.class);

        config.setName(VirtualName);

        // Appended after the real configs, so a 3-config list becomes 4 entries with the new name
        // last.
        mResultList.add(config);

        SaveConfig();
      }
    });
    tDialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(DialogInterface dialogInterface) {
        GeneralUtils.hideBottomUIMenu(tDialog.getWindow());
      }
    });
    tDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialogInterface) {
        GeneralUtils.hideBottomUIMenu(getWindow());
      }
    });
    tDialog.show();
  }


  /**
   * Position p indexes mResultList directly because the placeholder is the last grid cell, outside
   * the result list.
   */
  private void RepleaseVirtualPadConfig(int p) {

    ArrayList<CustomVirtualConfig> tempList = new ArrayList();

    Gson mGson = new Gson();
    String mCurrentConfigData = mGson.toJson(mCurrentConfig);
    CustomVirtualConfig config = mGson.fromJson(mCurrentConfigData, CustomVirtualConfig.class);


    for (int i = 0; i < mResultList.size(); i++) {
      CustomVirtualConfig tempConfig = mResultList.get(i);
      if (i == p) {
        // The overwritten entry keeps its name and takes the current layout; every other entry is
        // the same object as before.
        config.setName(tempConfig.getName());
        tempList.add(config);
      } else {
        tempList.add(tempConfig);
      }
    }

    mResultList = tempList;

    SaveConfig();
  }

  /**
   * The callback receives the full result list before the dialog closes.
   */
  private void SaveConfig() {
    mCallback.SaveAsResult(mResultList);
    dismiss();
  }

  @Override
  public int getLayoutID() {
    return R.layout.dialog_virtual_save_as;
  }

  /**
   * Receives every saved config after a new config is added or an existing one is overwritten.
   */
  public interface ISaveAsResultCallback {
    void SaveAsResult(List<CustomVirtualConfig> configs);
  }
}

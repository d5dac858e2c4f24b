/*
 * A dialog that lists keyboard layouts from PCApi in a two-column grid. It puts a full-keyboard
 * entry it builds itself at the front, and that entry borrows the first server entry's image. The
 * entry whose name matches the name passed to newInstance gets a selection mark. Tapping an entry
 * sends its position and bean to OnKeyboardSelectListener and closes the dialog. The buy button
 * asks for confirmation in a tip dialog, then opens the mall page. Every close ends in onDismiss,
 * which tells the listener through dimiss.
 */
package cn.tellanor.cloud.pc.pc;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseDialogFragment;
import cn.tellanor.cloud.pc.common.widget.dialog.CommonTipDialog;
import cn.tellanor.cloud.pc.databinding.FragmentDialogPcRunningKeyboardBinding;
import cn.tellanor.cloud.pc.databinding.ItemPcRunningKeyboardBinding;
import cn.tellanor.cloud.pc.http.PCApi;
import cn.tellanor.cloud.pc.webView.WebViewActivity;
import cn.tellanor.gamecontrol.bean.KeyboardConfigBean;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.ScreenUtils;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import java.util.ArrayList;
import java.util.List;

public class DialogKeyboardFragment extends BaseDialogFragment<FragmentDialogPcRunningKeyboardBinding> implements View.OnClickListener, SimpleAdapterHelper.ISimpleCallNew<KeyboardConfigBean, ItemPcRunningKeyboardBinding> {
    private final String TAG = "PCRunningConfigView";
    private SimpleAdapterHelper.SimpleAdapter mAdapter;
    private OnKeyboardSelectListener mOnKeyboardSelectListener;
    private CommonTipDialog mCommonTipDialog;
    /**
     * Name of the keyboard currently in use, read from the "DATA" argument in init; onBindData
     * compares it with equals against each item's name to decide where the selection mark appears.
     */
    private String mKeybaordSelectName = "";

    /**
     * The name is stored under "DATA", the same key init reads back; the alpha and the arguments
     * are set before the fragment is shown.
     */
    public static DialogKeyboardFragment newInstance(String mKeybaordDefaultName) {
        Bundle bundle = new Bundle();
        bundle.putString("DATA", mKeybaordDefaultName);
        DialogKeyboardFragment fragment = new DialogKeyboardFragment();
        fragment.setAlpha(0.7f);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, "DialogKeyboardFragment");
    }

    @Override
    public void initView() {
        LogUtils.i(TAG, "初始化");
        init();
    }

    private void init() {
        getBind().btnClose.setOnClickListener(this);
        getBind().btnBuy.setOnClickListener(this);
        getBind().touchOutside.setOnClickListener(this);
        // Pull-to-refresh and load-more are off because getData loads the list only once; the
        // loading state stays until the request callback switches to success, empty or error.
        getBind().rv.setRefreshEnable(false);
        getBind().rv.setLoadMoreEnable(false);
        getBind().rv.setStateLoadding();

        if (getArguments() != null) {
            mKeybaordSelectName = getArguments().getString("DATA");
        }
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        getBind().rv.setLayoutManager(layoutManager);
        // The adapter calls back into this fragment for onBindData and getItemLayoutId; mAdapter
        // must be assigned before getData, because the response callback writes into it.
        mAdapter = getBind().rv.initSimpleAdapter(this);
        getData();
    }

    private void getData() {
        PCApi.getInstance().getKeyboards(new RequestCallBack<List<KeyboardConfigBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(NetResponse<List<KeyboardConfigBean>> response) {
                // A failed response or null data shows the empty state; an empty but non-null list
                // still takes the success path and yields a grid with only the full-keyboard
                // entry, which has no image.
                if (response.isOk() && response.data != null) {
                    mAdapter.clearData();
                    List<KeyboardConfigBean> data = response.data;
                    // The first entry is the full keyboard, shown as the default
                    KeyboardConfigBean config = new KeyboardConfigBean();
                    config.setName(getString(R.string.pc_virtual_allkeyboard));
                    // The built entry takes its image from the first server entry; this is skipped
                    // when the server list is empty, so get(0) is not called on it.
                    if (data.size() > 0) {
                        config.setImg(data.get(0).getImg());
                    }
                    List<KeyboardConfigBean> configs = new ArrayList<>();
                    configs.add(config);
                    // Server entries follow the built entry, so server item i sits at adapter
                    // position i+1; for example, the third server keyboard (index 2) is bound at
                    // position 3.
                    configs.addAll(data);
                    mAdapter.addAllData(configs);
                    mAdapter.notifyDataChanged();
                    getBind().rv.setStateSuccess();
                } else {
                    getBind().rv.setStateEmpty();
                }
            }

            @Override
            public void onError(NetError error) {
                getBind().rv.setStateError();
            }
        });
    }


    public void setOnKeyboradSelectConfigListener(OnKeyboardSelectListener mOnKeyboardSelectListener) {
        this.mOnKeyboardSelectListener = mOnKeyboardSelectListener;
    }

    @Override
    public void onClick(View view) {
        if (view == getBind().touchOutside) {
            LogUtils.i(TAG, "点击外部隐藏");
            dismiss();
        } else if (view == getBind().btnClose) {
            dismiss();
        } else if (view == getBind().btnBuy) {
            // The tip dialog is created once and reused on later taps of the buy button.
            if (getActivity() != null && mCommonTipDialog == null) {
                mCommonTipDialog = new CommonTipDialog(getActivity());
            }
            mCommonTipDialog.show(getString(R.string.tip), getString(R.string.pc_running_buy_keyboard_tip),
                    getString(R.string.cancel),
                    getString(R.string.pc_running_buy_keyboard_go_title),
                    new CommonTipDialog.CommonDialogListener() {
                        @Override
                        public void cancel(View view) {
                            mCommonTipDialog.dismiss();
                        }

                        @Override
                        public void ok(View view) {
                            // Confirming closes both dialogs before opening the mall page;
                            // buyKeyboard is then sent to the listener if one is set.
                            mCommonTipDialog.dismiss();
                            DialogKeyboardFragment.this.dismiss();
                            WebViewActivity.navigatorMall(getContext());
                            if (null != mOnKeyboardSelectListener)
                                mOnKeyboardSelectListener.buyKeyboard();
                        }
                    });
        }
    }

    /**
     * Outside tap, close button, item tap and buy confirmation all end in dismiss, so the listener
     * gets dimiss(this) on each of these paths.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnKeyboardSelectListener != null) {
            mOnKeyboardSelectListener.dimiss(this);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * The dialog is sized to the full window width and height.
     */
    @Override
    public int getWidth() {
        return ScreenUtils.getWindowWidth(mContext);
    }

    @Override
    public int getHeight() {
        return ScreenUtils.getWindowHeight(mContext);
    }

    @Override
    public void onBindData(ItemPcRunningKeyboardBinding bind, final KeyboardConfigBean keyboardBean, final int position) {
        bind.setData(keyboardBean);
        bind.setImgPlaceUrl(ContextCompat.getDrawable(mContext, R.drawable.bg_default_top_circle1));
        bind.executePendingBindings();

        // The call is posted so it runs after the keyboard view is laid out; before layout,
        // getWidth and getHeight would still return 0.
        bind.keyboard.post(new Runnable() {
            @Override
            public void run() {
                bind.keyboard.CustomVirtualKey(getActivity(), bind.keyboard.getWidth(), bind.keyboard.getHeight(), keyboardBean);
            }
        });

        // Position 0 always holds the built full-keyboard entry, so only it gets the default badge
        // and has the default suffix appended to its name.
        if (position == 0) {
            bind.icDefaultBg.setVisibility(View.VISIBLE);
            bind.icDefaultBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_pc_running_default_keyboard));
            bind.tvName.setText(keyboardBean.getName() + getString(R.string.pc_running_config_timmer_defualt));
        } else {
            bind.icDefaultBg.setVisibility(View.GONE);
            bind.tvName.setText(keyboardBean.getName());
        }

        // The selection mark is never shown on the built entry; on other rows it is visible only
        // when the row's name equals mKeybaordSelectName.
        if (position == 0) {
            bind.rlSelect.setVisibility(View.GONE);
        } else {
            bind.rlSelect.setVisibility(keyboardBean.getName().equals(mKeybaordSelectName) ? View.VISIBLE : View.GONE);
        }

        // The reported position counts the built entry, so 0 means the full keyboard and server
        // item index is position - 1; the dialog closes even when no listener is set.
        bind.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnKeyboardSelectListener != null) {
                    mOnKeyboardSelectListener.onSelectKeyborad(position, keyboardBean);
                }
                dismiss();
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_pc_running_keyboard;
    }


    @Override
    public int getLayoutID() {
        return R.layout.fragment_dialog_pc_running_keyboard;
    }
}

/*
 * Builds a two-page panel for virtual gamepad layouts and shows one page at a time by child index.
 * One page is the user's own layouts and the other is a shared list. ShowConfig caches a JSON
 * payload, parses it into mList through parseVirtualData, and fills the own-layout grid with a
 * copy of mList. While there are fewer than ten layouts, that copy also gets a trailing blank
 * config that acts as an add tile. Taps on own-layout tiles create a layout, edit the selected
 * one, or move the selection key kept in VirtualPadCacheUtil; create and edit dialogs work on
 * mList and mTempList. The shared page mixes String section titles with VirtualListProxyBean cards
 * built by convertToProxyBean.
 */
package cn.tellanor.cloud.pc.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.game.VirtualShareListBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.common.util.VirtualPadCacheUtil;
import cn.tellanor.cloud.pc.databinding.ItemGameingShareVirtualListBinding;
import cn.tellanor.cloud.pc.databinding.ItemGameingShareVirtualListTitleBinding;
import cn.tellanor.cloud.pc.databinding.ItemGameingVirtualListBinding;
import cn.tellanor.cloud.pc.virtualGamePad.CreateNewVirtualPadDialog;
import cn.tellanor.cloud.pc.virtualGamePad.VirtualEditPadFunctionDialog;
import cn.tellanor.cloud.pc.virtualGamePad.VirtualPadEditDialog;
import cn.tellanor.gamecontrol.bean.CustomVirtualConfig;
import cn.tellanor.gamecontrol.view.GamePadEditView;
import cn.tellanor.models.common.util.DialogFactory;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.models.common.util.adapter.BaseViewHolder;
import cn.tellanor.models.common.util.adapter.ChainAdapter;
import cn.tellanor.models.common.util.adapter.IChainAdapterCall;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.models.common.widget.StateRecyclerView;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameingVirtualListMenuLayout extends LinearLayout {
    private int gameID;

    /**
     * Makes only the child at selectIndex visible and sets every other child to GONE. InitView
     * adds the own-layout page as child 0 and the shared page as child 1, so an index outside 0..1
     * hides both pages.
     */
    public void onTabSelect(int selectIndex)
    {
        for (int i = 0; i < getChildCount();i++)
        {
            View  v = getChildAt(i);
            v.setVisibility(selectIndex == i ? View.VISIBLE : View.GONE);
        }
    }

    public void setGameID(int id)
    {
        gameID = id;
    }

    /**
     * Callback that parseVirtualData runs once per key. It receives the key, the config parsed
     * from that key's value with its name already set to the key, and the index of the enclosing
     * array element. A null return keeps the parsed config.
     */
    public interface IJsonParse<T, V> {
        T parse(String key, V cell, int position);
    }

    /**
     * The Activity passed to the constructor. CreateVirtualPad casts it back to Activity, and both
     * pages read strings and dimensions through it.
     */
    private Context mContext;
    /**
     * The dialog hosting this layout. After each child dialog is dismissed, bottom UI hiding is
     * applied to its window again, so it must be non-null by then.
     */
    private Dialog mFatherDialog = null;
    /**
     * The user's saved layouts in parse order, named by their JSON keys. The same list object is
     * passed to the create and edit dialogs. The grid holds a clone, so changing mList alone does
     * not change what is shown until the grid is filled again.
     */
    private ArrayList<CustomVirtualConfig> mList = new ArrayList<>();
    /**
     * Receives the lists reported by editor callbacks. CreateVirtualPad points it at mList itself,
     * so adding through it also adds to mList.
     */
    private List<CustomVirtualConfig> mTempList = new ArrayList<>();
    /**
     * Freshly constructed config, used as the template for new layouts (through Clone) and as the
     * default passed to every editor dialog.
     */
    private CustomVirtualConfig mDefaultCustomVirtualConfig = new CustomVirtualConfig();
    MyVirtualListAdapter virtualListAdapter = new MyVirtualListAdapter();
    ShareVirtualListAdapter shareVirtualListAdapter = new ShareVirtualListAdapter();
    boolean isSupporting = false;


    /**
     * Page for shared layouts. It is a two-column StateRecyclerView with refresh and load-more
     * enabled, backed by a ChainAdapter that renders String items as title rows and
     * VirtualListProxyBean items as preview cards.
     */
    public class ShareVirtualListAdapter implements IVirtaulAdapter,IChainAdapterCall<Object>,StateRecyclerView.ICallListener
    {
        View view;
        private StateRecyclerView mRecyclerView;
        /**
         * View type ids registered in addMultiHolder. onBindViewHolder branches on them, so the
         * two values must stay distinct.
         */
        int ITEM_TYPE_TITLE = 9;
        int ITEM_TYPE_CONTENT = 10;
        int page = 1;
        ChainAdapter<Object> chainAdapter;
        @Override
        public void initView(Context context) {
            // Inflated with no parent; InitView attaches it to this layout.
            view  = View.inflate(context,R.layout.layout_gameing_virtual_list,null);
            mRecyclerView = (StateRecyclerView) view.findViewById(R.id.gamepad_rv);
            // The page starts in the loading state and leaves it only when a state method such as
            // onDataEmpty is called.
            mRecyclerView.setStateLoadding();
            mRecyclerView.setRefreshEnable(true);
            mRecyclerView.setLoadMoreEnable(true);
            mRecyclerView.setVerticalScrollBarEnabled(true);
            mRecyclerView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            mRecyclerView.getLlState().setEmptyImage(R.drawable.icon_video_center_cache_empty);
            mRecyclerView.getLlState().setEmptyText(mContext.getString(R.string.game_virtual_share_empty));
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            // Titles span both columns and cards take one. For example, the items [title, card,
            // card, title, card] lay out as a full-width row, a row of two cards, a full-width
            // row, then one card in the left column.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // chainAdapter is assigned only further down, but this lookup runs during
                    // layout, after setAdapter has attached it.
                    Object item = chainAdapter.get(position);
                    int spanSize = 2;
                    if (item instanceof String)
                    {
                        spanSize = 2;
                    }else{
                        spanSize = 1;

                    }
                    return spanSize;
                }
            });
            mRecyclerView.setLayoutManager(layoutManager);
            // Each item gets the px_39 dimension on its left and right, the px_60 dimension below
            // and nothing above. The values are read from resources on every call.
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.right= mContext.getResources().getDimensionPixelOffset(R.dimen.px_39);
                    outRect.top=0;
                    outRect.left=mContext.getResources().getDimensionPixelOffset(R.dimen.px_39);
                    outRect.bottom=mContext.getResources().getDimensionPixelOffset(R.dimen.px_60);
                }
            });
            // Pull-to-refresh, load-more and reload taps on the state view call back into
            // onRefresh, onLoadMore and onStateReload below.
            mRecyclerView.setListener(this);
            // Items are matched to holders by their class. setChainAdapterCall(this) routes all
            // binding to onBindViewHolder.
            chainAdapter = new ChainAdapter<>().addMultiHolder(String.class,ITEM_TYPE_TITLE,R.layout.item_gameing_share_virtual_list_title).addMultiHolder(VirtualListProxyBean.class,ITEM_TYPE_CONTENT,R.layout.item_gameing_share_virtual_list).setChainAdapterCall(this);

            mRecyclerView.setAdapter(chainAdapter);
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public void clearData() {
            this.chainAdapter.clear();
        }

        @Override
        public void addAllData(ArrayList arrayList) {
            this.chainAdapter.addAll(arrayList);
        }

        /**
         * Appends a section title row, which the span lookup stretches across both columns.
         */
        public void add(String title)
        {
            chainAdapter.add(title);
        }

        @Override
        public void notifyDataChanged() {
            chainAdapter.notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(ChainAdapter adapter, BaseViewHolder holder, int position, int type, Object bean, LinkedHashMap<Integer, Object> map) {
            if (type == ITEM_TYPE_TITLE)
            {
                ItemGameingShareVirtualListTitleBinding binding = DataBindingUtil.bind(holder.itemView);
                binding.tvTitle.setText((String) bean);
                binding.executePendingBindings();
            }else if(type == ITEM_TYPE_CONTENT)
            {
               ItemGameingShareVirtualListBinding binding =  DataBindingUtil.bind(holder.itemView);
               final VirtualListProxyBean proxyBean = (VirtualListProxyBean) bean;

               // Holders are recycled, so the previous preview is removed before a new one is
               // added; otherwise the previews would stack.
               binding.gamepadView.removeAllViews();
               GamePadEditView tGamePadEditView = new GamePadEditView(mContext, false);
               binding.gamepadView.addView(tGamePadEditView);
               binding.gamepadView.setFocusable(false);
               final CustomVirtualConfig customVirtualConfig = proxyBean.getCustomVirtualConfig();
               // Draws the card's config into the preview at the px_686 by px_386 dimension size.
               // The same size is used on the own-layout page.
               tGamePadEditView.CustomVirtualKey(getResources().getDimensionPixelSize(R.dimen.px_686),getResources().getDimensionPixelSize(R.dimen.px_386),customVirtualConfig);
               // The selected state marks whether the current user has already given support. The
               // count is turned into text by string concatenation, because an int passed to
               // setText would be taken as a resource id.
               binding.tvZan.setSelected(proxyBean.isHasSupport());
               binding.gamepadNameTv.setText(proxyBean.getVirtualName());
               binding.tvZan.setText(""+proxyBean.getSupportNum());
               binding.tvGameAuthorName.setText(proxyBean.getAccountName());
               binding.executePendingBindings();
               binding.tvZan.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       ViewUtils.setSingleClickView(v);
                       proxyBean.isHasSupport();
                   }
               });
               // Picks one of three actions from the card's remaind value and the logged-in user's
               // id. For example, with remaind 3, user 7 and owner 9 a confirm dialog opens; with
               // owner 7 the edit/use/delete menu opens; with remaind 0 only the toast is shown,
               // whoever the owner is.
               binding.clickBtn.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       ViewUtils.setSingleClickView(v);
                       UserInfoUtils userInfoUtils =  UserInfoUtils.getInstances(mContext);
                       int id = userInfoUtils.GetUserinfo().getId();
                       if (proxyBean.getRemaind()>0&&id!=proxyBean.getAccountID())
                       {
                           DialogFactory.createDialog(mContext, mContext.getString(R.string.game_virtual_use_share), mContext.getString(R.string.cancel), new TellanorDialog.DialogListener() {
                               @Override
                               protected void onClick(View v, Dialog dialog) {
                                   dialog.dismiss();
                               }
                           }, mContext.getString(R.string.sure), new TellanorDialog.DialogListener() {
                               @Override
                               protected void onClick(View v, Dialog dialog) {
                                   dialog.dismiss();
                               }
                           });
                       }else if (proxyBean.getRemaind()>0&&id==proxyBean.getAccountID())
                       {
                           // The list menu's positions follow the three labels passed at the end
                           // of the call: 0 is edit, 1 is use, 2 is delete.
                           DialogFactory.createCenterListWindow(mContext, mContext.getString(R.string.game_virtual_more_dialog_title), mContext.getString(R.string.cancel), new TellanorDialog.IListListener() {
                               @Override
                               public void onItemClick(View view, Dialog dialog, int position) {
                                   dialog.dismiss();
                                   if (position == 0){
                                        // Editing opens a single-item editor for this card's
                                        // config.
                                        createSingleEditDialog(customVirtualConfig,proxyBean.getVirtualID());
                                   }else if (position == 1){


                                   }else if (position == 2)
                                   {
                                       // Delete confirmation dialog. Its message and right-hand
                                       // button are recolored red right after it is created.
                                       TellanorDialog deleteDialog = DialogFactory.createDialog(mContext, mContext.getString(R.string.game_virtual_del_title)
                                               , "若删除会清空您的点赞数以及使用次数", mContext.getString(R.string.cancel),
                                               new TellanorDialog.DialogListener() {
                                                   @Override
                                                   protected void onClick(View v, Dialog dialog) {
                                                       dialog.dismiss();

                                                   }
                                               }, mContext.getString(R.string.virtual_deldialog_lab), new TellanorDialog.DialogListener() {
                                                   @Override
                                                   protected void onClick(View v, Dialog dialog) {
                                                       dialog.dismiss();

                                                   }
                                               }
                                       );
                                       // Looks up views by id inside the dialog's layout. Any
                                       // exception while recoloring is only printed.
                                       try {
                                           TextView msgTv = deleteDialog.findViewById(R.id.tv_msg);
                                           msgTv.setTextColor(mContext.getResources().getColor(R.color.red));
                                           TextView deleteBtnTv = deleteDialog.findViewById(R.id.tv_right);
                                           deleteBtnTv.setTextColor(mContext.getResources().getColor(R.color.red));

                                       } catch (Exception e) {
                                           e.printStackTrace();
                                       }

                                   }
                               }
                       }, mContext.getString(R.string.game_virtual_more_dialog_edit), mContext.getString(R.string.game_virtual_more_dialog_use), mContext.getString(R.string.game_virtual_more_dialog_del));
                       }else
                       {
                           Toast.makeText(mContext,R.string.game_virtual_save_oom_title,Toast.LENGTH_SHORT).show();
                       }
                   }
               });
            }
        }
        /**
         * Wraps the result of customVirtualConfig.Clone() in a one-item list and opens the pad
         * editor at index 0, with the shared default config for resets.
         */
        public void createSingleEditDialog(CustomVirtualConfig customVirtualConfig,int id)
        {
            ArrayList<CustomVirtualConfig> data = new ArrayList<>();
            data.add(customVirtualConfig.Clone());
            final VirtualPadEditDialog tVirtualEditDialog = new VirtualPadEditDialog(mContext, data,0,mDefaultCustomVirtualConfig,new VirtualPadEditDialog.IEditVirtualPadLinister() {
                @Override
                public void OnVirtualPadChange(List<CustomVirtualConfig> padList) {
                    padList.size();
                }

                @Override
                public void onVirtualPadDel(int position) {

                    // A delete inside the editor asks the shared page to refresh.
                    shareVirtualListAdapter.onRefresh();
                }
            });
            // Enables default reset, save, abandon and virtual reset in the editor's options, and
            // hides the more-setting entry.
            tVirtualEditDialog.setOrtherConfigAdapter(new VirtualEditPadFunctionDialog.IConfigAdapter() {
                @Override
                public boolean enableDefaultReset() {
                    return true;
                }

                @Override
                public boolean enableSaveSet() {
                    return true;
                }

                @Override
                public boolean enableAbandonSet() {
                    return true;
                }

                @Override
                public boolean enableVirtualReset() {
                    return true;
                }

                @Override
                public boolean enableMoreSetting() {
                    return false;
                }
            });
            // Turns off save-as, so the edit can only be saved to the one item shown.
            tVirtualEditDialog.setEnableSaveAs(false);
            tVirtualEditDialog.show();
        }

        @Override
        public void onRefresh() {

        }

        @Override
        public void onLoadMore() {

        }

        /**
         * A reload tap on the state view takes the same path as pull-to-refresh.
         */
        @Override
        public void onStateReload(View view) {
            onRefresh();
        }

        /**
         * Switches to the empty state, which shows the image and text set in initView.
         */
        public void onDataEmpty() {
            mRecyclerView.setStateEmpty();
        }

        public StateRecyclerView getRecyclerView() {
            return mRecyclerView;
        }

        public void remove(Object object) {
            chainAdapter.remove(object);
        }
    }

    /**
     * Page for the user's own layouts. It is a two-column grid with refresh and load-more turned
     * off, bound through SimpleAdapterHelper to CustomVirtualConfig items.
     */
    public class MyVirtualListAdapter implements IVirtaulAdapter
    {
        View view;
        private StateRecyclerView mRecyclerView;
        public SimpleAdapterHelper.IAdapter mAdapter;
        @Override
        public void initView(Context context) {
            view  = View.inflate(context,R.layout.layout_gameing_virtual_list,null);
            mRecyclerView = (StateRecyclerView) view.findViewById(R.id.gamepad_rv);
            mRecyclerView.setStateLoadding();
            mRecyclerView.setRefreshEnable(false);
            mRecyclerView.setLoadMoreEnable(false);
            mRecyclerView.setVerticalScrollBarEnabled(true);
            mRecyclerView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.right= mContext.getResources().getDimensionPixelOffset(R.dimen.px_39);
                    outRect.top=0;
                    outRect.left=mContext.getResources().getDimensionPixelOffset(R.dimen.px_39);
                    outRect.bottom=mContext.getResources().getDimensionPixelOffset(R.dimen.px_60);
                }
            });

           // Each tile is bound with the item_gameing_virtual_list layout. The returned IAdapter
           // is the handle used by clearData, addAllData and notifyDataChanged.
           mAdapter =  mRecyclerView.initSimpleAdapter(new SimpleAdapterHelper.ISimpleCallNew<CustomVirtualConfig, ItemGameingVirtualListBinding>() {
               @Override
               public void onBindData(final ItemGameingVirtualListBinding binding, final CustomVirtualConfig data, final int position) {
                       // Tiles are recycled, so the old preview is removed before a new one is
                       // drawn.
                       binding.gamepadView.removeAllViews();
                       // The selection key is read once per bind and captured by the click
                       // listeners. Rebinding after a selection change is what refreshes the key
                       // each tile compares against.
                       final VirtualPadCacheUtil tVirtualPadCacheUtil = VirtualPadCacheUtil.Init(mContext);
                       final String tSaveName = tVirtualPadCacheUtil.getSelectPadKey();
                       // A tile is marked selected only when its name equals the stored key. The
                       // unnamed add tile is never marked.
                       if (data.getName() == null || !tSaveName.equals(data.getName())) {
                           binding.selectIcon.setVisibility(View.GONE);
                       } else {
                           binding.selectIcon.setVisibility(View.VISIBLE);
                       }
                       // A null name identifies the blank config appended by ShowConfig and
                       // onVirtualPadDel. It shows only the add icon and hides the name, edit,
                       // preview and share views.
                       if (data.getName() == null) {
                           binding.gamepadNameTv.setVisibility(View.GONE);
                           binding.editIcon.setVisibility(View.GONE);
                           binding.gamepadView.setVisibility(View.GONE);
                           binding.virtualAddIcon.setVisibility(View.VISIBLE);
                           binding.shareIcon.setVisibility(View.GONE);
                       } else {
                           binding.virtualAddIcon.setVisibility(View.GONE);
                           binding.gamepadNameTv.setVisibility(View.VISIBLE);
                           binding.editIcon.setVisibility(View.VISIBLE);
                           binding.gamepadView.setVisibility(View.VISIBLE);
                           binding.shareIcon.setVisibility(View.VISIBLE);
                       }
                       // Tapping the tile and tapping clickBtn do the same thing: the add tile
                       // creates a layout, the selected tile opens its editor, and any other tile
                       // becomes the selection. For example, with key "A", tapping "B" stores "B"
                       // and rebinds, which moves the mark; tapping "B" again then opens the
                       // editor.
                       binding.getRoot().setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               if (data.getName() == null) {
                                   CreateVirtualPad();
                               } else if (tSaveName.equals(data.getName())) {
                                   EditVirtualPad(position, data);
                               } else {
                                   tVirtualPadCacheUtil.SetSelectPadKey(data.getName());
                                   mAdapter.notifyDataChanged();
                               }
                           }
                       });
                       binding.clickBtn.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               if (data.getName() == null) {
                                   CreateVirtualPad();
                               } else if (tSaveName.equals(data.getName())) {
                                   EditVirtualPad(position, data);
                               } else {
                                   tVirtualPadCacheUtil.SetSelectPadKey(data.getName());
                                   mAdapter.notifyDataChanged();
                               }
                           }
                       });
                       // The edit icon opens the editor whether or not this tile is selected.
                       binding.editIcon.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               EditVirtualPad(position, data);
                           }
                       });
                       binding.shareIcon.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               ViewUtils.setSingleClickView(v);
                               // Asks for a share name of at most 12 characters.
                               new EditDialog(mContext).setDialogTitle(mContext.getString(R.string.virtual_share_title)).setContentLen(12).setContentHint(mContext.getString(R.string.virtual_share_hint)).setListener(new EditDialog.DialogListener() {

                                   @Override
                                   public void onCancel(Dialog dialog, Context context) {
                                       dialog.dismiss();
                                   }

                                   @Override
                                   public void onOk(Dialog dialog, Context context) {
                                       EditDialog editDialog = ((EditDialog) dialog);
                                       // All spaces are stripped before the check. "  " shows the
                                       // toast and keeps the dialog open, while "my pad" becomes
                                       // "mypad" and closes it.
                                       String edtstring = editDialog.getContent().replace(" ", "");
                                       if (!TextUtils.isEmpty(edtstring)) {

                                           dialog.dismiss();
                                       }else {
                                           Toast.makeText(mContext,R.string.game_virtual_share_name_not_empty,Toast.LENGTH_SHORT).show();
                                       }
                                   }
                               }).show();
                           }
                       });
                       // A preview is built even for the add tile, but its container is GONE
                       // there, so it is not seen.
                       GamePadEditView tGamePadEditView = new GamePadEditView(mContext, false);
                       binding.gamepadView.addView(tGamePadEditView);
                       binding.gamepadView.setFocusable(false);
                       tGamePadEditView.CustomVirtualKey(getResources().getDimensionPixelSize(R.dimen.px_686),getResources().getDimensionPixelSize(R.dimen.px_386),data);
                       binding.gamepadNameTv.setText(data.getName());

               }

               @Override
               public int getItemLayoutId() {
                   return R.layout.item_gameing_virtual_list;
               }
           });
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public void clearData() {
            this.mAdapter.clearData();
        }

        @Override
        public void addAllData(ArrayList arrayList) {
            this.mAdapter.addAllData(arrayList);
        }

        public SimpleAdapterHelper.IAdapter getAdapter()
        {
            return mAdapter;
        }

        @Override
        public void notifyDataChanged() {
            mAdapter.notifyDataChanged();
        }
    }
    /**
     * mContext and mFatherDialog are assigned before InitView, because the shared page's initView
     * reads mContext for its empty text and item spacing.
     */
    public GameingVirtualListMenuLayout(Activity context, Dialog fatherDialog) {
        super(context);
        mFatherDialog = fatherDialog;
        mContext = context;
        InitView(context);
    }
    /**
     * Adding the own-layout page first and the shared page second fixes the child indices 0 and 1
     * that onTabSelect uses.
     */
    private void InitView(Context context)
    {

        virtualListAdapter.initView(context);
        addView(virtualListAdapter.getView());
        shareVirtualListAdapter.initView(context);
        addView(shareVirtualListAdapter.getView());

    }

    /**
     * Finds the index of the selected layout in mList by matching names, or -1 if no name matches.
     * It then opens the more-settings dialog with the full list, the tapped position and that
     * selected index.
     */
    private void EditVirtualPad(final int pos, CustomVirtualConfig cell) {

        String tSaveName = VirtualPadCacheUtil.Init(mContext).getSelectPadKey();
        int tSelectPos = -1;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getName().equals(tSaveName)) {
                tSelectPos = i;
                break;
            }
        }
        GameingVirtualPadMoreSetDialog tVirtualEditDialog = new GameingVirtualPadMoreSetDialog(mContext, mFatherDialog, mList, pos, tSelectPos, mDefaultCustomVirtualConfig, new VirtualPadEditDialog.IEditVirtualPadLinister() {
            @Override
            public void OnVirtualPadChange(List<CustomVirtualConfig> padList) {

                // Only mTempList takes the changed list; mList and the grid are left as they are
                // here.
                mTempList = padList;
            }

            @Override
            public void onVirtualPadDel(int position) {

                // Removes the layout from mList and refills the grid from a fresh copy. For
                // example, deleting one of ten layouts leaves nine, so the add tile comes back.
                // The shared page is also asked to refresh.
                mList.remove(position);
                // ArrayList.clone is shallow, so the grid gets its own list and the appended blank
                // config never enters mList, but the config objects themselves are shared.
                ArrayList tList2 = (ArrayList) mList.clone();
                if (tList2.size() < 10){
                    tList2.add(new CustomVirtualConfig());
                }
                virtualListAdapter.clearData();
                virtualListAdapter.addAllData(tList2);
                virtualListAdapter.notifyDataChanged();
                shareVirtualListAdapter.onRefresh();
            }
        });

        tVirtualEditDialog.show();
    }

    /**
     * Stores the new selection key and rebinds the grid so the selected mark moves to the matching
     * tile.
     */
    private void notifySelectVirtual(String pKey) {
        VirtualPadCacheUtil.Init(mContext).SetSelectPadKey(pKey);
        virtualListAdapter.notifyDataChanged();
    }


    /**
     * Opens the naming dialog with mList. Both callbacks append a clone of the default config,
     * named with the entered text, to mList. The second callback also opens the editor on that new
     * layout. The grid itself is not refilled here.
     */
    private void CreateVirtualPad() {


        final CreateNewVirtualPadDialog tDialog = new CreateNewVirtualPadDialog((Activity)mContext, mList, new CreateNewVirtualPadDialog.ICreateNewVirtual() {
            @Override
            public void NewVirtualName(String str) {
                // Pointing mTempList at mList makes the add below land in mList itself.
                mTempList = mList;
                CustomVirtualConfig tNewCustomVirtualConfig = mDefaultCustomVirtualConfig.Clone();
                tNewCustomVirtualConfig.setName(str);
                mTempList.add(tNewCustomVirtualConfig);
            }

            @Override
            public void NewVirtualNameAndEdit(String str) {

                mTempList = mList;
                CustomVirtualConfig tNewCustomVirtualConfig = mDefaultCustomVirtualConfig.Clone();
                tNewCustomVirtualConfig.setName(str);
                mTempList.add(tNewCustomVirtualConfig);
                // The index size() - 1 points at the layout that was just appended.
                final VirtualPadEditDialog tEditDialog = new VirtualPadEditDialog(mContext, mTempList, mTempList.size() - 1, mDefaultCustomVirtualConfig, new VirtualPadEditDialog.IEditVirtualPadLinister() {
                    @Override
                    public void OnVirtualPadChange(List<CustomVirtualConfig> sList) {

                        mTempList = sList;

                    }

                    @Override
                    public void onVirtualPadDel(int position) {
                        mList.remove(position);
                        shareVirtualListAdapter.onRefresh();

                    }
                });
                // Bottom UI is hidden on each dialog's own window when it shows, then applied to
                // the host dialog's window again when it is dismissed.
                tEditDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        GeneralUtils.hideBottomUIMenu(tEditDialog.getWindow());

                    }
                });
                tEditDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        GeneralUtils.hideBottomUIMenu(mFatherDialog.getWindow());
                    }
                });
                tEditDialog.show();
            }
        });
        tDialog.setmIsGameing(true);
        tDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                GeneralUtils.hideBottomUIMenu(tDialog.getWindow());

            }
        });
        tDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                GeneralUtils.hideBottomUIMenu(mFatherDialog.getWindow());
            }
        });
        tDialog.show();

    }


    /**
     * Caches the raw JSON, rebuilds mList from it, and refills the grid. If no selection key is
     * stored, the parser callback picks a default selection.
     */
    private void ShowConfig(String data) {


        final VirtualPadCacheUtil tVirtualPadCacheUtil = VirtualPadCacheUtil.Init(mContext);

        tVirtualPadCacheUtil.SetCache(data);
        final String tSaveName = tVirtualPadCacheUtil.getSelectPadKey();

        // Clearing first makes repeated calls replace the list instead of appending to it.
        mList.clear();


        ArrayList<CustomVirtualConfig> tList = parseVirtualData(data, new IJsonParse<CustomVirtualConfig, CustomVirtualConfig>() {
            @Override
            public CustomVirtualConfig parse(String key, CustomVirtualConfig cell, int position) {
                // The stored selection key is read again for each key, so only the first key
                // iterated in element 0 gets stored. The position is the index of the array
                // element, not of the key. JSONObject does not guarantee key order.
                if (TextUtils.isEmpty(tVirtualPadCacheUtil.getSelectPadKey()) && position == 0) {
                    tVirtualPadCacheUtil.SetSelectPadKey(key);

                }
                return cell;

            }
        });
        mList.addAll(tList);

        virtualListAdapter.clearData();
        ArrayList tList2 = (ArrayList) mList.clone();
        // The blank config is appended only while there are fewer than ten layouts. For example, 3
        // layouts give 4 tiles, and 10 layouts give 10 tiles with no add tile.
        if (tList2.size() < 10){
            tList2.add(new CustomVirtualConfig());
        }
        virtualListAdapter.addAllData(tList2);
        virtualListAdapter.notifyDataChanged();
        // Chooses between the success and empty states from the adapter's item count, which is
        // taken after the blank config has been added.
        if (virtualListAdapter.getAdapter().getListSize() > 0)
        {
            virtualListAdapter.mRecyclerView.setStateSuccess();
        }else{
            virtualListAdapter.mRecyclerView.setStateEmpty();
        }

    }
    /**
     * Expects an object whose "data" array holds objects mapping layout names to config JSON. Each
     * key becomes one config named after that key. increasNum counts array elements, not keys. Any
     * exception stops the loop and returns whatever was collected so far; for example, a malformed
     * third element leaves the configs from the first two.
     */
    public ArrayList<CustomVirtualConfig> parseVirtualData(String json, IJsonParse<CustomVirtualConfig, CustomVirtualConfig> jsonParse) {
        int increasNum = 0;
        ArrayList<CustomVirtualConfig> tList = new ArrayList<>();

        try {
            JSONObject obj = new JSONObject(json);
            JSONArray tJSONArray = obj.getJSONArray("data");
            for (int i = 0; i < tJSONArray.length(); i++) {
                JSONObject tjson = tJSONArray.getJSONObject(i);
                Iterator keys = tjson.keys();
                while (keys.hasNext()){
                    String key = (String) keys.next();
                    // getString returns a nested object's JSON text, which Gson then parses into a
                    // config.
                    String value = tjson.getString(key);
                    Gson gson = new Gson();
                    CustomVirtualConfig bean = gson.fromJson(value, CustomVirtualConfig.class);
                    bean.setName(key);
                    // Without a parser the bean is added directly. With a parser, a null return
                    // falls back to the bean.
                    if (jsonParse != null) {
                        CustomVirtualConfig customConfig = jsonParse.parse(key,bean,increasNum);
                        if (customConfig == null)
                        {
                            customConfig = bean;

                        }
                        tList.add(customConfig);
                    }else{
                        tList.add(bean);
                    }

                }
                increasNum++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tList;

    }

    /**
     * Flat card model for the shared page, holding the display fields and the parsed layout config
     * for one shared item.
     */
    public static class VirtualListProxyBean
    {
        String virtualName;
        String accountName;
        int supportNum;
        boolean hasSupport;
        CustomVirtualConfig customVirtualConfig;
        int accountID;
        int virtualID;
        int remaind;

        /**
         * Maps each server item to a card. is_thump equal to 1 becomes hasSupport. The setting
         * JSON is parsed into a config, and a parse exception or null result is replaced by a
         * fresh config. The config is then named after setting_name. Every card gets the same
         * remaind value.
         */
        public static ArrayList<VirtualListProxyBean> convertToProxyBean(List<VirtualShareListBean.DataBean.HandleListBean> list,int remaind)
        {
            ArrayList<VirtualListProxyBean> arrayList = new ArrayList<>();
            for (VirtualShareListBean.DataBean.HandleListBean handleListBean : list)
            {
                    VirtualListProxyBean proxyBean = new VirtualListProxyBean();
                    proxyBean.setAccountName(handleListBean.getNickname());
                    proxyBean.setHasSupport(handleListBean.getIs_thump()==1);
                    proxyBean.setSupportNum(handleListBean.getThumbs_up_num());
                    proxyBean.setVirtualID(handleListBean.getId());
                    proxyBean.setAccountID(handleListBean.getAccount_id());
                    proxyBean.setRemaind(remaind);
                    Gson gson = new Gson();
                    CustomVirtualConfig config = null;
                    try {
                         config = gson.fromJson(handleListBean.getSetting(),CustomVirtualConfig.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        config = new CustomVirtualConfig();
                    }
                    if (config == null) {
                        config = new CustomVirtualConfig();
                    }
                    config.setName(handleListBean.getSetting_name());
                    proxyBean.setCustomVirtualConfig(config);
                    proxyBean.setVirtualName(handleListBean.getSetting_name());
                    arrayList.add(proxyBean);
            }
            return arrayList;
        }

        public void setRemaind(int remaind) {
            this.remaind = remaind;
        }

        public int getRemaind() {
            return remaind;
        }

        public int getAccountID() {
            return accountID;
        }

        public void setAccountID(int accountID) {
            this.accountID = accountID;
        }

        public int getVirtualID() {
            return virtualID;
        }

        public void setVirtualID(int virtualID) {
            this.virtualID = virtualID;
        }

        public void setVirtualName(String virtualName) {
            this.virtualName = virtualName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public int getSupportNum() {
            return supportNum;
        }

        public void setSupportNum(int supportNum) {
            this.supportNum = supportNum;
        }

        public boolean isHasSupport() {
            return hasSupport;
        }

        public void setHasSupport(boolean hasSupport) {
            this.hasSupport = hasSupport;
        }

        public void setCustomVirtualConfig(CustomVirtualConfig customVirtualConfig) {
            this.customVirtualConfig = customVirtualConfig;
        }

        public CustomVirtualConfig getCustomVirtualConfig() {
            return customVirtualConfig;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getVirtualName() {
            return virtualName;
        }
    }


    /**
     * Contract that both pages implement. initView builds the page view once, getView returns it
     * for addView, clearData and addAllData change the data, and notifyDataChanged redraws it.
     */
    public interface IVirtaulAdapter
    {
        void initView(Context context);
        View getView();
        void clearData();
        void addAllData(ArrayList arrayList);
        void notifyDataChanged();
    }
}

/*
 * Builds the in-game function menu shown inside a parent Dialog: a three-column grid of entries, a
 * network status widget, and a checkbox that toggles a per-user stored flag. The constructor
 * derives a room id from the game-server info. InitView then fills the grid, adding the
 * room-manager entry only when that id is positive and the mouse-mode entry only when the game's
 * keyboard mode is 2. Tapping an entry passes its numeric id to onClickItem, which may open the
 * keyboard dialog, query the room, save a video clip or ask GameActivity to show mouse mode, and
 * in most paths dismisses the parent dialog.
 */
package cn.tellanor.cloud.pc.game;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.bean.game.GameingFunctionMenuBean;
import cn.tellanor.cloud.pc.common.bean.home.GameBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.core.GlsUtils;
import cn.tellanor.cloud.pc.databinding.ItemGameingFunctionmenuBinding;
import cn.tellanor.models.common.util.TellanorToast;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.models.common.widget.GameNetStatusWidget;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.models.common.widget.StateRecyclerView;

import com.tellanor.clientcore.Common;
import com.tellanor.clientcore.GlsNotify;
import com.tellanor.clientcore.util.StartGameUtils;

import java.util.ArrayList;
import java.util.List;

public class GameingFunctionMenuLayout extends LinearLayout {
    private StateRecyclerView mStateRecyclerView;

    /**
     * The dialog hosting this layout; menu actions close it through this reference, so it must be
     * non-null when entries are tapped.
     */
    private Dialog mFatherDialog = null;
    private FragmentActivity mContext;

    private GameNetStatusWidget mGameNetStatusWidget;
    private GameBean mGameBean;
    private GlsNotify.GlsConnectGSInfo mGsinfo;
    private TextView mHideVirtualPadTv;
    private Button mHideVirtualPadBtn;

    private int mRoomId = 0;


    /**
     * Created during field initialisation, so it posts to the looper of the thread that constructs
     * the layout; onClickItem uses it to dismiss the dialog from the room-info callback.
     */
    private Handler mHandler = new Handler();
    private ImageView mStatusCheckImg;

    public GameingFunctionMenuLayout(FragmentActivity context, GameBean gameBean, GlsNotify.GlsConnectGSInfo gameInfo, Dialog father) {
        super(context);
        mFatherDialog = father;
        mContext = context;
        mGameBean = gameBean;
        mGsinfo = gameInfo;
        // Only game modes whose value is above Single_Player_No_Save get a room id, taken from
        // s_GSID; every other mode gets 0, which keeps the room-manager entry (id 3) out of the
        // menu.
        mRoomId = mGsinfo.s_Game_Mode.value > Common.Game_Mode.Single_Player_No_Save.value ? mGsinfo.s_GSID : 0;
        InitView(context);

    }

    public void SetStatusWidgetInfo(float value, String str_net, float max_lose) {
        // Updates reach the widget only while this layout is visible; calls made while it is
        // hidden are dropped, not stored.
        if (getVisibility() == View.VISIBLE) {
            mGameNetStatusWidget.SetNetSpeed(str_net);
            mGameNetStatusWidget.SetDelay(value);
        }
    }
    /**
     * Format of the preference key for the status-widget checkbox, filled with the user id, so id
     * 42 gives GAMEING_SHOW_STATUS_WIDGET_42; every read of it defaults to true.
     */
    public static final String mGameingShowStatusWidget="GAMEING_SHOW_STATUS_WIDGET_%d";

    private void InitView(Context context) {
        View rootview = View.inflate(context, R.layout.layout_gameing_function_dialog, null);
        addView(rootview);
        mStateRecyclerView = (StateRecyclerView) rootview.findViewById(R.id.function_list);
        mGameNetStatusWidget = (GameNetStatusWidget) rootview.findViewById(R.id.status_widget);
        mStatusCheckImg=(ImageView)rootview.findViewById(R.id.check_img);
        mStatusCheckImg.setBackgroundResource(GeneralUtils.GetConfigByKey(mContext,String.format(mGameingShowStatusWidget, UserInfoUtils.getInstances(mContext).GetUserinfo().getId()),true)?R.drawable.check_select:R.drawable.check_normal);
        mStatusCheckImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.setSingleClickView(v);
                // Reads the current flag, stores its negation and then reads it back to choose the
                // image, so the checkbox shows the value that was actually stored.
                boolean check=GeneralUtils.GetConfigByKey(mContext,String.format(mGameingShowStatusWidget, UserInfoUtils.getInstances(mContext).GetUserinfo().getId()),true);
                GeneralUtils.SetConfigByKey(mContext,String.format(mGameingShowStatusWidget, UserInfoUtils.getInstances(mContext).GetUserinfo().getId()),!check);
                mStatusCheckImg.setBackgroundResource(GeneralUtils.GetConfigByKey(mContext,String.format(mGameingShowStatusWidget, UserInfoUtils.getInstances(mContext).GetUserinfo().getId()),true)?R.drawable.check_select:R.drawable.check_normal);
            }
        });

        mStateRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mStateRecyclerView.setRefreshEnable(false);
        mStateRecyclerView.setLoadMoreEnable(false);
        mStateRecyclerView.setVerticalScrollBarEnabled(true);
        // Refresh and load-more are off and the state is set to success at once, because the grid
        // is filled from a fixed local list rather than loaded.
        mStateRecyclerView.setStateSuccess();
        mAdapter = mStateRecyclerView.initSimpleAdapter(new SimpleAdapterHelper.ISimpleCallNew<GameingFunctionMenuBean, ItemGameingFunctionmenuBinding>() {
            @Override
            public void onBindData(ItemGameingFunctionmenuBinding binding, GameingFunctionMenuBean data, int position) {
                binding.buygameBtn.setBackgroundResource(data.getmIconResId());
                binding.buygameTv.setText(data.getmTitle());
                // The whole cell and its button both forward to onClickItem with the entry's id,
                // so a tap on either starts the same action.
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewUtils.setSingleClickView(v);
                        onClickItem(data.getmId());
                    }
                });
                binding.buygameBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewUtils.setSingleClickView(v);
                        onClickItem(data.getmId());
                    }
                });
                // The badge is hidden again on every bind because binding views are reused. Only
                // entry 5 with unread messages shows it: the small dot with the count below 10,
                // and the larger background from 10 up.
                binding.flUnMsgBg.setVisibility(View.GONE);
                if (data.getmId() == 5 && data.getmUnReadNum() > 0) {
                    binding.flUnMsgBg.setVisibility(View.VISIBLE);
                    if (data.getmUnReadNum() < 10) {
                        binding.flUnMsgBg.setBackground(getResources().getDrawable(R.drawable.chat_msg_unread_point1));
                        binding.tipsTv.setText(data.getmUnReadNum() + "");
                    } else {
                        binding.flUnMsgBg.setBackground(getResources().getDrawable(R.drawable.chat_msg_unread_point2));
                        data.getmUnReadNum();
                    }
                }
            }

            @Override
            public int getItemLayoutId() {
                return R.layout.item_gameing_functionmenu;
            }
        });
        // Entries go into mList in display order: 1 buy game, 2 keyboard, 3 room manager if
        // mRoomId > 0, 4 hide virtual pad, 7 mouse mode if keyboard mode is 2, then 6 record.
        GameingFunctionMenuBean gameingFunctionMenuBean = new GameingFunctionMenuBean(1, R.drawable.gameing_buy_game_selector_icon, mContext.getString(R.string.gameing_buy_game_lab));
        mList.add(gameingFunctionMenuBean);

        GameingFunctionMenuBean gameingFunctionMenuBeanshowkeyboard = new GameingFunctionMenuBean(2, R.drawable.gameing_show_keyboard_selector_icon, mContext.getString(R.string.gameing_show_keyboard_lab));
        mList.add(gameingFunctionMenuBeanshowkeyboard);
        if (mRoomId > 0) {
            GameingFunctionMenuBean gameingFunctionMenuBeanmanager = new GameingFunctionMenuBean(3, R.drawable.gameing_roommanager_selector_icon, mContext.getString(R.string.gameing_roommanager_lab));
            mList.add(gameingFunctionMenuBeanmanager);
        }
        GameingFunctionMenuBean gameingFunctionMenuBeanhidepad = new GameingFunctionMenuBean(4, R.drawable.gameing_hide_virtualpad_selector_icon, mContext.getString(R.string.gameing_hide_virtualpad_lab));
        mList.add(gameingFunctionMenuBeanhidepad);
        if (mGameBean.getKeyboard_mode() == 2) {
            GameingFunctionMenuBean mouseModeMenuBean = new GameingFunctionMenuBean(7, R.drawable.gameing_mouse_mode_selector_icon, mContext.getString(R.string.gameing_mouse_mode_lab));
            mList.add(mouseModeMenuBean);
        }
        GameingFunctionMenuBean recordMenuBean = new GameingFunctionMenuBean(6, R.drawable.gameing_dialog_video_selector_icon, mContext.getString(R.string.gameing_record_lab));
        mList.add(recordMenuBean);


        mAdapter.addAllData(mList);
        mAdapter.notifyDataChanged();
    }

    /**
     * Field initialisers run before the constructor body, so mList exists, and mAdapter's null is
     * already in place, when the constructor calls InitView, even though both are declared below
     * it.
     */
    private List<GameingFunctionMenuBean> mList = new ArrayList<>();
    private SimpleAdapterHelper.IAdapter mAdapter = null;
    private GameingFunctionMenuBean mChatItem = null;

    private TextView buygameTv;
    private TextView roommanagerTv;
    private Button mBuyGameBtn;
    private Button mRoomMangerBtn;
    private Button mShowKeyBoardBtn;
    private TextView showkeybardTv;


    /**
     * Dispatches on the entry ids set in InitView; an id without a case leaves the switch with no
     * effect.
     */
    public void onClickItem(int mId) {
        switch (mId) {
            case 2:
                new GameKeyboardDialog(mContext).show();
                mFatherDialog.dismiss();
                break;
            case 3:
                // Dismissal waits for the room-info answer and is posted through mHandler, so it
                // runs on the thread that built this layout rather than on the one delivering the
                // callback.
                GlsUtils.getInstances().QueryRoomInfo(mRoomId, new GlsUtils.IQueryRoomInfoCallback() {
                    @Override
                    public boolean onRoomInfo(GlsNotify.GlsRoomInfo glsRoomInfo) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mFatherDialog.dismiss();

                            }
                        });
                        return true;
                    }
                });

                break;
            case 4:
                // The parent is dismissed only when the host is GameActivity; in any other
                // activity this entry does nothing.
                if (mContext instanceof GameActivity) {
                    mFatherDialog.dismiss();
                }
                break;
            case 5:
                mFatherDialog.dismiss();
                break;

            case 6:
                if (mGameBean.getCan_record() > 0) {

                    // The clip length comes from the stored setting: a positive value n gives n *
                    // 30 seconds (2 gives 60), while 0, which is also the default when nothing is
                    // stored, gives 15 seconds.
                    int mDuringTime = GeneralUtils.GetConfigByKey(mContext, Constant.CONFIG_SET_SAVE_VIDEO_TIME, 0);
                    int seconds = 0;
                    if (mDuringTime > 0) {
                        seconds = mDuringTime * 30;
                    } else {
                        seconds = 15;
                    }

                    StartGameUtils.getInstances().SaveVideo(seconds);
                    mFatherDialog.dismiss();
                } else {
                    // Games with can_record of 0 or less get a long toast instead, and the parent
                    // dialog stays open.
                    TellanorToast.makeText(mContext, R.string.game_not_support_record_tips, Toast.LENGTH_LONG).show();
                }

                break;
            case 7:
                if (mContext instanceof GameActivity) {
                    ((GameActivity) mContext).ShowMouseMode();
                    mFatherDialog.dismiss();
                }
                break;
        }
    }


}

/*
 * Drives a cloud PC detail screen: it fetches the detail for the zone id passed in the bundle,
 * binds it to the layout, then asks the GLS client which game is running or queued and turns that
 * answer into one of five button states. Refreshes come from onResume (after 300 ms), the reload
 * listener, the off button and a local broadcast, all with navigate false; only the start button
 * passes navigate true. That flag rides through obtainData, updateUI and updateButton and decides
 * whether a state also opens the config screen, the game screen or the queue view. Callbacks set
 * mPcDetailBean, mGsInfo and mQueueRegion before updateButton reads them, and clearing mActivity
 * in onDestroy makes the async paths that check it stop.
 */
package cn.tellanor.cloud.pc.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.detail.PCDetailBean;
import cn.tellanor.cloud.pc.bean.detail.PCDetailRegion;
import cn.tellanor.cloud.pc.commen.AbstractContextProvider;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.common.widget.dialog.CommonTipDialog;
import cn.tellanor.cloud.pc.core.GlsUtils;
import cn.tellanor.cloud.pc.databinding.ActivityCloudPcDetailBinding;
import cn.tellanor.cloud.pc.game.GameActivity;
import cn.tellanor.cloud.pc.http.PCApi;
import cn.tellanor.cloud.pc.utils.LoginUtil;
import cn.tellanor.models.common.snack.Prompt;
import cn.tellanor.models.common.snack.TSnackbar;
import cn.tellanor.models.common.util.AppMediator;
import cn.tellanor.models.common.util.FragmentUtils;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.models.common.widget.LoadingLayout;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.http.okhttp.utils.GsonUtil;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import com.tellanor.clientcore.GlsNotify;

/**
 * Acts as the click handler and reload listener for the bound layout, and keeps a reference to the
 * hosting activity for loading dialogs and fragment changes.
 */
public class PCDetailPresenter extends AbstractContextProvider<ActivityCloudPcDetailBinding> implements View.OnClickListener, LoadingLayout.OnReloadListener {

    private final String TAG = "云电脑详情";
    /**
     * Also used as a liveness flag: it is null after onDestroy, and the callbacks that check it
     * return early.
     */
    private BaseActivity<ActivityCloudPcDetailBinding> mActivity;
    /**
     * Zone id from the bundle; used both for the detail request and for comparing against the
     * cached id of the running PC.
     */
    private int mZoneId;
    /**
     * Last detail that loaded with a valid id; null until the first successful load, so
     * updateButton checks it before testing status.
     */
    private PCDetailBean mPcDetailBean;
    //排队专区信息
    private PCDetailRegion.RegionBean mQueueRegion;
    //正在进行的专区连接信息
    private GlsNotify.GlsConnectGSInfo mGsInfo;

    /**
     * Last button state code (-1 to 3) passed to updateButton.
     */
    private int mPCStatue = 0;
    private GlsStatusReceiver receiver;


    public PCDetailPresenter(BaseActivity<ActivityCloudPcDetailBinding> mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle.getInt yields 0 when the "id" key is absent.
        mZoneId = getBundle().getInt("id");

        getBind().setContext(this);
        getBind().llLayout.setReloadListener(this);
        // Starts in the success state; obtainData later switches it to error or empty.
        getBind().llLayout.setStatus(LoadingLayout.SUCCESS);

        getBind().setPlaceUrl(ContextCompat.getDrawable(getContext() , R.drawable.bg_default_rect));

        getBind().executePendingBindings();

        // Registered only for LEAVE_QUEUE_RESULT and unregistered in onDestroy; each registration
        // here needs that matching unregister.
        receiver = new GlsStatusReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(GlsNotify.MSG_DATA_TYPE.LEAVE_QUEUE_RESULT.name());
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver , filter);

    }

    @Override
    public void onClick(View v) {
        ViewUtils.setSingleClickView(v);
        switch (v.getId()) {
            case R.id.btn_off:
                // The refresh is not tied to a GLS reply: it runs 600 ms after the abandon
                // request, and the runnable returns if the presenter was destroyed meanwhile.
                GlsUtils.getInstances().AbandonGames(true , true);
                GlsUtils.getInstances().RequestRunningGame();
                TellanorApplication.getContext().getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mActivity == null) return;
                        TSnackbar.make(getContext() , getContext().getString(R.string.off_pc_suc) , TSnackbar.LENGTH_SHORT)
                        .setPromptThemBackground(Prompt.SUCCESS).show();
                        obtainData(false);
                    }
                } , 600);

                break;

            case R.id.btn_start:
                //先判断是否登录 和是否 绑定手机号
                LoginBean info = UserInfoUtils.getInstances(getContext()).getLogininfo();
                if(info == null || TextUtils.isEmpty(info.getLogin_token())){
                    LoginUtil loginUtil = new LoginUtil(getContext());
                    loginUtil.oneKeyLogin(  true , false);
                    getContext().finish();
                    return;
                }
                UserInfoBean user = UserInfoUtils.getInstances(getContext()).GetUserinfo();
                if (user == null){
                    LoginUtil loginUtil = new LoginUtil(getContext());
                    loginUtil.oneKeyLogin(  true , false);
                    getContext().finish();
                    return;
                }
                if(TextUtils.isEmpty(user.getBind_phone()))
                {
                    new LoginUtil(getContext() , true).oneKeyLogin(  true , false);
                    return;
                }
                obtainData(true);
                break;
        }
    }

    @Override
    public boolean onBackPress() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        //云电脑开启后返回 刷新云电脑按钮
        TellanorApplication.getContext().getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                obtainData(false);
            }
        } , 300);
    }

    /**
     * @param navigate 　是否是点击开始启动云电脑
     */
    private void obtainData(final boolean navigate) {
        // Requests the detail for mZoneId; navigate true means the user pressed start, so success
        // may also move to another screen.
        PCApi.getInstance().getDetail(mZoneId, new RequestCallBack<PCDetailBean>() {
            @Override
            public void onStart() {
                if (mActivity == null) return;
                mActivity.showLoading();
            }

            @Override
            public void onFinish(NetResponse<PCDetailBean> response) {
                if (mActivity == null) return;

                mActivity.dismissLoading();
                if (!response.isOk()) {//失败
                    // A failed start click leaves the page content as is and only changes the
                    // button; a plain refresh shows the error layout.
                    if (!navigate)
                        getBind().llLayout.setStatus(LoadingLayout.ERROR);
                    updateButton(navigate, -1);
                    TSnackbar.make(getContext(), response.netMessage.msg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                    return;
                }

                // A null body or an id of -1 counts as no usable PC: state -1 plus a "not usable"
                // message.
                if (response.data == null || response.data.getId() == -1) {
                    if (!navigate)
                        getBind().llLayout.setStatus(LoadingLayout.EMPTY);
                    updateButton(navigate, -1);
                    TSnackbar.make(getContext(), getContext().getString(R.string.startgame_not_use), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                    return;
                }

                getBind().llLayout.setStatus(LoadingLayout.SUCCESS);
                // Stored before updateUI so the running-game callback and updateButton see the new
                // bean.
                mPcDetailBean = response.data;

                //当点击开始游戏时 要判断region_list 是否为空 和当前PC visibility == 0 status == 0
                if (navigate) {
                    // For a start click, a null region list ends silently with no UI update;
                    // visibility 0 or status 0 shows "can't start" and stops before updateUI, so
                    // the binding is not refreshed.
                    if (mPcDetailBean.getRegion_list() == null) return;
                    if (mPcDetailBean.getVisibility() == 0) {
                        TSnackbar.make(getContext(), getContext().getString(R.string.startgame_cant_start), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                        return;
                    }
                    if (mPcDetailBean.getStatus() == 0) {
                        TSnackbar.make(getContext(), getContext().getString(R.string.startgame_cant_start), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                        return;
                    }
                }

                updateUI(navigate, response.data);
            }

            @Override
            public void onError(NetError e) {
                if (mActivity == null) return;
                // Unlike the failed-response branch, a network error always shows the error
                // layout, even for a start click, and the button is not updated.
                getBind().llLayout.setStatus(LoadingLayout.ERROR);
                TSnackbar.make(getContext(), e.errMsg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                mActivity.dismissLoading();
            }
        });
    }

    /**
     * 更新显示
     */
    private void updateUI(final boolean navigate, final PCDetailBean pcDetailBean) {
        // Binds the bean, then queries running games; the button state is set later from the GLS
        // callback, not here.
        if (mActivity == null) return;
        LogUtils.i(TAG, "更新UI");

        //更新显示图片简介
        getBind().setBean(pcDetailBean);
        getBind().executePendingBindings();

        mActivity.dismissLoading();

        // When a start click finds the GLS client not logged in, it starts the client and shows
        // the retry dialog; returning here also skips the fragment replace below.
        if(navigate&&!GlsUtils.getInstances().isLogin()){
            GlsUtils.getInstances().Start( getContext() , null);

            showGlsErr(navigate ,pcDetailBean);
            return;
        }

        // The callback body is posted to the main handler because it changes views; the int result
        // is checked below only for start clicks.
        int result = GlsUtils.getInstances().RequestRunningGame(new GlsUtils.IRequestRunningGameCallback() {
            @Override
            public boolean onRunningGameResult(final GlsNotify.GlsRunningGames tRunningGames) {
                LogUtils.i(TAG, "获取正在运行的云电脑" + GsonUtil.getInstance().toJson(tRunningGames));
                TellanorApplication.getContext().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        //判断是否是自己不需要排队的云电脑
                        if (tRunningGames.s_CanConnectGS && tRunningGames.s_ConnectGSInfo.s_GSID > 0 &&
                                tRunningGames.s_ConnectGSInfo.s_GameID == mPcDetailBean.getGame_id()) {
                            mGsInfo = tRunningGames.s_ConnectGSInfo;
                            updateButton(navigate, 1);
                            return;
                        }
                        // Maps the running-game info to button states: quitting gives 3, gaming
                        // gives 1 and stores the connect info, either queue kind gives 2, and no
                        // info or an error gives 0.
                        GlsUtils.convertRunGameToInterface(tRunningGames, new GlsUtils.IRunGameStateBack() {
                            @Override
                            public void onStartGaming(boolean bcanconnectgs, GlsNotify.GlsConnectGSInfo connectGsinfo) {
                                onGaming(bcanconnectgs, connectGsinfo);
                            }

                            @Override
                            public void onQuitGaming() {
                                updateButton(navigate, 3);
                            }

                            @Override
                            public void onGaming(boolean bcanconnectgs, GlsNotify.GlsConnectGSInfo connectGSInfo) {
                                mGsInfo = connectGSInfo;
                                updateButton(navigate, 1);
                            }

                            @Override
                            public void onNormalQueue(GlsNotify.GlsUserQueueInfo.QueueGameInfo queueGameInfo, GlsNotify.GlsUserQueueInfo.QueueInfo[] queueInfos) {
                                // Only the first queue entry's region name and id are kept; state
                                // 2 sends them as the "data" extra of the queue broadcast.
                                GlsNotify.GlsUserQueueInfo.QueueInfo info = queueInfos[0];
                                mQueueRegion = new PCDetailRegion.RegionBean();
                                mQueueRegion.setName(info.s_RegionName);
                                mQueueRegion.setId(info.s_RegionID);

                                updateButton(navigate, 2);
                            }

                            @Override
                            public void onExclusiveQueue(GlsNotify.GlsUserQueueInfo.QueueGameInfo queueGameInfo, GlsNotify.GlsUserQueueInfo.QueueInfo[] queueInfos) {
                                GlsNotify.GlsUserQueueInfo.QueueInfo info = queueInfos[0];
                                mQueueRegion = new PCDetailRegion.RegionBean();
                                mQueueRegion.setName(info.s_RegionName);
                                mQueueRegion.setId(info.s_RegionID);

                                updateButton(navigate, 2);
                            }

                            @Override
                            public void onNotGameInfo() {
                                updateButton(navigate, 0);
                            }

                            @Override
                            public void onGetGameInfoError(int code) {
                                updateButton(navigate, 0);
                            }
                        });
                    }
                });

                return true;
            }


        });
        mActivity.dismissLoading();
        // With navigate true, any nonzero result from RequestRunningGame shows the retry dialog,
        // while the fragment is still replaced.
        if(navigate&&result!=0){

            showGlsErr(navigate ,pcDetailBean);
        }
        // Runs on every pass through updateUI, including each retry, so the detail fragment is
        // rebuilt each time.
        FragmentUtils.replace(mActivity.getSupportFragmentManager(), DetailFragment.newInstance(getContext(), pcDetailBean), R.id.frame_content);
    }

    private void showGlsErr(final boolean navigate, final PCDetailBean pcDetailBean) {
        // Cancel only closes the dialog; retry closes it and runs updateUI again with the same
        // flag and bean, without a new network request.
        final CommonTipDialog commonTipDialog = new CommonTipDialog(getContext());
        commonTipDialog.show(getContext().getString(R.string.tip),getContext().getString(R.string.gls_connect_net_fail1),

                getContext().getString(R.string.cancel), getContext().getString(R.string.game_fast_down_retry ), new CommonTipDialog.CommonDialogListener() {
            @Override
            public void cancel(View v) {
                commonTipDialog.dismiss();

            }

            @Override
            public void ok(View v) {
                commonTipDialog.dismiss();

                updateUI( navigate, pcDetailBean);

            }
        });
    }

    /**
     * 更新按钮
     * <p>
     * -1 =  页面数据为空  Prompt
     * 0  =  没有正在运行的云电脑  开始
     * 1  =  正在运行云电脑  继续上次游戏 & 关机
     * 2  =  排队
     * 3  =  正在退出云电脑  退出中
     *
     * @param navigate 是否是点击开始启动云电脑
     * @param statue   按钮状态
     */
    private void updateButton(final boolean navigate, int statue) {
        // Sets button text, visibility and enabled state for the given code, and with navigate
        // true also acts on it. Example: statue 2 with navigate true shows the queue text and
        // sends the SHOW_QUEUE broadcast.
        if (mActivity == null) return;

        mActivity.dismissLoading();

        mPCStatue = statue;
        // A loaded PC with status 0 overrides every code: the start button is disabled with the
        // "can't start" text and navigate is ignored.
        if (mPcDetailBean != null && mPcDetailBean.getStatus() == 0) {
            getBind().btnOff.setVisibility(View.GONE);
            getBind().btnStart.setVisibility(View.VISIBLE);

            getBind().btnStart.setText(getContext().getString(R.string.startgame_cant_start));
            getBind().btnStart.setEnabled(false);

            return;
        }

        switch (statue) {
            case -1://-1 =  页面数据为空  Prompt
                getBind().btnOff.setVisibility(View.GONE);
                getBind().btnStart.setVisibility(View.VISIBLE);

                getBind().btnStart.setText(getContext().getString(R.string.startgame_not_use));
                getBind().btnStart.setEnabled(false);
                break;
            case 0: //0  =  没有正在运行的云电脑  开始
                getBind().btnOff.setVisibility(View.GONE);
                getBind().btnStart.setVisibility(View.VISIBLE);

                getBind().btnStart.setText(getContext().getString(R.string.startgame));
                getBind().btnStart.setEnabled(true);

                //点击开始跳转到选择配置界面
                if (navigate) {
                    // The config screen gets the whole detail bean as the serializable "data"
                    // extra.
                    IntentUtil.goTo(getContext(), PCChooseConfigActivity.class
                            , new IntentUtil.DataBuilder()
                                    .putSerializable("data", mPcDetailBean)
                                    .build());
                }
                break;
            case 1://正在运行云电脑  继续上次游戏 & 关机
                getBind().btnOff.setVisibility(View.VISIBLE);
                getBind().btnStart.setVisibility(View.VISIBLE);
                // The button names the PC that is really running: with cacheId 7 and mZoneId 3 it
                // uses the title parsed from the cached info for 7, but with cacheId -1 or 3, or
                // when the cache does not parse, it keeps this bean's title.
                int cacheId = GeneralUtils.getRunningPCID(TellanorApplication.getContext());
                String runningTitle = mPcDetailBean.getTitle();
                LogUtils.i(TAG, "正在运行的专区 cacheId=" + cacheId +"  zoneId=" + mZoneId);
                if(cacheId!=-1 && cacheId!=mZoneId)
                {
                    String cacheJson = GeneralUtils.getRunningPCInfo(TellanorApplication.getContext() , cacheId);
                    PCDetailBean detailBean = GsonUtil.getInstance().toClass(cacheJson , PCDetailBean.class);
                    if(detailBean!=null)
                    {
                        runningTitle = detailBean.getTitle();
                        LogUtils.i(TAG, "正在运行的专区 获取到名=" + runningTitle);
                    }
                    else
                    {
                        LogUtils.i(TAG, "正在运行的专区 未获取到");
                    }
                }
                getBind().btnStart.setText(getContext().getString(R.string.startgame1) + runningTitle + getContext().getString(R.string.startgame1_right));
                getBind().btnStart.setEnabled(true);
                //点击开始进入游戏界面
                if (navigate) {

                    // Uses the connect info stored by the running-game callback just before this
                    // state was chosen.
                    GameActivity.navigator(getContext(), mGsInfo, mPcDetailBean);
                }
                break;
            case 2://排队
                getBind().btnOff.setVisibility(View.GONE);
                getBind().btnStart.setVisibility(View.VISIBLE);

                getBind().btnStart.setText(getContext().getString(R.string.startgame_on_queue));
                getBind().btnStart.setEnabled(true);

                if (navigate) {

                    // The queue view is reached by a local broadcast carrying the game id, title
                    // and the region kept from the first queue entry.
                    Intent intent = new Intent(Constant.SHOW_QUEUE);
                    intent.putExtra("id", mPcDetailBean.getGame_id());
                    intent.putExtra("title", mPcDetailBean.getTitle());
                    intent.putExtra("data", mQueueRegion);
                    LocalBroadcastManager.getInstance(AppMediator.application).sendBroadcast(intent);
                }
                break;
            case 3://正在退出云电脑  退出中
                getBind().btnOff.setVisibility(View.GONE);
                getBind().btnStart.setVisibility(View.VISIBLE);

                getBind().btnStart.setText(getContext().getString(R.string.startgame3));
                getBind().btnStart.setEnabled(false);

                break;
        }
    }

    @Override
    public void onReload(View v) {
        // Reloading from the error or empty layout is a plain refresh with navigate false.
        obtainData(false);
    }


    /**
     * Refreshes the page without navigation when a leave-queue result is broadcast, so the button
     * leaves the queue state.
     */
    private class GlsStatusReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(!TextUtils.isEmpty(action) && action.equals(GlsNotify.MSG_DATA_TYPE.LEAVE_QUEUE_RESULT.name()))
            {
                obtainData(false);
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(receiver!=null) {
            // Must pair with the registration in onCreate; after this, clearing mActivity makes
            // the callbacks that check it ignore late responses.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        }
        mActivity = null;
    }
}

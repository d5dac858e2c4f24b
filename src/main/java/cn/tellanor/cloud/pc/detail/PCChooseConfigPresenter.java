/*
 * Drives a screen that lists a cloud PC's configuration tiers as horizontal cards and runs the
 * start flow when a card is tapped. A tap goes through a chain of numbered steps.
 * checkRunningStart1 asks the game service whether a game is running or queued. speedTest2 picks a
 * region and runs a speed test when needed. checkBalance3 checks trial time and gold,
 * checkRunningAfter4 asks the service again, joinQueue5 joins the queue, and showQueueInfo6
 * broadcasts the queue state. All steps share the mIsStarting flag, which blocks a second tap
 * until a step ends the flow, and mChoosedRegion, the tier that later steps price and queue
 * against.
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
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.MoveGameActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.detail.PCDetailBean;
import cn.tellanor.cloud.pc.bean.detail.PCDetailRegion;
import cn.tellanor.cloud.pc.commen.AbstractContextProvider;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.common.widget.dialog.CommonTipDialog;
import cn.tellanor.cloud.pc.core.GameStatusService;
import cn.tellanor.cloud.pc.core.GlsUtils;
import cn.tellanor.cloud.pc.databinding.ActivityCloudPcChooseConfigBinding;
import cn.tellanor.cloud.pc.databinding.ItemCloudPcChooseBinding;
import cn.tellanor.cloud.pc.http.PCApi;
import cn.tellanor.cloud.pc.http.UserApi;
import cn.tellanor.cloud.pc.speed.TestSpeedDialog;
import cn.tellanor.cloud.pc.webView.WebViewActivity;
import cn.tellanor.models.common.util.AppMediator;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.ScreenUtils;
import cn.tellanor.models.common.util.StringUtil;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.models.common.widget.StateRecyclerView;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.http.okhttp.utils.GsonUtil;
import cn.tellanor.pc.http.http.okhttp.utils.NetworkUtil;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import com.bumptech.glide.Glide;
import com.tellanor.clientcore.Common;
import com.tellanor.clientcore.GlsNotify;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the binding's context provider, as the item binder for the tier list through
 * ISimpleCallNew (getItemLayoutId and onBindData), and as the list's state listener for refresh,
 * load-more and reload.
 */
public class PCChooseConfigPresenter extends AbstractContextProvider<ActivityCloudPcChooseConfigBinding> implements SimpleAdapterHelper.ISimpleCallNew<PCDetailRegion, ItemCloudPcChooseBinding>, StateRecyclerView.ICallListener {
    private final String TAG="云电脑详情-配置";
    /**
     * Detail read from the "data" bundle extra in onCreate. It later supplies the zone id, game id
     * and title, and is saved as JSON once a queue join succeeds.
     */
    private PCDetailBean mPcDetailBean;
    private BaseActivity<ActivityCloudPcChooseConfigBinding> mActivity;
    private CommonTipDialog mCommonTipDialog;
    /**
     * Id of the detail. It is the key for the running-PC records saved after a successful join and
     * is sent as "id" with the queue broadcast.
     */
    private int mZoneId;
    /**
     * Game id of the detail, compared with the game the service reports as running or queued to
     * tell this game apart from another one.
     */
    private int mGameId;
    /**
     * Adapter created by the list in onCreate. It holds the PCDetailRegion tiers and is rebound
     * whenever chooseRegion changes the selection.
     */
    private SimpleAdapterHelper.IAdapter mAdapter;

    /**
     * Only keeps the activity; the binding, bundle and context are read through the inherited
     * provider methods from onCreate on.
     */
    public PCChooseConfigPresenter(BaseActivity<ActivityCloudPcChooseConfigBinding> activity) {
        this.mActivity = activity;

    }

    @Override
    public boolean onBackPress() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle must carry a PCDetailBean under "data": it is cast and then dereferenced on
        // the next line with no null check.
        mPcDetailBean = (PCDetailBean) getBundle().getSerializable("data");
        mZoneId = mPcDetailBean.getId();
        mGameId = mPcDetailBean.getGame_id();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Tiers scroll sideways, one card per tier.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBind().rv.setLayoutManager(linearLayoutManager);
        getBind().rv.setRefreshEnable(false);
        getBind().rv.setLoadMoreEnable(false);
        getBind().rv.setListener(this);
        ViewGroup.LayoutParams lp = getBind().rv.getLayoutParams();
        // The list is as tall as one card: a card is a third of the window width and 5/4 of that
        // tall, as in onBindData. With a 1080 px window, 1080 / 3 = 360 and 360 * 5 / 4 = 450 px.
        lp.height = ScreenUtils.getWindowWidth(getContext()) / 3 * 5 / 4;
        getBind().rv.setLayoutParams(lp);
        // Passing this presenter makes getItemLayoutId and onBindData the item layout and binder
        // for every tier.
        mAdapter = getBind().rv.initSimpleAdapter(this);
        mCommonTipDialog = new CommonTipDialog(getContext());
        // Fills the list before the receiver is registered, so the first bind does not depend on
        // any broadcast.
        obtainData();

        // Registered here and released in onDestroy on the same LocalBroadcastManager; see
        // mGlsResultReceiver for what it does.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mGlsResultReceiver, new IntentFilter(Constant.NOTIFY_CONNECT_GS));
        getBind().setPlaceUrl(ContextCompat.getDrawable(getContext(), R.drawable.bg_default_rect));
        getBind().executePendingBindings();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Trial time is fetched again each time the screen resumes, so a value changed elsewhere
        // (for example after recharge) shows on return.
        updateInfo();
    }

    /**
     * Binds the detail and fills the list with its tiers, then sets side margins by tier count. A
     * null detail or a null tier list shows the empty state instead. Refresh and reload call it
     * again, which calls addAllData again with the same tiers.
     */
    public void obtainData() {
        if (mPcDetailBean != null) {
            getBind().setBean(mPcDetailBean);
            getBind().executePendingBindings();
            if (mPcDetailBean.getRegion_list() != null) {
                int size = mPcDetailBean.getRegion_list().size();
                mAdapter.addAllData(mPcDetailBean.getRegion_list());
                getBind().rv.setStateSuccess();
                mAdapter.notifyDataChanged();
                int topMar = getContext().getResources().getDimensionPixelOffset(R.dimen.px_60);
                // The cast expects the list's parent to be a LinearLayout.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getBind().rv.getLayoutParams();
                // With one or two tiers, equal side margins centre the cards: each card is a third
                // of the window, so the free (3 - size) thirds are split in two. With a 1080 px
                // window, one tier gives 2 * 1080 / 3 / 2 = 360 px per side and two tiers give 180
                // px. Zero or three or more tiers get no side margin.
                if (size > 0 && size < 3) {
                    int mar = (3 - size) * ScreenUtils.getWindowWidth(getContext()) / 3 / 2;
                    lp.setMargins(mar, topMar, mar, 0);
                } else {
                    lp.setMargins(0, topMar, 0, 0);
                }
                getBind().rv.setLayoutParams(lp);
            } else {
                getBind().rv.setStateEmpty();
            }
        } else {
            getBind().rv.setStateEmpty();
        }
    }

    /**
     * Fetches the user info and shows its trial time in tvTime. A response that is not ok, or an
     * error, leaves the text unchanged.
     */
    private void updateInfo() {
        UserApi.getInstance().getInfo(new RequestCallBack<UserInfoBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(NetResponse<UserInfoBean> response) {
                if (response.isOk()) {
                    // Adding "" turns the trial time into text for setText.
                    getBind().tvTime.setText(response.data.getTrial_time() + "");
                }
            }

            @Override
            public void onError(NetError e) {

            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_cloud_pc_choose;
    }

    @Override
    public void onBindData(ItemCloudPcChooseBinding binding, final PCDetailRegion pcDetailRegion, int position) {
        ViewGroup.LayoutParams lp = binding.item.getLayoutParams();
        lp.width = ScreenUtils.getWindowWidth(getContext()) / 3;
        lp.height = lp.width * 5 / 4;
        binding.item.setLayoutParams(lp);
        binding.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.setSingleClickView(v);
                // Guard against a second start while one is in progress. Every exit below that
                // does not reach startGame resets the flag, so the next tap works.
                if (mIsStarting) {
                    return;
                }
                mIsStarting = true;
                // A null region list gets the same no-region message as the empty list checked
                // next.
                if (pcDetailRegion.getRegion() == null) {
                    getContext().showError(getContext().getString(R.string.startgame_no_region));
                    mIsStarting = false;
                    return;
                }
                //如果选区数量为0 意味着当前套餐没有和档位相匹配的选区  这时需要弹框提示
                if (pcDetailRegion.getRegion().size() == 0) {
                    getContext().showError(getContext().getString(R.string.startgame_no_region));
                    mIsStarting = false;
                    return;
                }
                //如果非无网络状态，直接进行排队
                if (NetworkUtil.isNetAvailable(getContext())) {
                    //如果是wifi  直接进行排队   不需要再进行wifi提示弹框
                    if (NetworkUtil.isWifi(getContext())) {
                        // On Wi-Fi the flow starts at once, with mIsStarting already set.
                        startGame(pcDetailRegion);
                    }
                    //移动网络要显示提示弹框
                    else {
                        //排队前需要弹出提示框弹出提示框
                        getContext().showConfirmDialog(getContext().getString(R.string.detail_region_nowifi),
                                getContext().getString(R.string.cancel), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getContext().dismissDialog();
                                        // Declining the mobile-data prompt ends the flow, so the
                                        // flag is cleared here.
                                        mIsStarting = false;
                                    }
                                },
                                getContext().getString(R.string.ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getContext().dismissDialog();
                                        // Accepting the prompt starts the same flow as on Wi-Fi;
                                        // the flag stays set.
                                        startGame(pcDetailRegion);
                                    }
                                });
                    }

                } else {
                    //没有网络 提示用户没有网络
                    getContext().showError(getContext().getString(R.string.tip_no_net));
                    // Without a network connection the flow ends before any request is made.
                    mIsStarting = false;
                    return;
                }
            }
        });
        // Loads the tier icon as a bitmap, with the default config icon shown until it arrives.
        Glide.with(getContext()).asBitmap().placeholder(R.drawable.ic_cloud_pc_choose_config_icon).load(pcDetailRegion.getIcon()).into(binding.ivConfig);
        // isSelect is set only by chooseRegion, so at most the last started tier shows the
        // selected marks.
        if (pcDetailRegion.isSelect) {
            binding.vSelected.setVisibility(View.VISIBLE);
            binding.vSelectedLeftTop.setVisibility(View.VISIBLE);
        } else {
            binding.vSelected.setVisibility(View.GONE);
            binding.vSelectedLeftTop.setVisibility(View.GONE);
        }
        binding.tvConfig.setText(pcDetailRegion.getName());
        binding.tvPrice.setText(StringUtil.getNumberNoZero(pcDetailRegion.getOriginal_price_product()));
    }

    /**
     * Tier picked by the latest start. Only chooseRegion sets it, once checkRunningStart1 lets the
     * flow go on. speedTest2, checkBalance3 and joinQueue5 read it and end the flow when it is
     * null.
     */
    private PCDetailRegion mChoosedRegion;

    /**
     * Makes the given tier the only selected one: clears isSelect on every adapter item, sets it
     * on this one, rebinds so onBindData redraws the marks, and records the tier in
     * mChoosedRegion.
     */
    private void chooseRegion(PCDetailRegion pcDetailRegion) {
        // The adapter data is untyped, so each item is cast back to PCDetailRegion.
        for (Object bean : mAdapter.getData()) {
            ((PCDetailRegion) bean).isSelect = false;
        }
        pcDetailRegion.isSelect = true;
        mAdapter.notifyDataChanged();
        mChoosedRegion = pcDetailRegion;
    }

    /**
     * True while a start is in progress. The card tap and the retry buttons set it. A step that
     * ends the flow clears it, and so do showQueueInfo6 and mGlsResultReceiver.
     */
    private boolean mIsStarting = false;

    /**
     * Shows loading and runs the running-game check. The tier is selected only in nextStep, which
     * runs when the service reports nothing running or queued, and a queue request for this game
     * is handed to speedTest2.
     */
    private void startGame(final PCDetailRegion pcDetailRegion) {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).showLoading();
        }

        checkRunningStart1(new IProgressData() {
            @Override
            public void nextStep() {
                chooseRegion(pcDetailRegion);
                mIsStarting = true;
                // Only the game id is filled in here. speedTest2 adds the single region id, and
                // joinQueue5 passes the rest of the request's fields as they are.
                GlsNotify.GlsUserQueueInfo.QueueGameInfo queueGameInfo = new GlsNotify.GlsUserQueueInfo.QueueGameInfo();
                queueGameInfo.s_GameID = mGameId;

                speedTest2(queueGameInfo);
            }

            @Override
            public void noNext() {
                // Only hides the loading view; the step that called noNext handles mIsStarting
                // itself.
                if (getContext() instanceof BaseActivity) {
                    ((BaseActivity) getContext()).dismissLoading();
                }
            }
        });

    }


    /**
     * 启动流程的回调：继续下一步或停止
     */
    public interface IProgressData {
        /**
         * Called when nothing blocks the start, so the flow goes on to the next step.
         */
        void nextStep();

        /**
         * Called when the check ends the flow, either after an error or because a running game or
         * queue takes over.
         */
        void noNext();

    }

    /**
     * 在点击游戏后 启动游戏之前 判断当前游戏状态  需要根据返回结果判断游戏所属状态
     */
    private void checkRunningStart1(IProgressData iProgressData) {

        LogUtils.i("ZQ", "RunningGameRequest==================");
        // When the game service is not logged in, a start of the service is requested and the
        // retry dialog opens at once, without waiting for the login.
        if (!GlsUtils.getInstances().isLogin()) {
            GlsUtils.getInstances().Start(getContext(), null);
            showGlsErr(iProgressData);
            return;
        }
        // The callback's work is posted to the application's main handler before it touches views,
        // dialogs or activities.
        int ret = GlsUtils.getInstances().RequestRunningGame(new GlsUtils.IRequestRunningGameCallback() {
            @Override
            public boolean onRunningGameResult(final GlsNotify.GlsRunningGames glsRunningGames) {
                LogUtils.i(TAG, "glsRunningGames==" + glsRunningGames.toString());
                TellanorApplication.getContext().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // A game server that can be connected and is running this same game sends
                        // the user straight to MoveGameActivity, and the flow ends. Every other
                        // state goes through convertRunGameToInterface, which maps it to one of
                        // the callbacks below.
                        if (glsRunningGames.s_CanConnectGS && glsRunningGames.s_ConnectGSInfo.s_GSID > 0
                                && glsRunningGames.s_ConnectGSInfo.s_GameID == mGameId) {
                            if (AppMediator.getCurrentActivity() != null) {
                                mIsStarting = false;
                                MoveGameActivity.navigator(AppMediator.getCurrentActivity(), glsRunningGames.s_ConnectGSInfo);
                            }
                            iProgressData.noNext();
                        } else {
                            GlsUtils.convertRunGameToInterface(glsRunningGames, new GlsUtils.IRunGameStateBack() {
                                @Override
                                public void onQuitGaming() {
                                    iProgressData.noNext();
                                    mIsStarting = false;
                                    getContext().showMessage(getContext().getString(R.string.gls_game_stoping));
                                }

                                @Override
                                public void onStartGaming(boolean hasGame, GlsNotify.GlsConnectGSInfo glsConnectGSInfo) {
                                    // A game that is starting is handled the same way as one
                                    // already running.
                                    onGaming(hasGame, glsConnectGSInfo);
                                }

                                @Override
                                public void onGaming(boolean hasGame, GlsNotify.GlsConnectGSInfo glsConnectGSInfo) {
                                    iProgressData.noNext();
                                    // If mGameInfoMap already holds the detail for the running
                                    // subject, MoveGameActivity opens now. Otherwise getInfo
                                    // fetches the detail, caches it and then opens it, but only
                                    // when a current activity exists.
                                    if (GameStatusService.mGameInfoMap.containsKey(glsConnectGSInfo.s_SubjectId)) {
                                        runningPCExist(glsConnectGSInfo, getContext());
                                    } else {
                                        if (AppMediator.getCurrentActivity() != null) {
                                            getInfo(glsConnectGSInfo);
                                        }
                                    }
                                }

                                @Override
                                public void onNormalQueue(GlsNotify.GlsUserQueueInfo.QueueGameInfo queueGameInfo, GlsNotify.GlsUserQueueInfo.QueueInfo[] queueInfos) {
                                    iProgressData.noNext();
                                    // A queue for this game shows the first queue entry's region.
                                    // A queue for another game reuses mLastRegionBean, which stays
                                    // null until showQueueInfo6 has shown a region once; in that
                                    // case nothing is broadcast.
                                    if (queueGameInfo.s_GameID == mGameId) {
                                        // Expects the service to send at least one queue entry.
                                        GlsNotify.GlsUserQueueInfo.QueueInfo queueinfo = queueInfos[0];
                                        PCDetailRegion.RegionBean regionBean = new PCDetailRegion.RegionBean();
                                        regionBean.setName(queueinfo.s_RegionName);
                                        regionBean.setId(queueinfo.s_RegionID);
                                        showQueueInfo6(regionBean);
                                    } else {
                                        showQueueInfo6(mLastRegionBean);
                                    }
                                }

                                @Override
                                public void onExclusiveQueue(GlsNotify.GlsUserQueueInfo.QueueGameInfo queueGameInfo, GlsNotify.GlsUserQueueInfo.QueueInfo[] queueInfos) {
                                    iProgressData.noNext();
                                    // The exclusive queue is handled exactly like the normal queue
                                    // above.
                                    if (queueGameInfo.s_GameID == mGameId) {
                                        GlsNotify.GlsUserQueueInfo.QueueInfo queueinfo = queueInfos[0];
                                        PCDetailRegion.RegionBean regionBean = new PCDetailRegion.RegionBean();
                                        regionBean.setName(queueinfo.s_RegionName);
                                        regionBean.setId(queueinfo.s_RegionID);
                                        showQueueInfo6(regionBean);
                                    } else {
                                        showQueueInfo6(mLastRegionBean);
                                    }
                                }

                                @Override
                                public void onNotGameInfo() {

                                    // The only case that lets the start go on, to tier selection
                                    // and the speed test.
                                    iProgressData.nextStep();
                                }

                                @Override
                                public void onGetGameInfoError(int msgid) {
                                    iProgressData.noNext();
                                    mIsStarting = false;
                                    ((BaseActivity) getContext()).showError("RunningGameInfoError " + msgid);
                                }
                            });
                        }
                    }
                });
                return true;
            }
        });
        // A non-zero return is handled like a failed login: the dialog offers cancel or retry.
        if (ret != 0) {
            showGlsErr(iProgressData);
        }

    }

    /**
     * Cancel dismisses the dialog and ends the start flow. Retry runs checkRunningStart1 again
     * with the same callback.
     */
    private void showGlsErr(final IProgressData iProgressData) {
        final CommonTipDialog commonTipDialog = new CommonTipDialog(getContext());
        commonTipDialog.show(getContext().getString(R.string.tip), getContext().getString(R.string.gls_connect_net_fail1), getContext().getString(R.string.cancel), getContext().getString(R.string.game_fast_down_retry), new CommonTipDialog.CommonDialogListener() {
            @Override
            public void cancel(View view) {
                commonTipDialog.dismiss();
                iProgressData.noNext();
                mIsStarting = false;
            }

            @Override
            public void ok(View view) {
                commonTipDialog.dismiss();
                // Retry leaves mIsStarting set, because the same flow resumes with the same
                // callback.
                checkRunningStart1(iProgressData);
            }
        });
    }


    /**
     * 测速  完成后开始排队
     */
    private void speedTest2(final GlsNotify.GlsUserQueueInfo.QueueGameInfo queueGameInfo) {
        // Without a chosen tier nothing can be queued, so the flow ends.
        if (mChoosedRegion == null) {
            mIsStarting = false;
            if (getContext() instanceof BaseActivity) {
                ((BaseActivity) getContext()).dismissLoading();
            }
            return;
        }
        //如果不需要测速 直接排队

        final List<PCDetailRegion.RegionBean> testRegions = new ArrayList<>();
        // The auto-choose setting and the manual region stored under this tier's id together
        // decide which regions, if any, are tested.
        boolean isAutoChooseRegion = GeneralUtils.isAutoChooseRegion(getContext());
        String manualRegionJson = GeneralUtils.getManuleChooseRegionPriceItem(getContext(), mChoosedRegion.getId());
        // The manual choice is stored as JSON per tier id and parsed into a RegionBean. It is
        // parsed in auto mode too, but only used in manual mode.
        PCDetailRegion.RegionBean regionBean = GsonUtil.getInstance().toClass(manualRegionJson, PCDetailRegion.RegionBean.class);
        //如果手动选区
        if (!isAutoChooseRegion) {
            //如果手动选区了 但是没有选择任何选区 退出
            if (regionBean == null) {
                LogUtils.d(TAG, "手动选区了 没有选择任何选区");
                if (getContext() instanceof BaseActivity) {
                    ((BaseActivity) getContext()).dismissLoading();
                }
                mIsStarting = false;
                getContext().showError(getContext().getString(R.string.startgame_no_region));
                return;
            }

            // manualRegionTested becomes true only when the manually chosen region belongs to this
            // tier and already has a speed test with kbps above 0. In that case the test is skipped
            // and that region is queued. If the region is found but untested, only it is tested. If
            // it is not in the tier at all, testRegions stays empty.
            boolean manualRegionTested = false;
            for (int i = 0; i < mChoosedRegion.getRegion().size(); i++) {
                PCDetailRegion.RegionBean chooseRegionBean = mChoosedRegion.getRegion().get(i);
                // Null entries in the tier's region list are skipped.
                if (chooseRegionBean == null) {
                    continue;
                }
                int choosePriceId = chooseRegionBean.getId();
                if (choosePriceId == regionBean.getId()) {
                    LogUtils.d(TAG, "手动选区了 id=" + regionBean.getId());
                    if (chooseRegionBean.getLast_speed_test() == null || chooseRegionBean.getLast_speed_test().getKbps() <= 0) {
                        LogUtils.d(TAG, "获取未测速专区 id=" + chooseRegionBean.getId());
                        testRegions.add(chooseRegionBean);
                    } else {
                        manualRegionTested = true;
                    }
                }
            }
            if (manualRegionTested) {
                LogUtils.d(TAG, "手动选区了 不需要测速 直接排队 id=" + regionBean.getId());
                // The queue request always carries exactly one region id.
                queueGameInfo.s_Regions = new int[]{regionBean.getId()};
                checkBalance3(regionBean, queueGameInfo);
                return;
            } else {
                // A matched but untested region goes to the dialog below on its own. A region not
                // in the tier leaves testRegions empty, and the dialog is still created with that
                // empty list.
                LogUtils.d(TAG, "手动选区了 当前配置没有包含选中的可用选区");
            }
        } else {
            // Auto mode collects every region of the tier that has no test result, or one with
            // kbps of zero or less.
            for (int i = 0; i < mChoosedRegion.getRegion().size(); i++) {
                PCDetailRegion.RegionBean chooseRegionBean = mChoosedRegion.getRegion().get(i);
                if (chooseRegionBean.getLast_speed_test() == null || chooseRegionBean.getLast_speed_test().getKbps() <= 0) {
                    LogUtils.d(TAG, "获取未测速专区 id=" + chooseRegionBean.getId());
                    testRegions.add(chooseRegionBean);
                }
            }
        }
        // In auto mode, when every region already has a positive test, the first region of the
        // tier is queued with no dialog, whatever its speed. For example, regions with kbps 500
        // and 800 both count as tested, so the first one is used. The tap handler already rejected
        // empty tiers, so get(0) has an entry.
        if (testRegions.size() == 0 && isAutoChooseRegion) {
            PCDetailRegion.RegionBean queueRegion = mChoosedRegion.getRegion().get(0);
            LogUtils.d(TAG, "不需要测速 直接拿第一个选区排队 id=" + queueRegion.getId());
            queueGameInfo.s_Regions = new int[]{queueRegion.getId()};
            checkBalance3(queueRegion, queueGameInfo);
            return;
        }

        // Null in auto mode. In manual mode it is the chosen region's id, non-null after the check
        // above, and is used after the test to prefer that region.
        final Integer manualRegionId = isAutoChooseRegion ? null : regionBean.getId();
        // Loading is hidden before the speed test dialog takes over the screen.
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).dismissLoading();
        }

        LogUtils.d(TAG, "测速ing");
        // The dialog tests exactly the regions gathered above.
        final TestSpeedDialog testSpeedDialog = new TestSpeedDialog(getContext(), testRegions);
        testSpeedDialog.show();
        testSpeedDialog.setSpeedTestListener(new TestSpeedDialog.OnSpeedResultListener() {
            @Override
            public void onCancel() {
                // Cancelling the test ends the flow with no further prompt.
                mIsStarting = false;
            }

            @Override
            public void onAbort() {
                mIsStarting = false;
                // After an abort the user can close the prompt or run the same dialog again with
                // the same regions; "again" sets the flag once more.
                getContext().showConfirmDialog(getContext().getString(R.string.detail_region_speed_test_abort),
                        getContext().getString(R.string.cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getContext().dismissDialog();
                            }
                        }, getContext().getString(R.string.detail_region_speed_test_again), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mIsStarting = true;
                                getContext().dismissDialog();
                                testSpeedDialog.show();
                                testSpeedDialog.start();
                            }
                        });
            }

            @Override
            public void onTimeOut() {
                // A timeout offers the same choice as an abort: close, or rerun the same dialog.
                mIsStarting = false;
                getContext().showConfirmDialog(getContext().getString(R.string.detail_region_speed_test_timeout),
                        getContext().getString(R.string.cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getContext().dismissDialog();
                            }
                        }, getContext().getString(R.string.detail_region_speed_test_again), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mIsStarting = true;
                                getContext().dismissDialog();
                                testSpeedDialog.show();
                                testSpeedDialog.start();
                            }
                        });
            }

            @Override
            public void finish(final List<PCDetailRegion.RegionBean> regionBeans) {
                // The tested regions passed to finish are not used. The detail is fetched again so
                // that each region's last_speed_test comes from the server. Then the manually
                // chosen region is queued if it passed, else the first region of the chosen tier
                // with kbps above 0.
                PCApi.getInstance().getDetail(mPcDetailBean.getId(), new RequestCallBack<PCDetailBean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(NetResponse<PCDetailBean> response) {
                        // The flag is cleared as soon as the fetch returns; checkBalance3 sets it
                        // again when a region goes on to be queued.
                        mIsStarting = false;
                        if (response.isOk()) {
                            for (PCDetailRegion tier : response.data.getRegion_list()) {
                                // Only the tier whose id matches mChoosedRegion and that has
                                // regions is considered; other tiers in the fresh detail are
                                // skipped.
                                if (tier.getId() == mChoosedRegion.getId() && tier.getRegion().size() > 0) {
                                    List<PCDetailRegion.RegionBean> testedRegions = new ArrayList<>();
                                    for (PCDetailRegion.RegionBean bean : tier.getRegion()) {
                                        //获取到最新的数据，判断测速是否满足要求
                                        if (bean.getLast_speed_test() != null && bean.getLast_speed_test().getKbps() > 0) {
                                            testedRegions.add(bean);
                                        }
                                    }
                                    //如果没有任何一个选区是满足要求的 那么直接停留在测速这个地方
                                    if (testedRegions.size() == 0) {
                                        // No region in the tier passed, so the failed-test prompt
                                        // offers to rerun the same TestSpeedDialog.
                                        getContext().showConfirmDialog(getContext().getString(R.string.detail_region_speed_test_failed),
                                                getContext().getString(R.string.cancel),
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        getContext().dismissDialog();
                                                    }
                                                }, getContext().getString(R.string.detail_region_speed_test_again), new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mIsStarting = true;
                                                        getContext().dismissDialog();
                                                        testSpeedDialog.show();
                                                        testSpeedDialog.start();
                                                    }
                                                });
                                        continue;
                                    }
                                    //当前档位 拿第一个选区进行使用
                                    PCDetailRegion.RegionBean queueRegion = testedRegions.get(0);
                                    // The manual region replaces the first passing region when it
                                    // is among the passing ones. For example, passing ids 7 and 9
                                    // with manual id 9 queue 9. With manual id 4, or in auto mode,
                                    // 7 is queued.
                                    for (PCDetailRegion.RegionBean bean : testedRegions) {
                                        if (manualRegionId != null && bean.getId() == manualRegionId.intValue()) {
                                            queueRegion = bean;
                                        }
                                    }
                                    queueGameInfo.s_Regions = new int[]{queueRegion.getId()};
                                    //余额执行检测
                                    checkBalance3(queueRegion, queueGameInfo);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(NetError e) {
                        // A failed fetch ends the flow with no message.
                        mIsStarting = false;
                    }
                });
            }

            @Override
            public void singleTestChoose(boolean selected, PCDetailRegion.RegionBean bean) {
            }
        });
    }


    //    余额验证
    private void checkBalance3(final PCDetailRegion.RegionBean regionBean, final GlsNotify.GlsUserQueueInfo.QueueGameInfo queueGameInfo) {
        // Without a chosen tier there is no price to check, so the flow ends.
        if (mChoosedRegion == null) {
            mIsStarting = false;
            if (getContext() instanceof BaseActivity) {
                ((BaseActivity) getContext()).dismissLoading();
            }
            return;
        }
        // Set again because the speed-test fetch clears the flag before calling this method.
        mIsStarting = true;

        // Fresh user info decides. With trial time above zero the price is not checked. Without
        // it, the tier's original_price must not exceed the user's gold. For example, price 30
        // with gold 20 opens the recharge dialog, while gold 30 passes, since 30 > 30 is false.
        UserApi.getInstance().getInfo(new RequestCallBack<UserInfoBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(NetResponse<UserInfoBean> response) {
                if (getContext() instanceof BaseActivity) {
                    ((BaseActivity) getContext()).dismissLoading();
                }
                // A response that is not ok or has no data offers a retry through
                // showBalanceErrrorDialog, as does a request error.
                if (response.isOk() && response.hasData()) {
                    //如果没有免费时长
                    if (response.data.getTrial_time() <= 0) {
                        if (mChoosedRegion.getOriginal_price() > response.data.getGold()) {
                            //价格大于金币数量 余额不足 弹框提示充值
                            mIsStarting = false;
                            showRechargeDialog();
                            return;
                        }
                    }
                    checkRunningAfter4(regionBean, queueGameInfo);
                } else {
                    mIsStarting = false;
                    showBalanceErrrorDialog(regionBean, queueGameInfo);
                }
            }

            @Override
            public void onError(NetError e) {
                if (getContext() instanceof BaseActivity) {
                    ((BaseActivity) getContext()).dismissLoading();
                }
                mIsStarting = false;
                showBalanceErrrorDialog(regionBean, queueGameInfo);
            }


        });

    }

    //启动游戏前最后检测是否在运行游戏
    public void checkRunningAfter4(final PCDetailRegion.RegionBean regionBean, final GlsNotify.GlsUserQueueInfo.QueueGameInfo queueGameInfo) {

        // Second running-game check, made just before joining, so that a game started or queued
        // since the first check takes over instead of a new join. Its outcomes mirror
        // checkRunningStart1, except that the empty state joins the queue.
        int ret = GlsUtils.getInstances().RequestRunningGame(new GlsUtils.IRequestRunningGameCallback() {
            @Override
            public boolean onRunningGameResult(GlsNotify.GlsRunningGames glsRunningGames) {
                GlsUtils.convertRunGameToInterface(glsRunningGames, new GlsUtils.IRunGameStateBack() {
                    @Override
                    public void onQuitGaming() {
                        mIsStarting = false;
                        getContext().showMessage(getContext().getString(R.string.gls_game_stoping));
                        if (getContext() instanceof BaseActivity) {
                            ((BaseActivity) getContext()).dismissLoading();
                        }
                    }

                    @Override
                    public void onStartGaming(boolean hasGame, GlsNotify.GlsConnectGSInfo glsConnectGSInfo) {
                        onGaming(hasGame, glsConnectGSInfo);
                    }

                    @Override
                    public void onGaming(boolean hasGame, GlsNotify.GlsConnectGSInfo glsConnectGSInfo) {
                        // Same as in checkRunningStart1: a cached detail opens the running game
                        // now, and otherwise getInfo fetches it first.
                        if (GameStatusService.mGameInfoMap.containsKey(glsConnectGSInfo.s_SubjectId)) {
                            runningPCExist(glsConnectGSInfo, getContext());
                        } else {
                            if (AppMediator.getCurrentActivity() != null) {
                                getInfo(glsConnectGSInfo);
                            }
                        }
                    }

                    @Override
                    public void onNormalQueue(GlsNotify.GlsUserQueueInfo.QueueGameInfo queueGameInfo, GlsNotify.GlsUserQueueInfo.QueueInfo[] queueInfos) {
                        // A queue for this game shows the first queue entry's region; a queue for
                        // another game reuses mLastRegionBean.
                        if (queueGameInfo.s_GameID == mGameId) {
                            GlsNotify.GlsUserQueueInfo.QueueInfo queueinfo = queueInfos[0];
                            PCDetailRegion.RegionBean regionBean = new PCDetailRegion.RegionBean();
                            regionBean.setName(queueinfo.s_RegionName);
                            regionBean.setId(queueinfo.s_RegionID);
                            showQueueInfo6(regionBean);
                        } else {
                            showQueueInfo6(mLastRegionBean);
                        }
                    }

                    @Override
                    public void onExclusiveQueue(GlsNotify.GlsUserQueueInfo.QueueGameInfo queueGameInfo, GlsNotify.GlsUserQueueInfo.QueueInfo[] queueInfos) {
                        if (queueGameInfo.s_GameID == mGameId) {
                            GlsNotify.GlsUserQueueInfo.QueueInfo queueinfo = queueInfos[0];
                            PCDetailRegion.RegionBean regionBean = new PCDetailRegion.RegionBean();
                            regionBean.setName(queueinfo.s_RegionName);
                            regionBean.setId(queueinfo.s_RegionID);
                            showQueueInfo6(regionBean);
                        } else {
                            showQueueInfo6(mLastRegionBean);
                        }
                    }

                    @Override
                    public void onNotGameInfo() {
                        // Only when nothing is running or queued is the queue joined, with the
                        // region and request prepared by speedTest2.
                        joinQueue5(regionBean, queueGameInfo);
                    }

                    @Override
                    public void onGetGameInfoError(int msgid) {
                        if (getContext() instanceof BaseActivity) {
                            ((BaseActivity) getContext()).dismissLoading();
                        }
                        // The flow ends with the error only logged, not shown.
                        mIsStarting = false;
                        LogUtils.i("gls 获取RunningGame Error " + msgid);
                    }
                });
                return true;
            }
        });
        // When the request cannot be made, an error dialog is shown, with no retry.
        if (ret != 0) {
            mIsStarting = false;
            showErrorDialog(getContext().getString(R.string.gls_connect_net_fail1));
        }


    }

    /**
     * Fetches the detail for the running subject and caches it in GameStatusService.mGameInfoMap
     * under the subject id, so later checks skip the fetch. It then opens the running game. A
     * failed fetch ends the flow with no message.
     */
    private void getInfo(final GlsNotify.GlsConnectGSInfo glsConnectGSInfo) {
        PCApi.getInstance().getDetail(glsConnectGSInfo.s_SubjectId, new RequestCallBack<PCDetailBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(NetResponse<PCDetailBean> response) {
                if (response.isOk()) {
                    GameStatusService.mGameInfoMap.put(glsConnectGSInfo.s_SubjectId, response.data);
                    runningPCExist(glsConnectGSInfo, getContext());
                } else {
                    mIsStarting = false;
                    if (getContext() instanceof BaseActivity) {
                        ((BaseActivity) getContext()).dismissLoading();
                    }
                }
            }

            @Override
            public void onError(NetError e) {
                mIsStarting = false;
                if (getContext() instanceof BaseActivity) {
                    ((BaseActivity) getContext()).dismissLoading();
                }
            }
        });
    }

    /**
     * Ends the flow and opens MoveGameActivity from the current activity with the connection info.
     * A null context returns first, leaving the flag and the loading view as they were.
     */
    private void runningPCExist(GlsNotify.GlsConnectGSInfo glsConnectGSInfo, Context context) {
        if (context == null) {
            return;
        }
        mIsStarting = false;
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).dismissLoading();
        }
        MoveGameActivity.navigator(AppMediator.getCurrentActivity(), glsConnectGSInfo);

    }


    //    加入队列
    private void joinQueue5(final PCDetailRegion.RegionBean regionBean, final GlsNotify.GlsUserQueueInfo.QueueGameInfo queueGameInfo) {
        LogUtils.i(TAG, "加入队列 " + GsonUtil.getInstance().toJson(queueGameInfo));
        // Without a chosen tier the join cannot be recorded, so the flow ends.
        if (mChoosedRegion == null) {
            mIsStarting = false;
            if (getContext() instanceof BaseActivity) {
                ((BaseActivity) getContext()).dismissLoading();
            }
            return;
        }

        // When DebugGameUtils.Debug returns true, the method returns without joining, leaving
        // mIsStarting and the loading view as they are.
        if (DebugGameUtils.Debug(getContext(), mPcDetailBean.getGame_id(), regionBean.getId(), regionBean.getPrice_id())) {
            return;
        }

        LogUtils.i(TAG, "开始游戏 " + "regionInfo=" + GsonUtil.getInstance().toJson(regionBean));


        // JoinQueue gets the single region id from speedTest2, the detail's id and game id,
        // single-player single-save mode, and the region's price id. Payment is trial when the
        // cached user info shows trial time above zero, and time charge otherwise. The remaining
        // fields come from the request, which startGame filled with only the game id.
        GlsUtils.getInstances().JoinQueue(queueGameInfo.s_Regions, mPcDetailBean.getId(), mPcDetailBean.getGame_id(), queueGameInfo.s_GamePackID, Common.Game_Mode.Single_Player_Single_Save
                , UserInfoUtils.getInstances(getContext()).GetUserinfo().getTrial_time() > 0 ? Common.Game_Payment.Trial : Common.Game_Payment.Time_Charge, queueGameInfo.s_SaveID, queueGameInfo.s_SerialID
                , queueGameInfo.s_VRMode, queueGameInfo.s_RoomName, queueGameInfo.s_RoomPasswd, queueGameInfo.s_ArenaGameID, queueGameInfo.s_ArenaGameExInfo
                , queueGameInfo.s_ArenaRoomType, queueGameInfo.s_ExtensionKit, regionBean.getPrice_id(), new GlsUtils.IJoinQueueCallBack() {
                    @Override
                    public boolean onJoinQueueResult(Common.ResultMessage resultMessage) {
                        if (getContext() instanceof BaseActivity) {
                            ((BaseActivity) getContext()).dismissLoading();
                        }
                        // A non-zero s_Code is a failure. Code 282 opens the recharge dialog, 288
                        // shows the gls_wait_error text, and any other code shows the code and its
                        // description.
                        if (resultMessage.s_Code != 0) {
                            LogUtils.i(TAG, "加入队列错误 ret=" + resultMessage.s_Code);
                            switch (resultMessage.s_Code) {
                                case 282://余额不足
                                    showRechargeDialog();
                                    break;
                                case 288:
                                    showErrorDialog(getContext().getString(R.string.gls_wait_error));
                                    break;
                                default:
                                    showErrorDialog(getContext().getString(R.string.gls_error) + "(" + resultMessage.s_Code + ")" + "\n(" + resultMessage.s_Desc + ")");
                                    break;
                            }
                            mIsStarting = false;

                        } else {
                            // On success the chosen-config cache is cleared. The detail, the tier
                            // and the queued region are saved under mZoneId, with the region also
                            // under the tier's id, and then the queue broadcast is sent.
                            GeneralUtils.clearPCChooseConfigCache(getContext());
                            GeneralUtils.setRunningPCID(TellanorApplication.getContext(), mZoneId);
                            GeneralUtils.setRunningPCInfo(TellanorApplication.getContext(), mZoneId, GsonUtil.getInstance().toJson(mPcDetailBean));
                            GeneralUtils.setRunningPCPrice(getContext(), mZoneId, GsonUtil.getInstance().toJson(mChoosedRegion));
                            GeneralUtils.setRunningPCPriceRegion(TellanorApplication.getContext(), mZoneId, mChoosedRegion.getId(), GsonUtil.getInstance().toJson(regionBean));
                            LogUtils.i(TAG, "加入队列成功");
                            //排队中
                            showQueueInfo6(regionBean);
                        }
                        return true;
                    }
                });


    }

    /**
     * Retry reruns checkBalance3 with the same region and request. Cancel only closes the dialog,
     * since the caller has already cleared the flag.
     */
    private void showBalanceErrrorDialog(final PCDetailRegion.RegionBean regionBean, final GlsNotify.GlsUserQueueInfo.QueueGameInfo queueGameInfo) {
        getContext().showConfirmDialog(getContext().getString(R.string.my_balance_error),
                getContext().getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().dismissDialog();
                    }
                }, getContext().getString(R.string.title_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().dismissDialog();
                        checkBalance3(regionBean, queueGameInfo);
                    }
                });

    }

    /**
     * Both buttons only close the dialog; the caller has already ended the flow.
     */
    private void showErrorDialog(String msg) {
        getContext().showConfirmDialog(msg,
                getContext().getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().dismissDialog();
                    }
                }, getContext().getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().dismissDialog();

                    }
                });
    }


    //显示充值弹框
    private void showRechargeDialog() {
        // OK opens the recharge page through WebViewActivity; cancel only closes the dialog.
        getContext().showConfirmDialog(getContext().getString(R.string.gls_balance_not_enough),
                getContext().getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().dismissDialog();
                    }
                }, getContext().getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().dismissDialog();
                        WebViewActivity.navigatorRechage(getContext());
                    }
                });
    }

    /**
     * Region of the last queue shown. It is reused when the service reports a queue for a
     * different game.
     */
    private PCDetailRegion.RegionBean mLastRegionBean;

    /**
     * Ends the flow. For a non-null region it remembers the region and sends a SHOW_QUEUE local
     * broadcast on the application's LocalBroadcastManager, carrying the region, the zone id and
     * the detail's title.
     */
    private void showQueueInfo6(PCDetailRegion.RegionBean regionBean) {
        if (getContext() instanceof BaseActivity) ((BaseActivity) getContext()).dismissLoading();
        mIsStarting = false;
        // A null region, such as mLastRegionBean before any queue was shown, is only logged.
        if (regionBean == null) {
            LogUtils.i(TAG, "队列信息获取失败");
            return;
        }
        mLastRegionBean = regionBean;
        Intent intent = new Intent(Constant.SHOW_QUEUE);
        intent.putExtra("data", regionBean);
        intent.putExtra("id", mZoneId);
        intent.putExtra("title", mPcDetailBean.getTitle());
        LocalBroadcastManager.getInstance(AppMediator.application).sendBroadcast(intent);
    }


    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Rebuilds the list from the detail already in memory; no network request is made.
        obtainData();
    }

    @Override
    public void onStateReload(View view) {
        // The list's reload action refills it from the same in-memory detail.
        obtainData();
    }

    /**
     * Any local broadcast with action NOTIFY_CONNECT_GS clears mIsStarting, so the next tap can
     * start again.
     */
    private BroadcastReceiver mGlsResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mIsStarting = false;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the same LocalBroadcastManager instance used for the registration in
        // onCreate.
        if (mGlsResultReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mGlsResultReceiver);
        }
    }

}

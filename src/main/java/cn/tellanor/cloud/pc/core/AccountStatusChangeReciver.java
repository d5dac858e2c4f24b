/*
 * Listens for broadcasts about account, queue, game-start and connection events and keeps a
 * floating status view and its shared AppFloatViewInfo model in step with them. Most actions
 * either ask GLSManagerService to query the running game again or hide the float and reset the
 * model to StateNone. A running-game result goes through GlsUtils.convertRunGameToInterface into
 * the inner callback, which picks the float state: game ending, gaming (title from the shared
 * mGameInfoMap cache or fetched through PCApi), queued with a position, or none. Queue dialogs
 * opened from the float or a SHOW_QUEUE broadcast are kept in a list so later broadcasts or errors
 * can dismiss them together.
 */
package cn.tellanor.cloud.pc.core;

import static cn.tellanor.cloud.pc.core.GameStatusService.mGameInfoMap;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.tellanor.cloud.pc.ConnectGsActivity;
import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.MoveGameActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.detail.PCDetailBean;
import cn.tellanor.cloud.pc.bean.detail.PCDetailRegion;
import cn.tellanor.cloud.pc.bean.detail.PCDetailRegion.RegionBean;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.base.BaseDialogFragment;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.core.GlsUtils.IRunGameStateBack;
import cn.tellanor.cloud.pc.core.floatview.AppFloatViewInfo;
import cn.tellanor.cloud.pc.http.PCApi;
import cn.tellanor.cloud.pc.queue.DialogQueueFragment;
import cn.tellanor.cloud.pc.queue.OnQueueDialogListener;
import cn.tellanor.models.common.snack.Prompt;
import cn.tellanor.models.common.snack.TSnackbar;
import cn.tellanor.models.common.util.AppMediator;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.http.okhttp.utils.GsonUtil;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import com.tellanor.clientcore.GlsNotify.GlsConnectGSInfo;
import com.tellanor.clientcore.GlsNotify.GlsRunningGames;
import com.tellanor.clientcore.GlsNotify.GlsUserQueueInfo.QueueGameInfo;
import com.tellanor.clientcore.GlsNotify.GlsUserQueueInfo.QueueInfo;
import com.tellanor.clientcore.GlsNotify.MSG_DATA_TYPE;

import java.util.ArrayList;
import java.util.List;

public class AccountStatusChangeReciver extends BroadcastReceiver {

    private final String TAG = "GLS服务广播接收者";
    /**
     * Model behind the float; each branch sets its state here and also pushes the same values to
     * the service's view, so the two must be changed together.
     */
    private AppFloatViewInfo mAppFloatViewInfo;
    private GLSManagerService mGlsManagerService;
    /**
     * Id of the PC whose queue dialog is shown; showQueue sets it to the stored running PC id when
     * one exists and differs from the requested id.
     */
    private int mCurPCId;
    /**
     * Created lazily on the first shown dialog, so it stays null until then; dismissQueue checks
     * for that.
     */
    private List<DialogQueueFragment> mDialogQueueFragments;

    public AccountStatusChangeReciver(AppFloatViewInfo appFloatViewInfo, GLSManagerService glsManagerService) {
        mAppFloatViewInfo = appFloatViewInfo;
        mGlsManagerService = glsManagerService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The empty check also covers a null action, which the equals calls below would otherwise
        // dereference.
        final String actionName = intent.getAction();
        if (TextUtils.isEmpty(actionName)) {
            return;
        }
        // Account changes only ask the service for the running game; the float itself is changed
        // when a running-game result is handled.
        if (actionName.equals(Constant.ACCOUNT_STATUS_CHANGE)) {
            LogUtils.i(TAG, "广播收到 需要获取正在运行的游戏");
            mGlsManagerService.requestRunningGame();
        } else if (actionName.equals(Constant.QUERY_RUNNING_GAME_RESULT)) {
            LogUtils.i(TAG, "广播收到 获取正在运行的游戏结果");
            // The "data" extra is cast to GlsRunningGames; a new callback bound to this
            // broadcast's context handles it, so its string lookups use that context.
            GlsRunningGames glsRunningGames = (GlsRunningGames) intent.getSerializableExtra("data");
            GlsUtils.convertRunGameToInterface(glsRunningGames, new RunGameConvertImpl(context));

        } else if (actionName.equals(Constant.DEVICE_CHANGE_NOTIFY)) {
            LogUtils.i(TAG, "广播收到 设备信息改变");
            mGlsManagerService.hideFloat();
            mAppFloatViewInfo.setState(AppFloatViewInfo.StateNone);
        } else if (actionName.equals(MSG_DATA_TYPE.ABANDON_GAME_RESULT.name())) {
            LogUtils.i(TAG, "广播收到 下机");
            mGlsManagerService.hideFloat();
            mAppFloatViewInfo.setState(AppFloatViewInfo.StateNone);
        } else if (actionName.equals(MSG_DATA_TYPE.LEAVE_QUEUE_RESULT.name())) {
            LogUtils.i(TAG, "广播收到 退出队列结果");
            mGlsManagerService.hideFloat();
            mAppFloatViewInfo.setState(AppFloatViewInfo.StateNone);
        } else if (actionName.equals(Constant.JOIN_QUEUE_RESULT)) {
            LogUtils.i(TAG, "广播收到 加入队列结果");
            mGlsManagerService.requestRunningGame();
        } else if (actionName.equals(Constant.NOTIFY_CONNECT_GS)) {
            LogUtils.i(TAG, "广播收到 GS");
            // Passing false closes the dialogs without a tip and without calling exitQueue, then a
            // new query lets the float move on to the gaming state.
            dismissQueue(false);
            mGlsManagerService.requestRunningGame();
        } else if (actionName.equals(Constant.ACTION_START_GAME_CLOSE_QUEUE)) {
            LogUtils.i(TAG, "广播收到 关闭排队弹框");
            dismissQueue(false);
        } else if (actionName.equals(MSG_DATA_TYPE.START_RESULT.name())) {
            LogUtils.i(TAG, "广播收到 开始结果");
            mGlsManagerService.requestRunningGame();
        } else if (actionName.equals(MSG_DATA_TYPE.IO_DISCONNECT.name())) {
            LogUtils.i(TAG, "广播收到 断开连接");
            mGlsManagerService.hideFloat();
            mAppFloatViewInfo.setState(AppFloatViewInfo.StateNone);
        } else if (actionName.equals(Constant.SAVE_UPLOAD_SUCCESS_ACTION)) {
            LogUtils.i(TAG, "广播收到 SAVE_UPLOAD_SUCCESS_ACTION");
            mGlsManagerService.requestRunningGame();
        } else if (actionName.equals(Constant.SHOW_QUEUE)) {
            // Reads the region from "data", the title from "title" and the PC id from "id", which
            // defaults to 0 when absent.
            RegionBean regionBean = (RegionBean) intent.getSerializableExtra("data");
            String name = intent.getStringExtra("title");
            int id = intent.getIntExtra("id", 0);
            LogUtils.i(TAG, "显示排队 pcId=" + id + " title=" + name + " regionName=" + regionBean.getName());
            showQueue(id, name, regionBean.getName(), regionBean.getId());
        }
    }

    /**
     * If a different PC is stored as running, the dialog is titled after that PC instead of the
     * requested one: requested id 5 with stored id 7 gives mCurPCId 7 and the title parsed from
     * the stored info for 7, or an empty title when that info does not parse. Region name and id
     * still come from the caller.
     */
    private void showQueue(int id, String name, String regionName, int regionId) {
        int curPCId = GeneralUtils.getRunningPCID(TellanorApplication.getContext());
        if (curPCId != -1 && curPCId != id) {
            mCurPCId = curPCId;
            PCDetailBean bean = GsonUtil.getInstance().toClass(GeneralUtils.getRunningPCInfo(TellanorApplication.getContext(), mCurPCId), PCDetailBean.class);
            if (bean != null) {
                name = bean.getTitle();
            } else {
                name = "";
            }
        } else {
            mCurPCId = id;
        }

        // 仅在栈顶为 BaseActivity 时弹出排队弹框
        Activity topActivity = AppMediator.getCurrentActivity();
        // The dialog needs a FragmentManager from a BaseActivity; any other top activity, or none,
        // means nothing is shown and nothing is added to the list.
        if (topActivity instanceof BaseActivity) {
            // 设置 弹框 title 游戏名 + 排队地区 mCurPCId
            PCDetailRegion region = GsonUtil.getInstance().toClass(GeneralUtils.getRunningPCPrice(TellanorApplication.getContext(), mCurPCId), PCDetailRegion.class);
            if (region != null) {
                name = name + " " + region.getName();
            }
            LogUtils.i(TAG, "排队标题 " + name);
            DialogQueueFragment dialogQueueFragment = DialogQueueFragment.newInstance(name, regionName, regionId);
            if (mDialogQueueFragments == null) {
                mDialogQueueFragments = new ArrayList<>();
            }
            // Every shown dialog is added and stays listed until dismissQueue clears the list, so
            // repeated calls can stack several dialogs.
            mDialogQueueFragments.add(dialogQueueFragment);
            dialogQueueFragment.setListener(new OnQueueDialogListener() {
                @Override
                public void dimiss(BaseDialogFragment baseDialogFragment) {

                }

                @Override
                public void show(BaseDialogFragment baseDialogFragment) {

                }

                @Override
                public void onSmallScreen() {
                }

                // The success tip goes to whichever activity is on top when the user leaves the
                // queue, and is skipped when there is none.
                @Override
                public void onExitQueue() {
                    Activity topActivity = AppMediator.getCurrentActivity();
                    if (topActivity != null) {
                        TSnackbar.make(topActivity, topActivity.getString(R.string.detail_queue_quit_tip), TSnackbar.LENGTH_SHORT)
                                .setPromptThemBackground(Prompt.SUCCESS)
                                .show();
                    }
                }

                @Override
                public void canStart() {

                }
            });
            dialogQueueFragment.show(((BaseActivity) topActivity).getSupportFragmentManager());

        }
    }

    /***
     * 关闭排队弹窗
     */
    private void dismissQueue(boolean isShowTip) {
        if (mDialogQueueFragments != null) {
            for (DialogQueueFragment baseDialogFragment : mDialogQueueFragments) {
                if (baseDialogFragment != null) {
                    if (isShowTip) {
                        Activity topActivity = AppMediator.getCurrentActivity();
                        if (topActivity != null) {
                            TSnackbar.make(topActivity, topActivity.getString(R.string.detail_queue_quit_error_tip), TSnackbar.LENGTH_SHORT)
                                    .setPromptThemBackground(Prompt.SUCCESS)
                                    .show();
                        }
                        baseDialogFragment.exitQueue(false);
                    }
                    LogUtils.i(TAG, "循环关闭排队弹框");
                    baseDialogFragment.dismiss();
                }
            }
            mDialogQueueFragments.clear();
        }
    }

    /**
     * Target of GlsUtils.convertRunGameToInterface; each method maps one running-game outcome to a
     * float state and shows or hides the float to match.
     */
    private class RunGameConvertImpl implements IRunGameStateBack {
        Context context;

        public RunGameConvertImpl(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        @Override
        public void onStartGaming(boolean isGaming, GlsConnectGSInfo glsConnectGSInfo) {
            LogUtils.i(TAG, "启动游戏ing");
            onGaming(isGaming, glsConnectGSInfo);
        }

        @Override
        public void onQuitGaming() {
            LogUtils.i(TAG, "正在结束游戏");
            String finishString = getContext().getString(R.string.gls_game_stoping);
            // This listener does nothing, so tapping the float while a game is ending has no
            // effect.
            View.OnClickListener tClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            };
            // The setters chain on the model; showFloat and the update calls then push the same
            // title and listener to the visible float.
            mAppFloatViewInfo.setState(AppFloatViewInfo.StateGameEnd).setGameEndTitle(finishString).setOnClickListener(tClick);
            mGlsManagerService.showFloat();
            mGlsManagerService.updateViewGameName(finishString);
            mGlsManagerService.updateViewClick(tClick);
        }

        @Override
        public void onGaming(boolean isGaming, GlsConnectGSInfo glsConnectGSInfo) {
            LogUtils.i(TAG, "游戏运行中");
            // Tapping the float opens MoveGameActivity with this connection info, started from the
            // application object rather than an activity.
            View.OnClickListener tClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MoveGameActivity.navigator(AppMediator.application, glsConnectGSInfo);
                    LogUtils.i("浮窗打开游戏 " + v.getContext());
                }
            };
            // The subject id is stored as the running PC id before the title lookup, so a later
            // showQueue treats this game as the one running.
            GeneralUtils.setRunningPCID(TellanorApplication.getContext(), glsConnectGSInfo.s_SubjectId);
            // A cache hit takes the title from the shared mGameInfoMap at once; a miss fetches the
            // detail asynchronously and caches it, so the next result for the same subject skips
            // the request.
            if (mGameInfoMap.containsKey(glsConnectGSInfo.s_SubjectId)) {
                mAppFloatViewInfo.setState(AppFloatViewInfo.StateGamming).setGammingTitle(mGameInfoMap.get(glsConnectGSInfo.s_SubjectId).getTitle()).setOnClickListener(tClick);
                mGlsManagerService.showFloat();
                mGlsManagerService.updateViewGameName(mAppFloatViewInfo.getGammingTitle());
                mGlsManagerService.updateViewClick(tClick);
            } else {
                // The catch only covers exceptions thrown while issuing the request; a failed or
                // empty response reaches onFinish or onError and leaves the float as it was.
                try {
                    PCApi.getInstance().getDetail(glsConnectGSInfo.s_SubjectId, new RequestCallBack<PCDetailBean>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onFinish(NetResponse<PCDetailBean> response) {
                            if (response.isOk() && response.hasData()) {
                                mAppFloatViewInfo.setState(AppFloatViewInfo.StateGamming).setGammingTitle(response.data.getTitle()).setOnClickListener(tClick);
                                mGameInfoMap.put(glsConnectGSInfo.s_SubjectId, response.data);

                                mGlsManagerService.showFloat();
                                mGlsManagerService.updateViewGameName(mAppFloatViewInfo.getGammingTitle());
                                mGlsManagerService.updateViewClick(tClick);
                            }
                        }

                        @Override
                        public void onError(NetError error) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onNormalQueue(QueueGameInfo info, QueueInfo[] queueInfos) {
            // Only the first QueueInfo is shown, and an empty array hides the float. The position
            // is shown plus one, so s_Position 0 becomes 1.
            if (queueInfos.length > 0) {

                QueueInfo tQueueInfo = queueInfos[0];
                View.OnClickListener tClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored while ConnectGsActivity.isGlsConnectConvert is true;
                        // otherwise they open the queue dialog for this subject and the first
                        // region.
                        if (ConnectGsActivity.isGlsConnectConvert) {
                            return;
                        }
                        showQueue(info.s_SubjectId, info.s_SubjectName, tQueueInfo.s_RegionName, tQueueInfo.s_RegionID);
                    }
                };
                LogUtils.i("获取正在运行的云电脑配置 info" + GeneralUtils.getRunningPCPrice(TellanorApplication.getContext(), info.s_SubjectId));
                // The queue name is the subject name, a space and the region name from the stored
                // price JSON; with no stored region the suffix is empty and the trailing space
                // remains.
                PCDetailRegion region = GsonUtil.getInstance().toClass(GeneralUtils.getRunningPCPrice(TellanorApplication.getContext(), info.s_SubjectId), PCDetailRegion.class);
                String price = "";
                if (region != null) {
                    price = region.getName();
                }
                mAppFloatViewInfo.setState(AppFloatViewInfo.StateQueue).setQueueName(info.s_SubjectName + " " + price).setQueuePosition(tQueueInfo.s_Position + 1).setOnClickListener(tClick);
                mGlsManagerService.showFloat();
                mGlsManagerService.updateViewClick(tClick);
                mGlsManagerService.updateViewNameAndPosition(mAppFloatViewInfo.getQueueName(), mAppFloatViewInfo.getQueuePosition());
            } else {
                mAppFloatViewInfo.setState(AppFloatViewInfo.StateNone);
                mGlsManagerService.hideFloat();
            }
        }

        @Override
        public void onExclusiveQueue(QueueGameInfo info, QueueInfo[] queueInfos) {
            if (queueInfos.length > 0) {
                QueueInfo tQueueInfo = queueInfos[0];
                View.OnClickListener tClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ConnectGsActivity.isGlsConnectConvert) {
                            return;
                        }
                        showQueue(info.s_SubjectId, info.s_SubjectName, tQueueInfo.s_RegionName, tQueueInfo.s_RegionID);
                    }
                };
                LogUtils.i("获取正在运行的云电脑配置 info" + GeneralUtils.getRunningPCPrice(TellanorApplication.getContext(), info.s_SubjectId));
                PCDetailRegion region = GsonUtil.getInstance().toClass(GeneralUtils.getRunningPCPrice(TellanorApplication.getContext(), info.s_SubjectId), PCDetailRegion.class);
                String price = "";
                if (region != null) {
                    price = region.getName();
                }
                mAppFloatViewInfo.setState(AppFloatViewInfo.StateQueue).setQueueName(info.s_SubjectName + " " + price).setQueuePosition(tQueueInfo.s_Position + 1).setOnClickListener(tClick);
                mGlsManagerService.showFloat();
                mGlsManagerService.updateViewClick(tClick);
                mGlsManagerService.updateViewNameAndPosition(mAppFloatViewInfo.getQueueName(), tQueueInfo.s_Position + 1);
            } else {
                mAppFloatViewInfo.setState(AppFloatViewInfo.StateNone);
                mGlsManagerService.hideFloat();
            }
        }

        @Override
        public void onNotGameInfo() {
            // No running game leaves nothing to show, so the float is reset and hidden.
            LogUtils.i(TAG, "没有运行的游戏");
            mAppFloatViewInfo.setState(AppFloatViewInfo.StateNone);
            mGlsManagerService.hideFloat();
        }

        @Override
        public void onGetGameInfoError(int errorCode) {
            // On a query error the float is reset and every queue dialog is closed with the error
            // tip and an exitQueue(false) call.
            LogUtils.i(TAG, "获取运行游戏错误 code=" + errorCode);
            mAppFloatViewInfo.setState(AppFloatViewInfo.StateNone);
            dismissQueue(true);
            mGlsManagerService.hideFloat();
        }
    }
}

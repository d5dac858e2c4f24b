/*
 * Wraps a native GlsConnect client as a lazily created shared instance. The instance logs in to
 * the GLS server, sends queue, region, room and game requests, and routes the server's
 * asynchronous replies back to callers. Each request method first checks mGlsConnect, registers
 * the caller's callback in a list kept for that reply type, then makes the native call; a missing
 * connection or a return of -1 or 100089 triggers RestartLoginGls. Replies arrive through
 * OnPostMessage, which broadcasts many of them with LocalBroadcastManager and walks the matching
 * callback list from the end, dropping a callback once it returns true. Start must succeed before
 * requests reach the server; Stop drops the connection, and each restart lengthens the next retry
 * delay through mReConnectFlag.
 */
package cn.tellanor.cloud.pc.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.tellanor.cloud.pc.ConnectGsActivity;
import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.common.widget.dialog.BaseDialog;
import cn.tellanor.cloud.pc.common.widget.dialog.CommonTipDialog;
import cn.tellanor.cloud.pc.core.floatview.AppFloatViewInfo;
import cn.tellanor.cloud.pc.core.floatview.BaseFloatViewInfo;
import cn.tellanor.cloud.pc.game.GamePadInfo;
import cn.tellanor.cloud.pc.game.Utility;
import cn.tellanor.cloud.pc.home.WholeUserState;
import cn.tellanor.cloud.pc.http.ServerBaseUrl;
import cn.tellanor.models.common.util.AppMediator;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.pc.http.http.okhttp.utils.GsonUtil;
import cn.tellanor.pc.http.http.okhttp.utils.NetworkUtil;

import com.tellanor.clientcore.Common;
import com.tellanor.clientcore.GlsConnect;
import com.tellanor.clientcore.GlsNotify;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * gls的封装管理类，负责向gls请求信息、接收返回信息，并对部分消息做二次回调
 * 和处理
 */
public class GlsUtils implements GlsNotify {
    /**
     * The extra keys put on the broadcasts in OnPostMessage.
     */
    public static final String INTENT_TAG_DATA = "data";
    /**
     * Extra key for the server's s_Desc text, set on the JOIN_QUEUE_RESULT broadcast.
     */
    public static final String INTENT_TAG_MSG = "msg";
    /**
     * Extra key for the integer s_Code result, set on the JOIN_QUEUE_RESULT broadcast.
     */
    public static final String INTENT_TAG_REF = "ref";

    static {
        // Runs once, when GlsUtils is first initialized, so the ClientCore library is loaded
        // before this class creates any GlsConnect.
        System.loadLibrary("ClientCore");
    }

    /**
     * Log tag used by the calls that pass an explicit tag; many other log calls here use LogUtils
     * without it.
     */
    private final String TAG = "ClientCoreJni";
    /**
     * Native connection. It is null until Start creates it and becomes null again after Stop.
     * Every request method checks it first and treats null as a connection error, which restarts
     * the login.
     */
    private GlsConnect mGlsConnect = null;
    /**
     * Bound to the main looper, so callbacks, dialogs and delayed reconnects posted here run on
     * the UI thread, whatever thread OnPostMessage or the login worker was called on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Timeout value handed to GlsConnect.Start on the login worker thread.
     */
    private final int mGlsTimeOutTime = 10000;
    /**
     * 每次重连失败的时候增加的重连间隔
     */
    private final int INTERVAL_TIME = 3000;
    /**
     * 表示重连失败的次数
     */
    private int mReConnectFlag = 0;

    /**
     * Public, so instances besides the shared one from getInstances can be created; each one has
     * its own connection, login flag and callback lists.
     */
    public GlsUtils() {
    }

    /**
     * Shared instance, created on the first getInstances call and then reused.
     */
    private static GlsUtils mGlsUtils = null;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static GlsUtils getInstances() {
        if (mGlsUtils == null) {
            mGlsUtils = new GlsUtils();
        }

        return mGlsUtils;
    }

    /**
     * 加入队列的回调列表
     */
    ArrayList<IJoinQueueCallBack> joinQueueCallList = new ArrayList<>();

    /**
     * Takes the same lock that JoinQueue and the JOIN_QUEUE_RESULT handler hold while they touch
     * this list. Only the first matching entry is removed if the callback was added more than
     * once.
     */
    public void removeJoinQueueCall(IJoinQueueCallBack call) {
        synchronized (joinQueueCallList) {
            joinQueueCallList.remove(call);
        }
    }

    /**
     * 加入队列 , 正式的调用加入队列的方法
     */
    public int JoinQueue(int regionList[], int regionCount, int tGameID, int tGamePackID, Common.Game_Mode tGameMode
            , Common.Game_Payment tPayment, int tSaveID, int tSerialID, boolean tVRMode
            , String tRoomName, String tRoomPasswd, int tArenaGameID, String tArenaGameExInfo
            , int tArenaRoomType, int tExtensionKit, int pcLevel, IJoinQueueCallBack callBack) {
        // Logs every argument. The room password is printed as *** when it is non-empty, while a
        // null or empty value is printed as it is. regionList prints as an array reference, not
        // its contents.
        LogUtils.i(" 请求加入队列 JoinQueue() called with: regions = [" + regionList + "], tGameID = ["
                + tGameID + "], tGamePackID = [" + tGamePackID + "], tGameMode = [" + tGameMode
                + "], tPayment = [" + tPayment + "], tSaveID = [" + tSaveID
                + "], tSerialID = [" + tSerialID + "], tVRMode = [" + tVRMode
                + "], tRoomName = [" + tRoomName + "], tRoomPasswd = [" + (TextUtils.isEmpty(tRoomPasswd) ? tRoomPasswd : "***")
                + "], tArenaGameID = [" + tArenaGameID + "], tArenaGameExInfo = ["
                + tArenaGameExInfo + "], tArenaRoomType = [" + tArenaRoomType
                + "], tExtensionKit = [" + tExtensionKit + "], tPcLevel=[" + pcLevel + "]");
        // Without a connection, no callback is registered; the else branch restarts the login and
        // returns -1.
        if (mGlsConnect != null) {
            synchronized (joinQueueCallList) {
                // Added before the native call, so the callback is already in the list whenever
                // the JOIN_QUEUE_RESULT reply is handled. A null callBack is added too, and the
                // result handler drops null entries.
                joinQueueCallList.add(callBack);
            }
            // Passes a fixed 0 in the argument slot between tExtensionKit and pcLevel.
            int ret = mGlsConnect.JoinQueue(regionList, regionCount, tGameID, tGamePackID, tGameMode,
                    tPayment, tSaveID, tSerialID, tVRMode, tRoomName, tRoomPasswd, tArenaGameID, tArenaGameExInfo, tArenaRoomType, tExtensionKit, 0, pcLevel);
            // This class treats -1 and 100089 as a failed connection. It restarts the login and
            // removes the callback it just added, so the list only holds callbacks whose request
            // went out.
            if (ret == -1 || ret == 100089) {
                LogUtils.i(TAG, "gls 加入队列失败 ret=" + ret);
                onGlsError();
                synchronized (joinQueueCallList) {
                    joinQueueCallList.remove(callBack);
                }
            }
            // Any other value, including other non-zero codes, is returned unchanged and leaves
            // the callback registered.
            return ret;
        } else {
            onGlsError();
            return -1;
        }
    }

    /**
     * Same request without a result callback. A null entry goes into joinQueueCallList, and the
     * next JOIN_QUEUE_RESULT handler drops it.
     */
    public int JoinQueue(int regionList[], int regionCount, int tGameID, int tGamePackID, Common.Game_Mode tGameMode
            , Common.Game_Payment tPayment, int tSaveID, int tSerialID, boolean tVRMode
            , String tRoomName, String tRoomPasswd, int tArenaGameID, String tArenaGameExInfo
            , int tArenaRoomType, int tExtensionKit, int pcLevel) {
        return JoinQueue(regionList, regionCount, tGameID, tGamePackID, tGameMode, tPayment,
                tSaveID, tSerialID, tVRMode, tRoomName, tRoomPasswd, tArenaGameID, tArenaGameExInfo,
                tArenaRoomType, tExtensionKit, pcLevel, null);
    }

    /**
     * Single-region form: wraps regionID in a one-element array. regionCount is passed through
     * unchanged, so callers still supply the count themselves.
     */
    public int JoinQueue(int regionID, int regionCount, int tGameID, int tGamePackID, Common.Game_Mode tGameMode
            , Common.Game_Payment tPayment, int tSaveID, int tSerialID, boolean tVRMode
            , String tRoomName, String tRoomPasswd, int tArenaGameID, String tArenaGameExInfo
            , int tArenaRoomType, int tExtensionKit, int pcLevel) {
        int[] ReginsList = new int[1];
        ReginsList[0] = regionID;
        return JoinQueue(ReginsList, regionCount, tGameID, tGamePackID, tGameMode, tPayment,
                tSaveID, tSerialID, tVRMode, tRoomName, tRoomPasswd, tArenaGameID, tArenaGameExInfo,
                tArenaRoomType, tExtensionKit, pcLevel);
    }

    /**
     * 加入队列返回结果的回调
     */
    public interface IJoinQueueCallBack {
        /**
         * 加入队列的结果
         *
         * @param message 结果
         */
        boolean onJoinQueueResult(Common.ResultMessage message);
    }

    /**
     * Every failed request funnels here. RestartLoginGls picks the forced path when the network is
     * unavailable and the normal path otherwise.
     */
    public void onGlsError() {
        RestartLoginGls();
    }

    /**
     * 退出队列的回调 ， 所有的退出队列的回调
     */
    public interface ILevelQueueCallBack {
        /**
         * Return true to be removed from mLevelQueueList after this result; false keeps the
         * callback for later LEAVE_QUEUE_RESULT messages.
         */
        boolean onLevelQueueResult(Common.ResultMessage message);
    }

    /**
     * Not locked: LevelQueue adds to it, and the LEAVE_QUEUE_RESULT handler reads it and prunes it
     * from main-thread runnables.
     */
    private List<ILevelQueueCallBack> mLevelQueueList = new ArrayList<>();

    /**
     * 离开排队的队列
     */
    public int LevelQueue(int... region) {
        // Varargs form without a callback; a call with no arguments sends an empty region array.
        return LevelQueue(null, region);
    }

    /**
     * Returns the native result, or -1 when there is no connection. A null callBack is added to
     * the list like any other and is removed when the next LEAVE_QUEUE_RESULT is handled.
     */
    public int LevelQueue(ILevelQueueCallBack callBack, int... region) {
        int ret = 0;
        if (mGlsConnect != null) {
            LogUtils.i("LevelQueue" + region);
            // Registered before LeaveQueue is called, so the entry exists before the reply is
            // handled.
            mLevelQueueList.add(callBack);
            ret = mGlsConnect.LeaveQueue(region);
            // Same failure rule as the other requests: restart the login and take back the
            // callback that was just added.
            if (ret == -1 || ret == 100089) {
                onGlsError();
                mLevelQueueList.remove(callBack);
            }
        } else {
            onGlsError();
            ret = -1;
        }
        return ret;
    }

    /**
     * Wraps one region in an array and calls the callback-less varargs form. Java picks this
     * overload over varargs for a single int argument.
     */
    public int LevelQueue(int region) {
        return LevelQueue(new int[]{region});
    }

    /**
     * 报告结果
     */
    public void TellResult(int tGSID, int tRegionID, GlsConnect.ConnectGSResult result, int tResultValue) {
        // Has no callback list. The native return value is only checked for -1 and 100089, and
        // nothing is returned to the caller.
        if (mGlsConnect != null) {
            int ret = mGlsConnect.TellResult(tGSID, tRegionID, result, tResultValue);
            if (ret == -1 || ret == 100089) {
                onGlsError();
            }
        } else {
            onGlsError();
        }
    }

    /**
     * 请求正在玩的游戏
     */
    public int RequestRunningGame() {
        // ret starts at 0. With no connection the method restarts the login and returns that 0
        // unchanged. With a connection it returns the native value.
        int ret = 0;
        if (mGlsConnect != null) {
            ret = mGlsConnect.RequestRunningGame();
            if (ret == -1 || ret == 100089) {
                onGlsError();
            }
        } else {
            onGlsError();
        }
        return ret;
    }

    /**
     * The reply arrives as QUERY_RUNNING_GAME_RESULT. The callback is added to mRunningGamsList
     * before the request goes out and is taken back on -1 or 100089.
     */
    public int RequestRunningGame(IRequestRunningGameCallback callback) {
        int ret = 0;
        if (mGlsConnect != null) {
            mRunningGamsList.add(callback);
            ret = mGlsConnect.RequestRunningGame();
            if (ret == -1 || ret == 100089) {
                onGlsError();
                mRunningGamsList.remove(callback);
            }
        } else {
            mRunningGamsList.remove(callback);
            onGlsError();
        }
        return ret;
    }

    /**
     * 正在玩的游戏信息callBack
     */
    private List<IRequestRunningGameCallback> mRunningGamsList = new ArrayList<>();

    /**
     * Return true to be removed from mRunningGamsList after the reply; false keeps the callback
     * for later QUERY_RUNNING_GAME_RESULT messages.
     */
    public interface IRequestRunningGameCallback {
        boolean onRunningGameResult(GlsNotify.GlsRunningGames data);
    }


    /**
     * Gets RESPONSE_REGIONDETAIL data only when its s_Code is 0. Return true to be removed from
     * iSingleRegionInfoCalls.
     */
    public interface ISingleRegionInfoCall {
        boolean onSingleInfo(GlsNotify.GlsOneRegionDetail data);
    }

    //请求单个regionqueue的回调列表
    ArrayList<ISingleRegionInfoCall> iSingleRegionInfoCalls = new ArrayList<>();

    /**
     * 请求单个regionqueue信息
     *
     * @param regionID regionid
     * @return 返回值
     */
    public int RequestRegionQueue(int regionID) {
        // No callback; the null entry this adds is dropped by the next successful
        // RESPONSE_REGIONDETAIL.
        return RequestRegionQueue(regionID, null);
    }

    /**
     * Returns the native value, logged as ref, or -1 without a connection. On -1 or 100089 the
     * login restarts and the callback just added is removed again.
     */
    public int RequestRegionQueue(int regionID, ISingleRegionInfoCall call) {
        int reg = -1;
        if (mGlsConnect != null) {
            iSingleRegionInfoCalls.add(call);
            reg = mGlsConnect.RequestRegionDetail(regionID);
            LogUtils.i(String.format("RequestRegionQueue regionID = %d ,ref = %d", regionID, reg));
            if (reg == -1 || reg == 100089) {
                onGlsError();
                iSingleRegionInfoCalls.remove(call);
            }
        } else {
            onGlsError();
            reg = -1;
        }
        return reg;
    }

    /**
     * Removes the first matching entry; use it when a caller stops waiting before a reply arrives.
     */
    public void RemoveRegionQueue(ISingleRegionInfoCall cal) {
        iSingleRegionInfoCalls.remove(cal);
    }

    /**
     * Stops and drops the native connection and clears the login flag. Callback lists,
     * mReConnectFlag and mContext are left as they are.
     */
    public void Stop() {
        if (mGlsConnect != null) {
            mGlsConnect.Stop();
            mGlsConnect = null;
        }
        mIsLogin = false;
    }

    /**
     * Context used for login and reconnects. Start sets it, and OnPostMessage overwrites it with
     * the current activity on every message. RestartLoginGls therefore uses whichever value was
     * stored last.
     */
    private Context mContext;


    /**
     * Login parameters that Start builds from the saved login info and the GLS server address. The
     * login worker thread reads them when it calls GlsConnect.Start.
     */
    private GlsConnect.Description mDescription;

    /**
     * 开始gls登录
     *
     * @param context 上下文
     */
    public void Start(Context context, IGlsLoginCallback callback) {
        // Non-forced login: the special codes 100088 and 100089 report an error without scheduling
        // a retry.
        Start(context, false, callback);
    }

    /**
     * Becomes true only on a START_RESULT with s_Code 0. Stop, IO_DISCONNECT and a failed
     * START_RESULT set it back to false.
     */
    private boolean mIsLogin = false;

    /**
     * Logs the current state on each call and returns it without checking the native connection.
     */
    public boolean isLogin() {
        LogUtils.i(TAG, "GLS连接状态 " + mIsLogin);
        return mIsLogin;
    }

    /**
     * 登录时的回调
     */
    public interface IGlsLoginCallback {
        /**
         * 登录成功
         *
         * @return 是否消费了
         */
        boolean loginSuc();

        /**
         * 登录时的错误
         */
        boolean loginError(int type);
    }

    /**
     * Login callbacks kept across restarts. Each one is asked on every success or error, and it is
     * removed only when it returns true. Restarts pass a null callback, so they add nothing here.
     */
    private List<IGlsLoginCallback> mLoginCallbacks = new ArrayList<>();

    /**
     * Stops any current connection first, so every call begins a fresh login. The parameter
     * mContext shadows the field; when it is null, the current base activity is used instead. With
     * no context at all, the method returns after registering the callback. Without a saved login
     * token it only logs. Otherwise it fills mDescription, creates a GlsConnect and runs the
     * blocking native Start on a worker thread.
     */
    public void Start(Context mContext, boolean isForceLogin, IGlsLoginCallback callback) {
        if (callback != null) {
            mLoginCallbacks.add(callback);
        }
        // Stop sets mGlsConnect to null, so the null check further down always creates a new
        // GlsConnect.
        Stop();
        if (mContext == null) {
            mContext = (Context) AppMediator.getCurrentBaseActivity();
        }

        if (mContext == null) {
            LogUtils.i("ZQ", "没有上下文 不需要登录");
            return;
        }
        // From here on, this.mContext is the field. The parameter is still what the language check
        // below reads.
        this.mContext = mContext;
        LoginBean bean = UserInfoUtils.getInstances(this.mContext).getLogininfo();
        // Login only goes ahead when the stored login info has a non-empty token; otherwise the
        // else branch just logs.
        if (bean != null && !TextUtils.isEmpty(bean.getLogin_token())) {
            mDescription = new GlsConnect.Description();
            mDescription.GlsAddress = ServerBaseUrl.getGls(this.mContext).getHost();
            mDescription.GlsPort = ServerBaseUrl.getGls(this.mContext).getPort();
            mDescription.AccountID = bean.getUser_id();
            mDescription.NickName = bean.getNick_name();
            mDescription.DeviceUUID = GeneralUtils.GetNewDeivceId(this.mContext);
            mDescription.LoginToken = bean.getLogin_token();
            mDescription.ClientVersion = GeneralUtils.GetVersionCode(this.mContext);
            // 1 when the client_langure string resource equals "zh", otherwise 2.
            mDescription.ClientLang = mContext.getResources().getString(R.string.client_langure).equals("zh") ? 1 : 2;

            if (mGlsConnect == null) {
                mGlsConnect = new GlsConnect();
            }

            // Each Start call builds its own single-thread executor, whose thread is named by
            // DefaultThreadFactory.
            ExecutorService executorService = Executors.newSingleThreadExecutor(new DefaultThreadFactory());

            executorService.execute(new Runnable() {
                public void run() {
                    // Reads the field once into a local. A Stop on another thread can set
                    // mGlsConnect to null while this task waits to run, and the check then ends
                    // the task instead of calling through null.
                    final GlsConnect glsConnect = mGlsConnect;
                    if (glsConnect == null) {
                        return;
                    }
                    // Passes this object as the GlsNotify listener, so the server's replies come
                    // back through OnPostMessage.
                    int loginGlsResult = glsConnect.Start(mDescription, GlsUtils.this, mGlsTimeOutTime);
                    // 0 only means the login request was sent; the actual outcome arrives later as
                    // a START_RESULT message.
                    if (loginGlsResult == 0) {
                        LogUtils.i("ZQ", "发送GLS登录请求成功。。。。");
                        return;
                    }
                    // Forced logins (network down at restart time) and any code other than 100088
                    // and 100089 take the retry branch. A non-forced login that fails with one of
                    // those two codes only reports the error and hides the float; no retry is
                    // scheduled here.
                    if (isForceLogin || (loginGlsResult != 100088 && 100089 != loginGlsResult)) {
                        glsError();
                        LogUtils.i("ZQ", "gls 登录失败。。。。" + loginGlsResult);
                        // Walks backward, so removing the current entry does not shift entries
                        // that have not been visited yet. The other callback loops in this class
                        // do the same.
                        for (int i = mLoginCallbacks.size() - 1; i >= 0; i--) {
                            IGlsLoginCallback temp = mLoginCallbacks.get(i);
                            if (temp.loginError(loginGlsResult)) {
                                mLoginCallbacks.remove(temp);
                            }
                        }
                        // Retries while the counter is at most 12. Example: after the third
                        // restart mReConnectFlag is 3, so the delay is 3 * 3000 + getRandom(200,
                        // 500), which is 9200..9500 ms.
                        if (mReConnectFlag <= 12) {
                            mHandler.postDelayed(new Runnable() {
                                public void run() {
                                    RestartLoginGls();
                                }
                            }, (mReConnectFlag) * INTERVAL_TIME + getRandom(200, 500));
                        }
                    } else {
                        // The non-retry path tells callbacks first and hides the float afterwards;
                        // the retry path above does it in the opposite order.
                        for (int i = mLoginCallbacks.size() - 1; i >= 0; i--) {
                            IGlsLoginCallback temp = mLoginCallbacks.get(i);
                            if (temp.loginError(loginGlsResult)) {
                                mLoginCallbacks.remove(temp);
                            }
                        }
                        glsError();
                    }
                }
            });
        } else {
            LogUtils.i("ZQ", "未登录，GLS不登录");
        }
    }

    /**
     * gls出错时重置悬浮窗状态并隐藏悬浮窗
     */
    private void glsError() {
        AppFloatViewInfo.getInstance().setState(BaseFloatViewInfo.StateNone);
        GLSManagerService.getInstance().hideFloat();
    }

    /**
     * Holds the last tip dialog shown for each activity, so a new error replaces the old dialog
     * instead of stacking a second one.
     */
    private HashMap<Activity, BaseDialog> mDialogCaches = new HashMap<>();

    /**
     * Runs on the main thread. It dismisses the cached dialog for the current activity, then shows
     * a tip whose confirm button restarts the login. It does nothing visible when there is no
     * current activity, and any exception is printed instead of thrown.
     */
    private void showErrorDialog(final String tip) {
        mHandler.post(new Runnable() {
            public void run() {
                try {
                    Activity activity = AppMediator.getCurrentActivity();
                    BaseDialog dialog = mDialogCaches.get(activity);
                    if (null != dialog) {
                        dialog.dismiss();
                        mDialogCaches.remove(activity);
                    }
                    if (activity != null) {
                        final CommonTipDialog commonTipDialog = new CommonTipDialog(activity);
                        // The title string is taken from mContext and the button labels from the
                        // activity; tip is the message text.
                        commonTipDialog.
                                show(mContext.getString(R.string.tip), tip
                                        , activity.getString(R.string.cancel), activity.getString(R.string.game_fast_down_retry), new CommonTipDialog.CommonDialogListener() {

                                    @Override
                                    public void cancel(View view) {
                                        commonTipDialog.dismiss();
                                    }

                                    @Override
                                    public void ok(View view) {
                                        commonTipDialog.dismiss();
                                        RestartLoginGls();
                                    }
                                });
                        // Cached under the activity key, so the next call for the same activity
                        // can dismiss this dialog first.
                        mDialogCaches.put(activity, commonTipDialog);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks the network with the stored mContext. It forces the restart when the network is
     * unavailable and uses the normal path otherwise.
     */
    private void RestartLoginGls() {
        if (!NetworkUtil.isNetAvailable(mContext)) {
            RestartLoginGls(true);
        } else {
            RestartLoginGls(false);
        }
    }

    /**
     * Serializes restarts that can come from the main-thread handler, the login worker thread and
     * failed request calls.
     */
    private Lock mLock = new ReentrantLock();

    /**
     * Raises the failure counter before restarting, so each attempt lengthens the next retry
     * delay. It passes a null callback, which leaves mLoginCallbacks as it is. Exceptions from
     * Stop or Start are printed, and the lock is always released.
     */
    private void RestartLoginGls(boolean isNetError) {
        mLock.lock();
        mReConnectFlag++;
        try {
            Stop();
            Start(mContext, isNetError, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mLock.unlock();
        }
    }

    /**
     * Returns min..max inclusive when 0 <= min < max and max > 0. Example: getRandom(200, 500)
     * takes nextInt(500) = 0..499, then % 301 gives 0..300, so the result is 200..500. Results
     * 200..398 come up twice as often as 399..500.
     */
    public int getRandom(int min, int max) {
        Random rand = new Random();
        return (rand.nextInt(max) % (max - min + 1)) + min;
    }

    /**
     * 处理GLS返回的各类消息
     *
     * @param type 消息类型
     * @param data 消息数据
     */
    @Override
    public void OnPostMessage(MSG_DATA_TYPE type, Object data) {
        // The whole dispatch sits in one try block. An exception in any case is printed, and the
        // rest of that message's handling is skipped.
        try {
            LocalBroadcastManager localBroadcastManager;
            Intent intent;
            // Every message replaces mContext with the current activity, which can be null. Cases
            // below check for null where they use it; some use AppMediator directly.
            mContext = AppMediator.getCurrentActivity();
            switch (type) {
                case START_RESULT:
                    LogUtils.i("GLS登录结果" + GsonUtil.getInstance().toJson(data));
                    if (data != null && data instanceof Common.ResultMessage) {
                        // s_Code 0 means login success; any other value goes to the error branch
                        // with that code.
                        int ref = ((Common.ResultMessage) data).s_Code;
                        if (ref == 0) {
                            // Starts the game status service with the current base activity before
                            // any login callback runs.
                            GameStatusService.getInstance().startService(BaseActivity.mBaseActivity);
                            for (int i = mLoginCallbacks.size() - 1; i >= 0; i--) {
                                IGlsLoginCallback temp = mLoginCallbacks.get(i);
                                if (temp.loginSuc()) {
                                    mLoginCallbacks.remove(temp);
                                }
                            }
                            // Success clears the failure counter, so the next disconnect's retry
                            // delay starts at 200..500 ms again.
                            mIsLogin = true;
                            mReConnectFlag = 0;

                            // Cancels a reconnect that an earlier IO_DISCONNECT scheduled, since
                            // the login has now succeeded.
                            mHandler.removeCallbacks(mReconnectGlsRunnable);

                            intent = new Intent();
                            // The action is the enum constant's name as a string, so receivers
                            // must register that name.
                            intent.setAction(GlsNotify.MSG_DATA_TYPE.START_RESULT + "");
                            localBroadcastManager = LocalBroadcastManager.getInstance(AppMediator.application);
                            localBroadcastManager.sendBroadcast(intent);
                        } else {
                            // Failed login: each callback gets the server code, and those that
                            // return true are removed. The flag is cleared and the float hidden.
                            for (int i = mLoginCallbacks.size() - 1; i >= 0; i--) {
                                IGlsLoginCallback temp = mLoginCallbacks.get(i);
                                if (temp.loginError(ref)) {
                                    mLoginCallbacks.remove(temp);
                                }

                            }
                            mIsLogin = false;
                            glsError();
                        }
                    } else {
                        // Data that is not a ResultMessage is reported to callbacks as error code
                        // 0, the same value that means success in s_Code.
                        for (int i = mLoginCallbacks.size() - 1; i >= 0; i--) {
                            IGlsLoginCallback temp = mLoginCallbacks.get(i);
                            if (temp.loginError(0)) {
                                mLoginCallbacks.remove(temp);
                            }
                        }
                        mIsLogin = false;
                        glsError();
                    }

                    break;
                case IO_DISCONNECT:
                    mIsLogin = false;
                    // Removes any pending reconnect before posting, so repeated disconnects leave
                    // at most one reconnect queued.
                    mHandler.removeCallbacks(mReconnectGlsRunnable);
                    // Delay is mReConnectFlag * 3000 ms plus 200..500 ms; with a counter of 0 that
                    // is just 200..500 ms. The runnable takes the forced restart path, so any
                    // non-zero login result schedules a retry.
                    mHandler.postDelayed(mReconnectGlsRunnable, (mReConnectFlag) * INTERVAL_TIME + getRandom(200, 500));
                    LogUtils.i("网络连接已断开" + data);
                    glsError();
                    break;
                case ACCOUNT_STATUS_CHANGE:
                    LogUtils.i(TAG, "ACCOUNT_STATUS_CHANGE");
                    if (data != null && data instanceof GlsAccountStatusChange) {
                        GlsAccountStatusChange change = (GlsAccountStatusChange) data;
                        LoginBean mLoginInfo = UserInfoUtils.getInstances(mContext).getLogininfo();
                        // Broadcasts only when a device UUID is stored locally and it differs from
                        // the change's s_DeviceUUID. A matching UUID or a missing login info sends
                        // nothing.
                        if (mLoginInfo != null && mLoginInfo.getDevice_uuid() != null && !mLoginInfo.getDevice_uuid().equals(change.s_DeviceUUID)) {
                            intent = new Intent(Constant.ACCOUNT_STATUS_CHANGE);
                            intent.putExtra(INTENT_TAG_DATA, change);
                            localBroadcastManager = LocalBroadcastManager.getInstance(BaseActivity.mBaseActivity);
                            localBroadcastManager.sendBroadcast(intent);
                        }
                    }
                    break;
                //获得加入队列的结果
                case JOIN_QUEUE_RESULT:
                    LogUtils.i("收到加入队列成功消息" + data);
                    if (data != null && data instanceof Common.ResultMessage) {

                        // The cast result can't be null after the instanceof check; the inner
                        // check below is always true.
                        final Common.ResultMessage resultmessage = (Common.ResultMessage) data;
                        if (resultmessage != null) {
                            int ret = resultmessage.s_Code;
                            LogUtils.i(TAG, "gls 加入队列结果 ret=" + ret);

                            intent = new Intent();
                            // The action strings are the contract with the receivers, which must
                            // register the same Constant values.
                            intent.setAction(Constant.JOIN_QUEUE_RESULT);
                            // The code, the description and the full ResultMessage all go into the
                            // extras, so receivers can use whichever they need.
                            intent.putExtra(INTENT_TAG_REF, ret);
                            intent.putExtra(INTENT_TAG_MSG, resultmessage.s_Desc);
                            intent.putExtra(INTENT_TAG_DATA, resultmessage);
                            localBroadcastManager = LocalBroadcastManager.getInstance(AppMediator.application);
                            localBroadcastManager.sendBroadcast(intent);

                            // The loop holds the list lock only while it posts runnables. Each
                            // callback runs later on the main thread and takes the lock again only
                            // to remove itself.
                            synchronized (joinQueueCallList) {
                            for (int i = joinQueueCallList.size() - 1; i >= 0; i--) {
                                final IJoinQueueCallBack callBack = joinQueueCallList.get(i);
                                // Null entries, left by calls without a callback, are dropped here
                                // and never posted.
                                if (callBack == null) {
                                    joinQueueCallList.remove(callBack);
                                    continue;
                                }
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // true means the caller is finished and it is removed;
                                        // false keeps it registered for the next
                                        // JOIN_QUEUE_RESULT.
                                        if (callBack.onJoinQueueResult(resultmessage)) {
                                            synchronized (joinQueueCallList) {
                                                joinQueueCallList.remove(callBack);
                                            }
                                        }
                                    }
                                });

                            }
                            }
                        }
                    }

                    break;
                case NOTIFY_KICKED:
                    LogUtils.i("剔除用户排队 " + data);
                    if (data != null && data instanceof GlsQueueKicked) {
                        GlsQueueKicked kicked = (GlsQueueKicked) data;

                    }

                    break;

                case RESPONSE_ALLREGIONSTATUS:
                    //请求所有的区的信息
                    if (data != null && data instanceof GlsNotify.GlsAllRegionStatus) {
                        final GlsNotify.GlsAllRegionStatus allregionstatus = (GlsNotify.GlsAllRegionStatus) data;

                        intent = new Intent();
                        intent.setAction(Constant.RESPONSE_ALLREGIONSTATUS);
                        intent.putExtra(INTENT_TAG_DATA, allregionstatus);
                        localBroadcastManager = LocalBroadcastManager.getInstance(AppMediator.application);
                        localBroadcastManager.sendBroadcast(intent);

                        for (int i = iAllRegionStatuses.size() - 1; i >= 0; i--) {
                            final IAllRegionStatus callback = iAllRegionStatuses.get(i);

                            if (callback != null) {
                                mHandler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        if (callback.onAllRegionStatusResult(allregionstatus)) {
                                            iAllRegionStatuses.remove(callback);
                                        }
                                    }
                                });

                            } else {
                                // Only null entries are removed here; calls made without a
                                // callback leave such entries.
                                iAllRegionStatuses.remove(callback);
                            }
                        }
                    }

                    break;
                case RESPONSE_REGIONDETAIL:
                    //请求区的详细信息
                    LogUtils.i("请求在一个或多个区开始排队的信息" + data);
                    if (data != null && data instanceof GlsNotify.GlsOneRegionDetail) {
                        final GlsNotify.GlsOneRegionDetail temp = (GlsNotify.GlsOneRegionDetail) data;
                        // Only details with s_Code 0 are broadcast or passed to callbacks; any
                        // other code is dropped after the log line.
                        if (temp.s_Code == 0) {


                            intent = new Intent();
                            intent.setAction(Constant.RESPONSE_REGIONDETAIL);
                            intent.putExtra(INTENT_TAG_DATA, temp);
                            localBroadcastManager = LocalBroadcastManager.getInstance(AppMediator.application);
                            localBroadcastManager.sendBroadcast(intent);

                            for (int i = iSingleRegionInfoCalls.size() - 1; i >= 0; i--) {
                                final ISingleRegionInfoCall callback = iSingleRegionInfoCalls.get(i);

                                if (callback != null) {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs on the main thread. A true return removes the
                                            // callback, so RequestRegionQueue must be called again
                                            // to get the next detail.
                                            if (callback.onSingleInfo(temp)) {
                                                iSingleRegionInfoCalls.remove(callback);
                                            }
                                        }
                                    });

                                } else {
                                    iSingleRegionInfoCalls.remove(callback);
                                }
                            }
                        }
                    }

                    break;
                case LEAVE_QUEUE_RESULT:
                    //离开队列的结果
                    LogUtils.i("离开队列成功" + data);
                    if (data != null && data instanceof Common.ResultMessage) {
                        final Common.ResultMessage resultMessage = (Common.ResultMessage) data;


                        intent = new Intent();
                        // The action is the enum constant's name, as for START_RESULT, not a
                        // Constant value.
                        intent.setAction(GlsNotify.MSG_DATA_TYPE.LEAVE_QUEUE_RESULT + "");
                        intent.putExtra(INTENT_TAG_DATA, resultMessage);
                        localBroadcastManager = LocalBroadcastManager.getInstance(AppMediator.application);
                        localBroadcastManager.sendBroadcast(intent);

                        // Each non-null callback is posted with the same ResultMessage; null
                        // entries, from LevelQueue calls without a callback, are removed.
                        for (int i = mLevelQueueList.size() - 1; i >= 0; i--) {
                            final ILevelQueueCallBack callBack = mLevelQueueList.get(i);

                            if (callBack != null) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callBack.onLevelQueueResult(resultMessage)) {
                                            mLevelQueueList.remove(callBack);
                                        }
                                    }
                                });
                            } else {
                                mLevelQueueList.remove(callBack);
                            }
                        }
                    }

                    break;
                case NOTIFY_CONNECT_GS:
                    //连接GS的通知
                    LogUtils.i(TAG, (data != null && data instanceof GlsNotify.GlsConnectGSInfo) + "上下文是否为空" + (mContext == null));
                    LogUtils.i("通知客户端连接GS " + data);
                    // In order: broadcast the GS info, vibrate the device, vibrate the first game
                    // pad on the main thread, then open ConnectGsActivity as a new task. The
                    // device vibration and the activity start are skipped when there is no current
                    // activity.
                    if (data != null && data instanceof GlsNotify.GlsConnectGSInfo) {

                        intent = new Intent();
                        intent.setAction(Constant.NOTIFY_CONNECT_GS);
                        intent.putExtra(INTENT_TAG_DATA, (GlsConnectGSInfo) data);
                        localBroadcastManager = LocalBroadcastManager.getInstance(AppMediator.application);
                        localBroadcastManager.sendBroadcast(intent);

                        if (mContext != null) {
                            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                            // Values are milliseconds: wait 300, buzz 700, wait 300, buzz 700. The
                            // repeat index -1 plays the pattern once.
                            long[] pattern = {300, 700, 300, 700}; // 停止 开启 停止 开启
                            vibrator.vibrate(pattern, -1);
                        }
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Only the first entry of m_GamePads is used, and only if that pad
                                // is not a null pad. 1.0 * 65535 gives 65535, the full value for
                                // both motors.
                                if (Utility.m_GamePads.length > 0) {
                                    GamePadInfo gamePad = Utility.m_GamePads[0];
                                    if (!gamePad.isNull())
                                        gamePad.Vibrate(1200, (int) (1.0 * 65535), (int) (1.0 * 65535));//振动马达开关量、弱抖动、强抖动
                                }
                            }
                        });
                        if (mContext != null) {
                            GlsConnectGSInfo info = (GlsConnectGSInfo) data;

                            // NEW_TASK is set on the intent, and the GS info goes in under
                            // Constant.GSINFO for ConnectGsActivity to read.
                            Intent openIntent = new Intent(mContext, ConnectGsActivity.class);
                            openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            openIntent.putExtra(Constant.GSINFO, info);
                            mContext.startActivity(openIntent);
                        }
                    }

                    break;
                case NOTIFY_USER_QUEUE_CHANGED:
                    //用户排名信息
                    LogUtils.i("用户排名信息 " + data);
                    if (data != null && data instanceof GlsUserQueueInfo) {
                        final GlsUserQueueInfo glsuserqueinfo = (GlsNotify.GlsUserQueueInfo) data;

                        // These callbacks return nothing, so none are removed here except null
                        // entries; they stay until removeUserStateChange is called.
                        for (int i = iUserStateChangeCallBacks.size() - 1; i >= 0; i--) {
                            final IUserStateChangeCallBack callback = iUserStateChangeCallBacks.get(i);

                            if (callback != null) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onChanged(glsuserqueinfo);
                                    }
                                });

                            } else {
                                iUserStateChangeCallBacks.remove(callback);
                            }
                        }
                    }

                    break;
                case RESPONSE_ROOM_INFORMATION:
                    //请求房间列表信息
                    LogUtils.i("请求房间列表信息 " + data);
                    if (data != null && data instanceof GlsRoomList) {
                        final GlsRoomList list = (GlsRoomList) data;

                        // Unlike the queue replies, room list callbacks run at once on the thread
                        // that delivered the message, not through mHandler. There is no broadcast
                        // for this reply.
                        for (int i = mRequestRoomListCallbackList.size() - 1; i >= 0; i--) {
                            final IRequestRoomListCallback callback = mRequestRoomListCallbackList.get(i);
                            if (callback != null) {
                                if (callback.OnRequestRoomListResult(list)) {
                                    mRequestRoomListCallbackList.remove(callback);
                                }
                            } else {
                                mRequestRoomListCallbackList.remove(callback);
                            }
                        }
                    }

                    break;
                case JOIN_ROOM_RESULT:
                    //加入房间结果
                    LogUtils.i("加入房间结果 " + data);
                    if (data != null && data instanceof GlsJoinRoomResult) {
                        final GlsJoinRoomResult result = (GlsJoinRoomResult) data;

                        // Called directly on the delivering thread; a true return removes the
                        // callback from mIJoinRoomCallList.
                        for (int i = mIJoinRoomCallList.size() - 1; i >= 0; i--) {
                            final IJoinRoomCallBack callback = mIJoinRoomCallList.get(i);

                            if (callback != null) {
                                if (callback.onJoinRoomResult(result)) {
                                    mIJoinRoomCallList.remove(callback);
                                }
                            } else {
                                mIJoinRoomCallList.remove(callback);
                            }
                        }
                    }

                    break;
                case CHANGE_ROOM_NAME_RESULT:
                    //更改房间名称结果
                    LogUtils.i("更改房间名称 " + data);
                    if (data != null && data instanceof Common.ResultMessage) {
                        final Common.ResultMessage message = (Common.ResultMessage) data;

                        // Called directly on the delivering thread with the raw ResultMessage;
                        // true removes the callback.
                        for (int i = mIChangeRoomNameCallback.size() - 1; i >= 0; i--) {
                            final IChangeRoomNameCallback callback = mIChangeRoomNameCallback.get(i);
                            if (callback != null) {
                                if (callback.onChangeRoomNameResult(message)) {
                                    mIChangeRoomNameCallback.remove(callback);
                                }
                            } else {
                                mIChangeRoomNameCallback.remove(callback);
                            }
                        }
                    }

                    break;
                case CHANGE_ROOM_PASSWD_RESULT:
                    //更改房间密码
                    LogUtils.i("更改房间密码 " + data);
                    if (data != null && data instanceof Common.ResultMessage) {
                        final Common.ResultMessage message = (Common.ResultMessage) data;

                        // Same pattern as the rename reply, applied to
                        // mIChangeRoomPwdCallbackList.
                        for (int i = mIChangeRoomPwdCallbackList.size() - 1; i >= 0; i--) {
                            final IChangeRoomPwdCallback callback = mIChangeRoomPwdCallbackList.get(i);
                            if (callback != null) {
                                if (callback.onChangeRoomPwdResult(message)) {
                                    mIChangeRoomPwdCallbackList.remove(callback);
                                }
                            } else {
                                mIChangeRoomPwdCallbackList.remove(callback);
                            }
                        }
                    }

                    break;
                case CHAT_MESSAGE:
                    //聊天信息
                    LogUtils.i("聊天信息 " + data);
                    if (data instanceof GlsChat) {
                        GlsChat chat = (GlsChat) data;

                    }


                    break;
                case QUERY_ROOM_INFO_RESULT:

                    //查询房间信息
                    LogUtils.i(mIQueryRoomInfoList.size() + "   查询房间信息 " + data);

                    if (data != null && data instanceof GlsRoomInfo) {
                        final GlsRoomInfo info = (GlsRoomInfo) data;


                        // Each room info reply goes to every waiting callback; a callback that
                        // wants only its own room must check the data and return false for other
                        // rooms.
                        for (int i = mIQueryRoomInfoList.size() - 1; i >= 0; i--) {
                            final IQueryRoomInfoCallback callback = mIQueryRoomInfoList.get(i);
                            if (callback != null) {
                                if (callback.onRoomInfo(info)) {
                                    mIQueryRoomInfoList.remove(callback);
                                }
                            } else {
                                mIQueryRoomInfoList.remove(callback);
                            }
                        }
                    }

                    break;
                case QUERY_OBSERVE_GAMELIST_RESULT:
                    //查询可旁观游戏列表结果
                    LogUtils.i("查询可旁观游戏列表结果 " + data);

                    break;
                case REQUEST_OBSERVE_GAME_RESULT:
                    //请求旁观结果
                    LogUtils.i("请求旁观结果 " + data);
                    break;
                case QUERY_RUNNING_GAME_RESULT:
                    //正在玩的游戏信息
                    if (data != null && data instanceof GlsNotify.GlsRunningGames) {
                        final GlsRunningGames tData = (GlsRunningGames) data;
                        // The callbacks are posted before the broadcast is sent, but they run
                        // later on the main thread, so receivers can see the broadcast first.
                        for (int i = mRunningGamsList.size() - 1; i >= 0; i--) {
                            final IRequestRunningGameCallback callback = mRunningGamsList.get(i);
                            if (callback != null) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (callback.onRunningGameResult(tData)) {
                                            mRunningGamsList.remove(callback);
                                        }
                                    }
                                });
                            } else {
                                mRunningGamsList.remove(callback);
                            }
                        }
                        intent = new Intent(Constant.QUERY_RUNNING_GAME_RESULT);
                        intent.putExtra(INTENT_TAG_DATA, tData);
                        // Uses BaseActivity.mBaseActivity as the context for the broadcast
                        // manager, where most other cases use AppMediator.application.
                        localBroadcastManager = LocalBroadcastManager.getInstance(BaseActivity.mBaseActivity);
                        localBroadcastManager.sendBroadcast(intent);
                    }

                    break;
                case QUERY_DEVICE_LIST_RESULT:
                    //查看当前设备数量结果
                    LogUtils.i("查看当前设备数量结果 " + data);
                    break;
                case QUERY_ACCOUNT_STATUS:
                    //查询用户当前的游戏状态
                    LogUtils.i("查询用户当前的游戏状态 " + data);
                    break;
                case BATTLE_STATUS:
                    LogUtils.i("对战状态 " + data);
                    break;
                case BATTLE_NINJA_VS_STATUS:
                    LogUtils.i("VS状态 " + data);
                    break;
                case ABANDON_GAME_RESULT:
                    LogUtils.i("放弃正在玩的游戏的结果 " + data);
                    break;
                case NOTIFY_ONLINE_DEVICE:
                    LogUtils.i("设备上线通知 " + data);
                    break;
                case REQUEST_RANDOM_OBSERVE_GAME_RESULT:
                    LogUtils.i("随机旁观游戏的结果 " + data);
                    break;
                case ARENA_HALL_STATUS:
                    LogUtils.i("对战大厅的状态 " + data);

                    break;
                case ARENA_START_COUNT_DOWN:
                    LogUtils.i("开始倒计时 " + data);
                    break;

                case ARENA_END_COUNT_DOWN:
                    LogUtils.i("结束倒计时 " + data);

                    break;
                case ARENA_ROLE_SELECT_FINISH:
                    LogUtils.i("选人结束 " + data);
                    break;

                case ARENA_BATTLE_FINISH:
                    LogUtils.i("战斗结束 " + data);
                    break;
                case NOTIFY_INFORMATION:
                    LogUtils.i("系统通知 " + data);
                    if (data != null && data instanceof GlsNotify.Gls_Notify) {
                        final GlsNotify.Gls_Notify notify = (GlsNotify.Gls_Notify) data;
                        UserInfoBean userinfo;
                        // s_Type selects what s_Notify carries. For the types parsed here it is
                        // JSON; types without a case are ignored.
                        switch (notify.s_Type) {
                            case 1:
                                LogUtils.i(notify.s_Notify);
                                if (mContext != null) {
                                    // Copies only the bind phone, bind email, gold, avatar and
                                    // trial time fields from the pushed JSON into the stored user
                                    // info. It then saves the result and tells WholeUserState.
                                    UserInfoBean temps = new Gson().fromJson(notify.s_Notify, UserInfoBean.class);
                                    userinfo = UserInfoUtils.getInstances(mContext).GetUserinfo();
                                    userinfo.setBind_phone(temps.getBind_phone());
                                    userinfo.setBind_email(temps.getBind_email());
                                    userinfo.setGold(temps.getGold());
                                    userinfo.setAvatar(temps.getAvatar());
                                    userinfo.setTrial_time(temps.getTrial_time());

                                    UserInfoUtils.getInstances(mContext).SaveUserInfo(userinfo);
                                    WholeUserState.getInstance().onUserInfoUpdate(userinfo);
                                    LogUtils.i((userinfo == null ? true : false) + "UPDATE USERINFO--" + notify.s_Notify);
                                }
                                break;

                            case 2:
                                intent = new Intent(Constant.SAVE_UPLOAD_SUCCESS_ACTION);
                                localBroadcastManager = LocalBroadcastManager.getInstance(AppMediator.getCurrentBaseActivity());
                                localBroadcastManager.sendBroadcast(intent);
                                break;

                            case 3:
                                // Runs on the current activity's UI thread. It shows the JSON
                                // "toast" field through showMessage for a BaseActivity and as a
                                // long Toast otherwise. A missing field or bad JSON is printed,
                                // not thrown.
                                AppMediator.getCurrentActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        JSONObject object = null;
                                        try {
                                            object = new JSONObject(notify.s_Notify);
                                            if (AppMediator.getCurrentActivity() instanceof BaseActivity) {
                                                ((BaseActivity) AppMediator.getCurrentActivity()).showMessage(object.getString("toast"));
                                            } else
                                                Toast.makeText(AppMediator.getCurrentActivity(), object.getString("toast"), Toast.LENGTH_LONG).show();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                break;
                            case 5:
                                //推送消息
                                try {
                                    JSONObject object = new JSONObject(notify.s_Notify);
                                    if (1 == object.getInt("status")) {
                                        object.getString("order_id");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 6:
                                Log.i("ZQ", "通知为6---《" + notify.toString());
                                // Every registered callback is notified on the main thread. None
                                // is removed, since OnGameTimeLess returns nothing.
                                for (int i = mGameTimeLessList.size() - 1; i >= 0; i--) {
                                    final IGameTimeLessCallback tCallback = mGameTimeLessList.get(i);
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tCallback != null) {
                                                tCallback.OnGameTimeLess();
                                            }
                                        }
                                    });
                                }
                                break;
                            case 9:
                                // Posts each non-null callback; a true return removes it on the
                                // main thread, and null entries are dropped at once.
                                for (int i = iVideoConvertCallBacks.size() - 1; i >= 0; i--) {
                                    final IVideoConvertCallBack callback = iVideoConvertCallBacks.get(i);
                                    if (callback != null) {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (callback.onVideoConvertSuccess()) {
                                                    iVideoConvertCallBacks.remove(callback);
                                                }
                                            }
                                        });
                                    } else {
                                        iVideoConvertCallBacks.remove(callback);
                                    }
                                }
                                break;
                            case 11:
                                //好友请求
                                try {
                                    JSONObject object = new JSONObject(notify.s_Notify);
                                    if (object.has("friend_account_id") && object.getInt("friend_account_id") > 0) {
                                        object.getInt("new_relation");
                                        object.getLong("friend_account_id");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 12:
                                HashMap<String, Object> params = TellanorApplication.getContext().getBaseParams();
                                params.put("m", "Tim");
                                params.put("a", "query_secy_message");

                                break;
                            case 13:
                                // Same pattern as the video callbacks: post each one, remove it
                                // when it returns true, and drop null entries.
                                for (int i = mIBuyChargepointSuccessCallbackList.size() - 1; i >= 0; i--) {
                                    final IBuyChargepointSuccessCallback callback = mIBuyChargepointSuccessCallbackList.get(i);
                                    if (callback != null) {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (callback.onBuyChargepointSuccess()) {
                                                    mIBuyChargepointSuccessCallbackList.remove(callback);
                                                }
                                            }
                                        });

                                    } else {
                                        mIBuyChargepointSuccessCallbackList.remove(callback);
                                    }
                                }

                                break;
                            case 14:
                                //云电脑使用时长及消耗金币的通知
                                JSONObject object = new JSONObject(notify.s_Notify);
                                LogUtils.i("ZQ", "通知云电脑使用了多长时间以及使用了多少钱.....>" + object.toString());
                                try {
                                    final long tServerTime = object.getLong("server_time");
                                    final long useTime = object.getLong("use_time");
                                    final int tUseGold = object.getInt("gold_num");
                                    final long trialTime = object.getLong("trial_time");
                                    // Sets the trial time on the object that GetUserinfo returns;
                                    // no SaveUserInfo call follows here. The long value is cast to
                                    // int.
                                    UserInfoUtils.getInstances(mContext).GetUserinfo().setTrial_time((int) trialTime);

                                    // The boolean result of onReportGameStatus is ignored, so
                                    // these callbacks stay registered until RemoveGameTimeStatus
                                    // is called.
                                    for (int i = mReportGameCallbackList.size() - 1; i >= 0; i--) {
                                        final IReportGameTimeStatus callback = mReportGameCallbackList.get(i);
                                        if (callback != null) {
                                            mHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    callback.onReportGameStatus(useTime, tServerTime, tUseGold);
                                                }
                                            });
                                        } else mReportGameCallbackList.remove(callback);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                    break;
                case DEVICE_CHANGE_NOTIFY:
                    LogUtils.i(TAG, "DEVICE_CHANGE_NOTIFY");
                    if (data != null && data instanceof GlsNotify.GLSDeviceChangeNotify) {
                        GlsNotify.GLSDeviceChangeNotify notify1 = (GlsNotify.GLSDeviceChangeNotify) data;
                        LogUtils.i(TAG, "DEVICE_CHANGE_NOTIFY =" + GsonUtil.getInstance().toJson(notify1));
                        intent = new Intent(Constant.DEVICE_CHANGE_NOTIFY);
                        intent.putExtra(INTENT_TAG_DATA, notify1);
                        // Broadcast with the current base activity as context; the extras hold the
                        // notify object under INTENT_TAG_DATA.
                        localBroadcastManager = LocalBroadcastManager.getInstance(BaseActivity.mBaseActivity);
                        localBroadcastManager.sendBroadcast(intent);
                    }
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Callbacks waiting for RESPONSE_ALLREGIONSTATUS. The request and remove methods synchronize
     * on this instance, but the reply handler does not.
     */
    ArrayList<IAllRegionStatus> iAllRegionStatuses = new ArrayList<>();

    public int RequestAllRegionStatus() {

        // No callback; the null entry this adds is dropped by the next RESPONSE_ALLREGIONSTATUS.
        return RequestAllRegionStatus(null);


    }

    public interface IAllRegionStatus {
        /**
         * Return true to be removed after this result; false keeps the callback for later status
         * replies.
         */
        boolean onAllRegionStatusResult(GlsNotify.GlsAllRegionStatus data);
    }

    /**
     * Synchronized on this instance. It returns -100 when there is no connection and otherwise the
     * native code. On -1 or 100089 it restarts the login and removes the callback.
     */
    public synchronized int RequestAllRegionStatus(IAllRegionStatus iAllRegionStatus) {
        int code = -100;
        if (mGlsConnect != null) {
            iAllRegionStatuses.add(iAllRegionStatus);
            code = mGlsConnect.RequestAllRegionStatus();
            if (code == -1 || code == 100089) {
                onGlsError();
                iAllRegionStatuses.remove(iAllRegionStatus);
            }
        } else {

            onGlsError();

        }

        LogUtils.i("RequestAllRegionStatus code = " + code);
        return code;
    }

    /**
     * Synchronized on this instance, like RequestAllRegionStatus; it removes one occurrence.
     */
    public synchronized void RemoveAllRegionStatusBack(IAllRegionStatus iAllRegionStatus) {
        iAllRegionStatuses.remove(iAllRegionStatus);
    }


    /**
     * 放弃游戏
     */
    public void AbandonGames(boolean abandonAll, boolean isSynchronous) {
        // Has no callback list; the result comes back as ABANDON_GAME_RESULT, which OnPostMessage
        // only logs.
        if (mGlsConnect != null) {
            int ret = mGlsConnect.AbandonGames(abandonAll, isSynchronous);
            if (ret == -1 || ret == 100089) {
                onGlsError();
            }
        } else {
            onGlsError();
        }
    }

    /**
     * Observers for NOTIFY_USER_QUEUE_CHANGED; unlike the request lists, they are added and
     * removed only through register and remove calls.
     */
    ArrayList<IUserStateChangeCallBack> iUserStateChangeCallBacks = new ArrayList<>();

    public interface IUserStateChangeCallBack {

        void onChanged(GlsNotify.GlsUserQueueInfo data);
    }

    /**
     * Duplicates are allowed, and each copy is called on every change.
     */
    public void registerUserStateChange(IUserStateChangeCallBack back) {
        iUserStateChangeCallBacks.add(back);
    }

    public void removeUserStateChange(IUserStateChangeCallBack back) {
        iUserStateChangeCallBacks.remove(back);
    }

    /**
     * 请求房间列表的回调
     */
    public interface IRequestRoomListCallback {

        boolean OnRequestRoomListResult(GlsRoomList data);
    }

    /**
     * Callbacks waiting for RESPONSE_ROOM_INFORMATION; entries are only removed when they return
     * true or are null.
     */
    private List<IRequestRoomListCallback> mRequestRoomListCallbackList = new ArrayList<>();


    /**
     * Adds the callback before the request and takes it back on -1 or 100089. Nothing is returned
     * to the caller.
     */
    public void RequestRoomList(int tGameID, int tPageIndex, boolean tFilterFull, IRequestRoomListCallback callback) {
        if (mGlsConnect != null) {
            mRequestRoomListCallbackList.add(callback);
            int ret = mGlsConnect.RequestRoomList(tGameID, tPageIndex, tFilterFull);
            if (ret == -1 || ret == 100089) {
                onGlsError();
                mRequestRoomListCallbackList.remove(callback);
            }
        } else {
            onGlsError();
        }
    }

    /**
     * Callbacks waiting for JOIN_ROOM_RESULT, called on the delivering thread.
     */
    private List<IJoinRoomCallBack> mIJoinRoomCallList = new ArrayList<>();

    /**
     * 加入房间 回调
     */
    public interface IJoinRoomCallBack {

        boolean onJoinRoomResult(GlsJoinRoomResult data);
    }

    /**
     * 加入指定房间，密码超过5个字符时只取前5个
     *
     * @param tRoomID  房间id
     * @param tSeatID  座位id
     * @param tPasswd  密码
     * @param callBack 回调接口
     */
    public void JoinRoom(int tRoomID, int tSeatID, String tPasswd, IJoinRoomCallBack callBack) {
        if (mGlsConnect != null) {
            mIJoinRoomCallList.add(callBack);
            int ret = mGlsConnect.JoinRoom(tRoomID, tSeatID, getPwd(tPasswd));
            if (ret == -1 || ret == 100089) {
                onGlsError();
                mIJoinRoomCallList.remove(callBack);
            }
        } else {
            onGlsError();
        }
    }

    /**
     * Example: "abcdefg" becomes "abcde". A null value, or one of five or fewer characters, passes
     * through unchanged.
     */
    private String getPwd(String tPasswd) {
        if (tPasswd != null && tPasswd.length() > 5) {
            tPasswd = tPasswd.substring(0, 5);
            return tPasswd;
        } else {
            return tPasswd;
        }
    }

    /**
     * Callbacks waiting for QUERY_ROOM_INFO_RESULT.
     */
    private List<IQueryRoomInfoCallback> mIQueryRoomInfoList = new ArrayList<>();

    public interface IQueryRoomInfoCallback {

        boolean onRoomInfo(GlsRoomInfo data);
    }

    /**
     * 查询房间信息
     */
    public void QueryRoomInfo(int tRoomID, IQueryRoomInfoCallback callBack) {
        // Adds the callback, then sends the query; on -1 or 100089 it restarts the login and
        // removes the callback.
        if (mGlsConnect != null) {
            mIQueryRoomInfoList.add(callBack);
            int ret = mGlsConnect.QueryRoomInfo(tRoomID);
            if (ret == -1 || ret == 100089) {
                onGlsError();
                mIQueryRoomInfoList.remove(callBack);
            }
        } else {
            onGlsError();
        }
    }

    private List<IChangeRoomNameCallback> mIChangeRoomNameCallback = new ArrayList<>();

    public interface IChangeRoomNameCallback {
        boolean onChangeRoomNameResult(Common.ResultMessage message);
    }

    /**
     * 更改房间名称
     */
    public void ChangeRoomName(int tRoomID, String tNewName, IChangeRoomNameCallback callback) {
        // Same register, send and take-back pattern as the other room requests. The reply is
        // CHANGE_ROOM_NAME_RESULT.
        if (mGlsConnect != null) {
            mIChangeRoomNameCallback.add(callback);
            int ret = mGlsConnect.ChangeRoomName(tRoomID, tNewName);
            if (ret == -1 || ret == 100089) {
                onGlsError();
                mIChangeRoomNameCallback.remove(callback);
            }
        } else {
            onGlsError();
        }
    }

    private List<IChangeRoomPwdCallback> mIChangeRoomPwdCallbackList = new ArrayList<>();

    public interface IChangeRoomPwdCallback {
        boolean onChangeRoomPwdResult(Common.ResultMessage message);
    }

    /**
     * 更改房间密码
     */
    public void ChangeRoomPwd(int tRoomID, String tNewPasswd, IChangeRoomPwdCallback callback) {
        // Sends tNewPasswd as given; unlike JoinRoom, it is not cut to five characters here.
        if (mGlsConnect != null) {
            mIChangeRoomPwdCallbackList.add(callback);
            int ret = mGlsConnect.ChangeRoomPasswd(tRoomID, tNewPasswd);
            if (ret == -1 || ret == 100089) {
                onGlsError();
                mIChangeRoomPwdCallbackList.remove(callback);
            }
        } else {
            onGlsError();
        }
    }

    /**
     * Filled only through AddBuyChargepointSuccessCallback; notify type 13 calls these callbacks.
     */
    private List<IBuyChargepointSuccessCallback> mIBuyChargepointSuccessCallbackList = new ArrayList<>();

    /**
     * 充电点数成功的回调，可通过此回调来刷新一下数量
     */
    public interface IBuyChargepointSuccessCallback {
        boolean onBuyChargepointSuccess();
    }

    /**
     * Null is ignored, so this list never holds null entries from here.
     */
    public void AddBuyChargepointSuccessCallback(IBuyChargepointSuccessCallback callback) {
        if (callback != null) {
            mIBuyChargepointSuccessCallbackList.add(callback);
        }
    }

    public void RemoveBuyChargepointSuccessCallback(IBuyChargepointSuccessCallback callback) {
        if (callback != null) {
            mIBuyChargepointSuccessCallbackList.remove(callback);
        }
    }


    //视频转换的callback
    ArrayList<IVideoConvertCallBack> iVideoConvertCallBacks = new ArrayList<>();

    public interface IVideoConvertCallBack {
        boolean onVideoConvertSuccess();
    }

    /**
     * Null is ignored. Notify type 9 calls these callbacks and removes those that return true.
     */
    public void addVideoConvertCallBacks(IVideoConvertCallBack back) {
        if (back != null)
            iVideoConvertCallBacks.add(back);
    }

    public void removeVideoConvertCallBacks(IVideoConvertCallBack back) {
        if (back != null)
            iVideoConvertCallBacks.remove(back);
    }


    /**
     * 查询用户游戏状态
     *
     * @param tAccountID 账号id数组
     */
    public void QueryAccountStatus(int[] tAccountID) {
        // An empty array returns without contacting the server. A null array throws, because
        // length is read before any check.
        if (tAccountID.length == 0) {
            return;
        }
        if (mGlsConnect != null) {
            int ret = mGlsConnect.QueryAccountStatus(tAccountID);
            if (ret == -1 || ret == 100089) {
                onGlsError();
            }
        } else {
            onGlsError();
        }
    }

    /**
     * Observers for notify type 6; they are never removed automatically.
     */
    private List<IGameTimeLessCallback> mGameTimeLessList = new ArrayList<>();

    public interface IGameTimeLessCallback {
        void OnGameTimeLess();
    }

    /**
     * Null is ignored; duplicates are allowed and each copy is called.
     */
    public void AddGameTimeLessCallback(IGameTimeLessCallback callback) {
        if (callback != null) {
            mGameTimeLessList.add(callback);
        }
    }

    public void RemoveGameTimeLessCallback(IGameTimeLessCallback callback) {
        if (callback != null) {
            mGameTimeLessList.remove(callback);
        }
    }

    public interface IRunGameStateBack {
        void onGetGameInfoError(int code);

        void onNotGameInfo();

        void onQuitGaming();

        void onStartGaming(boolean canConnect, GlsConnectGSInfo gsInfo);

        //游戏中
        void onGaming(boolean canConnect, GlsConnectGSInfo gsInfo);

        //正常排队
        void onNormalQueue(GlsUserQueueInfo.QueueGameInfo gameInfo, GlsUserQueueInfo.QueueInfo[] infos);

        //独占房间排队
        void onExclusiveQueue(GlsUserQueueInfo.QueueGameInfo gameInfo, GlsUserQueueInfo.QueueInfo[] infos);
    }


    /**
     * Checks run in this order: in game (GS id > 0 and neither start nor quit timestamp set),
     * starting (GS id > 0 and start timestamp > 0), normal queue, exclusive queue, otherwise no
     * game. Example: GSID 5 with start 0 and quit 1 fails both GS tests and falls to the queue
     * checks. A non-zero s_Code goes to onGetGameInfoError. A null runningGames does nothing.
     */
    public static void convertRunGameToInterface(GlsRunningGames runningGames, IRunGameStateBack runGameStateBack) {
        if (runningGames == null) {
            return;
        }
        if (runningGames.s_Code == 0) {
            if (runningGames.s_ConnectGSInfo != null && runningGames.s_ConnectGSInfo.s_GSID > 0
                    && runningGames.s_GameStatus != null && runningGames.s_GameStatus.s_GameStartingTimestamp <= 0
                    && runningGames.s_GameStatus.s_GameQuitingTimestamp <= 0) {
                runGameStateBack.onGaming(runningGames.s_CanConnectGS, runningGames.s_ConnectGSInfo);
            } else if (runningGames.s_GameStatus != null && runningGames.s_ConnectGSInfo != null
                    && runningGames.s_ConnectGSInfo.s_GSID > 0 &&
                    runningGames.s_GameStatus.s_GameStartingTimestamp > 0) {
                runGameStateBack.onStartGaming(runningGames.s_CanConnectGS, runningGames.s_ConnectGSInfo);
            } else if (runningGames.s_UserQueueInfo != null
                    && runningGames.s_UserQueueInfo.s_PcQueueInfos != null
                    && runningGames.s_UserQueueInfo.s_PcQueueInfos.length > 0) {
                runGameStateBack.onNormalQueue(runningGames.s_UserQueueInfo.s_LastQueueGameInfo, runningGames.s_UserQueueInfo.s_PcQueueInfos);
            } else if (runningGames.s_UserQueueInfo != null
                    && runningGames.s_UserQueueInfo.s_QueueExclusiveModeInfos != null
                    && runningGames.s_UserQueueInfo.s_QueueExclusiveModeInfos.length > 0) {
                runGameStateBack.onExclusiveQueue(runningGames.s_UserQueueInfo.s_LastQueueGameInfo,
                        runningGames.s_UserQueueInfo.s_QueueExclusiveModeInfos);
            } else {
                runGameStateBack.onNotGameInfo();
            }
        } else {
            runGameStateBack.onGetGameInfoError(runningGames.s_Code);
        }
    }


    public interface IJoinQueueCodeCallBack {
        void onQueueOtherError(int code, String desc);

        //101290002
        void onRegionNotSpeedTest(int code, String desc);

        //-3
        void onRegionNotUsePower(int code, String desc);

        //-128
        void onRegionSpeedPoor(int code, String desc);

        //-123
        void onRegionIDInvalid(int code, String desc);

        //-346
        void onGameQueueing(int code, String desc);

        //-343
        void onGameFightingOrGame(int code, String desc);

        //-13
        void onGameIDInvalid(int code, String desc);

        //-127
        void onRegionNotOpen(int code, String desc);

        //-126
        void onRegionServerInvalid(int code, String desc);

        // 返回正确
        void onRegionSuccess(int code, String desc);
    }


    /**
     * Returns quietly when the message or the callback is null. Exactly one method is called for
     * each message, chosen by an exact code match; any code not listed goes to onQueueOtherError.
     */
    public static void convertJoinQueueCodeCallBack(Common.ResultMessage message, IJoinQueueCodeCallBack back) {
        if (back == null || message == null) {
            return;
        }
        if (message.s_Code == -126) {
            back.onRegionServerInvalid(message.s_Code, message.s_Desc);
        } else if (message.s_Code == -127) {
            back.onRegionNotOpen(message.s_Code, message.s_Desc);
        } else if (message.s_Code == -13) {
            back.onGameIDInvalid(message.s_Code, message.s_Desc);
        } else if (message.s_Code == -343) {
            back.onGameFightingOrGame(message.s_Code, message.s_Desc);
        } else if (message.s_Code == -346) {
            back.onGameQueueing(message.s_Code, message.s_Desc);
        } else if (message.s_Code == -123) {
            back.onRegionIDInvalid(message.s_Code, message.s_Desc);
        } else if (message.s_Code == 101290002) {
            back.onRegionNotSpeedTest(message.s_Code, message.s_Desc);
        } else if (message.s_Code == -3) {
            back.onRegionNotUsePower(message.s_Code, message.s_Desc);
        } else if (message.s_Code == -128) {
            back.onRegionSpeedPoor(message.s_Code, message.s_Desc);
        } else if (message.s_Code == 0) {
            back.onRegionSuccess(message.s_Code, message.s_Desc);
        } else {
            back.onQueueOtherError(message.s_Code, message.s_Desc);
        }
    }


    public interface IReportGameTimeStatus {
        /**
         * The boolean result is ignored by the type 14 handler.
         */
        boolean onReportGameStatus(long useTime, long serverTime, int goldNum);
    }

    /**
     * Adds without a null check; a null entry is removed the next time a type 14 notify is
     * handled.
     */
    public void setReportGameTimeStatus(IReportGameTimeStatus status) {
        mReportGameCallbackList.add(status);
    }

    /**
     * Removes the first matching entry from the LinkedList.
     */
    public void RemoveGameTimeStatus(IReportGameTimeStatus status) {
        mReportGameCallbackList.remove(status);
    }

    /**
     * Callbacks for notify type 14; they are called on the main thread with the use time, server
     * time and gold amount.
     */
    private LinkedList<IReportGameTimeStatus> mReportGameCallbackList = new LinkedList<>();

    private static class DefaultThreadFactory implements ThreadFactory {
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;

        DefaultThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            // Uses the security manager's thread group when one is installed, otherwise the group
            // of the thread that builds the factory.
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
        }

        public Thread newThread(Runnable r) {
            // Every thread gets the same name, GLS_START_THREAD. A stack size of 0 leaves the
            // choice to the VM.
            Thread t = new Thread(group, r,
                    "GLS_" + "START_THREAD",
                    0);
            // Forces non-daemon threads at normal priority, whatever the creating thread's
            // settings were.
            if (t.isDaemon())
                t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }

    /**
     * Kept in one field, so removeCallbacks can cancel a pending reconnect before a new one is
     * posted and after a successful login.
     */
    private Runnable mReconnectGlsRunnable = new Runnable() {
        @Override
        public void run() {
            // Always takes the forced path, so any non-zero login result in Start schedules
            // another retry while the counter allows it.
            RestartLoginGls(true);
        }
    };

}

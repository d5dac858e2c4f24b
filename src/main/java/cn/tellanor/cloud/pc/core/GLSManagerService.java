/*
 * Keeps one shared instance that connects cloud-PC status broadcasts to the floating window and
 * polls the server for a running game. onServiceCreate must run first. It stores the context and
 * registers a local broadcast receiver, built from the AppFloatViewInfo singleton and this object,
 * for account, queue, connection and game-result actions. onServiceDestory later unregisters that
 * receiver with the same context and interrupts the poll thread. requestRunningGame sends one
 * query, then starts a background loop that repeats the query every 5 seconds while the float
 * info's game state is not StateNone.
 */
package cn.tellanor.cloud.pc.core;

import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.core.floatview.AppFloatViewInfo;
import cn.tellanor.cloud.pc.core.floatview.BaseFloatViewInfo;
import cn.tellanor.models.common.util.LogUtils;

import com.tellanor.clientcore.GlsNotify;

public class GLSManagerService {

    private final String TAG = "云电脑服务";

    /**
     * The instance is created eagerly. The public constructor still allows other instances, and
     * those would hold their own receiver and poll-thread fields.
     */
    private static GLSManagerService glsManagerService = new GLSManagerService();

    public GLSManagerService() {
    }

    public static GLSManagerService getInstance() {
        return glsManagerService;
    }


    private AccountStatusChangeReciver mAccountStatusChangeReciver;
    private Context mContext;

    public void onServiceCreate(Context context) {
        mContext = context;

        final AppFloatViewInfo instance = AppFloatViewInfo.getInstance();

        // The receiver is given this instance and the float info singleton, so incoming broadcasts
        // can drive both the float view state and the running-game checks.
        mAccountStatusChangeReciver = new AccountStatusChangeReciver(instance, GLSManagerService.this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constant.ACCOUNT_STATUS_CHANGE);
        intentFilter.addAction(Constant.QUERY_RUNNING_GAME_RESULT);
        intentFilter.addAction(Constant.DEVICE_CHANGE_NOTIFY);
        intentFilter.addAction(Constant.JOIN_QUEUE_RESULT);
        intentFilter.addAction(Constant.NOTIFY_CONNECT_GS);

        intentFilter.addAction(GlsNotify.MSG_DATA_TYPE.START_RESULT.name());
        intentFilter.addAction(GlsNotify.MSG_DATA_TYPE.IO_DISCONNECT.name());
        intentFilter.addAction(GlsNotify.MSG_DATA_TYPE.ABANDON_GAME_RESULT.name());
        intentFilter.addAction(GlsNotify.MSG_DATA_TYPE.LEAVE_QUEUE_RESULT.name());
        intentFilter.addAction(Constant.SAVE_UPLOAD_SUCCESS_ACTION);
        intentFilter.addAction(Constant.SHOW_QUEUE);
        intentFilter.addAction(Constant.ACTION_START_GAME_CLOSE_QUEUE);

        // Each call registers a new receiver and overwrites the field, so after two calls only the
        // latest receiver is unregistered in onServiceDestory.
        LocalBroadcastManager.getInstance(context).registerReceiver(mAccountStatusChangeReciver, intentFilter);
    }

    /**
     * 获取正在運行中的遊戲
     */
    public void requestRunningGame() {
        LogUtils.i(TAG, "获取正在运行的游戏");
        GlsUtils.getInstances().RequestRunningGame();
        startCheckRequestRunningGame();
    }


    public void onServiceDestory() {
        if (mAccountStatusChangeReciver != null) {
            // mContext is set together with the receiver in onServiceCreate, so it is non-null
            // whenever this branch runs.
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mAccountStatusChangeReciver);
        }
        if (mCheckRunningGameThread != null) {
            mCheckRunningGameThread.interrupt();
        }
    }

    /**
     * Holds the latest poll thread, so a new start or the destroy path can interrupt it.
     */
    private Thread mCheckRunningGameThread;

    /**
     * 每5秒检查游戏状态
     */
    public void startCheckRequestRunningGame() {
        // Interrupting the previous thread makes its sleep throw InterruptedException, which ends
        // its loop, so normally only one poll loop keeps querying.
        if (mCheckRunningGameThread != null) {
            mCheckRunningGameThread.interrupt();
            LogUtils.d(TAG, "新的检查runninggame任务，取消现在的任务");
        }

        mCheckRunningGameThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The state is checked before each sleep. If it is already StateNone, the
                    // thread exits without polling; otherwise the first repeat query goes out 5
                    // seconds after start.
                    while (AppFloatViewInfo.getInstance().getCurrentGameState() != BaseFloatViewInfo.StateNone) {
                        Thread.sleep(5000);
                        LogUtils.d(TAG, "5秒检查runninggame");
                        GlsUtils.getInstances().RequestRunningGame();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    LogUtils.d(TAG, "新的检查runninggame任务 取消现在的任务完成");
                }
            }
        });
        mCheckRunningGameThread.start();

    }

    public void showFloat() {
        // Showing the float also restarts the poll loop, replacing any running one.
        startCheckRequestRunningGame();
        TellanorApplication.getContext().getAppFloatView().showFloat();
    }

    public void hideFloat() {
        TellanorApplication.getContext().getAppFloatView().hideFloat();
    }

    public void updateViewClick(View.OnClickListener clickListener) {
        TellanorApplication.getContext().getAppFloatView().updateViewClick(clickListener);
    }

    /**
     * 游戏排队
     *
     * @param name     游戏名字
     * @param position 排队人数
     */
    public void updateViewNameAndPosition(String name, int position) {
        // position is the queue count shown beside the game name.
        TellanorApplication.getContext().getAppFloatView().updateViewNameAndPosition(name, position);
    }

    /**
     * 游戏中
     *
     * @param name 游戏名字
     */
    public void updateViewGameName(String name) {
        TellanorApplication.getContext().getAppFloatView().updateViewGameName(name);
    }
}

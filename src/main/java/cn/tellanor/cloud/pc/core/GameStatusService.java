/*
 * An Android service that, once started, bootstraps GLSManagerService and keeps the GLS client
 * logged in. onCreate marks the service running, registers the broadcast receiver and asks for the
 * running game. It then submits a loop to Constant.EXECUTOR that every 30 seconds calls GlsUtils
 * Start when a stored login token exists but GlsUtils reports it is not logged in. onDestroy
 * clears the running flag, which ends that loop after its current sleep, and tears down
 * GLSManagerService. Static fields hold the game info map, the float position and the show flag,
 * which are shared across the app.
 */
package cn.tellanor.cloud.pc.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.bean.detail.PCDetailBean;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.widget.IFloatAction;

import java.util.ArrayList;
import java.util.HashMap;

public class GameStatusService extends Service {

    private final String TAG = "GameStatusService";


    public static HashMap<Integer, PCDetailBean> mGameInfoMap = new HashMap<>();


    private static ArrayList<IFloatAction> floatActions = new ArrayList<>();
    public static float iActionViewX = -1;
    public static float iActionViewY = -1;
    public static boolean mCanShowFlowt = true;

    /**
     * volatile because onCreate and onDestroy write it while the executor loop reads it on another
     * thread.
     */
    private volatile boolean mIsServiceRunning = false;

    static GameStatusService gameStatusService;

    public GameStatusService() {
    }


    public static GameStatusService getInstance() {
        // When the static field is null, each call builds a fresh object and does not store it.
        // startService and setCanShowFlow still work on such an object because they use only the
        // given context, static state and the application's float view.
        if (gameStatusService == null) {
            return new GameStatusService();
        }
        return gameStatusService;
    }

    public void startService(Context context) {
        context.startService(new Intent(context, GameStatusService.class));
    }


    public void setCanShowFlow(boolean canShow) {
        setCanShowFlow(canShow, true);
    }

    /**
     * @param canShow 是否允許顯示
     */
    public void setCanShowFlow(boolean canShow, boolean isUpdateView) {
        // The static flag changes even when isUpdateView is false, so the view can be left as it
        // is and shown or hidden later.
        mCanShowFlowt = canShow;
        if (isUpdateView) {
            if (mCanShowFlowt) {
                TellanorApplication.getContext().getAppFloatView().showFloat();
            } else {
                TellanorApplication.getContext().getAppFloatView().hideFloat();
            }
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.i(TAG, "onCreate.............");
        mIsServiceRunning = true;

        GLSManagerService.getInstance().onServiceCreate(getApplicationContext());
        GLSManagerService.getInstance().requestRunningGame();
        //每30秒循环一次，如果retoken后 glsUtils 为登录状态，不会进行登录请求
        Constant.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Login info is read on every pass, so a later login or a logout is picked up.
                while (mIsServiceRunning) {
                    try {
                        // An interrupt only cuts the sleep short; the loop continues while
                        // mIsServiceRunning is true.
                        Thread.sleep(30 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    LoginBean logininfo = UserInfoUtils.getInstances(getApplicationContext()).getLogininfo();
                    // The flag is checked again after the sleep, so a service destroyed during the
                    // wait does not start a login.
                    if (mIsServiceRunning && logininfo != null && !TextUtils.isEmpty(logininfo.getLogin_token())
                            && !GlsUtils.getInstances().isLogin()) {
                        GlsUtils.getInstances().Start(TellanorApplication.getContext(), null);
                    }
                }
            }
        });


    }

    @Override
    public void onDestroy() {
        mIsServiceRunning = false;
        LogUtils.i(TAG, "onDestroy.............");
        GLSManagerService.getInstance().onServiceDestory();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again.
        return START_STICKY;
    }
}

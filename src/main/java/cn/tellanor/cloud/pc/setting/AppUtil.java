/*
 * Static helpers for the settings screens: logging out, checking the current thread, and starting
 * an activity without crashing when no app can handle the intent. Logout sends a one-key login
 * request through LoginUtil. Whether that request succeeds or fails, it then resets the saved
 * login info, closes every base activity, stops GameStatusService and stops GlsUtils.
 */
package cn.tellanor.cloud.pc.setting;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.common.util.toast.ToastUtil;
import cn.tellanor.cloud.pc.core.GameStatusService;
import cn.tellanor.cloud.pc.core.GlsUtils;
import cn.tellanor.cloud.pc.utils.LoginUtil;
import cn.tellanor.models.common.util.AppManager;
import cn.tellanor.models.common.util.LogUtils;

public class AppUtil {
    /**
     * 注销登录
     */
    public static void logout(Context context) {
        LogUtils.i("注销登录","注销登录");
        // Both callbacks end in clearToken, so the local session is dropped even when the request
        // fails.
        new LoginUtil(context).oneKeyLogin(new LoginUtil.OnOneKeyLoginCallback(){
            @Override
            public void onSuc() {
                clearToken(context);
            }

            @Override
            public void onFailed() {
                clearToken(context);
            }
        });
    }

    /**
     * 清除 token
     */
    private static void clearToken(Context context){
        LogUtils.i("注销登录","clearToken");
        LoginBean loginInfo = UserInfoUtils.getInstances(context).getLogininfo();
        // With no saved login there is nothing to reset, but activities and services below are
        // still torn down.
        if (loginInfo != null){//清空用户信息
            loginInfo.setUser_id(0);
            loginInfo.setLogin_token("");
            UserInfoUtils.getInstances(context).saveLoginInfo(loginInfo);
        }
        AppManager.getAppManager().finishAllBaseActivity();
        context.stopService(new Intent(context, GameStatusService.class));
        GlsUtils.getInstances().Stop();
    }

    /**
     * 是否运行在主线程
     */
    public static boolean isInMainThread(){
        // True only when the calling thread's looper is the main looper; a thread without a looper
        // gets null and returns false.
        return (Looper.myLooper() == Looper.getMainLooper());
    }

    /**
     * 安全的 启动 activity ，防止 用户没有安装的情况
     */
    public static void safeStartActivity(Context context, Intent intent){
        try {
            context.startActivity(intent);
        }catch (ActivityNotFoundException e){
            e.printStackTrace();
            ToastUtil.getInstances().showShort(R.string.tip_bind_suc);
        }
    }
}

/*
 * Splash screen that starts the screenshot monitor service, shows WelcomeFragment, records
 * startTime and posts ShowWelcomeTask after splashDelay. Moving on to the main screen or the login
 * page is gated by time: navigateToMain and waitAndGoToLogin compare the elapsed time with
 * minSplashDuration - 600 (1400 ms) and repost themselves on the application handler for the time
 * that remains. 登录 chooses a login path from loginCode and the stored user info. onStop drops both
 * pending tasks and finishes the activity. Permission, device-info and logo requests hand their
 * results to callback classes that take this activity.
 */
package cn.tellanor.client.mobile.init;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cn.tellanor.client.mobile.AdManager;
import cn.tellanor.client.mobile.TellanorApplication;
import cn.tellanor.client.mobile.MainActivity;
import cn.tellanor.client.mobile.common.app.AppCore;
import cn.tellanor.client.mobile.databinding.ActivityInitBinding;
import cn.tellanor.client.mobile.login.LoginLauncher;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.BaseActivity;
import cn.tellanor.models.common.bean.init.DeviceInfoUserInfoBean;
import cn.tellanor.models.common.bean.login.DeviceInfoBean;
import cn.tellanor.models.common.bean.login.UserInfoBean;
import cn.tellanor.models.common.service.ScreenShotMonitorService;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import lib.core.base.common.http.RetrofitManager;
import lib.core.base.common.util.CommonParams;
import lib.core.base.common.util.DeviceUtil;
import lib.core.base.common.util.FragmentUtil;
import lib.core.base.common.util.Logger;
import lib.core.base.common.util.RequestSubscriber;
import lib.core.base.common.util.UserManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InitActivity extends BaseActivity<ActivityInitBinding> {

    /**
     * Used only to post the welcome task; the navigation and login-check tasks go to the
     * application's handler.
     */
    Handler mHandler = new Handler();

    private final String TAG = "InitActivity";
    private final long splashDelay = 600;

    // ── Splash 节奏控制 ──
    private final long minSplashDuration = 2000;  // 启动页最少展示时长
    private long startTime = 0;                    // 启动页开始展示的时间戳
    /**
     * One instance is reused, so waitAndGoToLogin can remove any earlier posting of it before
     * posting again.
     */
    private Runnable pendingLoginCheck = new WaitLoginTask(this); // 稍后再次检查是否跳转登录页的 Runnable
    private Runnable pendingNavigate;              // 延迟跳转 Runnable

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {


        setBarVisible(View.GONE);

        SetBarTransparent(true,false);

        try {


            // A failure to start the service is caught and printed so the splash still goes on.
            Intent intentService = new Intent(getApplicationContext(), ScreenShotMonitorService.class);
            startService(intentService);

        } catch (Throwable e) {
            e.printStackTrace();
        }

        Logger.d(TAG,"进入");

        setSwipeBackEnable(false);
        WelcomeFragment welcomeFragment = new WelcomeFragment();
        FragmentUtil.addFragment(getSupportFragmentManager(),welcomeFragment, R.id.init_activity_root);
        // Both time gates measure from here, after the welcome fragment is added.
        startTime = System.currentTimeMillis();
        mHandler.postDelayed(new ShowWelcomeTask(this),splashDelay);

        setSwipeBackEnable(false);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Removes the pending navigation and login check from the application handler so they
        // cannot run after the activity stops, then finishes it if it is not already finishing.
        if (pendingNavigate != null) {
            TellanorApplication.getInstance().getHandler().removeCallbacks(pendingNavigate);
            pendingNavigate = null;
        }
        TellanorApplication.getInstance().getHandler().removeCallbacks(pendingLoginCheck);
        try {
            if (!isFinishing()) {

                finish();
            }
        } catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    final void navigateToMain(int gameId) {
        // 清除已有的延迟跳转
        if (pendingNavigate != null) {
            TellanorApplication.getInstance().getHandler().removeCallbacks(pendingNavigate);
            pendingNavigate = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // The threshold is 2000 - 600 = 1400 ms.
        if (elapsed >= minSplashDuration - 600) {
            // 已满足最小停留时间，直接跳转
            if (gameId > 0) {
                MainActivity.startWithGameId(this, gameId);
            } else {
                MainActivity.launchWithAd(this);
            }
        } else {
            // 不足最小停留时间，稍后再检查
            pendingNavigate = new DelayedNavigateTask(this, gameId);
            // The delay is the time remaining until the threshold. For example, at 1000 ms it retries
            // after 400 ms, and navigateToMain then checks the threshold again.
            TellanorApplication.getInstance().getHandler().postDelayed(pendingNavigate, (minSplashDuration - 600) - elapsed);
        }
    }

    public static class DelayedNavigateTask implements Runnable {
        private final int code;
        private final WeakReference<InitActivity> activityRef;

        public DelayedNavigateTask(InitActivity activity, int code) {
            this.code = code;
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // The weak reference keeps a queued task from holding the activity; if the activity
            // was collected, the task does nothing.
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().navigateToMain(code);
            }
        }
    }



    public void loginWithCode(int code){
        // Base params plus the login action and device type; code travels to LoginCallback with
        // the request.
        HashMap<String, String> params = CommonParams.getParams(this);
        params.put("m", "User");
        params.put("a", "login");
        params.put("type", DeviceUtil.getDeviceType());
        requestLogin(params,code);
    }
    public void loginWithoutCode(){
        // -1 marks a login with no code.
        loginWithCode(-1);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    public void requestLogin(HashMap<String, String> params,int code){
        AdManager.getInstance().login(mContext,params,false,false,new LoginCallback(this,code));
    }

    public void requestDefaultLogin(HashMap<String, String> params){
        // Same as loginWithoutCode's request but with caller-built params.
        requestLogin(params,-1);
    }

    List<DeviceInfoUserInfoBean.WelcomeGuide> welcomeGuides = new ArrayList<DeviceInfoUserInfoBean.WelcomeGuide>();
    int loginCode = 0;
    final void 登录(){

        for (int i = 0;i < welcomeGuides.size();i++){
            welcomeGuides.get(i).getIs_show();
        }


        // With loginCode 0, having no stored user starts a fresh login, a stored login token logs
        // in with it, and a stored user with no token waits, then goes to the login page.
        if (loginCode == 0){

            UserInfoBean userInfoBean = UserManager.getInstance(this).getUserInfo();
            boolean bHaveLoginToken = false;
            if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getDevice_info().getLogin_token())){
                bHaveLoginToken = true;
            }
            if (userInfoBean == null){
                loginWithoutCode();
            } else if (bHaveLoginToken){
                HashMap<String, String> params = CommonParams.getParams(this);
                params.put("m", "User");
                params.put("a", "login");
                params.put("type", DeviceUtil.getDeviceType());
                requestDefaultLogin(params);
            } else {
                // 没有登录令牌，等待后跳转登录页面
                waitAndGoToLogin();
            }
        } else if (loginCode == -106 && AppCore.getInstance().getSettings().isEnabled()) {
            loginWithoutCode();
        } else {

            // Every other non-zero code also logs in without a code, so both non-zero branches
            // make the same call.
            loginWithoutCode();
        }

    }

    /** 启动页已展示足够久时清除登录令牌并跳转登录页，否则稍后再检查 */
    final void waitAndGoToLogin() {
        // Drops any earlier posting of pendingLoginCheck so only one check is queued.
        TellanorApplication.getInstance().getHandler().removeCallbacks(pendingLoginCheck);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >= minSplashDuration - 600) {
            // Resets the user id and login token on the user info object that getUserInfo returns;
            // any exception, including missing user info, is ignored and the login page still
            // opens.
            try {
                // 清除 token，强制跳登录页
                UserInfoBean ub = UserManager.getInstance(this).getUserInfo();
                DeviceInfoBean db = ub.getDevice_info();
                ub.setDevice_info(db);
                ub.setId(0);
                db.setLogin_token("");
                ub.setDevice_info(db);
            } catch (Exception ignored) {}
            new LoginLauncher(this).launch();
        } else {
            // For example, at 500 ms elapsed the check runs again after 900 ms.
            TellanorApplication.getInstance().getHandler().postDelayed(pendingLoginCheck, (minSplashDuration - 600) - elapsed);
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_init;
    }

    final void requestPermissions() {

        Logger.d(TAG,"获取权限");
        try {
            // Asks for phone-state and external-storage read access; PermissionCallback gets the
            // result, and a thrown error is printed rather than stopping the splash.
            XXPermissions.with(this)
                    .permission(Permission.READ_PHONE_STATE,Permission.READ_EXTERNAL_STORAGE)
                    .request(new PermissionCallback(this));
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    final void fetchDeviceInfo(){
        Logger.d(TAG,"获取设备信息");

        HashMap<String, String> params = CommonParams.getParams(this);
        params.put("m", "User");
        params.put("a", "get_device_info");
        // Sends the app version code, device type and model with the device-info request.
        params.put("ver", String.valueOf(DeviceUtil.getVersionCode(this)));
        params.put("type", DeviceUtil.getDeviceType());
        params.put("model", DeviceUtil.getModel());
        params.put("gls", "1");
        params.put("controller", "1");

        // The response goes to DeviceInfoCallback, with this activity passed to
        // RequestSubscriber.send.
        RequestSubscriber.send(RetrofitManager.getInstance().getApi().getDeviceInfo(params),this,new DeviceInfoCallback(this));
    }

    final void fetchPidLogo(){
        HashMap<String, String> params = CommonParams.getParams(this);
        params.put("m", "Client");
        params.put("a", "pid_logo");
        params.put("client_type", "0");
        params.put("product", "4");

        // Unlike fetchDeviceInfo, no activity is passed to RequestSubscriber; the result goes to
        // WebViewCallback.
        RequestSubscriber.create(RetrofitManager.getInstance().getApi().getPidLogo(params)).subscribe(new WebViewCallback(this));
    }
}

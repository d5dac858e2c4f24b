/*
 * Splash screen that decides where a launch goes. After a one-second delay it asks for the
 * phone-state permission, fetches the server base API, then picks guest login, token login or the
 * login screen from the stored login and contact data. Navigation waits until at least two seconds
 * have passed since the start, measured from mLastCheckTime, which initData sets. Failures open a
 * confirm dialog whose retry button runs the permission and base-API steps again, and whose cancel
 * button finishes the activity.
 */
package cn.tellanor.cloud.pc.init;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.MainActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.init.ServerBaseUrlBean;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.databinding.ActivityInitBinding;
import cn.tellanor.cloud.pc.http.InitApi;
import cn.tellanor.cloud.pc.http.LoginApi;
import cn.tellanor.cloud.pc.utils.LoginUtil;
import cn.tellanor.models.common.util.FragmentUtils;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.config.ServerStatusCodes;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * 描述：启动页
 */
public class InitActivity extends BaseActivity<ActivityInitBinding> {

    private final String TAG = "启动页";//log 终端打印的Tag

    @Override
    public int onBindLayout() {
        // When the app already has a task and the launcher starts this activity again, the
        // activity finishes and returns 0 instead of stacking a second splash screen on top of the
        // running task.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
                finish();
                return 0;
            }
        }
        return R.layout.activity_init;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarVisible(View.GONE);
        setSwipeBackEnable(false);
        // The animated InitFragment fills the root container while the network checks run in the
        // background.
        FragmentUtils.replace(getSupportFragmentManager(), new InitFragment(), R.id.init_activity_root);

        LogUtils.i(TAG, "onViewCreate");
        initData();
    }

    /**
     * Start time of the splash flow, set once in initData; ToLoginActivity and toMainActivity
     * measure their two-second minimum from it.
     */
    private long mLastCheckTime = 0;//最后检查时间

    private void initData() {
        mLastCheckTime = System.currentTimeMillis();
        // The first request is delayed by one second. It is skipped if the activity is already
        // finishing, so a splash screen closed early starts no permission request.
        TellanorApplication.getContext().getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.i(TAG, "计时结束");
                if (isFinishing()) {
                    return;
                }
                getBaseApi();
            }
        }, 1000L);
        setSwipeBackEnable(false);
        SetBarTransparent(true, false);
        setLightStatusBar(false);
    }

    // ------------------------------------------------------------------------- 检查Api 域名地址 start

    /**
     * 请求 域名Api
     */
    private void getBaseApi() {
        LogUtils.i(TAG, "getBaseApi");
        // The base API is requested only from the granted branch of onPermission, so a denied
        // permission never reaches the network.
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .request(onPermission);

    }

    private OnPermission onPermission = new OnPermission() {
        @Override
        public void hasPermission(List<String> granted, boolean isAll) {
            LogUtils.i(TAG, "获取设备权限 granted=" + granted.size() + " isAll=" + isAll);
            InitApi.getInstance().requestBaseApi(new RequestCallBack<ServerBaseUrlBean>() {

                @Override
                public void onStart() {
                }

                @Override
                public void onFinish(NetResponse<ServerBaseUrlBean> response) {
                    // A response that arrives but is not OK shows the retry tip and also starts
                    // the login screen at the same time. A transport error (onError) shows only
                    // the tip.
                    if (response.isOk()) {
                        checkLogin();
                    } else {
                        showTip(getString(R.string.tip_http_request_error));
                        ToLoginActivity();
                    }
                }

                @Override
                public void onError(NetError e) {
                    LogUtils.i(TAG, "baseapi获取失败 code=" + e.statusCode + " msg=" + e.errMsg);
                    if (e.statusCode == ServerStatusCodes.NO_NET) {//网络不可用
                        showTip(getString(R.string.tip_no_net));
                    } else if (e.statusCode == ServerStatusCodes.TIMEOUT) {//服务器请求超时
                        showTip(getString(R.string.tip_server_request_timout));
                    } else {//服务器请求错误
                        showTip(getString(R.string.tip_server_request_error));
                    }
                }
            });
        }

        @Override
        public void noPermission(List<String> denied, boolean quick) {
            // On denial the activity finishes in both branches. The "open" button also sends the
            // user to the app's permission settings.
            showConfirmDialog(getString(R.string.tip_permission_phone_state),
                    getString(R.string.cancel),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissDialog();
                            ViewUtils.setSingleClickView(v);
                            finish();
                        }
                    }, getString(R.string.open),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissDialog();
                            ViewUtils.setSingleClickView(v);
                            finish();
                            XXPermissions.gotoPermissionSettings(InitActivity.this);
                        }
                    });
        }
    };

    private void showTip(String tip) {
        // The dialog is skipped on a finishing activity, because a dialog cannot be shown there.
        if (isFinishing()) {
            return;
        }
        showConfirmDialog(tip, getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewUtils.setSingleClickView(v);
                        dismissDialog();
                        finish();
                    }
                }, getString(R.string.title_retry),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewUtils.setSingleClickView(v);
                        dismissDialog();
                        // Retry restarts from the permission request, so the whole base-API step
                        // runs again.
                        getBaseApi();
                    }
                });
    }

    private void checkLogin() {//验证token登录
        // getConfig is started without a callback, and the login decision below does not wait for
        // it.
        InitApi.getInstance().getConfig();

        boolean hasToken = false;//--是否有token
        boolean hasContact = false;//--是否有联系方式
        // Decision table: no login info sends the user to the login screen. Login info with
        // neither email nor phone bound goes to guest login, whatever the token. A bound contact
        // with a token goes to token login, and a bound contact without a token goes to the login
        // screen. For example, a saved login with a token but no email and no phone still ends in
        // guestLogin.
        LoginBean loginInfo = UserInfoUtils.getInstances(mContext).getLogininfo();
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getLogin_token())) {
            hasToken = true;//--判断是否有登录信息
        }
        if (loginInfo == null) {
            Log.i(TAG, "没有登录信息 跳转登录");

            ToLoginActivity();
        } else {
            // A null user info leaves hasContact false, so that case also falls through to guest
            // login.
            UserInfoBean info = UserInfoUtils.getInstances(mContext).GetUserinfo();

            if (info != null && !TextUtils.isEmpty(info.getBind_email())) {//--绑定邮箱
                hasContact = true;
            }
            if (info != null && !TextUtils.isEmpty(info.getBind_phone())) {//--绑定手机号
                hasContact = true;
            }
            if (!hasContact) {//--没有绑定过邮箱和手机号。直接使用游客登录
                guestLogin();
            } else {
                if (hasToken) {
                    Log.i(TAG, "有token 自动登录");
                    LoginFunction();
                } else {
                    Log.i(TAG, "token为空 跳转登录");
                    ToLoginActivity();
                }
            }
        }

    }

    // ------------------------------------------------------------------------- 检查Api 域名地址 end

    // ------------------------------------------------------------------------- 登录逻辑 start


    public void guestLogin() {
        LoginApi.getInstance().loginWithGuest(new RequestCallBack<LoginBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(NetResponse<LoginBean> response) {
                // Guest login counts as success only when the response is OK and carries data.
                // Token login below accepts any OK response, even one without data.
                loginResult((response.isOk() && response.data != null), response.data);
            }

            @Override
            public void onError(NetError e) {
                loginResult(false, null);
            }
        });
    }

    public void LoginFunction() {
        LoginApi.getInstance().loginWithToken(new RequestCallBack<LoginBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(NetResponse<LoginBean> response) {
                loginResult(response.isOk(), response.data);
            }

            @Override
            public void onError(NetError e) {
                loginResult(false, null);
            }

        });
    }

    private void loginResult(boolean isOK, LoginBean data) {
        LogUtils.i(TAG, "登录结果" + isOK + "  data=" + data);
        if (isOK) {
            // Passing -1 means no game id is put into the MainActivity intent.
            toMainActivity(-1);
        } else {
            ToLoginActivity();
        }
    }

    private void ToLoginActivity() {
        // If less than two seconds have passed, the call re-posts itself with the elapsed time as
        // the delay. For example, 1500 ms elapsed gives a 1500 ms wait, and the next check sees
        // about 3000 ms and proceeds. Because the first request already waits one second, the
        // elapsed time here is at least about 1000 ms.
        long timePass = System.currentTimeMillis() - mLastCheckTime;
        if (timePass >= 2000L) {
            // mContext is cast to BaseActivity here. This activity is not finished on this path.
            new LoginUtil(((BaseActivity) mContext), false).oneKeyLogin();
        } else {
            TellanorApplication.getContext().getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToLoginActivity();
                }
            }, timePass);
        }
    }


    private void toMainActivity(int gameId) {
        long timePass = System.currentTimeMillis() - mLastCheckTime;
        if (timePass >= 2000L) {
            IntentUtil.Builder builder = IntentUtil.instance().build(mBaseActivity).toClass(MainActivity.class);
            // Only a positive id adds the "gameid" extra, so the -1 from loginResult starts
            // MainActivity with no extras.
            if (gameId > 0) {
                builder.bundle(new IntentUtil.DataBuilder().putInt("gameid", gameId));
            }
            builder.start();
            // Finishing after the start keeps the splash screen out of the back stack.
            finish();
        } else {
            TellanorApplication.getContext().getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toMainActivity(gameId);
                }
            }, timePass);
        }

    }

    // ------------------------------------------------------------------------- 登录逻辑 end

}

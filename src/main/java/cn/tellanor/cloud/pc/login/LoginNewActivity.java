/*
 * Drives a login screen with two modes chosen by the "type" intent extra: 0 for phone number plus
 * password, any other value for phone verification code. onViewCreate and onNewIntent both read
 * the mode and the "isBind" flag. updateUI then lays out the fields and the three
 * alternative-login buttons for that mode and rebuilds the LoginUtil used for one-key login. A
 * single onClick dispatches the login button, the alternative buttons and password recovery.
 * Password and guest login call LoginApi and, on success, open MainActivity on its home tab and
 * finish this screen; in debug builds a label also cycles the server host type.
 */
package cn.tellanor.cloud.pc.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import cn.tellanor.cloud.pc.MainActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.CacheConstants;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.HostSettings;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.init.ServerBaseUrlBean;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.databinding.ActivityLoginNewBinding;
import cn.tellanor.cloud.pc.http.InitApi;
import cn.tellanor.cloud.pc.http.LoginApi;
import cn.tellanor.cloud.pc.http.ServerBaseUrl;
import cn.tellanor.cloud.pc.register.InRegisterType;
import cn.tellanor.cloud.pc.register.view.RegisterActivity;
import cn.tellanor.cloud.pc.utils.LoginUtil;
import cn.tellanor.cloud.pc.webView.WebViewActivity;
import cn.tellanor.models.common.snack.Prompt;
import cn.tellanor.models.common.snack.TSnackbar;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.ToolsUtils;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.config.ServerStatusCodes;
import cn.tellanor.pc.http.http.okhttp.utils.SharedPreferenceUtils;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

/**
 * Serves as the click listener for the login button, the three alternative-login slots and
 * password recovery; the agreement link has its own listener.
 */
public class LoginNewActivity extends BaseActivity<ActivityLoginNewBinding> implements View.OnClickListener {

    private final String TAG = "登录-LoginNewActivity";
    //登录类型：0-密码登录，1-验证码登录
    private int mLoginType;
    /**
     * Replaced on each updateUI call, so one-key login uses the bind flag that was read most
     * recently.
     */
    private LoginUtil mLoginUtil;
    //是否是换绑账号
    private boolean mIsBind;

    /**
     * Starts the screen with no extras, so it opens in password mode (type defaults to 0) with
     * isBind read as false.
     */
    public static void navigator(Context context) {
        IntentUtil.instance().build(context)
                .toClass(LoginNewActivity.class)
                .start();
    }

    /**
     * Passes only the mode; isBind falls back to false when it is read.
     */
    public static void navigator(Context context, int loginType) {
        IntentUtil.instance().build(context)
                .bundle(new IntentUtil.DataBuilder().putInt("type", loginType))
                .toClass(LoginNewActivity.class)
                .start();
    }

    /**
     * Used by the mode switch in onClick to reopen this screen with the opposite mode while
     * keeping the bind flag.
     */
    public static void navigator(Context context, int loginType, boolean isBind) {
        IntentUtil.instance().build(context)
                .bundle(new IntentUtil.DataBuilder()
                        .putInt("type", loginType)
                        .putBoolean("isBind", isBind))
                .toClass(LoginNewActivity.class)
                .start();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance receives a new intent, both values are overwritten; missing
        // extras reset them to 0 and false rather than keeping the previous values.
        mLoginType = intent.getIntExtra("type", 0);
        mIsBind = intent.getBooleanExtra("isBind", false);
        LogUtils.i(TAG, "重新进入onNewIntent mLoginType=" + mLoginType + " mIsBind=" + mIsBind);
        // Rebuilds the layout and LoginUtil for the new values.
        updateUI();
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarVisible(View.GONE);
        SetBarTransparent(true, false);

        //0：密码登录，1：验证码登录
        mLoginType = getIntent().getIntExtra("type", 0);
        //是否是换绑账号
        mIsBind = getIntent().getBooleanExtra("isBind", false);

        //用户协议
        getBind().userAgreenTv.setText(Html.fromHtml(getString(R.string.register_user_agreen_lab)));
        // The agreement text opens the protocol address from ServerBaseUrl in a WebViewActivity
        // instead of going through onClick.
        getBind().userAgreenTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //协议地址
                WebViewActivity.navigator(mContext, ServerBaseUrl.getProtocol(mContext));
            }
        });

        //登录注册
        getBind().loginBtn.setOnClickListener(this);

        //其他登录方式
        getBind().llOther.llLoginType1.setOnClickListener(this);
        getBind().llOther.llLoginType2.setOnClickListener(this);
        getBind().llOther.llLoginType3.setOnClickListener(this);

        //找回密码
        getBind().loginFindpwdTv.setOnClickListener(this);

        // Must run after mLoginType and mIsBind are read, since it branches on the mode and passes
        // the bind flag to LoginUtil.
        updateUI();
    }

    //每次调用都会重新创建LoginUtil
    private void updateUI() {
        // Creating it here rather than once lets onNewIntent pick up a changed bind flag.
        mLoginUtil = new LoginUtil(this, mIsBind);

        // Any value other than 0 falls into the verification-code branch; for example, type 2
        // behaves like 1.
        if (mLoginType == 0) { //密码登录
            //验证码登录提示框 gone；密码框显示；底部其他登录方式更新
            getBind().tvLoginCodeTip.setVisibility(View.GONE);

            getBind().pwdLayout.setVisibility(View.VISIBLE);
            getBind().loginFindpwdTv.setVisibility(View.VISIBLE);

            getBind().tvTypeTitle.setText(getString(R.string.login_type_pwd_title));

            // Password mode shows the icon and blanks the left text; code mode does the reverse
            // and shows the phone-code text beside the account field.
            getBind().accountLayout.showLeftIcon(true);
            getBind().accountLayout.showLeftText("");

            // Slots 1 and 3 stay one-key and guest in both modes; only slot 2 changes, offering
            // whichever of password and code login is not active.
            getBind().llOther.vLoginType1.setBackgroundResource(R.drawable.ic_login_other_onekey);
            getBind().llOther.tvLoginType1.setText(getString(R.string.login_type_onekey));

            getBind().llOther.vLoginType2.setBackgroundResource(R.drawable.ic_login_other_code);
            getBind().llOther.tvLoginType2.setText(getString(R.string.login_type_code));

            getBind().llOther.vLoginType3.setBackgroundResource(R.drawable.ic_login_other_guest);
            getBind().llOther.tvLoginType3.setText(getString(R.string.login_type_guest));

        } else { //验证码登录
            //验证码登录提示框显示；密码框gone；底部其他登录方式更新
            getBind().tvLoginCodeTip.setVisibility(View.VISIBLE);

            getBind().pwdLayout.setVisibility(View.GONE);
            // Password recovery is hidden in code mode, so its click can come only from password
            // mode.
            getBind().loginFindpwdTv.setVisibility(View.GONE);

            getBind().tvTypeTitle.setText(getString(R.string.login_type_code_title));

            getBind().accountLayout.showLeftIcon(false);
            getBind().accountLayout.showLeftText(getString(R.string.mobile_phone_code_cn));

            getBind().llOther.vLoginType1.setBackgroundResource(R.drawable.ic_login_other_onekey);
            getBind().llOther.tvLoginType1.setText(getString(R.string.login_type_onekey));

            // In code mode, slot 2 offers a switch back to password login.
            getBind().llOther.vLoginType2.setBackgroundResource(R.drawable.ic_login_other_pwd);
            getBind().llOther.tvLoginType2.setText(getString(R.string.login_type_pwd));

            getBind().llOther.vLoginType3.setBackgroundResource(R.drawable.ic_login_other_guest);
            getBind().llOther.tvLoginType3.setText(getString(R.string.login_type_guest));

        }

        //host type
        showHostType();
    }

    /**
     * Shown only when Constant.isDebug is set; otherwise the label is hidden and no listener is
     * attached here.
     */
    private void showHostType() {
        if (Constant.isDebug) {
            getBind().tvHostType.setVisibility(View.VISIBLE);
            int curHostType = HostSettings.getHostType();
            // Types 0 to 4 each get a label; any other value leaves the text unchanged.
            switch (curHostType) {
                case 0:
                    getBind().tvHostType.setText("开发");
                    break;
                case 1:
                    getBind().tvHostType.setText("测试");
                    break;
                case 3:
                    getBind().tvHostType.setText("正式");
                    break;
                case 2:
                    getBind().tvHostType.setText("封测");
                    break;
                case 4:
                    getBind().tvHostType.setText("手动");
                    break;
                default:
                    break;
            }
            // Each call replaces the previous listener, so re-running showHostType after a switch
            // does not stack listeners.
            getBind().tvHostType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Disabling the label blocks further taps until the request finishes or fails.
                    getBind().tvHostType.setEnabled(false);
                    // Kept so the previous type can be restored if the base-URL request fails.
                    final int oldType = HostSettings.getHostType();
                    // Cycles 0, 1, 2, 3 and back to 0, and from 4 also to 0. For example, type 2
                    // becomes 3 and type 3 becomes 0.
                    if (HostSettings.getHostType() < 3) {
                        HostSettings.setHostType(HostSettings.getHostType() + 1);
                    } else {
                        if (HostSettings.getHostType() == 4) {
                            // Leaving manual mode clears the host address stored under the
                            // perf_key_host_address key.
                            GeneralUtils.SetConfigByKey(mContext, getString(R.string.perf_key_host_address), "");
                        }
                        HostSettings.setHostType(0);
                    }
                    // Fetches the base API for the newly set host type; the type has already been
                    // changed before this call starts.
                    InitApi.getInstance().requestBaseApi(new RequestCallBack<ServerBaseUrlBean>() {
                        @Override
                        public void onStart() {
                            showLoading();
                        }

                        @Override
                        public void onFinish(NetResponse<ServerBaseUrlBean> response) {
                            dismissLoading();
                            //清除设备uuid
                            LoginBean loginBean = UserInfoUtils.getInstances(mContext).getLogininfo();
                            if (loginBean != null) {
                                loginBean.setDevice_uuid("");
                                UserInfoUtils.getInstances(mContext).saveLoginInfo(loginBean);
                            }
                            getBind().tvHostType.setEnabled(true);
                            // Refreshes the label text for the new type and re-attaches the
                            // listener.
                            showHostType();
                        }

                        @Override
                        public void onError(NetError error) {
                            dismissLoading();
                            getBind().tvHostType.setEnabled(true);
                            // Rolls back to the type from before the tap; the label text was not
                            // changed on this path, so it still matches.
                            HostSettings.setHostType(oldType);
                        }
                    });
                }
            });
        } else {
            getBind().tvHostType.setVisibility(View.GONE);
        }
    }

    //验证码登录 跳转到手机验证码登录界面
    private void verifyCodeLogin() {
        // Checks run in order (empty, then phone format), and the first failure shows its message
        // on the account field and stops.
        String userAccount = getBind().accountLayout.getText();

        if (TextUtils.isEmpty(userAccount)) {
            getBind().accountLayout.SetErrorMessage(getString(R.string.register_mobile_empty_tips));
            return;
        }

        if (!ToolsUtils.isMobile(userAccount)) {
            getBind().accountLayout.SetErrorMessage(getString(R.string.register_phone_format_error));
            return;
        }

        // The number is handed to RegisterActivity in LOGIN mode; this screen sends no request.
        RegisterActivity.navigator(mContext, InRegisterType.LOGIN, userAccount);
    }

    //账号密码登录
    private void login() {
        // Validates the account and then the password before any request; each failure shows on
        // its own field and returns, so only the first problem is reported.
        String userAccount = getBind().accountLayout.getText();
        String userPwd = getBind().pwdLayout.getText();

        if (TextUtils.isEmpty(userAccount)) {
            getBind().accountLayout.SetErrorMessage(getString(R.string.register_mobile_empty_tips));
            return;
        }

        if (!ToolsUtils.isMobile(userAccount)) {
            getBind().accountLayout.SetErrorMessage(getString(R.string.register_phone_format_error));
            return;
        }

        if (TextUtils.isEmpty(userPwd)) {
            getBind().pwdLayout.SetErrorMessage(getString(R.string.register_pwd_empty_tips));
            return;
        }

        // Lengths from 6 to 16 inclusive pass: 5 or 17 characters are rejected, while 6 and 16 are
        // accepted.
        if (userPwd.length() < 6 || userPwd.length() > 16) {
            getBind().pwdLayout.SetErrorMessage(getString(R.string.pwd_len_error));
            return;
        }

        // Loading is shown in onStart and dismissed first in both onFinish and onError.
        LoginApi.getInstance().login(userAccount, userPwd, new RequestCallBack<LoginBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFinish(NetResponse<LoginBean> response) {
                dismissLoading();
                if (response.isOk()) {
                    LogUtils.i(TAG, "存储登录类型" + mLoginType);
                    // Only password login saves the mode under LOGIN_TAB_POSITION; guest login
                    // does not.
                    SharedPreferenceUtils.put(mContext, CacheConstants.LOGIN_TAB_POSITION, mLoginType);
                    IntentUtil.instance().build(mContext)
                            .toClass(MainActivity.class)
                            .bundle(new IntentUtil.DataBuilder().putString("action", MainActivity.ACTION_SHOW_HOME_TAB))
                            .start();
                    // Closes this screen after MainActivity has been started.
                    finish();
                } else {
                    // NO_REGIST is shown inline on the account field with a prompt to register;
                    // tapping it opens the register page with the typed account. Other failures
                    // appear in a snackbar.
                    if (response.netMessage.code == ServerStatusCodes.NO_REGIST) {
                        // The message is made clickable through SetErrorMessageClick below.
                        getBind().accountLayout.SetErrorMessage(getString(R.string.register_to_register));
                        getBind().accountLayout.SetErrorMessageClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ViewUtils.setSingleClickView(v);
                                // Opens LoginActivity with the typed account and 0; userAccount is
                                // effectively final, so the captured value is the one validated
                                // above.
                                LoginActivity.navigator(mContext, userAccount, 0);
                            }
                        });
                    } else {
                        // Any other server-side failure shows the server's own message.
                        TSnackbar.make(mContext, response.netMessage.msg, TSnackbar.LENGTH_SHORT)
                                .setPromptThemBackground(Prompt.ERROR)
                                .show();
                    }
                }
            }

            @Override
            public void onError(NetError error) {
                dismissLoading();
                // Request-level failures show the NetError message rather than a server message.
                TSnackbar.make(mContext, error.errMsg, TSnackbar.LENGTH_SHORT)
                        .setPromptThemBackground(Prompt.ERROR)
                        .show();
            }
        });
    }

    //游客登录
    private void guestLogin() {
        // Needs no input and skips all validation; success and failure handling match login,
        // except that the mode is not stored.
        LoginApi.getInstance().loginWithGuest(new RequestCallBack<LoginBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFinish(NetResponse<LoginBean> response) {
                dismissLoading();
                if (response.isOk()) {
                    IntentUtil.instance().build(mContext)
                            .toClass(MainActivity.class)
                            .bundle(new IntentUtil.DataBuilder().putString("action", MainActivity.ACTION_SHOW_HOME_TAB))
                            .start();
                    finish();
                } else {
                    TSnackbar.make(mContext, response.netMessage.msg, TSnackbar.LENGTH_SHORT)
                            .setPromptThemBackground(Prompt.ERROR)
                            .show();
                }
            }

            @Override
            public void onError(NetError error) {
                dismissLoading();
                TSnackbar.make(mContext, error.errMsg, TSnackbar.LENGTH_SHORT)
                        .setPromptThemBackground(Prompt.ERROR)
                        .show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Applied to every routed view before the branch is chosen.
        ViewUtils.setSingleClickView(view);

        if (view == getBind().loginBtn) { //登录注册
            // The main button validates and logs in with the password in mode 0; in any other mode
            // it hands off to verification-code login.
            if (mLoginType == 0) { //0-密码登录；1-验证码登录
                login();
            } else {
                verifyCodeLogin();
            }
        } else if (view == getBind().llOther.llLoginType1) { //一键登录
            // Delegates to the LoginUtil built in the last updateUI, passing false.
            mLoginUtil.oneKeyLogin(false);
        } else if (view == getBind().llOther.llLoginType2) { //密码、验证码互相切换
            if (mLoginType == 0) {
                LogUtils.i(TAG, "验证码登录");
                // Switches mode by relaunching this screen with the opposite type and the same
                // bind flag, rather than changing mLoginType in place.
                navigator(mContext, 1, mIsBind);
            } else {
                LogUtils.i(TAG, "密码登录");
                navigator(mContext, 0, mIsBind);
            }
        } else if (view == getBind().llOther.llLoginType3) { //游客登录
            guestLogin();
        } else if (view == getBind().loginFindpwdTv) { //找回密码
            // The typed account is passed without validation and may be empty.
            String userAccount = getBind().accountLayout.getText();
            RegisterActivity.navigator(mContext, InRegisterType.FORGETPWD, userAccount);
        }
    }

    /**
     * Layout resource supplied to BaseActivity, matching the ActivityLoginNewBinding type
     * parameter.
     */
    @Override
    public int onBindLayout() {
        return R.layout.activity_login_new;
    }
}

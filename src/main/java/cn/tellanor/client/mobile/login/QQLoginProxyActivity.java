/*
 * Runs QQ sign-in with no visible layout and closes itself when done. If QQ is not installed, a
 * toast shows and the page finishes a second later; otherwise the share SDK's OAuth flow starts
 * with AuthListener. A non-empty access token from QQ goes to AdManager's token login with
 * UnionLoginCallback, which saves the login and opens the home tab on success. Every end of the
 * flow, whether success, failure, cancel or a missing token, goes through releaseAndFinish. A
 * loading dialog covers both the OAuth step and the server login.
 */
package cn.tellanor.client.mobile.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.tellanor.client.mobile.AdManager;
import cn.tellanor.cloud.pc.MainActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.databinding.LayoutEmptyBinding;
import cn.tellanor.cloud.pc.share.ShareListPopDialog;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class QQLoginProxyActivity extends BaseActivity<LayoutEmptyBinding> {

    /**
     * At most one loading dialog is held; showLoading dismisses the previous one before creating a
     * new one.
     */
    TellanorDialog loadingDialog;

    private boolean bindMode;

    public static void start(Context context, boolean bind) {

        new IntentUtil.Builder(context).toClass(QQLoginProxyActivity.class)
                .bundle(new IntentUtil.DataBuilder().putBoolean("bind", bind)).start();
    }


    @Override
    public int onBindLayout() {
        return R.layout.layout_empty;
    }

    AuthListener authListener;


    @Override
    protected void onViewCreate(Bundle savedInstanceState) {


        bindMode = getIntent().getBooleanExtra("bind", false);

        setBarVisible(View.GONE);
        SetBarTransparent(true, false);
        setMainLayoutTransparent();

        // Checks for the QQ app package before starting OAuth.
        if (!ShareListPopDialog.checkAppInstall(this, "com.tencent.mobileqq")) {

            Toast.makeText(this, R.string.qq_not_install_tips, Toast.LENGTH_LONG).show();
            // The return skips the OAuth start, so on this path the only exit is the delayed
            // releaseAndFinish after 1000 ms.
            new Handler().postDelayed(new FinishAfterDelayTask(this), 1000);
            return;
        }

        authListener = new AuthListener();
        UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.QQ, authListener);
    }

    /**
     * Called from both AuthListener.onStart and UnionLoginCallback.onStart. The second call
     * replaces the first dialog instead of stacking another.
     */
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new TellanorDialog(this);
        loadingDialog.BuildLoadingDialog();
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void releaseAndFinish() {
        // The SDK instance is released on every exit path before the page closes.
        UMShareAPI.get(this).release();
        // The isFinishing check stops finish from running twice, since the delay task, the auth
        // errors and the login callback all end here.
        if (!isFinishing()) {
            finish();
        }
    }

    public class AuthListener implements UMAuthListener {
        /**
         * Lets the static UnionLoginCallback reach the activity through the listener.
         */
        QQLoginProxyActivity owner() {
            return QQLoginProxyActivity.this;
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            showLoading();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            dismissLoading();
            // Null data or an empty access token ends the flow without a server call.
            if (data != null) {
                String token = data.get("access_token");

                // Null when QQ returns no unionid, and then it is passed on as null.
                String unionID = data.get("unionid");

                if (!TextUtils.isEmpty(token)) {
                    // The first argument is empty; the token and union id go to the server login.
                    AdManager.getInstance().loginWithToken(QQLoginProxyActivity.this, "", token, unionID, new UnionLoginCallback(this, unionID, token));
                } else {
                    releaseAndFinish();
                }

            } else {
                releaseAndFinish();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Logs the failure to standard output before closing.
            System.out.println("  -------  》 onError" + platform + "   " + action + "   " + t);

            dismissLoading();
            releaseAndFinish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

            System.out.println("  -------  》 onCancel" + platform + "   " + action);

            dismissLoading();
            releaseAndFinish();
        }
    }

    /** Closes the page once the "QQ not installed" toast has been up a moment. */
    static class FinishAfterDelayTask implements Runnable {
        final QQLoginProxyActivity activity;

        FinishAfterDelayTask(QQLoginProxyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.releaseAndFinish();
        }
    }

    /** The union sign-in's answer: on success the home screen opens; on failure its message shows. Either way the page closes. */
    static class UnionLoginCallback implements RequestCallBack<LoginBean> {
        final AuthListener listener;
        final String unionId;
        final String token;

        UnionLoginCallback(AuthListener listener, String unionId, String token) {
            this.listener = listener;
            this.unionId = unionId;
            this.token = token;
        }

        @Override
        public void onStart() {
            // Reuses the listener's onStart, so the server login shows the same loading dialog as
            // the OAuth step.
            listener.onStart(SHARE_MEDIA.QQ);
        }

        @Override
        public void onFinish(NetResponse<LoginBean> response) {
            QQLoginProxyActivity activity = listener.owner();
            activity.dismissLoading();
            // Success needs both an ok response and data. Anything else goes through
            // onError(null), which shows no toast and just closes.
            if (response.isOk() && response.data != null) {
                UserInfoUtils.getInstances(activity).saveLoginInfo(response.data);
                // MainActivity opens on the home tab before this page closes.
                new IntentUtil.Builder(activity).toClass(MainActivity.class)
                        .bundle(new IntentUtil.DataBuilder().putString("action", MainActivity.ACTION_SHOW_HOME_TAB)).start();
                activity.releaseAndFinish();
            } else {
                onError(null);
            }
        }

        @Override
        public void onError(NetError netError) {
            QQLoginProxyActivity activity = listener.owner();
            activity.dismissLoading();
            // A toast shows only for a non-null error that has a message.
            if (netError != null && !TextUtils.isEmpty(netError.errMsg)) {
                Toast.makeText(activity, netError.errMsg, Toast.LENGTH_LONG).show();
            }
            activity.releaseAndFinish();
        }
    }
}

/*
 * Login screen host and the entry points that lead to it. Every startLogin overload ends in
 * startLoginWithFlags, which either runs LoginHelper's login directly, without this activity, or
 * opens this activity with the bind and finish flags as extras. The activity loads LoginFragment
 * as its root and handles back itself. On the login fragments, or with no fragment, back either
 * closes the page in bind mode or asks for confirmation to leave; on deeper fragments it pops one
 * level.
 */
package cn.tellanor.client.mobile.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.tellanor.client.mobile.navigation.ActivityNavigator;
import cn.tellanor.client.mobile.databinding.LoginBinding;
import cn.tellanor.client.mobile.AdManager;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.BaseActivity;
import cn.tellanor.models.common.bean.login.UserLoginBean;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;

import com.umeng.socialize.UMShareAPI;

import tellanor.lib.common.core.util.StatusBarUtils;

public class LoginActivity extends BaseActivity<LoginBinding>

{


    /**
     * Read from the intent; passed to LoginFragment, and it makes back close the page with no
     * dialog.
     */
    private boolean bindMode;

    public static void startLogin(Context context, boolean finish) {
        // No extra intent flags.
        startLogin(context, finish, 0);
    }

    public static void startLogin(Context context, boolean finish, int intentFlags) {
        startLoginWithFlags(context, false, finish, intentFlags, null);
    }

    public static void startLogin(Context context, boolean finish, boolean bind) {
        startLoginWithFlags(context, bind, finish, 0, null);
    }

    public static void startLoginWithFlags(Context context, boolean bind, boolean finish, int intentFlags, LoginHelper.Callback callback) {
        // With finish false no activity starts, and LoginHelper gets the bind flag and the
        // callback. The callback is only used on this branch.
        if (!finish) {
            new LoginHelper(context).login(bind, true, callback);
            return;
        }
        Intent intent = ActivityNavigator.createIntent(context, LoginActivity.class);
        // Always true here, since the false case returned above.
        intent.putExtra("data", finish);
        intent.putExtra("bind", bind);


        // setFlags replaces any flags the intent already had with intentFlags, so 0 clears them.
        intent.setFlags(intentFlags);
        ActivityNavigator.startActivity(context, intent);
    }

    private void initFromIntent() {

        bindMode = getIntent().getBooleanExtra("bind", false);

        boolean autoExistLogin = getIntent().getBooleanExtra("data", false);
        // The root fragment is loaded only when "data" is true.
        if (autoExistLogin) {
            // The lookup keeps a LoginFragment restored from saved state from being loaded a
            // second time.
            if (null == findFragment(LoginFragment.class)) {
                loadRootFragment(R.id.root_layout, LoginFragment.newInstance(bindMode));
            }
        }
        getSwipeBackLayout().setEdgeOrientation(1);
        setDefaultFragmentBackground(R.color.colorAppWhite);
        getSwipeBackLayout().setParallaxOffset(-1.0F);
    }

    @Override
    protected void onDestroy() {
        // Releases the share SDK instance tied to this activity before teardown.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    // 返回键在按下时直接消费，统一在抬起时处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            if (getTopFragment() instanceof PhoneLoginFragment
                    || getTopFragment() instanceof LoginFragment || null == getTopFragment()) {
                // In bind mode back closes the page at once, without the exit dialog.
                if (bindMode) {
                    finish();
                    return true;
                }
                TellanorDialog mLoudDialog = new TellanorDialog(this);
                mLoudDialog.BuildTwoBtnView(getString(R.string.exit_login_msg), new ExitConfirmListener(this, mLoudDialog), getString(R.string.cancel), new CancelExitListener(this), getString(R.string.sure_exit));
                // The button with id cancel_btn is tinted with the error color.
                TextView okBtn = (TextView) mLoudDialog.findViewById(R.id.cancel_btn);
                okBtn.setTextColor(getResources().getColor(R.color.colorAppError));
                mLoudDialog.show();


            } else {
                // Deeper fragments go back one level instead of leaving.
                pop();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_login;
    }


    @Override
    protected void onViewCreate(final Bundle savedInstanceState) {

        setBarVisible(View.GONE);
        setSwipeBackEnable(false);
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setDarkText(this);
        getViewSpace().setVisibility(View.VISIBLE);
        setViewSpaceBackground(new ColorDrawable(getResources().getColor(R.color.white)));
        initFromIntent();
    }

    public void requestLogin(LoginCallbacks.ResultCallback<UserLoginBean> resultCallback) {

        // Delegates to AdManager with the activity context, and the result comes through
        // resultCallback.
        AdManager.getInstance().login(mContext, resultCallback);
    }

}

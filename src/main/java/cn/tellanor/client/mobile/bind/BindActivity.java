/*
 * Opens the bind-account screen in one of three modes. startBindFromLogin copies the login result
 * into a ChooseBindAccountData and sends it with bind set to true and a type. With that flag,
 * onViewCreate loads VerifyBindFragment with the data. Without the flag, a user with neither email
 * nor phone bound, when email registration is off, gets RegisterBindFragment, and every other user
 * gets AccountBindFragment. startBind and startBindWithCallback go through BindAccountHelper
 * instead of starting this class directly.
 */
package cn.tellanor.client.mobile.bind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.tellanor.client.mobile.login.BindAccountHelper;
import cn.tellanor.client.mobile.nav.ActivityNavigator;
import cn.tellanor.client.mobile.presenter.BindPresenter;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.BaseActivity;
import cn.tellanor.models.common.bean.login.ChooseBindAccountData;
import cn.tellanor.models.common.bean.login.UserLoginBean;

import lib.core.base.app.util.Logger;
import lib.core.base.app.util.UserManager;

public class BindActivity extends BaseActivity<BindPresenter> {
    private int type;
    /**
     * True only for the login entry, where it selects the first branch of onViewCreate.
     */
    private boolean bind;
    /**
     * Login data for VerifyBindFragment; it is null unless the screen was started from login.
     */
    private ChooseBindAccountData accountData;


    private final String TAG = "绑定邮箱或手机号";


    public static void startBind(Context context) {
        new BindAccountHelper(context).start(true, true, null);
    }

    public static void startBindWithCallback(Context context, BindAccountHelper.Callback callback) {
        new BindAccountHelper(context).start(true, true, callback);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_visitabindaccount;
    }

    public static void startBindFromLogin(Context context, int type, UserLoginBean userLoginBean) {

        // A null login result stops here after the log line, and nothing is started.
        if (userLoginBean == null) {
            Logger.d("绑定邮箱或手机号", "userLoginBean=null");
            return;
        }
        ChooseBindAccountData mChooseBindAccountData = new ChooseBindAccountData();
        // Each login field is copied one by one, so a field added to UserLoginBean is carried only
        // if it is copied here.
        mChooseBindAccountData.setData(userLoginBean.getData());

        mChooseBindAccountData.setUserName(userLoginBean.getUserName());
        mChooseBindAccountData.setVerifyCode(userLoginBean.getVerifyCode());
        mChooseBindAccountData.setAccess_token(userLoginBean.getAccess_token());
        mChooseBindAccountData.setCode(userLoginBean.getCode());
        mChooseBindAccountData.setFlash_login_result(userLoginBean.getFlash_login_result());
        mChooseBindAccountData.setUnionid(userLoginBean.getUnionid());

        Logger.d("绑定邮箱或手机号", "跳转 context=" + context);

        Intent mIntent = ActivityNavigator.createIntent(context, BindActivity.class);

        mIntent.putExtra("bind", true);
        mIntent.putExtra("type", type);
        // The keys "bind", "type" and "data" must match the reads in onViewCreate, where data
        // comes back through getSerializableExtra.
        mIntent.putExtra("data", mChooseBindAccountData);

        ActivityNavigator.startActivity(context, mIntent);

        ActivityNavigator.overrideAnimation(context, R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out);
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation is set for the screen beneath, and this screen slides out to the
        // right.
        overridePendingTransition(0, R.anim.fragment_slide_right_out);//关闭窗口时

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "销毁");
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarTitle(getString(R.string.register_bind_accout));
        Logger.d(TAG, "onViewCreate");

        // Missing extras leave type at 0, bind false and accountData null, so a plain start falls
        // through to the non-login branch.
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
            bind = getIntent().getBooleanExtra("bind", false);
            accountData = (ChooseBindAccountData) getIntent().getSerializableExtra("data");
        }
        if (bind) {//首先验证 从登陆入口进的绑定页面走这里
            // Each findFragment check keeps a recreated activity from loading a second root
            // fragment over the one the fragment manager restored.
            if (findFragment(VerifyBindFragment.class) == null) {
                loadRootFragment(R.id.bind_account_layout, VerifyBindFragment.newInstance(type, accountData));

            }

            setBarVisible(View.GONE);
            SetBarTransparent(true, false);
            darkStatusBar(true);
        } else {
            // All three must hold: no email, no phone, and can_register_by_email equal to 0. For
            // example, a user with a bound email gets AccountBindFragment even when email
            // registration is off.
            if (TextUtils.isEmpty(UserManager.getInstance(this).getUserInfo().getBind_email()) && (TextUtils.isEmpty(UserManager.getInstance(this).getUserInfo().getBind_phone())) && UserManager.getInstance(this).getAccountConfig().getCan_register_by_email() == 0) {//没有邮箱也没有手机

                setBarVisible(View.GONE);
                SetBarTransparent(true, false);
                darkStatusBar(true);

                if (findFragment(RegisterBindFragment.class)==null){
                    loadRootFragment(R.id.bind_account_layout, new RegisterBindFragment());
                }

            } else {
                if (findFragment(AccountBindFragment.class) == null) {
                    loadRootFragment(R.id.bind_account_layout, new AccountBindFragment());

                }

            }
        }
        getSwipeBackLayout().setEdgeOrientation(1);
        setDefaultFragmentBackground(R.color.colorAppTransparent);
        getSwipeBackLayout().setParallaxOffset(-1);
    }
}

package cn.tellanor.client.mobile.accountsecury;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.tellanor.client.mobile.nav.ActivityNavigator;
import cn.tellanor.client.mobile.presenter.AccountSecurityPresenter;
import cn.tellanor.client.mobile.register.VerifyCodeRequester;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.BaseActivity;
import cn.tellanor.models.common.bean.login.UserInfoBean;

import lib.core.base.app.net.ApiClient;
import lib.core.base.app.util.CommonParams;
import lib.core.base.app.util.Logger;
import lib.core.base.app.util.RequestSubscriber;
import lib.core.base.app.util.UserManager;

import java.util.HashMap;

public class AccountSecurySecondaryActivity extends BaseActivity<AccountSecurityPresenter> {

    /**
     * Callers pass a constant's ordinal as "actionType", so reordering these changes which screen
     * each caller opens.
     */
    public enum ActionType {
        ACTION_NUMBER, ACTION_EMAIL, ACTION_QUESTION, ACTION_PWD
    }

    int actionType;

    @Override    public int onBindLayout() {
        return R.layout.activity_acount_secury_scondary;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setMainLayoutTransparent();
        // A missing extra gives -1, which matches no ordinal; no fragment loads and only the back
        // button does anything.
        actionType = getIntent().getIntExtra("actionType", -1);
        setBarVisible(View.GONE);
        getBind().backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getSwipeBackLayout().setEdgeOrientation(1);
        getSwipeBackLayout().setParallaxOffset(-1);
        // User info is assumed non-null; toString below fails on null.
        UserInfoBean mInfoBean = UserManager.getInstance(this).getUserInfo();
        Logger.e(mInfoBean.toString());
        // Code 4 is used when no phone is bound and 8 when one is; email follows the same rule,
        // and the question flow always uses 10.
        if (actionType == ActionType.ACTION_NUMBER.ordinal()) {
            checkVerified(false, TextUtils.isEmpty(mInfoBean.getBind_phone()) ? 4 : 8);
            Logger.e("绑定手机");
        } else if (actionType == ActionType.ACTION_EMAIL.ordinal()) {
            Logger.e("绑定邮箱");
            checkVerified(true, TextUtils.isEmpty(mInfoBean.getBind_email()) ? 4 : 8);
        } else if (actionType == ActionType.ACTION_QUESTION.ordinal()) {
            checkVerified(false, 10);
        } else if (actionType == ActionType.ACTION_PWD.ordinal()) {

            loadRootFragment(R.id.set_activity_root, new ChangePasswordFragment());

        }
    }

    public static void start(Context context, int actionType) {
        Intent intent = ActivityNavigator.createIntent(context, AccountSecurySecondaryActivity.class);
        intent.putExtra("actionType", actionType);
        ActivityNavigator.startActivity(context, intent);
        ActivityNavigator.overrideAnimation(context, R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out);

    }

    /**
     * Requests a verification code of type "5", addressed to the bound phone or, if there is none,
     * the bound email.
     */
    final void requestVerifyCode(VerifyCodeRequester.Callback mViewcall ) {
        UserInfoBean mBean = UserManager.getInstance(this).getUserInfo();

        String username ;

        if (TextUtils.isEmpty(mBean.getBind_phone())){
            username = mBean.getBind_email();
        }else {
            username = mBean.getBind_phone();
        }

        HashMap map = CommonParams.createParams(this);
        map.put("m", "User");
        map.put("a", "get_verify_code");
        map.put("type", "5");
        map.put("username", username);

        new VerifyCodeRequester().request(map, mViewcall, this);


    }

    /**
     * Only the common params and m/a are sent; isEmail and type go only to the callback that
     * handles the result.
     */
    private void checkVerified(boolean isEmail, int type) {
        Logger.e("type = " + type);
        HashMap mStringMap = CommonParams.createParams(this);
        mStringMap.put("m", "User");
        mStringMap.put("a", "check_is_verify");

        RequestSubscriber.subscribe(ApiClient.getInstance().getService().checkIsVerify(mStringMap), this, new VerifyCheckCallback(this, this, isEmail, type));

    }
}

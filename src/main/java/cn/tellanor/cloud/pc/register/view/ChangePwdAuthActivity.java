/*
 * Screen that shows the user's bound phone number with part of it replaced by "*", behind the
 * country code. Tapping verify opens RegisterActivity with type 6 and that number, then closes
 * this screen.
 */
package cn.tellanor.cloud.pc.register.view;

import android.os.Bundle;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.databinding.ActivityChangepwdAuthBinding;
import cn.tellanor.models.common.util.StringUtil;
import cn.tellanor.models.common.util.ViewUtils;

public class ChangePwdAuthActivity extends BaseActivity<ActivityChangepwdAuthBinding> implements View.OnClickListener {

    private String mUsername;

    @Override
    public int onBindLayout() {
        return R.layout.activity_changepwd_auth;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarTitle(getString(R.string.account_secury_change_auth_title));
        SetBarTransparent(true);

        // The bound phone stays null when no user info is stored.
        UserInfoBean userInfo = UserInfoUtils.getInstances(mContext).GetUserinfo();

        if (userInfo != null) {
            mUsername = userInfo.getBind_phone();
        }

        String country = getString(R.string.mobile_phone_code_cn);

        // Mask bounds are measured from the end of the country code. Example: a 3-character code
        // gives 3 and 6, passed as 4 and 7 so that they count the space after the code.
        int startIndex = country.length();
        int endIndex = startIndex + 3;

        getBind().tvAccount.setText(StringUtil.stringReplace(country + " " + mUsername, "*", startIndex + 1, endIndex + 1));

        getBind().btnVerify.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Guards the button against a repeated tap.
        ViewUtils.setSingleClickView(v);

        if (v == getBind().btnVerify) {
            RegisterActivity.navigator(mContext, 6, mUsername);
            finishNoAnim();
        }
    }
}

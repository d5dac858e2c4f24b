package cn.tellanor.client.mobile.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import cn.tellanor.client.mobile.navigation.ActivityNavigator;
import cn.tellanor.client.mobile.databinding.LoginBinding;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.BaseActivity;

import tellanor.lib.common.core.util.StatusBarUtils;

public class LoginProxyFragmentActivity extends BaseActivity<LoginBinding> {


    /**
     * type picks the fragment: 1 opens account binding and 2 opens third-party login.
     */
    public static void start(Context context, int type, boolean bind) {


        Intent intent = ActivityNavigator.createIntent(context, LoginProxyFragmentActivity.class);
        // Here "data" holds an int, while LoginActivity reads a boolean under the same key.
        intent.putExtra("data", type);
        intent.putExtra("bind", bind);
        ActivityNavigator.startActivity(context, intent);
        // Zero for both animations shows no transition.
        ActivityNavigator.overrideTransition(context, 0, 0);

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

        int type = getIntent().getIntExtra("data", -1);
        boolean bindStatus = getIntent().getBooleanExtra("bind", false);
        // Any other type, including the -1 default, loads no fragment and leaves an empty page.
        if (type == 1) {

            loadRootFragment(R.id.root_layout, new AccountBindFragment(bindStatus));
        } else if (type == 2) {
            loadRootFragment(R.id.root_layout, new ThirdPartyLoginFragment(bindStatus));
        }
    }


}

package cn.tellanor.client.mobile.accountsecury;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.tellanor.client.mobile.nav.ActivityNavigator;
import cn.tellanor.client.mobile.presenter.SettingPresenter;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.BaseActivity;

/**
 * Account-security screen that shows AccountSecuryFragment on a transparent layout with no title
 * bar.
 */
public class AccountSecuryActivity extends BaseActivity<SettingPresenter> {
    @Override    public int onBindLayout() {
        return R.layout.activity_setting;
    }


    /**
     * The slide animation is set after startActivity so it replaces the default transition for
     * this launch.
     */
    public static void start(Context context) {
        Intent intent = ActivityNavigator.createIntent(context, AccountSecuryActivity.class);
        ActivityNavigator.startActivity(context, intent);
        ActivityNavigator.overrideAnimation(context, R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out);
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarVisible(View.GONE);
        setDefaultFragmentBackground(R.drawable.app_translucent);
        getSwipeBackLayout().setEdgeOrientation(1);
        getSwipeBackLayout().setParallaxOffset(-1);
        loadRootFragment(R.id.set_activity_root, new AccountSecuryFragment());
        setMainLayoutTransparent();
    }

}

/*
 * Shows the about screen. start builds an intent through ActivityNavigator, launches it and then
 * sets a slide-in transition. onViewCreate hides the bar and adds a WebViewCallback fragment into
 * the about_activity_root container.
 */
package cn.tellanor.client.mobile.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.tellanor.client.mobile.nav.ActivityNavigator;
import cn.tellanor.client.mobile.presenter.AboutPresenter;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.BaseActivity;

import lib.core.base.app.util.FragmentNavigator;

public class AbloutActivity extends BaseActivity<AboutPresenter> {
    @Override    public int onBindLayout() {
        return R.layout.activity_about;
    }

    public static void start(Context context){
        Intent intent =ActivityNavigator.createIntent(context,AbloutActivity.class);
        ActivityNavigator.startActivity(context,intent);
        ActivityNavigator.overrideAnimation(context, R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out);
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarVisible(View.GONE);
        FragmentNavigator.addFragment(getSupportFragmentManager(), new WebViewCallback(), R.id.about_activity_root, false);
    }



}

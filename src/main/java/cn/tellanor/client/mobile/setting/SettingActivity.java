/*
 * Hosts the settings flow. `launch` starts it with a slide transition, and `onViewCreate` hides
 * the bar, makes it transparent, loads `SettingFragment` as the root and sets left-edge
 * swipe-back. Further pages are pushed through the two start methods and removed through
 * `popBack`, and fragment changes animate horizontally.
 */
package cn.tellanor.client.mobile.setting;

import android.content.Context;
import android.os.Bundle;

import cn.tellanor.client.mobile.navigation.ActivityNavigator;
import cn.tellanor.client.mobile.presenter.SettingPresenter;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.BaseActivity;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingFragmentFactory.SettingFragmentCallback {

    public static void launch(Context context) {

        ActivityNavigator.startActivity(context, ActivityNavigator.createIntent(context, SettingActivity.class));
        ActivityNavigator.overrideTransition(context, R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out);

    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // 设置横向动画
        return new DefaultHorizontalAnimator();
    }

    @Override
    protected void onViewCreate(Bundle bundle) {
        setBarVisible(android.view.View.GONE);

        SetBarTransparent(true);

        // Skips loading when the fragment already exists, such as after recreation, so the root is
        // not added twice.
        if (findFragment(SettingFragment.class) == null) {
            loadRootFragment(R.id.set_activity_root, new SettingFragment());
        }
        // swipe back from the left edge
        getSwipeBackLayout().setEdgeOrientation(1);
        setDefaultFragmentBackground(R.color.colorAppTransparent);
        getSwipeBackLayout().setParallaxOffset(-1.0f);
    }

    /**
     * Only defers to the base class, so the swipe-back priority is unchanged.
     */
    @Override
    public boolean swipeBackPriority() {
        return super.swipeBackPriority();
    }


    /**
     * Pushes a new settings page, built from the title, text colour, request tag and code, onto
     * the fragment stack.
     */
    public void startFragment(String title, int textColor, String requestTag, int requestCode) {
        start(SettingFragmentFactory.newInstance(title, textColor, requestTag, requestCode));
    }

    /**
     * Same as `startFragment`, but uses the factory overload that also takes an extra code.
     */
    public void startFragmentWithExtra(String title, int textColor, String requestTag, int requestCode, int extraCode) {
        start(SettingFragmentFactory.newInstance(title, textColor, requestTag, requestCode, extraCode));
    }

    /**
     * The title is ignored; the call always pops the top page.
     */
    @Override
    public void popBack(String title) {
        pop();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_setting;
    }

}

/*
 * Hosts the about screen: it sets the bar title, makes the bar transparent and sets the status bar
 * style, then puts a new AboutFragment into the about_activity_root container, which comes from
 * the layout that onBindLayout returns.
 */
package cn.tellanor.cloud.pc.about;

import android.os.Bundle;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.databinding.ActivityAboutBinding;
import cn.tellanor.models.common.util.FragmentUtils;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarTitle(getString(R.string.setting_about));
        SetBarTransparent(true);
        setLightStatusBar(false);

        FragmentUtils.replace(getSupportFragmentManager(),new AboutFragment(),R.id.about_activity_root,false);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_about;
    }
}

/*
 * Hosts the account security page. start opens this screen through IntentUtil with no extras.
 * onViewCreate hides the bar, sets a translucent fragment background, sets up swipe-back and then
 * loads AccountSecuryFragment as the root of set_activity_root.
 */
package cn.tellanor.client.mobile.accountsecury;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.databinding.ActivitySettingBinding;
import cn.tellanor.models.common.util.IntentUtil;

public class AccountSecuryActivity extends BaseActivity<ActivitySettingBinding> {
    @Override    public int onBindLayout() {
        return R.layout.activity_setting;
    }


    public static void start(Context context) {
        new IntentUtil.Builder(context).toClass(AccountSecuryActivity.class).start();
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarVisible(View.GONE);
        setDefaultFragmentBackground(R.drawable.app_translucent);
        // Edge orientation 1 and parallax offset -1 are the same swipe-back settings that
        // AccountSecurySecondaryActivity applies.
        getSwipeBackLayout().setEdgeOrientation(1);
        getSwipeBackLayout().setParallaxOffset(-1);
        loadRootFragment(R.id.set_activity_root, new AccountSecuryFragment());
        setMainLayoutTransparent();
    }

}

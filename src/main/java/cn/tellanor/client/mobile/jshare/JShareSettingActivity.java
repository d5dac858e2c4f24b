/*
 * Hosts the share settings screen for one game. The game id and end time passed by start2 are read
 * from the intent and given to JShareSettingFragment, which is loaded as the root. Setting detail
 * fragments are pushed on top through openSettingFragment, and onSettingsDone pops the top one.
 */
package cn.tellanor.client.mobile.jshare;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.tellanor.client.mobile.databinding.JShareSettingBinding;
import cn.tellanor.client.mobile.setting.SettingFragmentFactory;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.models.common.util.IntentUtil;

public class JShareSettingActivity extends BaseActivity<JShareSettingBinding> implements SettingFragmentFactory.SettingFragmentCallback {
    int gameId;
    String endTime;

    @Override
    public int onBindLayout() {
        return R.layout.activity_jshare_setting;
    }

    @Override
    protected void onViewCreate(final Bundle savedInstanceState) {
        setBarVisible(View.GONE);
        // -1 when the launch carried no "gameid" extra, and endTime is null in the same case.
        gameId = getIntent().getIntExtra("gameid", -1);
        endTime = getIntent().getStringExtra("endTime");
        setBarVisible(View.GONE);
        SetBarTransparent(true);
        loadRootFragment(R.id.fl_content, JShareSettingFragment.newInstance(gameId, endTime));
        getSwipeBackLayout().setEdgeOrientation(1);
        getSwipeBackLayout().setParallaxOffset(-1.0F);
    }


    @Override
    public void onSettingsDone(String oldValue) {

        pop();
    }

    public static void start2(Context context, int gameId, String endTime) {
        // The extra keys match those read in onViewCreate.
        new IntentUtil.Builder(context).toClass(JShareSettingActivity.class)
                .bundle(new IntentUtil.DataBuilder().putInt("gameid", gameId).putString("endTime", endTime)).start();
    }

    public void openSettingFragment(String oldValue, int index, String key, int showpic_height) {
        // Pushes the factory's fragment above the current one, and onSettingsDone pops it.
        start(SettingFragmentFactory.create(oldValue, index, key, showpic_height));
    }
}

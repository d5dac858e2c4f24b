package cn.tellanor.client.mobile.setting;

import android.content.Context;
import android.os.Bundle;

import cn.tellanor.client.mobile.navigation.ActivityNavigator;
import cn.tellanor.client.mobile.presenter.DemoViewPresenter;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.BaseActivity;

/**
 * Demo screen with no fragment. Its content comes only from the layout.
 */
public class DemoViewRotateActivity extends BaseActivity<DemoViewPresenter> {

    public static void launch(Context context) {

        // No transition override here, so the system default animation is used.
        ActivityNavigator.startActivity(context, ActivityNavigator.createIntent(context, DemoViewRotateActivity.class));

    }

    @Override
    protected void onViewCreate(Bundle bundle) {
        setBarTitle("测试Demo");
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_demo_rotate;
    }

}

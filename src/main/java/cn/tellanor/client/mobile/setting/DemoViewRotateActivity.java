/*
 * Opens a demo screen built from `activity_demo_rotate` and only sets the bar title; any view
 * inside that layout is created by inflation, not here.
 */
package cn.tellanor.client.mobile.setting;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.models.common.util.IntentUtil;

public class DemoViewRotateActivity extends BaseActivity<ViewDataBinding> {

    public static void launch(Context context) {

        IntentUtil.goTo(context, DemoViewRotateActivity.class);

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

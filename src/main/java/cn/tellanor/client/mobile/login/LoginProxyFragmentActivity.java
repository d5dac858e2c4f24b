/*
 * Opens one of two login-related fragments on a bare, white-backed page, chosen by the type passed
 * to start. Type 1 shows AccountBindFragment and type 2 shows ThirdPartyLoginFragment, and each
 * gets the bind flag. Any other type, including a missing extra, loads no fragment.
 */
package cn.tellanor.client.mobile.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.databinding.ActivityLoginBinding;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.StatusBarUtil;

public class LoginProxyFragmentActivity extends BaseActivity<ActivityLoginBinding> {


    public static void start(Context context, int type, boolean bind) {


        new IntentUtil.Builder(context).toClass(LoginProxyFragmentActivity.class)
                .bundle(new IntentUtil.DataBuilder().putInt("data", type).putBoolean("bind", bind)).start();
        // Zero animations make the page appear with no transition. This is only possible when the
        // caller is an Activity.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }

    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_login;
    }


    @Override
    protected void onViewCreate(final Bundle savedInstanceState) {

        setBarVisible(View.GONE);
        setSwipeBackEnable(false);
        StatusBarUtil.setTransparent(this);
        setLightStatusBar(true);
        getViewSpace().setVisibility(View.VISIBLE);
        setViewSpaceBackground(new ColorDrawable(getResources().getColor(R.color.white)));

        // -1 when "data" is absent, which matches neither branch below.
        int type = getIntent().getIntExtra("data", -1);
        boolean bindStatus = getIntent().getBooleanExtra("bind", false);
        if (type == 1) {

            loadRootFragment(R.id.root_layout, new AccountBindFragment(bindStatus));
        } else if (type == 2) {
            loadRootFragment(R.id.root_layout, new ThirdPartyLoginFragment(bindStatus));
        }
    }


}

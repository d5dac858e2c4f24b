/*
 * Hosts VerifyPhoneFragment as its root fragment and passes it the "type" extra, 6 when missing.
 * The back key is handled on key up: a fragment above the root is popped; otherwise the screen
 * finishes.
 */
package cn.tellanor.client.mobile.my.teenagermode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.tellanor.client.mobile.databinding.ActivitySimpleFragmentBinding;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;

/**
 * description： 校验手机号Activity
 */
public class VerifyPhoneActivity extends BaseActivity<ActivitySimpleFragmentBinding> {

    private int type;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, VerifyPhoneActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key-down is consumed, so the default back handling never runs and onKeyUp alone
        // decides.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Pops only when some other fragment is on top; when the root fragment is on top, or
            // there is none, the activity finishes.
            if (!(getTopFragment() instanceof VerifyPhoneFragment) && getTopFragment() != null) {
                pop();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        // The bar is hidden here.
        setBarVisible(View.GONE);
        type = getIntent().getIntExtra("type", 6);

        loadRootFragment(R.id.fragment_root, VerifyPhoneFragment.newInstance(type));

    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_simple_fragment;
    }
}

/*
 * Demonstrates the custom control keyboard bound to an EditText. Touching the focused field opens
 * the keyboard, and Back first closes an open keyboard before allowing the screen to finish.
 */
package cn.tellanor.cloud.pc.pc;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.databinding.DlActivityPcKeyboardDemoBinding;

/**
 * 云电脑控制键盘Demo
 */
public class PCKeyboardViewDemoActivity extends
        BaseActivity<DlActivityPcKeyboardDemoBinding> {

    @Override
    public int onBindLayout() {
        return R.layout.dl_activity_pc_keyboard_demo;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {

        setBarTitle(getString(R.string.feedback_title));
        getBind().keyboard.setUpEditText(getBind().editText);
        // The keyboard opens only when the field already has focus, so the first touch that gives
        // focus does not open it. Returning false lets the EditText still handle the touch
        // normally.
        getBind().editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (getBind().editText.hasFocus()) {
                    getBind().keyboard.showKeyboard();
                }

                return false;
            }
        });
    }

    @Override
    public boolean canBackFinish() {

        // Returning false here consumes Back while only hiding the keyboard; a second Back then
        // reaches the default handling.
        if (getBind().keyboard.isShow()) {
            getBind().keyboard.hideKeyboard();
            return false;
        }

        return super.canBackFinish();
    }
}

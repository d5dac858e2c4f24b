package cn.tellanor.client.mobile.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import cn.tellanor.cloud.pc.widget.keyboard.pwd.PwdEditText;

/**
 * Four-digit code boxes typed on the system keyboard; the program's PwdEditText draws them and reports the full code.
 */
public class VerificationCodeInput extends PwdEditText {

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setShowSoftInputOnFocus(true);
    }

    public void setOnCompleteListener(final InputCompleteListener listener) {
        setOnTextInputListener(new OnTextInputListener() {
            @Override
            public void onComplete(String result) {
                listener.onComplete(result);
            }
        });
    }

    public void reset() {
        setText("");
    }

    /** Focuses the code at box {@code index} (the boxes are one field, so the cursor goes there). */
    public void requestEditFocus(int index) {
        requestFocus();
        setSelection(Math.min(index, getText().length()));
    }

    public interface InputCompleteListener {
        void onComplete(String code);
    }
}

package cn.tellanor.cloud.pc.widget.keyboard.pwd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import cn.tellanor.cloud.pc.widget.keyboard.CustomKeyboardView;

/**
 * Numeric keypad for code entry: digits arrive as onInput, the delete key as onDelete.
 */
public class PwdKeyboardView extends CustomKeyboardView {
    private OnKeyListener mOnKeyListener;

    public PwdKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addKeyListener(new CustomKeyboardView.OnKeyListener() {
            @Override
            public void show() {
            }

            @Override
            public void hide() {
            }

            @Override
            public void key(int code) {
                if (mOnKeyListener == null) {
                    return;
                }
                if (code == KeyEvent.KEYCODE_DEL) {
                    mOnKeyListener.onDelete();
                } else if (code >= 0 && code <= 9) {
                    mOnKeyListener.onInput(String.valueOf(code));
                }
            }
        });
    }

    public void setOnKeyListener(OnKeyListener listener) {
        mOnKeyListener = listener;
    }

    public interface OnKeyListener {
        void onInput(String text);

        void onDelete();
    }
}

package cn.tellanor.cloud.pc.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Numeric keypad. A digit key reports its digit as the code, the delete key
 * KeyEvent.KEYCODE_DEL and the done key -3.
 */
public class CustomKeyboardView extends LinearLayout {
    private static final String[] LABELS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "\u2713", "0", "\u232B"};
    private static final int[] CODES = {1, 2, 3, 4, 5, 6, 7, 8, 9, -3, 0, KeyEvent.KEYCODE_DEL};
    private final List<OnKeyListener> mListeners = new ArrayList<>();
    private boolean mIsShow;

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int column = 0; column < 3; column++) {
                final int code = CODES[row * 3 + column];
                TextView key = new TextView(context);
                key.setText(LABELS[row * 3 + column]);
                key.setGravity(Gravity.CENTER);
                key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                key.setPadding(0, padding, 0, padding);
                key.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (OnKeyListener listener : mListeners) {
                            listener.key(code);
                        }
                    }
                });
                line.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void addKeyListener(OnKeyListener listener) {
        mListeners.add(listener);
    }

    /**
     * The keypad shows while editText has focus and hides when it loses it.
     */
    public void setUpEditText(EditText editText) {
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showKeyboard();
                } else {
                    hideKeyboard();
                }
            }
        });
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard();
            }
        });
    }

    public void showKeyboard() {
        mIsShow = true;
        for (OnKeyListener listener : mListeners) {
            listener.show();
        }
    }

    public void hideKeyboard() {
        mIsShow = false;
        for (OnKeyListener listener : mListeners) {
            listener.hide();
        }
    }

    public boolean isShow() {
        return mIsShow;
    }

    public interface OnKeyListener {
        void show();

        void hide();

        void key(int code);
    }
}

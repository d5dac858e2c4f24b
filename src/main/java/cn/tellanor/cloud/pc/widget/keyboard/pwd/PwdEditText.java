package cn.tellanor.cloud.pc.widget.keyboard.pwd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Code entry drawn as one box per digit. Text comes from PwdKeyboardView, so the system keyboard
 * is not shown. When the last box is filled, OnTextInputListener.onComplete gets the code.
 */
public class PwdEditText extends EditText {
    private static final int LENGTH = 4;
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTextInputListener mOnTextInputListener;

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setShowSoftInputOnFocus(false);
        setCursorVisible(false);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == LENGTH && mOnTextInputListener != null) {
                    mOnTextInputListener.onComplete(s.toString());
                }
            }
        });
    }

    public void setOnTextInputListener(OnTextInputListener listener) {
        mOnTextInputListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = getHeight() / 4f;
        float box = Math.min(getHeight() - 2, (getWidth() - gap * (LENGTH - 1)) / LENGTH);
        float left = (getWidth() - box * LENGTH - gap * (LENGTH - 1)) / 2;
        float top = (getHeight() - box) / 2;
        TextPaint textPaint = new TextPaint(getPaint());
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        mBoxPaint.setColor(getCurrentTextColor());
        float baseline = top + box / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        String text = getText().toString();
        for (int i = 0; i < LENGTH; i++) {
            float x = left + i * (box + gap);
            canvas.drawRect(x, top, x + box, top + box, mBoxPaint);
            if (i < text.length()) {
                canvas.drawText(text, i, i + 1, x + box / 2, baseline, textPaint);
            }
        }
    }

    public interface OnTextInputListener {
        void onComplete(String result);
    }
}

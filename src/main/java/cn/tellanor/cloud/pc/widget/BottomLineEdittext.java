/*
 * An EditText that draws a one-pixel underline along its bottom edge, white while it has focus and
 * gray otherwise. The view registers itself as its own focus listener, and that listener recolours
 * the shared Paint. onDraw also sets the colour from isFocused on every draw, so the line follows
 * the focus state even if another focus listener replaces this one.
 */
package cn.tellanor.cloud.pc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.util.LogUtils;

public class BottomLineEdittext extends AppCompatEditText implements View.OnFocusChangeListener {


    private Paint mPaint;

    public BottomLineEdittext(Context context) {
        super(context);
        InitView(context);
    }

    public BottomLineEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        InitView(context);
    }

    public BottomLineEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InitView(context);
    }

    /**
     * Shared by all three constructors, so the Paint exists before the first onDraw.
     */
    private void InitView(Context context) {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(context.getResources().getColor(R.color.gray_95));
        setOnFocusChangeListener(this);

    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(isFocused()){
            mPaint.setColor(getContext().getResources().getColor(R.color.white));
        }else{
            mPaint.setColor(getContext().getResources().getColor(R.color.gray_95));
        }
        // Drawing at height minus one keeps the line inside the view's bounds; for a 48-pixel-tall
        // view it is drawn at y 47, from x 0 to width minus one.
        canvas.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1, mPaint);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        LogUtils.i("ZQ", "hasFocus===" + hasFocus);
        // 获取焦点时底线为白色,失去焦点时为灰色
        if (hasFocus) {
            mPaint.setColor(getContext().getResources().getColor(R.color.white));

        } else {
            mPaint.setColor(getContext().getResources().getColor(R.color.gray_95));
        }
    }
}

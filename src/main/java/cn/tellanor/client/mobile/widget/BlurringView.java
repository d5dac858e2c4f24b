package cn.tellanor.client.mobile.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/** A veil over another view while a prompt stands in front of it: it dims the view it is given. */
public class BlurringView extends View {
    private static final int VEIL = 0xB0202028;
    private View blurredView;

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView != null) canvas.drawColor(VEIL);
    }
}

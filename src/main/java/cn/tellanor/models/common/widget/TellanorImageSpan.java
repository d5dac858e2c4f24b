/*
 * ImageSpan that centers its drawable vertically. getSize reports line metrics as tall as the
 * drawable and shifted upward by a quarter of the font height. draw places the drawable midway
 * between the line's top and bottom. The constructors only pass their arguments to ImageSpan.
 */
package cn.tellanor.models.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

public class TellanorImageSpan extends ImageSpan {
    public TellanorImageSpan(Bitmap b) {
        super(b);
    }

    public TellanorImageSpan(Bitmap b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public TellanorImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    public TellanorImageSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    public TellanorImageSpan(Drawable d) {
        super(d);
    }

    public TellanorImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    public TellanorImageSpan(Drawable d, String source) {
        super(d, source);
    }

    public TellanorImageSpan(Drawable d, String source, int verticalAlignment) {
        super(d, source, verticalAlignment);
    }

    public TellanorImageSpan(Context context, Uri uri) {
        super(context, uri);
    }

    public TellanorImageSpan(Context context, Uri uri, int verticalAlignment) {
        super(context, uri, verticalAlignment);
    }

    public TellanorImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public TellanorImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // Example: a 40 px drawable with a 32 px font gives ascent and top of -20 - 8 = -28
            // and descent and bottom of 20 - 8 = 12. The span is 40 px tall, centered 8 px above
            // the baseline.
            fm.ascent = -drHeight / 2 - fontHeight / 4;
            fm.top = -drHeight / 2 - fontHeight / 4;
            fm.bottom = drHeight / 2 - fontHeight / 4;
            fm.descent = drHeight / 2 - fontHeight / 4;
        }

        // The width is the right edge of the bounds, which equals the drawable's width only when
        // its bounds start at 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        int transY = bottom - top - b.getBounds().bottom;
        // Example: top 0, bottom 50 and a 40 px drawable give (50 - 0 - 40) / 2 + 0 = 5, leaving 5
        // px above and below it.
        transY = transY / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        // Restoring the canvas undoes the translate, so the text after the span is not shifted.
        canvas.restore();
    }
}

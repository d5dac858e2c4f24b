package cn.tellanor.client.mobile.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import cn.tellanor.cloud.pc.R;

/**
 * A score from 0 to 1 as two digit icons, read with the point between them: 0.87 gives 8 and 7 ("8.7"), 1.0 gives 1
 * and 0 (shown as "10" without the point).
 */
public class ScoreIconHelper {

    public static Drawable[] getIcons(Context context, float score) {
        int tenths = Math.round(Math.max(0f, Math.min(1f, score)) * 100);
        if (tenths == 100) return new Drawable[]{digit(context, 1), digit(context, 0)};
        return new Drawable[]{digit(context, tenths / 10), digit(context, tenths % 10)};
    }

    private static Drawable digit(Context context, int digit) {
        return new DigitDrawable(String.valueOf(digit), context.getResources().getColor(R.color.colorAppButton),
                context.getResources().getDimension(R.dimen.px_60));
    }

    /** One digit drawn in the app's button colour. */
    static class DigitDrawable extends Drawable {
        final String text;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DigitDrawable(String text, int color, float size) {
            this.text = text;
            paint.setColor(color);
            paint.setTextSize(size);
            paint.setFakeBoldText(true);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Paint.FontMetrics m = paint.getFontMetrics();
            canvas.drawText(text, getBounds().exactCenterX(), getBounds().exactCenterY() - (m.ascent + m.descent) / 2, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return (int) Math.ceil(paint.measureText(text));
        }

        @Override
        public int getIntrinsicHeight() {
            return (int) Math.ceil(paint.getFontSpacing());
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

/*
 * Turns a Glide bitmap into a grayscale copy, optionally cropping it to a circle first. isCircle
 * is the only state: transform uses it to choose the crop and drawing mode, and equals, hashCode
 * and updateDiskCacheKey all include it, so Glide caches circular and plain results apart.
 */
package cn.tellanor.models.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * @description: Glide 框架变换灰色的辅助类
 */

public class GrayscaleTransformation extends BitmapTransformation {

    private static final int VERSION = 1;
    /**
     * Part of the disk cache key, so changing VERSION makes Glide treat older cached results as
     * different.
     */
    private static final String ID = "jp.wasabeef.glide.transformations.GrayscaleTransformation." + VERSION;
    public static final int PAINT_FLAGS = Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG;
    private static final Paint CIRCLE_CROP_SHAPE_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG |
            PAINT_FLAGS);
    private static final int CIRCLE_CROP_PAINT_FLAGS = PAINT_FLAGS | Paint.ANTI_ALIAS_FLAG;

    boolean isCircle = false;

    public GrayscaleTransformation() {
    }

    public GrayscaleTransformation(boolean isCircle_) {
        isCircle = isCircle_;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GrayscaleTransformation
                && ((GrayscaleTransformation) o).isCircle == isCircle;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: instances with the same isCircle give the same hash.
        return ID.hashCode() * 31 + (isCircle ? 1 : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The circle variant adds one byte to the digest, so its cache key differs from the plain
        // one.
        messageDigest.update(ID.getBytes(CHARSET));
        if (isCircle) {
            messageDigest.update((byte) 1);
        }
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        Bitmap bitmap;
        Bitmap source = toTransform;
        if (isCircle) {
            // The output bitmap takes the cropped size built from outWidth and outHeight, while
            // the plain path keeps the input size and ignores both.
            source = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
            bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        } else {
            if (toTransform.getConfig() != null) {
                // A bitmap can report a null config; ARGB_8888 is the fallback.
                bitmap = pool.get(width, height, toTransform.getConfig());
            } else {
                bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
            }
        }

        float radius = Math.min(outWidth, outHeight) / 2f;
        Canvas canvas = new Canvas(bitmap);
        ColorMatrix saturation = new ColorMatrix();
        // Saturation 0 maps each colour to its gray level and keeps alpha.
        saturation.setSaturation(0f);

        Paint paint = new Paint(isCircle ? CIRCLE_CROP_PAINT_FLAGS : 0);
        if (isCircle) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        paint.setColorFilter(new ColorMatrixColorFilter(saturation));
        if (isCircle) {
            // The filled circle is drawn first so that SRC_IN keeps only the source pixels inside
            // it.
            canvas.drawCircle(radius, radius, radius, CIRCLE_CROP_SHAPE_PAINT);
        }
        canvas.drawBitmap(source, 0, 0, paint);
        return bitmap;
    }

    @Override
    public String toString() {
        return "GrayscaleTransformation()";
    }
}

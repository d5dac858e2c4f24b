/*
 * Glide transformation that turns an image gray by drawing it through a zero-saturation color
 * matrix, optionally inside a circle. In plain mode the gray copy keeps the source's own size. In
 * circle mode the image is first circle-cropped to the requested size, then redrawn gray inside a
 * circle of the same diameter. The circle flag is part of equals, hashCode and the disk cache key,
 * so the two modes are cached separately.
 */
package cn.tellanor.models.common.util.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * A transformation that converts an image to grayscale.
 */
public class GrayscaleTransformation extends BitmapTransformation {
    private static final int VERSION = 1;
    /**
     * Fixed identifier that feeds both the cache key and the hash code; changing it or VERSION
     * means results cached earlier are no longer matched.
     */
    private static final String ID = "jp.wasabeef.glide.transformations.GrayscaleTransformation."
    + VERSION;
    public static final int PAINT_FLAGS = Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG;
    private static final int CIRCLE_CROP_PAINT_FLAGS = PAINT_FLAGS | Paint.ANTI_ALIAS_FLAG;
    /**
     * Shared static anti-aliased paint, used only to fill the circle mask that the gray image is
     * then composited into.
     */
    private static final Paint CIRCLE_CROP_SHAPE_PAINT = new Paint(CIRCLE_CROP_PAINT_FLAGS);


    boolean isCircle = false;
    public GrayscaleTransformation() {
    }
    public GrayscaleTransformation(boolean isCircle) {
        this.isCircle = isCircle;
    }


    @Override public boolean equals(Object o) {
        return o instanceof GrayscaleTransformation && ((GrayscaleTransformation) o).isCircle == isCircle;
    }

    @Override public int hashCode() {
        return ID.hashCode() + (isCircle ? 1 : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        if (isCircle) {
            // The extra byte in circle mode keeps that mode's key distinct from the plain-mode
            // key, which hashes ID alone.
            messageDigest.update((byte) 1);
        }
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
    int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap bitmap;

        if (isCircle){
            bitmap = TransformationUtils.circleCrop(pool,toTransform,outWidth,outHeight);
        }else {
            // Falls back to ARGB_8888 when the source reports no config.
            Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
            bitmap = pool.get(width, height, config);
        }


        // The circle radius comes from the smaller requested side; for example, a 120x80 request
        // gives r = 40, a circle of diameter 80 centred at (40, 40).
        float r = Math.min(outWidth, outHeight) / 2f;
        Canvas canvas = new Canvas(bitmap);
        ColorMatrix saturation = new ColorMatrix();
        saturation.setSaturation(0f);

        Paint paint = new Paint(isCircle?CIRCLE_CROP_PAINT_FLAGS:0);
        if (isCircle) {
            // With SRC_IN, the gray image shows only where the circle drawn before it is opaque.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }

        paint.setColorFilter(new ColorMatrixColorFilter(saturation));

        if (isCircle) {
            // The mask must be filled before the image is drawn, because the SRC_IN paint depends
            // on this order.
            canvas.drawCircle(r, r, r, CIRCLE_CROP_SHAPE_PAINT);
        }
        // In circle mode the source is scaled and centred over the circle as circleCrop does;
        // otherwise it is drawn at its own size from the origin.
        if (isCircle) {
            // For example, a 200x100 source with r = 50 gives scale = max(100/200, 100/100) = 1,
            // left = -50 and top = 0. The image then spans (-50,0) to (150,100), and its central
            // 100x100 part fills the circle.
            float scale = Math.max(2 * r / width, 2 * r / height);
            float left = r - width * scale / 2f;
            float top = r - height * scale / 2f;
            canvas.drawBitmap(toTransform, null,
                    new RectF(left, top, left + width * scale, top + height * scale), paint);
        } else {
            canvas.drawBitmap(toTransform, 0, 0, paint);
        }


        return bitmap;
    }

    @Override
    public String toString() {
        return "GrayscaleTransformation()";
    }
}

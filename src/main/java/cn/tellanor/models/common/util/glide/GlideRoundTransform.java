/*
 * Glide bitmap transformation that center-crops the image to the requested size, then clips it to
 * a rounded rectangle with either all four corners or only the top two rounded. The radius and the
 * top-only flag together drive the disk cache key, equals and hashCode, so two instances with the
 * same settings share cached results.
 */
package cn.tellanor.models.common.util.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Corner radius in pixels of the cropped bitmap; the no-argument constructor uses 12.
     */
    private float radius = 0f;

    /**
     * When true, only the top-left and top-right corners are rounded; when false, all four are.
     */
    private boolean isShowTopRadiu;

    public GlideRoundTransform() {
        this(12);
    }

    public GlideRoundTransform(int radius) {
        this(radius, false);
    }

    public GlideRoundTransform(int radius, boolean isShowTopRadiu) {
        this.radius = radius;
        this.isShowTopRadiu = isShowTopRadiu;
    }


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        return roundCrop(pool, TransformationUtils.centerCrop(pool, source, outWidth, outHeight));
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // Reuses a pooled ARGB_8888 bitmap of the cropped size when one is available, and
        // allocates a new one otherwise.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }


        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader supplies the source pixels, so filling the rounded path copies the image only
        // inside that path.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        float roundPx = radius;

        // Path radii come as x,y pairs per corner, clockwise from top-left. With radius 12 and the
        // flag true, the array is {12,12,12,12,0,0,0,0}, which rounds only the top-left and
        // top-right corners.
        float[]  rdx =new float[]{roundPx,roundPx,roundPx,roundPx,0,0,0,0};
        if (isShowTopRadiu) {
             rdx =new float[]{roundPx,roundPx,roundPx,roundPx,0,0,0,0};
        }else {
             rdx =new float[]{roundPx,roundPx,roundPx,roundPx,roundPx,roundPx,roundPx,roundPx};
        }
        Path p = new Path();
        p.addRoundRect(rectF, rdx, Path.Direction.CW);

        canvas.drawPath(p, paint);
        return result;
    }

    /**
     * Returns the class name followed by the radius rounded to a whole number; for example, radius
     * 12 gives the class name plus "12".
     */
    public String getId() {
        return getClass().getName() + Math.round(radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Must stay in step with equals and hashCode, since all three depend on the radius and the
        // top-only flag.
        messageDigest.update((getClass().getName() + radius + isShowTopRadiu).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideRoundTransform) {
            GlideRoundTransform other = (GlideRoundTransform) o;
            return radius == other.radius && isShowTopRadiu == other.isShowTopRadiu;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (getClass().getName() + radius + isShowTopRadiu).hashCode();
    }



}

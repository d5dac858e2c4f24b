package cn.tellanor.models.common.util.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class LocalTransformationUtils {

    /**
     * Center-crops the bitmap to outWidth x outHeight and rounds its corners with radii, the eight
     * (x, y) values of Path.addRoundRect: top-left, top-right, bottom-right, bottom-left.
     */
    public static Bitmap rectRoundCrop(BitmapPool pool, Bitmap toTransform, float[] radii, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, cropped.getWidth(), cropped.getHeight()), radii, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        if (cropped != toTransform) {
            pool.put(cropped);
        }
        return result;
    }
}

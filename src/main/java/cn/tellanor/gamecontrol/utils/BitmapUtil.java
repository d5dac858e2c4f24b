package cn.tellanor.gamecontrol.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Turns a drawable resource (bitmap or XML) into a Bitmap.
 */
public class BitmapUtil {

    /**
     * At the drawable's own size; 1x1 when it has none.
     */
    public static Bitmap decodeBitmap(Context context, int resId) {
        return decodeBitmap(context, resId, 0, 0);
    }

    /**
     * Scaled to width x height; a size of 0 or less keeps the drawable's own size for that side.
     * Returns null for resource id 0 or an unknown id.
     */
    public static Bitmap decodeBitmap(Context context, int resId, int width, int height) {
        if (resId == 0) {
            return null;
        }
        Drawable drawable;
        try {
            drawable = ContextCompat.getDrawable(context, resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
        if (drawable == null) {
            return null;
        }
        int w = width > 0 ? width : Math.max(1, drawable.getIntrinsicWidth());
        int h = height > 0 ? height : Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The image file at path, subsampled by powers of two while it stays at least width x height; null when unreadable.
     */
    public static Bitmap decodeBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}

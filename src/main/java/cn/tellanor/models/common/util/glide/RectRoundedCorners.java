/*
 * Glide transformation that gives each corner of a bitmap its own radius by passing the radii and
 * requested output size to LocalTransformationUtils.rectRoundCrop. Its disk cache key is the ID
 * followed by the printed radii array.
 */
package cn.tellanor.models.common.util.glide;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;
import java.util.Arrays;

public class RectRoundedCorners extends BitmapTransformation {

    private static final String ID = "cn.tellanor.models.common.util.glide.RectRoundedCorners";
    float[] redias;

    /**
     * Builds the eight x,y radii clockwise from top-left, so the bottom-right pair comes before
     * the bottom-left pair; for example, (4,4,0,0) gives {4,4,4,4,0,0,0,0}, rounding only the top
     * corners.
     */
    public RectRoundedCorners(int leftTop,int rightTop,int leftbottom,int rightBottom) {
        redias = new float[]{(float)leftTop,(float)leftTop,(float)rightTop,(float)rightTop,(float)rightBottom,(float)rightBottom,(float)leftbottom,(float)leftbottom};
    }
    public RectRoundedCorners(float[] radius) {
        this.redias = radius;
    }

    @Override protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                                         int outWidth, int outHeight) {

        return LocalTransformationUtils.rectRoundCrop(pool, toTransform, this.redias, outWidth, outHeight);
    }

    @Override public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        try {
            // For example, radii of 8 give the ID plus "[8.0, 8.0, 8.0, 8.0, 8.0, 8.0, 8.0, 8.0]";
            // any error thrown while hashing is printed and ignored.
            messageDigest.update((ID + Arrays.toString(redias)).getBytes(CHARSET));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}

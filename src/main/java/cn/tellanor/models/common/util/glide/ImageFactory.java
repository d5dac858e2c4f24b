/*
 * Fluent image loading on top of Glide. A Builder collects the target view, URL, placeholder,
 * corner radii and gray flag, and GlideBuilder.load turns them into a single Glide request. Corner
 * rounding and graying are chained as transformations in that order, and the transformed result is
 * what gets disk-cached.
 */
package cn.tellanor.models.common.util.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ImageFactory {
    public static  class GlideBuilder extends Builder implements IImageCall{

        /**
         * Entry point for a load; calling build() on the result returns the same object as an
         * IImageCall.
         */
        public static GlideBuilder create() {
            return new GlideBuilder();
        }


        @Override
        public void load() {
            // Without a target view, nothing is loaded and no error is raised.
            if (targetView == null) return;
            RequestManager manager = Glide.with(targetView.getContext());
            RequestBuilder builder;
            // Any URL containing ".gif" anywhere, not only at its end, is loaded as an animated
            // GIF; all other URLs are decoded as bitmaps.
            if (imageURL.contains(".gif")) {
                 builder = manager.asGif();
            }else {
                 builder = manager.asBitmap();
            }

            // DiskCacheStrategy.RESOURCE caches only the transformed output, so the
            // transformations added below are part of what gets stored.
            RequestOptions options = RequestOptions.placeholderOf(placeDrawable)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontAnimate();

            // Rounding is added before graying, so the gray pass works on the already rounded
            // bitmap; when neither is set, the list stays empty and no transform is applied.
            List<Transformation> transformations = new ArrayList<>();
            if (redias != null) {
                transformations.add(new RectRoundedCorners(redias));
            }
            if (isGrayTransEnable()) {
                transformations.add(new cn.tellanor.models.common.util.GrayscaleTransformation());
            }

            Transformation[] transformationArray = new Transformation[transformations.size()];
            transformations.toArray(transformationArray);

            if (transformationArray.length > 0) {
                options = options.transform(transformationArray);
            }

            // encodeQuality(90) sets the compression quality used when the transformed bitmap is
            // written to the disk cache.
            builder.load(imageURL)
                    .apply(options.encodeQuality(90).dontAnimate())
                    .into(targetView);
        }





    }

    public interface IImageCall{
        void load();
    }
    public static class Builder {
        Drawable placeDrawable;
        ImageView targetView;
        float[] redias;
        /**
         * Defaults to the empty string so that load can call contains on it even when no URL was
         * set.
         */
        String imageURL = "";
        boolean grayTransEnable;//是否开启灰白化

        public Builder setPlaceDrawable(Drawable placeDrawable) {
            this.placeDrawable = placeDrawable;
            return this;
        }



        public Builder setRedias(float[] redias) {
            this.redias = redias;
            return this;
        }

        public Builder setTargetView(ImageView targetView) {
            this.targetView = targetView;
            return this;
        }

        /**
         * Expands one radius into the eight-value x,y array covering all four corners; for
         * example, 10 gives eight 10f values.
         */
        public Builder setRoundPx(int roundPx) {
            float roundPxFloat = roundPx;
            float[] radiusArr = new float[]{roundPxFloat, roundPxFloat, roundPxFloat, roundPxFloat, roundPxFloat, roundPxFloat, roundPxFloat, roundPxFloat};
            return setRedias(radiusArr);
        }

        public Builder setImageURL(String imageURL) {
            this.imageURL = imageURL;
            return this;
        }
        /**
         * The cast succeeds only when this object is a GlideBuilder; on a plain Builder it throws
         * ClassCastException.
         */
        public IImageCall build() {
            return (IImageCall) this;
        }

        public Builder setGrayEnable(boolean isEnable) {
            this.grayTransEnable = isEnable;
            return this;
        }
        public boolean isGrayTransEnable(){
            return grayTransEnable;

        }

    }

}

/*
 * Supplies static data-binding adapters that turn layout attributes into image loads, margins and
 * rich text. The setNetImg overloads are chosen by which attribute set a view declares, and each
 * returns at once on an empty picUrl. Two of them hand the url to an OosImageView. The rest build
 * a Glide request that decodes as a gif when the url contains ".gif" and as a bitmap otherwise.
 * Some overloads first rewrite the url through GeneralUtils.GetOssFunctionParams with the
 * requested width, plus a blur parameter in one case. formatHtmlDesc fetches inline images on
 * Constant.EXECUTOR and redraws the text on the main thread as each one arrives.
 */
package cn.tellanor.cloud.pc;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.widget.OosImageView;
import cn.tellanor.models.common.util.GrayscaleTransformation;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.StringUtil;
import cn.tellanor.models.common.util.glide.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;
import java.net.URL;

public class BindingAdapters {

    /**
     * Used when a view sets only picUrl and placeUrl. A null or empty url returns without touching
     * the view, so whatever it showed before stays in place.
     */
    @BindingAdapter({"android:picUrl", "android:placeUrl"})
    public static void setNetImg(ImageView view, String picUrl, Drawable mPlaceDrawable) {

        if (TextUtils.isEmpty(picUrl)) {
            return;
        }

        // An OosImageView gets the placeholder and then the url through its own setters, and none
        // of the Glide request below is built for it.
        if (view instanceof OosImageView) {
            OosImageView oosImageView = (OosImageView) view;
            oosImageView.setPlaceDrawable(mPlaceDrawable);
            oosImageView.setUrl(picUrl);
        } else {
            // The url goes through GetOssFunctionParams with 0.0F as the second argument, and the
            // gif check and the load both use only the returned string.
            String resultUrl = GeneralUtils.GetOssFunctionParams(picUrl, 0.0F);
            RequestManager manager = Glide.with(view.getContext());
            RequestOptions mOptions = RequestOptions.placeholderOf(mPlaceDrawable)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            RequestBuilder builder;

            // The gif test is a substring match on the whole url, so a query such as ?f=a.gif also
            // picks the gif decoder. Only the bitmap branch adds dontAnimate.
            if (resultUrl.contains(".gif")) {
                builder = manager.asGif();
            } else {
                builder = manager.asBitmap();
                mOptions = mOptions.dontAnimate();
            }

            builder.load(resultUrl).apply(mOptions)
                    .into(view);
        }
    }

    /**
     * Used when pWidth and pHeight are also set. Neither size is read here: picUrl goes to Glide
     * as written, without GetOssFunctionParams, and an OosImageView gets no special handling.
     */
    @BindingAdapter({"android:picUrl", "android:placeUrl", "android:pWidth", "android:pHeight"})
    public static void setNetImg(ImageView view, String picUrl, Drawable mPlaceDrawable, float width, float height) {
        if (TextUtils.isEmpty(picUrl)) {
            return;
        }

        LogUtils.i("图片", "加载图片" + picUrl);

        RequestManager manager = Glide.with(view.getContext());
        RequestOptions mOptions = RequestOptions.placeholderOf(mPlaceDrawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestBuilder builder;

        if (picUrl.contains(".gif")) {
            builder = manager.asGif();
        } else {
            builder = manager.asBitmap();
            mOptions = mOptions.dontAnimate();
        }

        builder.load(picUrl).apply(mOptions)
                .into(view);
    }

    /**
     * Adds a corner radius. Width and radius are cast to int, which truncates, so a pWidth of
     * 120.7 sends 120 and a radius of 8.9 rounds the corners at 8.
     */
    @BindingAdapter({"android:picUrl", "android:placeUrl", "android:pWidth", "android:pHeight", "android:pRadius"})
    public static void setNetImg(ImageView view, String picUrl, Drawable mPlaceDrawable, float width, float height, float radius) {
        if (TextUtils.isEmpty(picUrl)) {
            return;
        }

        LogUtils.i("图片", "加载圆角图片" + picUrl);

        String resultUrl = GeneralUtils.GetOssFunctionParams(picUrl, (int) width);
        RequestManager manager = Glide.with(view.getContext());
        RequestBuilder builder;


        if (resultUrl.contains(".gif")) {
            builder = manager.asGif();
        } else {
            builder = manager.asBitmap().dontAnimate();
        }

        // RESOURCE writes only the decoded, transformed result to disk, unlike the ALL strategy
        // used by the plain overloads.
        RequestOptions mOptions = RequestOptions.placeholderOf(mPlaceDrawable)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new GlideRoundTransform((int) radius));

        builder.load(resultUrl).apply(mOptions)
                .into(view);
    }

    /**
     * requireAll = false lets a layout set any subset of these attributes. Unset ones arrive as
     * defaults: a missing pRadius gives 0, a missing isTop gives false, and a missing picUrl gives
     * null and an early return.
     */
    @BindingAdapter(value = {"android:picUrl", "android:placeUrl", "android:pWidth", "android:pHeight", "android:pRadius", "isTop"}, requireAll = false)
    public static void setNetImg(ImageView view, String picUrl, Drawable mPlaceDrawable, float width, float height, float radius, boolean isTop) {
        if (TextUtils.isEmpty(picUrl)) {
            return;
        }

        LogUtils.i("图片", "BindingAdapter加载半圆角图片" + picUrl);

        RequestManager manager = Glide.with(view.getContext());
        RequestBuilder builder;

        if (picUrl.contains(".gif")) {
            builder = manager.asGif();
        } else {
            builder = manager.asBitmap().dontAnimate();
        }

        // isTop goes to GlideRoundTransform along with the truncated radius, and the url is loaded
        // unchanged.
        RequestOptions mOptions = RequestOptions.placeholderOf(mPlaceDrawable)
                .transform(new GlideRoundTransform((int) radius, isTop))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        builder.load(picUrl).apply(mOptions)
                .into(view);
    }

    /**
     * trans is unboxed in each comparison, so it must be non-null. A value of 1 selects grayscale,
     * and any other number leaves the colours as they are.
     */
    @BindingAdapter({"android:picUrl", "android:placeUrl", "android:pWidth", "android:pHeight", "android:trans"})
    public static void setNetImg(ImageView view, String picUrl, Drawable mPlaceDrawable, float width, float height, Integer trans) {
        if (TextUtils.isEmpty(picUrl)) {
            return;
        }

        if (view instanceof OosImageView) {
            OosImageView oosImageView = (OosImageView) view;
            oosImageView.setPlaceDrawable(mPlaceDrawable);
            oosImageView.setUrl(picUrl);
            oosImageView.setTransEnable(trans == 1 ? true : false);
        } else {
            String resultUrl = GeneralUtils.GetOssFunctionParams(picUrl, (int) width);
            RequestOptions mOptions = RequestOptions.placeholderOf(mPlaceDrawable)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            if (trans == 1) {
                // Grayscale is added before the gif or bitmap choice, so it applies on both paths.
                mOptions = mOptions.transform(new GrayscaleTransformation());
            }

            RequestManager manager = Glide.with(view.getContext());
            RequestBuilder builder;

            if (resultUrl.contains(".gif")) {
                builder = manager.asGif();
            } else {
                builder = manager.asBitmap();
                mOptions.dontAnimate();
            }

            builder.load(resultUrl).apply(mOptions)
                    .into(view);


            if (resultUrl.contains(".gif")) {
                builder = manager.asGif();
            } else {
                builder = manager.asBitmap();
                mOptions = mOptions.dontAnimate();
            }

            builder.load(resultUrl).apply(mOptions)
                    .into(view);
        }
    }


    /**
     * Asks for a blurred image. pR and pS are formatted into a suffix, so pR 10 and pS 5 give
     * "/blur,r_10,s_5", which goes to GetOssFunctionParams with the truncated width. dontAnimate
     * is applied on both decode paths here.
     */
    @BindingAdapter({"android:picUrl", "android:placeUrl", "android:pWidth", "android:pHeight", "android:pR", "android:pS"})
    public static void setNetImg(ImageView view, String picUrl, Drawable mPlaceDrawable, float width, float height, int pR, int pS) {
        if (TextUtils.isEmpty(picUrl)) {
            return;
        }
        String resultUrl = GeneralUtils.GetOssFunctionParams(picUrl, (int) width, String.format("/blur,r_%d,s_%d", pR, pS));
        RequestManager manager = Glide.with(view.getContext());
        RequestBuilder builder;

        if (resultUrl.contains(".gif")) {
            builder = manager.asGif();
        } else {
            builder = manager.asBitmap();
        }

        builder.load(resultUrl)
                .apply(RequestOptions.placeholderOf(mPlaceDrawable)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .into(view);
    }


    /**
     * Sets the top and left margins from float attributes, truncated to int pixels. A view that
     * has no layout params yet is left alone.
     */
    @BindingAdapter({"android:b_margin_top", "android:b_margin_left"})
    public static void setImageMargin(ImageView imageView, float top, float left) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params == null) {
            return;
        }

        // Only FrameLayout and LinearLayout params are changed. Other parent types keep their
        // margins, although requestLayout still runs.
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).topMargin = (int) top;
            ((FrameLayout.LayoutParams) params).leftMargin = (int) left;
        }
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).topMargin = (int) top;
            ((LinearLayout.LayoutParams) params).leftMargin = (int) left;
        }
        // Editing the params object in place does not trigger a layout pass by itself, so one is
        // requested.
        imageView.requestLayout();
    }

    /**
     * Renders htmlDesc as styled text after StringUtil.translationHtmlString. An empty string
     * leaves the text view unchanged.
     */
    @BindingAdapter("android:htmlDesc")
    public static void formatHtmlDesc(TextView textView, String htmlDesc) {
        if (TextUtils.isEmpty(htmlDesc)) {
            return;
        }
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            // One LevelListDrawable is made for each img source in this text. The download runs
            // off the main thread, and the text is re-set once the bitmap has been decoded.
            @Override
            public Drawable getDrawable(final String source) {
                final LevelListDrawable mDrawable = new LevelListDrawable();
                // Load the image in the background, then refresh the text so it is shown
                Constant.EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Zero bounds keep the image from taking any space in the text until its
                        // bitmap is in place.
                        mDrawable.setBounds(0, 0, 0, 0);
                        try {
                            // The stream is closed in the finally block even when decoding throws.
                            // A failure anywhere is printed, and the image stays empty.
                            InputStream in = new URL(source).openStream();
                            final Bitmap bitmap;
                            try {
                                bitmap = BitmapFactory.decodeStream(in);
                            } finally {
                                in.close();
                            }
                            // decodeStream returns null for data it cannot read, and the
                            // placeholder then stays zero sized.
                            if (bitmap == null) {
                                return;
                            }
                            // The drawable and view changes are posted to the main handler because
                            // this runnable runs on an executor thread.
                            TellanorApplication.getContext().getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    BitmapDrawable drawable = new BitmapDrawable(null, bitmap);
                                    // Level 1 maps to the bitmap and setLevel(1) selects it. The
                                    // new bounds give the image its real pixel size.
                                    mDrawable.addLevel(1, 1, drawable);
                                    mDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                                    mDrawable.setLevel(1);
                                    // Setting the same text again makes the TextView lay out its
                                    // spans afresh, so the line grows to fit the loaded image.
                                    CharSequence text = textView.getText();
                                    textView.setText(text);
                                    textView.invalidate();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                return mDrawable;
            }
        };
        // Html.fromHtml calls the image getter for each img tag while it parses, so every download
        // has started before setText runs.
        CharSequence sequence = Html.fromHtml(StringUtil.translationHtmlString(htmlDesc), imageGetter, null);
        textView.setText(sequence);
    }

}

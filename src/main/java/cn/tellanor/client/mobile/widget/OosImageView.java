/*
 * Defers a network image load until layout so the request can use the view's measured width.
 * setUrl stores the target and requests layout. The next onLayout builds an ImageLoader request
 * with the URL adapted by DeviceUtil to that width, plus the current placeholder, transition,
 * circle, rounding and listener settings, then clears the pending flag. An empty URL clears the
 * view's Glide request and blanks the image.
 */
package cn.tellanor.client.mobile.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

import common.lib.base.core.utils.DeviceUtil;
import common.lib.base.core.utils.image.ImageLoader;

public class OosImageView extends AppCompatImageView {
    /**
     * Pending-load flag: setUrl sets it and the first onLayout after it consumes it, so one setUrl
     * gives at most one load.
     */
    boolean isLoad = false;
    String targetUrl = "";
    boolean transEnable = false;
    float[] roundPx;
    private RequestListener mRequestListener;

    boolean isCirDrawable = false;
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Placeholder, rounding, circle and listener settings must be in place before the layout
        // pass that follows setUrl; changes made afterwards apply only from the next setUrl.
        if (isLoad){
            ImageLoader.Factory builder = null;
            if (null != mRequestListener){
                builder = ImageLoader.Factory.create(mRequestListener);
            }else{
                builder = ImageLoader.Factory.create();
            }
            builder.into(OosImageView.this)
                    .url(DeviceUtil.getImageUrl(targetUrl,getMeasuredWidth()))
                    .placeholder(placeDrawable)
                    .transition(transEnable)
                    .circle(isCirDrawable)
                    .round(roundPx)
                    .build()
                    .load();


            isLoad = false;
        }
    }

    public void setCircleDrawable(boolean isCirDrawable){
        this.isCirDrawable = isCirDrawable;
    }

    Drawable placeDrawable;

    public OosImageView(Context context) {
        this(context, null);
    }

    public OosImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlaceDrawable(Drawable placeDrawable){
        this.placeDrawable = placeDrawable;
    }

    public void setRequestListener(RequestListener requestListener){
        this.mRequestListener = requestListener;
    }

    public void setRoundPx(float[] roundPx){
        this.roundPx = roundPx;
    }

    public void setTransEnable(boolean trans){
        this.transEnable = trans;
    }

    public  void setUrl(String url){
        try {
            if (TextUtils.isEmpty(url)){
                isLoad = false;
                // Clearing the Glide request keeps an earlier pending load from filling the view
                // after it is blanked.
                Glide.with(getContext()).clear(this);
                setImageBitmap(null);
                return;
            }
            targetUrl = url;
            isLoad = true;
            // requestLayout ensures a layout pass, and with it onLayout, follows even when the
            // size is unchanged.
            requestLayout();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}

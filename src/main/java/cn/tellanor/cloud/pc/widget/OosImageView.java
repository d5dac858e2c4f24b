/*
 * Loads a remote image only after layout, so the request can carry the view's measured width.
 * setUrl stores the address, sets a pending flag and requests layout. The next onLayout builds
 * Glide options with the optional placeholder and grayscale transform, then loads the image as a
 * GIF or a bitmap through the width-adjusted address from GeneralUtils. It then clears the flag,
 * so later layouts do not reload. An empty address clears the pending flag and any Glide request
 * and blanks the image.
 */
package cn.tellanor.cloud.pc.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.glide.GrayscaleTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * OSS图片加载
 */
public class OosImageView extends AppCompatImageView {
    private final String TAG="OSS图片";

    public OosImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Pending-load flag: setUrl sets it and the next onLayout consumes it, so each setUrl causes
     * one load.
     */
    boolean isLoad=false;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Loading at layout time means getMeasuredWidth holds the real width that is passed into
        // the address.
        if (isLoad){
            RequestOptions requestOptions=RequestOptions.placeholderOf(placeDrawable).dontAnimate();
            if (transEnable) {
                // transEnable and placeDrawable are read only here, so a change to either takes
                // effect at the next setUrl.
                requestOptions=requestOptions.transform(new GrayscaleTransformation());
            }
            RequestManager requestManager = Glide.with(
                    getContext());
            // Matches ".gif" anywhere in the address, including a query string, not only as a
            // suffix.
            if(targetUrl.contains(".gif")){
                requestManager.asGif().load(GeneralUtils.GetOssFunctionParams(targetUrl,getMeasuredWidth())).apply(requestOptions).into(this);
            }else{
                requestManager.asBitmap().load(GeneralUtils.GetOssFunctionParams(targetUrl,getMeasuredWidth())).apply(requestOptions).into(this);
            }
            isLoad=false;
        }
    }

    String targetUrl="";
    Drawable placeDrawable;
    public void setPlaceDrawable(Drawable placeDrawable) {
        this.placeDrawable = placeDrawable;
    }

    public void setUrl(String url){
        LogUtils.i(TAG,"设置url="+url);
        try {
            if (TextUtils.isEmpty(url)){
                // Clearing the flag stops a pending layout from loading the previous targetUrl.
                isLoad=false;
                Glide.with(getContext()).clear(this);
                setImageBitmap(null);
                return;
            }
            targetUrl=url;

                isLoad=true;
                // Schedules a layout pass, and its onLayout does the actual load.
                requestLayout();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    boolean transEnable=false;
    public void setTransEnable(boolean transEnable) {
        this.transEnable = transEnable;
    }
}

/*
 * Builds a layered circular avatar from three stacked image views: a title frame image, a ring
 * background sized to 0.88 of the frame, and the avatar sized to 0.83 of it. Sizes come first from
 * the title image's own measured size in InitView. When the XML gives layout_width or
 * layout_height, GetViewConfig then applies those values through InitConfig. SetAvatar and
 * SetTitleImg load images with Glide, and SetBlack desaturates all three layers. The gray flag is
 * kept in a field so that later image loads and ring changes reapply it.
 */
package cn.tellanor.cloud.pc.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.tellanor.cloud.pc.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

public class TellanorAvatar extends RelativeLayout {

    private ImageView mSvipBk;
    private ImageView mAvatarImg;
    private ImageView mTitleImg;

    private int mWidght = 0;
    private int mHeight = 0;


    /**
     * Scale of the avatar relative to the frame; a frame 100 wide gives an avatar (int)(100 *
     * 0.83f) = 83 wide.
     */
    private final float AVATAR_FLAG = 0.83f;
    /**
     * Scale of the ring background relative to the frame; a frame 100 wide gives a ring 88 wide.
     */
    private final float SVIP_BK_FLAG = 0.88f;
    /**
     * Gray mode last set through SetBlack; it is read again after each image load and ring change
     * so new content matches.
     */
    private boolean mIsBlack = false;
    /**
     * Target returned by the last SetAvatar network load; null when no such load is tracked.
     */
    private ViewTarget<ImageView, Drawable> mAvatarTarget;
    /**
     * Glide's real request for mAvatarTarget, kept because after SetAvatar the target itself holds
     * a stub request.
     */
    private Request mAvatarRequest;


    public TellanorAvatar(Context context) {
        super(context);
        InitView();
    }

    public TellanorAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        InitView();
        // InitView must run first, so that mWidght and mHeight hold the measured title size used
        // as the fallback in GetViewConfig.
        GetViewConfig(context, attrs);
    }

    public TellanorAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InitView();
        GetViewConfig(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TellanorAvatar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        InitView();
        GetViewConfig(context, attrs);
    }

    private void GetViewConfig(Context context, AttributeSet attrs){

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Gloudavatar);

        try {
            // A missing attribute keeps the size measured from the title image.
            int width = typedArray.getLayoutDimension(R.styleable.Gloudavatar_android_layout_width,mWidght);
            int height = typedArray.getLayoutDimension(R.styleable.Gloudavatar_android_layout_height,mHeight);
            // Resizes only when the XML sets at least one dimension. For example, layout_width 100
            // with no layout_height and a measured title of 120 by 120 calls InitConfig(100, 120).
            // match_parent and wrap_content arrive as their negative constants and are passed on
            // unchanged.
            if (typedArray.hasValue(R.styleable.Gloudavatar_android_layout_width) || typedArray.hasValue(R.styleable.Gloudavatar_android_layout_height)) {
                InitConfig(width,height);
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading throws.
            typedArray.recycle();
        }
    }


    /**
     * Inflates the layout into this view and sizes the layers from the title image's natural size.
     * Measuring with UNSPECIFIED specs lets the image report its intrinsic size. If it reports
     * width 0, for example with no drawable, the sizes from the layout file stay as they are.
     */
    private void InitView() {
        View root = inflate(getContext(), R.layout.widget_gloudavatar, this);
        mSvipBk = (ImageView) root.findViewById(R.id.user_svip_bk);
        mAvatarImg = (ImageView) root.findViewById(R.id.useravatar_img);
        mTitleImg = (ImageView) root.findViewById(R.id.usertitle_img);
        int spec_w = MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED);
        int spec_h = MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED);

        mTitleImg.measure(spec_w,spec_h);
        int height = mTitleImg.getMeasuredHeight();
        int width = mTitleImg.getMeasuredWidth();

        if (width >0){
            InitConfig(width,height);
        }
    }

    /**
     * Sets the frame to width by height and scales the other two layers from it. Each layer's
     * existing RelativeLayout params are edited in place, so layout rules from the layout file are
     * kept. The sizes are also stored for the fallback in GetViewConfig.
     */
    public void InitConfig(int width,int height){
        mWidght = width;
        mHeight = height;

        RelativeLayout.LayoutParams params = (LayoutParams) mTitleImg.getLayoutParams();
        params.width = mWidght;
        params.height = mHeight;
        mTitleImg.setLayoutParams(params);


        RelativeLayout.LayoutParams params1 = (LayoutParams) mAvatarImg.getLayoutParams();
        params1.width = (int) (mWidght * AVATAR_FLAG);
        params1.height = (int) (mHeight * AVATAR_FLAG);
        mAvatarImg.setLayoutParams(params1);

        RelativeLayout.LayoutParams params2 = (LayoutParams) mSvipBk.getLayoutParams();
        params2.width = (int) (mWidght * SVIP_BK_FLAG);
        params2.height = (int) (mHeight * SVIP_BK_FLAG);
        mSvipBk.setLayoutParams(params2);
    }


    public ImageView getmAvatarImg(){
        return mAvatarImg;
    }


    /**
     * Loads path as a circle-cropped avatar after clearing any earlier load started here. Before
     * clearing, the real request is put back on the target. Otherwise the target still holds the
     * stub installed below, and Glide's clear would only reach that stub. An empty or null path
     * loads the bundled default head image instead and leaves no target tracked.
     */
    public void SetAvatar(String path) {
        if (mAvatarTarget != null) {
            mAvatarTarget.setRequest(mAvatarRequest);
            Glide.with(this).clear(mAvatarTarget);
            mAvatarTarget = null;
            mAvatarRequest = null;
        }
        if (!TextUtils.isEmpty(path)) {

            mAvatarTarget = Glide.with(this)
                    .load(path)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mAvatarImg);
            // Keeps the real request, then gives the target a stub. The stub's only effect is that
            // isComplete reapplies the current gray mode; every other stub method does nothing or
            // reports false.
            mAvatarRequest = mAvatarTarget.getRequest();
            mAvatarTarget.setRequest(new Request() {
                        @Override
                        public void begin() {

                        }

                        @Override
                        public void clear() {

                        }

                        @Override
                        public boolean isRunning() {
                            return false;
                        }

                        @Override
                        public boolean isComplete() {
                            SetBlack(mIsBlack);
                            return false;
                        }

                        @Override
                        public boolean isCleared() {
                            return false;
                        }

                        @Override
                        public void recycle() {

                        }

                        @Override
                        public boolean isFailed() {
                            return false;
                        }

                        @Override
                        public boolean isResourceSet() {
                            return false;
                        }

                        @Override
                        public boolean isEquivalentTo(Request request) {
                            return false;
                        }
                    });




        }else {

            Glide.with(this).load(this.getResources().getDrawable(R.drawable.head_default))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mAvatarImg);
        }

    }

    /**
     * Shows a plain resource avatar without Glide and hides the ring and title layers. Ids of 0 or
     * below are ignored and change nothing.
     */
    public void SetDefaultAvatar(int defaultBitmap){
        if (defaultBitmap>0){
            mSvipBk.setVisibility(View.GONE);
            mTitleImg.setVisibility(View.GONE);
            mAvatarImg.setImageResource(defaultBitmap);
        }
    }


    /**
     * Both values positive gives the svip ring; only vipVip positive gives the vip ring; vipVip of
     * 0 or below gives the general ring, whatever svipVip is. The new background then gets the
     * current gray state, because setBackgroundResource installs a drawable without the filter.
     */
    public void SetVipBk( int svipVip , int vipVip) {

        if (vipVip > 0) {
            if (svipVip > 0) {
                SetSvipBk(R.drawable.svip_headimage_background);
            } else {
                SetSvipBk(R.drawable.vip_headimage_background);
            }
        } else {
            SetSvipBk(R.drawable.user_general_headimage_background);
        }

        SetGray(mSvipBk,mIsBlack);
    }

    /**
     * Stores the mode and applies it to the images and backgrounds of all three layers; false
     * removes the filters.
     */
    public void SetBlack(boolean isblack){

        mIsBlack = isblack;
        SetGray(getmAvatarImg(),mIsBlack);
        SetGray(mSvipBk,mIsBlack);
        SetGray(mTitleImg,mIsBlack);
    }


    /**
     * A saturation of 0 turns every color into a gray, and a null filter restores the colors. The
     * background is mutated before filtering, so the filter does not reach other views that share
     * that drawable's state.
     */
    private void SetGray(ImageView imageView,boolean isBalck){
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        //灰白色
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        imageView.setColorFilter(isBalck?f:null);
        if (imageView.getBackground() != null) {
            imageView.getBackground().mutate().setColorFilter(isBalck?f:null);
        }
    }

    /**
     * Loads the title frame image from path, or hides the frame for an empty or null path. The
     * same kind of stub request as in SetAvatar is installed, but here the real request is not
     * kept.
     */
    public void SetTitleImg(String path ) {
        if (TextUtils.isEmpty(path)) {
            mTitleImg.setVisibility(View.GONE);
        } else {
            mTitleImg.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(path).into(mTitleImg)
                    .setRequest(new Request() {
                        @Override
                        public void begin() {

                        }

                        @Override
                        public void clear() {

                        }

                        @Override
                        public boolean isRunning() {
                            return false;
                        }

                        @Override
                        public boolean isComplete() {
                            SetBlack(mIsBlack);
                            return false;
                        }

                        @Override
                        public boolean isCleared() {
                            return false;
                        }

                        @Override
                        public void recycle() {

                        }

                        @Override
                        public boolean isFailed() {
                            return false;
                        }

                        @Override
                        public boolean isResourceSet() {
                            return false;
                        }

                        @Override
                        public boolean isEquivalentTo(Request request) {
                            return false;
                        }
                    });
        }
    }

    /**
     * Ignores ids of 0 or below and leaves the current ring and its visibility unchanged.
     * Otherwise it shows the ring with the new background without graying it; SetVipBk does that
     * afterwards.
     */
    public void SetSvipBk(int resId) {
        if (resId > 0) {
            mSvipBk.setVisibility(View.VISIBLE);
            mSvipBk.setBackgroundResource(resId);
        }
    }

}

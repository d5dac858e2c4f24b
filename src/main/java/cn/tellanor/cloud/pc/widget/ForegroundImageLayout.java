/*
 * Stacks up to five children in one frame: a background image at the bottom, a head image, a
 * foreground overlay, a hidden number badge at the top-right and a hidden status icon at the
 * bottom-right, all built in onFinishInflate and found again by the integer ids held in the TAG
 * fields. Each setter stores a URL, resource or drawable in a field, loads it into the matching
 * child through Glide when that child exists, and requests a layout. onMeasure records the width,
 * and onLayout then sizes each image layer to the frame minus twice a margin that calcHeadMargin
 * or calcBackgroundMargin derives from that width and from whether a foreground and a background
 * are set. URLs and resource ids given as XML attributes, or set before inflation, are loaded by
 * onFinishInflate.
 */
package cn.tellanor.cloud.pc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.glide.GrayscaleTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 前景+背景+头像
 */
public class ForegroundImageLayout extends FrameLayout {

    private final String TAG = "ForegroundImageLayout";
    /**
     * Head margin as a fraction of the measured width when a background is set but no foreground.
     */
    float     MARGIN_1                    = 0.025f;
    float     MARGIN_2                    = 0.11f;//有前景时头像的边距比例
    /**
     * Head margin returned when neither a foreground nor a background is set, so the head then
     * fills the frame.
     */
    float     MARGIN_3                    = 0;
    /**
     * With a foreground URL set, calcBackgroundMargin multiplies the width by this, so width 100
     * gives a margin of 60.
     */
    float     MARGIN_4                    = 0.6f;//背景框的缩放比例
    /**
     * Background margin fraction without a foreground; at 0 the background fills the frame.
     */
    float     MARGIN_5                    = 0;
    /**
     * These values are given to the children with setId and looked up with findViewById, and
     * onLayout compares child ids against them to pick each margin.
     */
    public int backgroundTAG              = 3;
    public int headTAG                    = 2;
    public int foregroundTAG              = 1;
    public int rightBottomTAG             = 5;
    public int msgTAG                     = 4;
    /**
     * Starts at -1, so the margin helpers see a non-positive product until the first measure pass
     * and fall back to px_5.
     */
    int        mLastMeasuredWidth         = -1;
    int        bottomTAG                  = TGONE;
    int        tagKEY                     = 99;
    boolean    isFromCheck                = false;
    Drawable   bgDrawable                 = null;
    /**
     * -1 means no background resource; hasBgImg and the int onLoadImage overload both test for it.
     */
    int        bUrlResID                  = -1;
    String     fUrl                       = null;
    String     hUrl                       = null;
    String     bUrl                       = null;
    /**
     * Joined with ossResizeWidthArg and formatted with a pixel width, so 120 gives
     * ?x-oss-process=image/resize,w_120, which is appended to http head URLs.
     */
    String     ossProcessPrefix           = "?x-oss-process=";
    String     ossResizeWidthArg          = "image/resize,w_%d";//缩放

    /**
     * Every setter ends here: requestLayout makes onMeasure and onLayout run again, so the margins
     * follow the new foreground and background state.
     */
    public void checkAndResize() {
        isFromCheck = true;
        requestLayout();
    }

    /**
     * Resets all three background sources so hasBgImg returns false and the next layout uses the
     * no-background margins; the image already in the background view is not changed here.
     */
    public void clearBackground() {
        bgDrawable = null;
        bUrl = null;
        bUrlResID = -1;
        this.checkAndResize();
    }

    public void clearForeground() {
        fUrl = null;
        this.checkAndResize();
    }

    public void setForegroundUrl(String fUrl) {
        this.setForegroundImage(fUrl);
    }

    public void setHeadUrl(String hUrl) {
        setHeadUrl(hUrl, false);
    }

    /**
     * A null URL becomes empty, which makes onLoadImage clear the head view instead of starting a
     * request. The request width comes from the head view, else the frame, else 100, so with both
     * unmeasured an http URL gets ?x-oss-process=image/resize,w_100.
     */
    public void setHeadUrl(String hUrl, boolean mIsGray) {
        if (hUrl == null) {
            hUrl = "";
        }
        this.hUrl = hUrl;
        // Before onFinishInflate there is no head view, so only hUrl is stored and onFinishInflate
        // loads it later.
        if (this.findViewById(headTAG) != null) {
            ImageView headImageView = (ImageView) this.findViewById(headTAG);
            int w = 0;
            if (headImageView.getMeasuredWidth() == 0) {
                w = this.getMeasuredWidth();
                if (w == 0) {
                    w = 100;
                }
            } else {
                w = headImageView.getMeasuredWidth();
            }
            String headArgs = "";
            // Only URLs starting with http get the resize suffix; other strings are loaded
            // unchanged.
            if (hUrl.startsWith("http")) {
                headArgs = String.format(ossProcessPrefix + ossResizeWidthArg, Float.valueOf(w).intValue());
            }
            onLoadImage(headImageView, hUrl + headArgs, true,mIsGray);
        }

        this.checkAndResize();
    }

    /**
     * The resource becomes the head view's background, not its image, so an image loaded by Glide
     * draws over it; no field is stored.
     */
    public void setHeadUrl(int hUrlSrc) {
        if (this.findViewById(headTAG) != null) {
            LogUtils.d(TAG, "设置默认头像");
            ImageView headImageView = (ImageView) this.findViewById(headTAG);
            headImageView.setBackgroundResource(hUrlSrc);
        }
        this.checkAndResize();
    }

    /**
     * A non-empty URL makes hasBgImg true, so the head margin can change at the next layout; here
     * the background is circle cropped.
     */
    public void setBackgroundUrl(String bUrl) {
        this.bUrl = bUrl;
        if (this.findViewById(backgroundTAG) != null) {
            onLoadImage((ImageView) this.findViewById(backgroundTAG), bUrl, true);
        }
        this.checkAndResize();
    }

    /**
     * -1 is stored but skipped by the int onLoadImage overload, and hasBgImg still treats it as no
     * background.
     */
    public void setBackgroundRes(@DrawableRes int bgDrawable) {
        this.bUrlResID =bgDrawable;
        if (this.findViewById(backgroundTAG) != null) {
            onLoadImage((ImageView) this.findViewById(backgroundTAG), bgDrawable, true);
        }
        this.checkAndResize();
    }
    /**
     * The Drawable overload of onLoadImage applies no transformation, so the true flag has no
     * effect here; onFinishInflate does not load bgDrawable.
     */
    public void setBackgroundRes(Drawable bgDrawable) {
        this.bgDrawable =bgDrawable;
        if (this.findViewById(backgroundTAG) != null) {
            onLoadImage((ImageView) this.findViewById(backgroundTAG), bgDrawable, true);
        }
        this.checkAndResize();
    }

    /**
     * Only the XML constructor is declared; it fills the fields from attributes, and the child
     * views are built later in onFinishInflate.
     */
    public ForegroundImageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // fiBackgroundRes is read only when no fiBackgroundUrl is given, so the URL wins.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ForegroundImageLayout);
        // Each of these is null when its attribute is absent; later code tests them with
        // TextUtils.isEmpty.
        fUrl = a.getString(R.styleable.ForegroundImageLayout_fiForegroundUrl);
        hUrl = a.getString(R.styleable.ForegroundImageLayout_fiHeadUrl);
        bUrl = a.getString(R.styleable.ForegroundImageLayout_fiBackgroundUrl);
        if (bUrl==null){
            bUrlResID=a.getResourceId(R.styleable.ForegroundImageLayout_fiBackgroundRes,-1);
        }
        a.recycle();
    }

    /**
     * The width is saved after super.onMeasure, so onLayout, which follows the measure pass,
     * computes margins from the current size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mLastMeasuredWidth = this.getMeasuredWidth();
    }

    public int getLastMeasuredWidth() {
        return mLastMeasuredWidth;
    }

    /**
     * Margin of the head inside the frame. It is 0 with neither foreground nor background. Before
     * the first measure mLastMeasuredWidth is -1, and while the width is 0 the product is not
     * positive, so px_5 is used instead. Example: width 200, background only gives 200 * 0.025 = 5.
     */
    public float calcHeadMargin() {
        if (TextUtils.isEmpty(fUrl) && this.hasBgImg()) {//没前景,有背景
            float v = getLastMeasuredWidth() * MARGIN_1;
            if (v <= 0) {
                v = getResources().getDimension(R.dimen.px_5);//没计算完
            }
            return v;
        } else if (!TextUtils.isEmpty(fUrl) && this.hasBgImg()) {//有前景,有背景
            float v = getLastMeasuredWidth() * MARGIN_2;
            if (v <= 0) {
                v = getResources().getDimension(R.dimen.px_5);//没计算完
            }
            return v;
        } else if (!TextUtils.isEmpty(fUrl) && !this.hasBgImg()) {//有前景,无背景
            float v = getLastMeasuredWidth() * MARGIN_2;
            if (v <= 0) {
                v = getResources().getDimension(R.dimen.px_5);//没计算完
            }
            return v;
        } else if (TextUtils.isEmpty(fUrl) && !this.hasBgImg()) {//无前景,无背景
            return MARGIN_3;
        }
        return MARGIN_3;
    }

    public float calcBackgroundMargin() {
        // Without a foreground the margin is width * 0, which is 0 even before measuring, so the
        // background fills the frame.
        if (TextUtils.isEmpty(fUrl)) {//没前景
            return getLastMeasuredWidth() * MARGIN_5;
        } else {
            // Width 100 gives 60; an unmeasured width falls back to px_5.
            float v = getLastMeasuredWidth() * MARGIN_4;
            if (v <= 0) {
                v = getResources().getDimension(R.dimen.px_5);//没计算完
            }
            return v;
        }
    }

    /**
     * True if any one of the three background sources is set; an empty URL string counts as unset.
     */
    public boolean hasBgImg() {
        return !TextUtils.isEmpty(bUrl) || bgDrawable != null || bUrlResID != -1;
    }


    /**
     * The URL is stored first so both margin helpers see it at the next layout; a null or empty
     * URL clears the foreground view, and the image is never circle cropped.
     */
    public synchronized void setForegroundImage(String fUrl) {

        this.fUrl = fUrl;
        if (this.findViewById(foregroundTAG) != null) {
            ImageView imageView = (ImageView) this.findViewById(foregroundTAG);
            onLoadImage(imageView, fUrl, false);
        }
        this.checkAndResize();
    }

    /**
     * Sets all four margins to the value truncated to int, and returns early if the view or its
     * params are null. No layout is requested, and onLayout rewrites the margins of every visible
     * child, so the value is replaced at the next layout pass.
     */
    public void setViewMargin(View iv, float leftTop) {
        if (iv == null) {
            return;
        }
        LayoutParams layoutParams = (LayoutParams) iv.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        layoutParams.rightMargin = (int) leftTop;
        layoutParams.leftMargin = (int) leftTop;
        layoutParams.topMargin = (int) leftTop;
        layoutParams.bottomMargin = (int) leftTop;

    }

    /**
     * Builds the layer stack after the XML children are attached: the background at index 0 draws
     * beneath everything, then the head, the foreground above it, and the hidden badge and status
     * views on top.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        try {
            ImageView backgroundImageView = this.createBackgroundImageView();
            this.addView(backgroundImageView, 0);//添加背景
            // The head view is created only when the XML gave no children; otherwise the XML child
            // at index 1 takes the head's place and onLayout gives it the head margin.
            if (this.getChildCount() <= 1) {
                ImageView headImageView = this.createHeadImageView();
                this.addView(headImageView);//添加头像
                // Same width rule as setHeadUrl; during inflation nothing is measured yet, so this
                // normally resolves to 100.
                int w = 0;
                if (headImageView.getMeasuredWidth() == 0) {
                    w = this.getMeasuredWidth();
                    if (w == 0) {
                        w = 100;
                    }
                } else {
                    w = headImageView.getMeasuredWidth();
                }
                String headArgs = "";
                if (!TextUtils.isEmpty(hUrl) && hUrl.startsWith("http")) {
                    headArgs = String.format(ossProcessPrefix + ossResizeWidthArg, Float.valueOf(w).intValue());
                }
                // The check keeps a null hUrl from being concatenated into the text null plus a
                // suffix.
                onLoadImage(headImageView, hUrl == null ? null : hUrl + headArgs, true);
            }
            this.addView(this.createForegroundImageView());//添加前景
            // Reuses the setter, so the foreground is loaded from fUrl and a layout is requested.
            this.setForegroundImage(fUrl);
            // An empty bUrl clears the view, after which the resource id is tried; -1 leaves the
            // view empty.
            onLoadImage(backgroundImageView, bUrl, false);
            if (TextUtils.isEmpty(bUrl)) {
                onLoadImage(backgroundImageView, bUrlResID,false);
            }
            TextView msgView = createMsgView();
            msgView.setVisibility(View.GONE);
            this.addView(msgView);

            ImageView rightBottomView = createRightBottomView();
            rightBottomView.setVisibility(View.GONE);
            this.addView(rightBottomView);

            this.checkAndResize();
        } catch (Throwable e) {
            e.printStackTrace();
            System.out.println("填充错误 " + e);
        }

    }

    /**
     * Needs the status view from onFinishInflate. TGONE hides it, the other four constants show it
     * with their own drawable, and any other value leaves it unchanged.
     */
    public void setBottomTAGState(@BottomTAG int status) {
        ImageView imageView = (ImageView) this.findViewById(rightBottomTAG);
        if (status == TGONE) {
            imageView.setVisibility(GONE);
        } else if (status == GAMEING) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.chat_avatar_gameing_tag);
        } else if (status == ONLINE) {
            imageView.setImageResource(R.drawable.chat_avatar_online_tag);
            imageView.setVisibility(View.VISIBLE);
        } else if (status == ONLINE_CONNECT) {
            imageView.setImageResource(R.drawable.chat_avatar_oberser_tag);
            imageView.setVisibility(View.VISIBLE);
        } else if (status == OFF_LINE) {
            imageView.setImageResource(R.drawable.chat_avatar_offline_tag);
            imageView.setVisibility(View.VISIBLE);
        }
    }


    /**
     *
     * @param mIsCircle 是否裁剪为圆形
     */
    public void onLoadImage(ImageView imageView, String img, boolean mIsCircle) {
        onLoadImage(imageView, img, mIsCircle,false);

    }

    /**
     *
     * @param mIsCircle 是否裁剪为圆形
     * @param mIsGray 是否灰度
     */
    public void onLoadImage(ImageView imageView, String img, boolean mIsCircle,boolean  mIsGray) {
        // Empty or null input clears both the bitmap and the drawable and makes no request.
        if (TextUtils.isEmpty(img)) {
            imageView.setImageBitmap(null);
            imageView.setImageDrawable(null);
        }else{
            // DATA writes the fetched source data to the disk cache, so transformed results are
            // decoded again from that cached data.
            RequestOptions options=RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA);

            // Gray and circle together use GrayscaleTransformation(true), gray alone the
            // no-argument form, circle alone CircleCrop; with both flags off no transformation is
            // added.
            if(mIsGray && mIsCircle){
                options = options.transform(new GrayscaleTransformation(true));
            }else if(mIsGray ){
                options = options.transform(new GrayscaleTransformation());
            }else if(mIsCircle){
                options=options.transform(new CircleCrop());
            }
            // buildRequest picks the decode type from the URL, then the same URL is loaded into
            // that builder.
            RequestBuilder builder = buildRequest(Glide.with(imageView), img);
            builder.load(img).apply(options).into(imageView);
        }

    }

    /**
     *
     * @param mIsCircle 是否裁剪为圆形
     */
    public void onLoadImage(ImageView imageView, @DrawableRes int img, boolean mIsCircle) {
        // -1 is the no-resource value held in bUrlResID, so the view is left as it is; load
        // failures are printed, not thrown.
        if(img==-1)return;
        try {
            RequestOptions options=RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA);
            if(mIsCircle){
                options = options.transform(new CircleCrop());
            }
            Glide.with(imageView).load(img).apply( options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A null drawable leaves the view unchanged; mIsCircle is not read, so the drawable is shown
     * without cropping.
     */
    public void onLoadImage(ImageView imageView, Drawable img, boolean mIsCircle) {
        if(img==null)return;
        try {
            Glide.with(imageView).load(img).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public RequestBuilder buildRequest(RequestManager glide, String url) {
        RequestBuilder builder;
        // Any URL containing .gif, including in its query, decodes as a GIF, so a.gif?x=1 goes to
        // asGif; every other URL, empty ones too, decodes as a still bitmap.
        if (!TextUtils.isEmpty(url) && url.contains(".gif")) {
            builder = glide.asGif();
        } else {
            builder = glide.asBitmap();
        }
        return builder;
    }

    /**
     * 调用方法
     * @param method 方法名
     * @param argin 参数类型
     * @return 方法返回的结果
     */
    public Object invokeMethod(String method, Class<?> argin) {
        // The public method is looked up on the superclass of the runtime class, which is
        // FrameLayout for a direct instance, and invoked on this view with no arguments; the four
        // caught exceptions are printed and null is returned.
        Class<? extends FrameLayout> aClass = this.getClass();
        Object t = null;
        Class<?> aClass1 = aClass.getSuperclass();
        try {
            Method declaredMethod = aClass1.getMethod(method, argin);
            t = declaredMethod.invoke(this);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return t;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        // Replaces FrameLayout's positioning: each visible image layer gets a size of the frame
        // minus twice its margin, ignoring its measured size, and every visible child gets that
        // margin on all four sides.
        try {
            int childSpace = this.getChildCount();
            int widthMeasure = this.getMeasuredWidth();
            int heightMeasure = this.getMeasuredHeight();
            int leftMargin = 0;
            // leftMargin and leftSpace stay 0, so they drop out of the position formulas below.
            int leftSpace = 0;

            for (int i = 0; i < childSpace; i++) {
                View childAt = this.getChildAt(i);
                int measuredWidth2 = childAt.getMeasuredWidth();
                int measuredHeight2 = childAt.getMeasuredHeight();
                if (childAt.getVisibility() != View.GONE) {
                    LayoutParams layoutParams = (LayoutParams) childAt.getLayoutParams();

                    float v = 0;
                    int tag = childAt.getId();
                    // An XML child at index 1 stands in for the head and gets the head margin
                    // while keeping its measured size.
                    if (i == 1 && tag != headTAG) {
                        v = calcHeadMargin();
                        LogUtils.d("头像框headTAG v=" + v);
                    }
                    // Worked example: a 200 by 200 frame with only a background gives v = 5, so
                    // the head becomes 190 by 190 at (5, 5).
                    if (tag == headTAG) {//头像
                        v = calcHeadMargin();
                        LogUtils.d("头像框headTAG v=" + v);
                        measuredWidth2 = (int) (this.getMeasuredWidth() - v * 2);
                        measuredHeight2 = (int) (this.getMeasuredHeight() - v * 2);
                    }
                    if (tag == backgroundTAG) {
                        v = calcBackgroundMargin();
                        LogUtils.d("头像框backgroundTAG v=" + v);
                        measuredWidth2 = (int) (this.getMeasuredWidth() - v * 2);
                        measuredHeight2 = (int) (this.getMeasuredHeight() - v * 2);
                    }
                    // v is still 0 here for the foreground unless it sits at index 1, so it is
                    // sized to fill the whole frame.
                    if (tag == foregroundTAG) {
                        measuredWidth2 = (int) (this.getMeasuredWidth() - v * 2);
                        measuredHeight2 = (int) (this.getMeasuredHeight() - v * 2);
                    }
                    // The margins are written to every visible child, so the badge and status view
                    // end with 0 margins and values set through setViewMargin are overwritten.
                    layoutParams.rightMargin = (int) v;
                    layoutParams.leftMargin = (int) v;
                    layoutParams.topMargin = (int) v;
                    layoutParams.bottomMargin = (int) v;

                    int childGravity = layoutParams.gravity;
                    // -1 means no gravity was set; the created image layers never reach this
                    // because generateDefaultLayoutParams sets CENTER.
                    if (childGravity == -1) {
                        childGravity = Gravity.TOP | Gravity.START;
                    }

                    // Resolved as right-to-left whatever the view's own direction, so START maps
                    // to RIGHT and END to LEFT.
                    int absoluteGravity = Gravity.getAbsoluteGravity(childGravity, View.LAYOUT_DIRECTION_RTL);
                    int gravity = childGravity & Gravity.VERTICAL_GRAVITY_MASK;
                    int i1 = absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
                    int childLeft;

                    switch (i1) {
                        case Gravity.CENTER_HORIZONTAL:
                            // With v = 5 and width 200 this is (200 - 190) / 2 + 5 - 5 = 5,
                            // centering the layer.
                            childLeft = (widthMeasure + leftSpace - measuredWidth2) / 2 + leftSpace +
                                    layoutParams.leftMargin - layoutParams.rightMargin;
                            break;
                        // The badge (RIGHT | TOP) and the status view (RIGHT | BOTTOM) land in
                        // these corner branches at their own measured sizes.
                        case Gravity.RIGHT:
                            childLeft = widthMeasure - measuredWidth2 - layoutParams.rightMargin;
                            break;
                        case Gravity.LEFT:
                        default:
                            childLeft = leftSpace + layoutParams.leftMargin;
                            break;
                    }

                    int childTop;
                    switch (gravity) {
                        case Gravity.CENTER_VERTICAL:
                            childTop = (heightMeasure + leftMargin - measuredHeight2) / 2 + leftMargin + layoutParams.topMargin - layoutParams.bottomMargin;
                            break;
                        case Gravity.BOTTOM:
                            childTop = heightMeasure - measuredHeight2 - layoutParams.bottomMargin;
                            break;
                        case Gravity.TOP:
                        default:
                            childTop = leftMargin + layoutParams.topMargin;
                            break;
                    }
                    // The bounds use the computed size, not the child's measured size, so FIT_XY
                    // image views stretch to it.
                    childAt.layout(childLeft, childTop, childLeft + measuredWidth2, childTop + measuredHeight2);
                }
            }
        } catch (Exception e) {
            // An exception ends the loop, leaving the remaining children at their previous bounds.
            e.printStackTrace();
        }
    }

    /**
     * Views added without params get the superclass defaults with CENTER gravity, which the image
     * layers rely on to be centered by onLayout.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        LayoutParams layoutParams = super.generateDefaultLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    /**
     * Kept only in source; marks int parameters that take the status constants below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BottomTAG {
    }
    /**
     * Status values for setBottomTAGState; TGONE is also the initial value of bottomTAG.
     */
    public static final int ONLINE        = 2;//上线
    public static final int GAMEING       = 1;//游戏中
    public static final int OFF_LINE = 4;//断线中
    public static final int ONLINE_CONNECT = 3;//观战中
    public static final int TGONE        = 5;//隐藏

    /**
     * Each image layer gets its id from the matching TAG field and FIT_XY, so the image stretches
     * to the bounds onLayout assigns.
     */
    public ImageView createForegroundImageView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setId(foregroundTAG);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(generateDefaultLayoutParams());
        return imageView;
    }

    public ImageView createHeadImageView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setId(headTAG);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(generateDefaultLayoutParams());
        return imageView;
    }

    public ImageView createBackgroundImageView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setId(backgroundTAG);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(generateDefaultLayoutParams());
        return imageView;
    }
    /**
     * The badge wraps its content and keeps that size in onLayout; its text size is px_29 taken as
     * raw pixels.
     */
    public TextView createMsgView(){
        TextView textView = new TextView(getContext());
        textView.setBackgroundResource(R.drawable.bg_red_point);
        textView.setIncludeFontPadding(false);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX ,getResources().getDimension(R.dimen.px_29));
        textView.setSingleLine(true);
        LayoutParams lp=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.RIGHT | Gravity.TOP;
        int padding = (int) getResources().getDimension(R.dimen.px_3);
        textView.setPadding(padding,0,padding,0);
        textView.setLayoutParams(lp);
        textView.setId(msgTAG);
        return textView;
    }

    /**
     * A fixed square of px_38 pixels at the bottom-right, shown by setBottomTAGState.
     */
    public ImageView createRightBottomView(){
        ImageView imageView = new ImageView(getContext());
        imageView.setId(rightBottomTAG);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams lp = new LayoutParams(
                (int) getResources().getDimension(R.dimen.px_38),
                (int) getResources().getDimension(R.dimen.px_38)
        );
        lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        imageView.setLayoutParams(lp);
        return imageView;
    }

    /**
     * 设置消息数量
     */
    public void setMsgNum(int num) {
        // Needs the badge from onFinishInflate. Above 99 shows ···, 0 hides it, and any other
        // value, negatives included, is shown as its number: 7 shows 7, -3 shows -3.
        TextView tv = (TextView) this.findViewById(msgTAG);
        if (num > 99) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("···");
        } else if (num == 0) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(String.valueOf(num));
        }
    }
}

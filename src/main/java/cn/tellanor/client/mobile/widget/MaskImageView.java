/*
 * Draws the image drawable clipped to the shape of a mask picture. onDraw paints the drawable into
 * an offscreen layer, then draws a view-sized mask bitmap over it with a DST_IN transfer mode.
 * Only pixels where the mask is opaque keep the image. The mask comes from a drawable resource
 * chosen by a styled attribute, defaulting to chat_msg_right_mask. createMask stretches it to the
 * view size, drawing it as a nine-patch when the bitmap carries a patch chunk.
 */
package cn.tellanor.client.mobile.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.tellanor.client.mobile.StyleableAttrs;
import cn.tellanor.cloud.pc.R;

import common.lib.base.core.utils.Logger;

@SuppressLint("AppCompatCustomView")
public class MaskImageView extends ImageView
{
    private Paint paint;
    private Context mContext;
    /**
     * DST_IN keeps the destination, the drawn image, only where the mask source has alpha, scaling
     * image alpha by mask alpha.
     */
    private Xfermode mMaskXfermode;
    private Bitmap mask;
    private int mMaskRes;

    public MaskImageView(Context context)
    {
        super(context);
        InitView(context,null);
    }

    public MaskImageView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        InitView(context, attrs);
    }

    public MaskImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        InitView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MaskImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        InitView(context, attrs);
    }

    private void InitView(Context context,AttributeSet attrs)
    {
        this.mContext = context;
        //使用Porter-Duff 的Xfermode 来实现遮罩效果
        mMaskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,StyleableAttrs.Styleable.MaskImageViewAttr);
            // Index 0 of MaskImageViewAttr holds the mask resource; when it is not set, the
            // default resource is used.
            mMaskRes = a.getResourceId(0, R.drawable.chat_msg_right_mask);
            a.recycle();
        }else{
            this.mMaskRes = R.drawable.chat_msg_right_mask;
        }
    }

    /**
     * 图片大小变换
     * @param w    横向缩放比例
     * @param h    纵向缩放比例
     */
    private Bitmap coverBitmap(float w, float h, Bitmap org) {
        // Scales the whole source bitmap by the given ratios with filtering. A 50x40 source with
        // ratios 2 and 1.5 yields 100x60.
        Matrix matrix = new Matrix();
        matrix.postScale(w, h);
        return Bitmap.createBitmap(org, 0, 0,
                org.getWidth(), org.getHeight(), matrix, true);
    }

    /**
     * 创建遮罩层
     */
    public Bitmap createMask(int maskRes){

        // The mask is view-sized ARGB_8888 so its alpha channel can drive DST_IN. It needs a
        // laid-out view, because a zero width or height makes createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(getWidth(),getHeight(),Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bmp);
        Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int w = getWidth();
        int h = getHeight();
        RectF area = new RectF(0,0,w,h);

        //加载遮罩图片
        Bitmap maskBmp = BitmapFactory.decodeResource(getResources(), maskRes);
        Rect rect = new Rect(0, 0, w, h);

        // These ratios stretch the mask picture to the view: a 100x50 mask in a 300x100 view gives
        // 3.0 and 2.0.
        float w1 =  (float)getWidth()/ (float)maskBmp.getWidth() ;
        float h1 = (float) getHeight()/ (float)maskBmp.getHeight();
        //判断是否是 .9 图片格式
        if(   NinePatch.isNinePatchChunk( maskBmp.getNinePatchChunk() ))
        {
            // A nine-patch mask is stretched through its patch areas rather than scaled uniformly.
            NinePatch patch = new NinePatch(maskBmp, maskBmp.getNinePatchChunk(), null);
            patch.draw(canvas, area);
        }else
        {
            // The scaled copy already has about the view's size, so the source rect maps it onto
            // the area with no further scaling beyond rounding.
            canvas.drawBitmap(coverBitmap(w1,h1,maskBmp), rect, area, maskPaint);
        }

        return bmp;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        Drawable drawable = getDrawable();
        // With no drawable there is nothing to mask, so nothing is drawn.
        if (drawable == null)
        {
            return;
        }

        // Starting from the current save count lets the catch block restore safely even if
        // saveLayer itself failed.
        int sc = canvas.getSaveCount();
        try{

            if(null == paint){
                paint = new Paint();
                // The paint is created once and reused. Filtering is off because the mask is
                // already view-sized and drawn at 0,0.
                paint.setFilterBitmap(false);
                paint.setXfermode(mMaskXfermode);
            }
            // The offscreen layer keeps DST_IN combining the mask only with this image, not with
            // what the parent already drew. Restoring the layer composites the result.
            sc = canvas.saveLayer(0, 0, getWidth() ,getHeight(), null, Canvas.MATRIX_SAVE_FLAG |
                    Canvas.CLIP_SAVE_FLAG |
                    Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                    Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                    Canvas.CLIP_TO_LAYER_SAVE_FLAG);

            // The drawable is stretched to the full view, ignoring scaleType, so image and mask
            // share one size.
            drawable.setBounds(0, 0, getWidth(), getHeight());
            //调用Drawable的draw方法，将图片绘制到canvas中
            drawable.draw(canvas);
            //获取遮罩
            if ( mask == null || mask.isRecycled()
                    || mask.getWidth() != getWidth() || mask.getHeight() != getHeight() )
            {
                // The mask is built once and reused. It is recreated only when absent, recycled or
                // no longer the view's size.
                mask = createMask(mMaskRes);
            }

            canvas.drawBitmap(mask, 0, 0, paint);
            //恢复图层
            canvas.restoreToCount(sc);

            }catch (Exception e)
            {
                // On any failure the layer is restored to keep the canvas save stack balanced, and
                // plain ImageView drawing is used instead.
                canvas.restoreToCount(sc);
                Logger.error("onDraw failed: " + e);
                super.onDraw(canvas);
            }
    }
}

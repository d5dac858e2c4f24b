/*
 * Draws an ImageView's drawable clipped to the shape of a mask image. The constructors resolve the
 * mask resource once. onDraw stretches the drawable over the view inside an offscreen layer, then
 * draws a cached, view-sized mask bitmap with DST_IN, so only pixels where the mask is opaque
 * remain, scaled by the mask's alpha. createMask renders the resource to the view's size, as a
 * nine-patch when the resource carries a chunk and otherwise through a uniform rescale in
 * coverBitmap. If any step throws, onDraw restores the canvas and falls back to plain ImageView
 * drawing.
 */
package cn.tellanor.cloud.pc.widget;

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

import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.util.LogUtils;

@SuppressLint("AppCompatCustomView")
public class MaskImageView extends ImageView {
    private Context mContext;
    /**
     * DST_IN keeps the destination (the drawable) multiplied by the source (mask) alpha, so
     * transparent mask areas erase the drawable.
     */
    private Xfermode mMaskXfermode;
    /**
     * Created lazily on the first onDraw and reused on every later frame.
     */
    private Paint paint;
    /**
     * Cached mask bitmap; onDraw rebuilds it whenever it no longer matches the view's current
     * size.
     */
    private Bitmap mask;
public MaskImageView(Context context) {
    super(context);
    InitView(context,null);
}
public MaskImageView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    InitView(context,attrs);
}
    public MaskImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    InitView(context,attrs);

}
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public MaskImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    InitView(context,attrs);
}
/**
 * Drawable resource id of the mask, fixed at construction.
 */
private int mMaskRes;
private void InitView(Context context,AttributeSet attr){
    this.mContext=context;
    this.mMaskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    if (attr!=null){
        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.MaskImageViewAttr);
        // When maskImage is absent, the default mask is used.
        mMaskRes =typedArray.getResourceId(R.styleable.MaskImageViewAttr_maskImage,R.drawable.chat_msg_right_mask);
        typedArray.recycle();
    }else{
        mMaskRes =R.drawable.chat_msg_right_mask;
    }
}
    public Bitmap createMask(int resId) {
    // Needs a laid-out view, because createBitmap throws for a width or height of zero. onDraw
    // catches that and falls back to plain drawing.
    Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int width = getWidth();
    int height = getHeight();
        RectF rectF=new RectF(0,0,width,height);
    Bitmap bitmapBg=BitmapFactory.decodeResource(getResources(),resId);
        // src is in the pixel space of the rescaled bitmap. For a 200x100 view and a 50x40
        // resource, multiple is 4.0 and vMultiple is 2.5, so the scaled bitmap is 200x100 and src
        // covers it exactly, drawn 1:1 into rectF.
        Rect src = new Rect(0,0,width,height);
        float multiple=getWidth()/(float)bitmapBg.getWidth();
        float vMultiple=getHeight()/(float)bitmapBg.getHeight();
        // Nine-patch resources are stretched by their stretch regions to fill rectF, so fixed
        // edges such as corners keep their size instead of scaling.
        if (NinePatch.isNinePatchChunk(bitmapBg.getNinePatchChunk())){
            final NinePatch np = new NinePatch(
                    bitmapBg,
                    bitmapBg.getNinePatchChunk(), null);
            np.draw(canvas,rectF);
        }else {
            canvas.drawBitmap(coverBitmap(multiple, vMultiple, bitmapBg),src,rectF,paint);
        }
    return bitmap;
}
    private Bitmap coverBitmap(float multiple, float vMultiple,Bitmap source){
        Matrix matrix=new Matrix();
        matrix.postScale(multiple,vMultiple);
        // Returns a new bitmap scaled by the two factors with filtering on; the result's size is
        // rounded from source size times factor.
        source=Bitmap.createBitmap(source,0,0,source.getWidth(),source.getHeight(),matrix,true);
        return source;
    }
    @Override
    protected void onDraw(Canvas canvas)
    {
        Drawable drawable = getDrawable();
        // With no drawable nothing is drawn at all; the superclass draw is not called.
        if (drawable==null){
            return;
        }
        // Starts as the current count so the catch block can restore correctly even if saveLayer
        // itself was never reached.
        int saveCount = canvas.getSaveCount();
        try {
            if (paint == null) {
                paint = new Paint();
                paint.setFilterBitmap(false);
                paint.setXfermode(this.mMaskXfermode);
            }

            // The offscreen layer makes DST_IN combine only with the drawable drawn inside it, not
            // with the window behind.
            saveCount = canvas.saveLayer(0F, 0F, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
            // Bounds are the full view, so the drawable is stretched to fill it and the view's
            // image matrix is not applied.
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
            // The mask is cached and rebuilt when null, recycled, or sized differently from the
            // view.
            if (mask==null||mask.isRecycled()||mask.getWidth()!=getWidth()||mask.getHeight()!=getHeight()){
                mask=createMask(mMaskRes);
            }
            // Composited with DST_IN against only what the layer holds; restoring the layer then
            // blends the masked result onto the canvas.
            canvas.drawBitmap(mask, 0, 0, paint);
            canvas.restoreToCount(saveCount);
        }catch (Exception e){
            // The layer is popped before the fallback, so super.onDraw draws on the original
            // canvas and not into the half-drawn layer.
            canvas.restoreToCount(saveCount);
            LogUtils.i("onDraw failed: " + e);
            super.onDraw(canvas);
        }
    }
}

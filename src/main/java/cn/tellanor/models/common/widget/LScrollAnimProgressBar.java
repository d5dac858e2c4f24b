/*
 * Draws a horizontal progress bar with a gradient fill growing from the left edge, plus a narrower
 * gradient band that a background thread slides rightward across that fill as a moving highlight.
 * Colors, corner radius and band width come from styled XML attributes in the constructor. The
 * rounded outline is rebuilt in onSizeChanged and clipped in draw, so every layer keeps round
 * corners. Attaching to a window starts the animation thread and detaching stops it; the thread
 * and the progress setters only post invalidations, so painting happens in onDraw on the UI
 * thread.
 */
package cn.tellanor.models.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import cn.tellanor.gloudutils.R;

public class LScrollAnimProgressBar extends View implements Runnable {

    /**
     * Shared by both passes in drawSecond, which swap its shader and transfer mode per pass, so
     * the transfer mode has to be cleared before the next frame's fill.
     */
    Paint paint = new Paint();


    /**
     * Corner radius in pixels for the clip outline, replaced in the constructor from the Radius
     * attribute.
     */
    private int mRadius = 12;

    /**
     * Width in pixels of the sliding band, set from px_80 in the constructor unless setSecondWidth
     * changes it.
     */
    private int mSecondWidth = 0;
    /**
     * x of the band's left edge, written by the animation thread and read by onDraw; it runs from
     * -mSecondWidth up to the current fill width.
     */
    private int mSecondLeftMargin = 0;
    private int mMaxProgress = 100;
    private int mCurrentProgress = 0;

    private int mProgressBackgroundColor = Color.BLACK;
    /**
     * 颜色值
     */
    private int mPrimaryStartColor;
    private int mPrimaryEndColor;
    private int mSecondStartColor;
    private int mSecondEndColor;

    int mLastProgress = -1;
    /**
     * The thread the animation loop belongs to; run() stops as soon as this no longer refers to
     * the running thread, so clearing or replacing it ends an old loop.
     */
    volatile Thread mSecondAnimThread;

    /**
     * Volatile so the loop on the animation thread sees the change made by destroyThread.
     */
    volatile boolean mThreadRun = true;


    /**
     * Rounded rectangle covering the whole view, rebuilt on every size change and used as the clip
     * in draw.
     */
    private Path mClipPath;
    public LScrollAnimProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mClipPath = new Path();

        mSecondWidth = (int) getResources().getDimension(R.dimen.px_80);

        // Attributes missing from the XML fall back to white gradients, a black background and the
        // px_12 radius; the array is recycled once all values are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.LScrollAnimProgressBar);
        mRadius         = (int) typedArray.getDimension(R.styleable.LScrollAnimProgressBar_Radius,getResources().getDimension(R.dimen.px_12));
        mPrimaryStartColor  = typedArray.getColor(R.styleable.LScrollAnimProgressBar_PrimaryStartColor,Color.WHITE);
        mPrimaryEndColor  = typedArray.getColor(R.styleable.LScrollAnimProgressBar_PrimaryEndColor,Color.WHITE);

        mSecondStartColor  = typedArray.getColor(R.styleable.LScrollAnimProgressBar_SecondStartColor,Color.WHITE);
        mSecondEndColor  = typedArray.getColor(R.styleable.LScrollAnimProgressBar_SecondEndColor,Color.WHITE);


        mProgressBackgroundColor = typedArray.getColor(R.styleable.LScrollAnimProgressBar_ProgressBackgroundColor,Color.BLACK);
        typedArray.recycle();
    }


    /**
     * Only stores the value: the clip outline uses it at the next onSizeChanged, not at once.
     */
    public void setRadius(int mRadius) {
        this.mRadius = mRadius;
    }

    /**
     * postInvalidate lets this be called off the UI thread; the current progress is not re-clamped
     * to the new maximum.
     */
    public void setMaxProgress(int maxProgress) {
        this.mMaxProgress = maxProgress;
        this.postInvalidate();
    }

    public synchronized void setCurrentProgress(int currentProgress) {
        setCurrentProgress(currentProgress,true);
    }

    /**
     * With isIncrease true a lower value is ignored, e.g. current 40 and a call with 30 returns
     * without change; false lets progress move back. Values above the maximum are clamped: max
     * 100, call with 150 stores 100.
     */
    public synchronized void setCurrentProgress(int currentProgress,boolean isIncrease) {
        if(isIncrease && mCurrentProgress != -1 && mCurrentProgress > currentProgress)
        {
            return;
        }
        this.mCurrentProgress = Math.min(currentProgress,mMaxProgress);
        this.postInvalidate();
    }

    /**
     * Sets progress straight to 0, bypassing the forward-only check in setCurrentProgress.
     */
    public void reset()
    {
        this.mCurrentProgress = 0;
        this.postInvalidate();
    }

    /**
     * No invalidate here, so the new background shows at the next redraw.
     */
    public void setProgressBackgroundColor(int progressBackgroundColor) {
        this.mProgressBackgroundColor = progressBackgroundColor;
    }

    public void setPrimaryStartColor(int primaryStartColor) {
        this.mPrimaryStartColor = primaryStartColor;
        invalidate();
    }

    public void setPrimaryEndColor(int primaryEndColor) {
        this.mPrimaryEndColor = primaryEndColor;
        invalidate();
    }

    public void setSecondStartColor(int secondStartColor) {
        this.mSecondStartColor = secondStartColor;
        invalidate();
    }

    public void setSecondEndColor(int secondEndColor) {
        this.mSecondEndColor = secondEndColor;
        invalidate();
    }

    public void setSecondWidth(int secondWidth) {
        this.mSecondWidth = secondWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Paints the background over the whole view, then the fill and band; any exception while
        // drawing is caught and ignored, leaving the frame as drawn so far.
        try {

            canvas.drawColor(mProgressBackgroundColor);

            drawSecond(canvas);

        }catch (Exception e)
        {

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Uses the measured size so the outline matches the area drawSecond paints.
        RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(rectF, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // Clips the entire draw, background included, to the rounded outline, then restores so the
        // clip does not carry over to later drawing on the same canvas.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startThread();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destroyThread();
    }

    /**
     * Fill width in pixels scaled from progress, e.g. progress 40, max 100, width 500 gives 200.
     */
    public int getCurrentPrimaryWidth()
    {
        return (int) ((float) mCurrentProgress / (float) mMaxProgress * (float) getMeasuredWidth());
    }

    /**
     * Puts the band back at the left edge, creates a thread only when none is held and starts it
     * only if it was never started, so repeated calls while attached do not start a second loop.
     */
    public void startThread()
    {
        mSecondLeftMargin = 0;
        if(mSecondAnimThread == null)
        {
            mThreadRun = true;
            mSecondAnimThread = new Thread(this);
        }
        if(mSecondAnimThread.getState() == Thread.State.NEW)
        {
            mSecondAnimThread.start();
        }
    }

    /**
     * Does not wait for the thread; the old loop ends on its next check because the flag is false
     * or the field no longer refers to it, which still holds if startThread runs again and sets
     * the flag back to true.
     */
    public void destroyThread()
    {
        mThreadRun = false;
        mSecondAnimThread = null;
    }

    /**
     * SRC_ATOP paints the band only where the layer already holds fill pixels, so the band never
     * shows past the filled part.
     */
    PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
    private void drawSecond(Canvas canvas)
    {
        // Offscreen layer holds the fill alone, so SRC_ATOP composites the band against the fill
        // and not against the background color drawn earlier.
        int saveLayerCount = canvas.saveLayer(0f, 0f, getMeasuredWidth(),
                getMeasuredHeight(), null, Canvas.ALL_SAVE_FLAG);


        int[] mGradientColors = new int[]{mPrimaryStartColor, mPrimaryEndColor};
        // The gradient spans exactly the fill width, so the end color always lands on the fill's
        // right edge whatever the progress.
        LinearGradient primaryGradient = new LinearGradient(0, getMeasuredHeight() / 2
                , getCurrentPrimaryWidth(), getMeasuredHeight() / 2
                , mGradientColors, null, Shader.TileMode.CLAMP);
        paint.setShader(primaryGradient);
        canvas.drawRoundRect(new RectF(0,
                        0,
                        getCurrentPrimaryWidth(),
                        getMeasuredHeight()),
                0,
                0,
                paint);


        paint.setXfermode(porterDuffXfermode);


        int[] colors = new int[]{mSecondStartColor, mSecondEndColor};

        // The band's gradient moves with the band, so its colors stay fixed relative to the band.
        LinearGradient secondGradient = new LinearGradient(mSecondLeftMargin, getMeasuredHeight() / 2
                , mSecondLeftMargin + mSecondWidth, getMeasuredHeight() / 2, colors, null, Shader.TileMode.CLAMP);

        paint.setShader(secondGradient);

        canvas.drawRoundRect(new RectF(mSecondLeftMargin,
                        0,
                        mSecondLeftMargin + mSecondWidth,
                        getMeasuredHeight()),
                0,
                0,
                paint);

        // Cleared so the next frame's fill is drawn with normal blending.
        paint.setXfermode(null);
        canvas.restoreToCount(saveLayerCount);
    }

    @Override
    public void run() {
        while (mThreadRun && Thread.currentThread() == mSecondAnimThread)
        {
            mSecondLeftMargin += 3;
            if(mSecondLeftMargin >= getCurrentPrimaryWidth())
            {
                mSecondLeftMargin = -mSecondWidth;
            }
            SystemClock.sleep(8);
            try {
                // postInvalidate because this runs on the animation thread, not the UI thread.
                postInvalidate();
            }catch (Exception e) {

            }
        }
    }
}

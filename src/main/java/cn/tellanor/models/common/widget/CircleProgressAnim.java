/*
 * Draws a square progress ring made of alternating gradient segments, with the percentage in the
 * middle and a filled finish tag once progress reaches the maximum. Two background threads drive
 * the animation by changing shared fields and calling postInvalidate. The ring thread turns the
 * ring 5 degrees every 20 ms while progress runs. The finish thread moves a clip edge from 0 to
 * 100 in steps of 5 to reveal the tag. setCurrentProgress controls the states: 0 starts the spin,
 * reaching the maximum stops it and starts the finish animation, and values lower than the current
 * one are ignored.
 */
package cn.tellanor.models.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import cn.tellanor.gloudutils.R;

public class CircleProgressAnim extends View implements Runnable
{

    // 渐变起始颜色、结束颜色
    private int mRingStartColor = Color.parseColor("#33FF6A6A");
    private int mRingEndColor = Color.parseColor("#FF6A6A");
    // 中心文字、标记颜色
    private int mContentTextColor = Color.parseColor("#FF6A6A");
    // 百分比标记
    private String mProgressTAG = "%";
    // 进度字体大小
    private float mContentTextSize = 100;
    // 完成状态的标记的大小
    float mFinishTagWidth = 100;
    float mFinishTagHeight = 70;
    // 内容，百分比符号，之间的间距
    private float mContentTAGMargin = 20;
    // 百分比符号的大小
    private float mProgressTAGSize = mContentTextSize / 7 * 3;
    // 环形圆环宽度
    private float mRingWidth = 20;
    // 完成状态标记的颜色
    private int mFinishTagColor = Color.parseColor("#FF6A6A");
    // 文字描边宽度
    private float mContentTextWidth = 1;
    // 最大、当前进度
    private int mMaxProgress = 100;
    /**
     * -1 means no progress has been set yet; it lets the first call accept any value and hides the
     * text.
     */
    private int mCurrentProgress = -1;
    // 圆环分段数
    private int mSegNum = 160;

    Paint mPaint = new Paint();
    /**
     * Ring thread reference; run() exits once this field no longer points to the running thread.
     */
    Thread mCircleThread = null;

    // 完成状态的绘制线程
    Thread mFinishThread = null;
    // 完成状态标记进度
    float mFinishAnimProgress = 0;
    // 完成状态线程的开关标志
    boolean mFinishAnimRun = true;
    // 圆环线程的开关标志
    boolean mThreadRun = true;
    /**
     * Ring rotation in degrees; -90 puts segment 0 at the top.
     */
    float mCurrentAngle = -90;

    public CircleProgressAnim(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressAnim);
        // The size is truncated to whole pixels, and the % size is taken as 3/7 of it, e.g. 100
        // gives about 42.9.
        mContentTextSize = (int) a.getDimension(R.styleable.CircleProgressAnim_CircleContentTextSize, 100);
        mProgressTAGSize = mContentTextSize / 7 * 3;
        mRingStartColor = a.getColor(R.styleable.CircleProgressAnim_CircleStartColor, Color.WHITE);
        mRingEndColor = a.getColor(R.styleable.CircleProgressAnim_CircleEndColor, Color.BLACK);
        mContentTextColor = a.getColor(R.styleable.CircleProgressAnim_CircleContentTextColor, Color.RED);
        mRingWidth = a.getDimension(R.styleable.CircleProgressAnim_CircleRingWidth, 20);
        // The default segment count here is 140, not the field's initial 160.
        mSegNum = a.getInteger(R.styleable.CircleProgressAnim_CircleRingSegNum, 140);
        a.recycle();
        // The finish tag reuses the ring end colour.
        mFinishTagColor = mRingEndColor;
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(mContentTextSize);
        mPaint.setDither(true);
        setWillNotDraw(false);
        setBackgroundColor(Color.TRANSPARENT);

    }

    /**
     * 描述：设置环形进度条开始颜色
     */
    public void setRingStartColor(int startColor)
    {
        mRingStartColor = startColor;
    }

    /**
     * 描述：设置环形进度条结束颜色
     */
    public void setRingEndColor(int endColor)
    {
        mRingEndColor = endColor;
    }

    /**
     * 描述：设置分段数
     */
    public void setSegNum(int segNum)
    {
        // 分段数不小于 0
        mSegNum = Math.max(0, segNum);
        // A count of 0 makes segAngle infinite and the loop draws nothing.
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        //正方形
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // The tag is half the view width wide and 0.7 of that tall, e.g. a width of 300 gives 150
        // by 105.
        mFinishTagWidth = getMeasuredWidth() / 2;
        mFinishTagHeight = mFinishTagWidth * 0.7f ;

    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Re-attaching restarts the spin only if a ring thread existed; a new thread is created
        // because a thread cannot be started twice.
        if (mCircleThread != null)
        {
            mCircleThread = null;
            startCircleThread();
        }

    }

    /**
     * 描述：设置进度总个数
     */
    public void setMaxProgress(int total)
    {
        mMaxProgress = total;
    }

    /**
     * 描述：设置滚动的验证进度
     * 0 表示需要开始执行
     */
    public void setCurrentProgress(int currentProgress )
    {
        // 本次设置的进度比之前的少，不进行逆向进度设置
        if (mCurrentProgress != -1 && mCurrentProgress > currentProgress)
        {
            return;
        }
        // Capped for drawing; the finish check below uses the capped value, so a value above the
        // maximum also starts the finish animation.
        mCurrentProgress = Math.min(mMaxProgress, currentProgress);
        postInvalidate();

        // Tests the argument, not the stored value, so 0 starts the spin only when the stored
        // progress was -1 or 0; smaller values returned early above.
        if (currentProgress == 0)
        {
            // 进度从0开始，圆环开始旋转
            startCircleThread();
        }

        if (mCurrentProgress == mMaxProgress)
        {
            // 进度走完，启动完成线程绘制
            startFinishThread();
            // 停止圆环转动
            destroyCircleThread();
        }
    }

    /**
     * 复位回初始状态
     */
    public void reset()
    {
        // Only the stored value changes and a redraw is posted; both threads and the finish
        // progress keep their state.
        mCurrentProgress = 0;
        postInvalidate();
    }

    public int getCurrentProgress()
    {
        // Converts to a percentage, e.g. 30 of 60 gives 50; the cast truncates, so 1 of 3 gives
        // 33.
        return (int) ((float) mCurrentProgress / mMaxProgress * 100F);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Stops the ring loop but leaves mCircleThread set, so onAttachedToWindow can tell that
        // spinning was active.
        mThreadRun = false;
    }

    /**
     * 描述：启动完成状态绘制线程
     */
    private void startFinishThread()
    {
        // The finish thread is built once and started only while NEW, so the animation plays at
        // most once per view.
        if (mFinishThread == null)
        {
            mFinishThread = new Thread() {
                @Override
                public void run()
                {
                    super.run();
                    while (mFinishAnimRun)
                    {
                        postInvalidate();
                        // Each step adds 5 and then waits 20 ms, so the tag is fully shown after
                        // 20 steps, about 0.4 s.
                        mFinishAnimProgress += 5;
                        if (mFinishAnimProgress >= 100)
                        {
                            break;
                        }
                        SystemClock.sleep(20);

                    }
                }

                @Override
                public synchronized void start()
                {
                    // Progress is zeroed inside start(), so the run begins with the tag hidden.
                    mFinishAnimProgress = 0;
                    super.start();
                }
            };
        }

        if (mFinishThread.getState() == Thread.State.NEW)
        {
            mFinishThread.start();
        }

    }

    /**
     * 描述：启动圆环转动
     */
    public void startCircleThread()
    {
        if (mCircleThread == null)
        {
            mCircleThread = new Thread(this);
        }
        // Only a NEW thread is started, and the run flag is set again before it starts.
        if (mCircleThread.getState() == Thread.State.NEW)
        {
            mCurrentAngle = -90;
            mThreadRun = true;
            mCircleThread.start();
        }
    }

    /**
     * 描述：停止圆环转动
     */
    public void destroyCircleThread()
    {
        // Clearing the reference also ends a running loop through the identity check in run(), and
        // lets startCircleThread create a new thread later.
        mThreadRun = false;
        mCircleThread = null;
    }

    /**
     * 圆环转动线程执行体
     */
    @Override
    public void run()
    {
        // Both conditions are needed: the flag handles detach, and the identity check ends an old
        // thread replaced by destroy followed by start, which sets the flag true again.
        while (mThreadRun && mCircleThread == Thread.currentThread())
        {
            mCurrentAngle += 5;
            // Keeps the angle below 360, e.g. 355 + 5 becomes 0.
            mCurrentAngle %= 360;
            SystemClock.sleep(20);
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        drawRing(canvas);
        drawContentText(canvas);
        drawFinishTag(canvas);
    }

    /**
     * 描述：绘制完成状态的标记
     */
    private void drawFinishTag(Canvas canvas)
    {
        // The tag shows only at full progress, where drawContentText skips the number.
        if (mCurrentProgress != mMaxProgress)
        {
            return;
        }
        canvas.save();
        if(mFinishAnimProgress!=100)
        {

            // 按动画进度裁剪标记的显示区域
            float mFinishTagWidths = getMeasuredWidth() / 2  - mFinishTagWidth/2 + mFinishTagWidth * ( mFinishAnimProgress/100 ) ;
            canvas.clipRect(new RectF(0,0,  mFinishTagWidths , getMeasuredHeight() )) ;
        }

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mFinishTagColor);
        Path mPath = new Path();
        // Path points are offsets from the view centre, given as fractions of the tag size;
        // positive Y goes down.
        mPath.moveTo(getRelativePositionX(-mFinishTagWidth / 2 ), getRelativePositionY( mFinishTagHeight/10*1)); // 1/10
        mPath.lineTo(getRelativePositionX(-mFinishTagWidth / 6 ), getRelativePositionY( mFinishTagHeight/2*1)); // 1/6
        mPath.lineTo(getRelativePositionX(mFinishTagWidth / 2 ), getRelativePositionY(-mFinishTagHeight/12*5 ) ); // 5/12
        mPath.lineTo(getRelativePositionX(mFinishTagWidth / 2 - mFinishTagHeight/12 ), getRelativePositionY(-mFinishTagHeight/2 * 1 ) );
        mPath.lineTo(getRelativePositionX(-mFinishTagWidth / 6 ), getRelativePositionY( mFinishTagHeight/5 * 1  ) ); // 2/10
        mPath.lineTo(getRelativePositionX(-mFinishTagWidth / 2 + mFinishTagHeight/10 ), getRelativePositionY( 0  ) ); // 1/10
        mPath.close();

        canvas.drawPath(mPath, mPaint);
        canvas.restore();
    }

    /**
     * 描述：以整个画布的宽度为参考坐标
     */
    public float getRelativePositionX(float factorX)
    {
        return (getMeasuredWidth() / 2) + factorX;
    }

    /**
     * Uses the width for the vertical centre, which depends on onMeasure keeping the view square.
     */
    public float getRelativePositionY(float factorY)
    {
        return (getMeasuredWidth() / 2) + factorY;
    }

    /**
     * 描述：绘制进度
     */
    private void drawContentText(Canvas canvas)
    {
        // No text is drawn before the first progress value (-1) or at full progress, where the
        // finish tag is shown instead.
        if (mCurrentProgress == mMaxProgress || mCurrentProgress < 0)
        {
            return;
        }
        canvas.save();
        mPaint.setTextSize(mContentTextSize);
        mPaint.setColor(mContentTextColor);
        mPaint.setStrokeWidth(mContentTextWidth);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        Rect textBounds = new Rect();
        // The bounds of the number alone are used to place the % sign right after it, with a gap
        // of mContentTAGMargin.
        mPaint.getTextBounds(String.valueOf(getCurrentProgress()), 0, String.valueOf(getCurrentProgress()).length(), textBounds);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        float top = fontMetrics.top;//为基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//为基线到字体下边框的距离
        float hintTextX = (getMeasuredWidth() - textBounds.width()) / 2;
        // The baseline is set so the text box sits centred; e.g. top -90 and bottom 20 on height
        // 300 give 150 + 45 - 10 = 185.
        float hintTextY = (int) (getMeasuredHeight() / 2 - top / 2 - bottom / 2);
        canvas.drawText(String.valueOf(getCurrentProgress()), hintTextX, hintTextY, mPaint);
        mPaint.setTextSize(mProgressTAGSize);
        canvas.drawText(String.valueOf(mProgressTAG), hintTextX + textBounds.width() + mContentTAGMargin, hintTextY, mPaint);
        canvas.restore();
    }

    /**
     * 描述：绘制圆环
     */
    private void drawRing(Canvas canvas)
    {
        canvas.save();
        // Rotating the canvas around the centre turns the whole ring, gradient included.
        canvas.rotate(mCurrentAngle, getMeasuredWidth() / 2, getMeasuredWidth()/ 2);
        // At full progress both gradient colours are the end colour, which gives a solid-coloured
        // ring.
        SweepGradient sweepGradient = new SweepGradient(getMeasuredWidth() / 2, getMeasuredWidth() / 2, mCurrentProgress == mMaxProgress ? mRingEndColor : mRingStartColor, mRingEndColor);
        mPaint.setShader(sweepGradient);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRingWidth);
        // Inset by half the stroke so the stroke stays inside the view; the oval uses the measured
        // height, which equals the width here.
        RectF rectF = new RectF(0 + mRingWidth / 2, 0 + mRingWidth / 2, getMeasuredWidth() - mRingWidth / 2, getMeasuredHeight() - mRingWidth / 2);
        float segAngle = 360F / mSegNum;
        // 整圆
        for (int i = 0; i < mSegNum; i++)
        {
            // Odd segments are skipped, leaving gaps as wide as each drawn arc.
            if (i % 2 == 0)
            {
                canvas.drawArc(rectF, segAngle * i, segAngle, false, mPaint);
            }
        }
        // The shader is cleared so the text and tag are painted in flat colours.
        mPaint.setShader(null);
        canvas.restore();
    }

}

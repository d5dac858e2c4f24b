/*
 * Draws a square virtual joystick: a background bitmap with a knob bitmap on top. The knob follows
 * the touch point but is held inside a circle, and its position is reported as an angle, a power
 * and an eight-way direction. onTouchEvent keeps only events from the gesture that began with the
 * last press and passes them to SetTouch. SetTouch moves the knob, starts a sampling thread on
 * press and stops it on release; while pressed, run posts a report to the UI thread every
 * loopInterval milliseconds. A second press within 300 ms of the previous press fires onBarClick
 * and shows the selected background until the next release. initJoystickView must decode the
 * bitmaps before onSizeChanged scales them to the smaller view side.
 */
package cn.tellanor.gamecontrol.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import cn.tellanor.gamecontrol.R;
import cn.tellanor.gamecontrol.utils.BitmapUtil;

/**
 * Implementing Runnable lets the view itself serve as the body of every sampling thread it starts.
 */
public class JoystickView extends View implements Runnable {
    // 虚拟摇杆的交互监听类
    public interface OnJoystickMoveListener {
        public void onValueChanged(float angle, float power);
        /**
         * Angle is in degrees: 0 up, 90 right, -90 left and ±180 down. Power is the knob distance
         * as a percent of joystickRadius. Direction is 0 at rest or one of the eight constants
         * below.
         */
        public void onValueChanged(int angle, int power, int direction);
        /**
         * Called with ACTION_DOWN when a press completes a double tap, and with ACTION_UP on the
         * release that follows it.
         */
        public void onBarClick(int action);
    }

    /** 摇杆方向值（getDirection 的返回值） */
    public final static int LEFT = 5;
    public final static int LEFT_FRONT = 4;
    public final static int FRONT = 3;
    public final static int FRONT_RIGHT = 2;
    /**
     * Values run counterclockwise in 45 degree steps from RIGHT = 1, so straight up gives FRONT =
     * 3 and down-right gives RIGHT_BOTTOM = 8.
     */
    public final static int RIGHT = 1;
    public final static int RIGHT_BOTTOM = 8;
    public final static int BOTTOM = 7;
    public final static int BOTTOM_LEFT = 6;

    /** 虚拟摇杆的默认采样间隔时间，值越小灵敏度约高 */
    public final static long DEFAULT_LOOP_INTERVAL = 100; // 100ms
    /** 摇杆框 画笔 */
    private Paint mainCircle;
    /** 摇杆块画笔 */
    private Paint secondaryCircle;
    /** 垂直线画笔 */
    private Paint verticalLine;
    /** 水平线画笔 */
    private Paint horizontalLine;
    /** 触点按钮画笔 */
    private Paint button;
    /** 按钮半径 */
    private int buttonRadius;
    /** 摇杆半径 */
    private int joystickRadius;
    /** 采样线程 */
    private Thread thread = new Thread(this);
    /** 摇杆的采样时间间隔 */
    private long loopInterval = 100;
    /** 摇杆点坐标 */
    private int xPosition = 0;
    private int yPosition = 0;
    /** 摇杆位移中心坐标点 */
    private double centerX = 0;
    private double centerY = 0;
    /**
     * Degrees per radian, used to convert the Math.atan results in getAngle.
     */
    private final double RAD = 57.2957795;
    /** 当前摇杆角度 */
    private int lastAngle = 0;
    /** 当前摇杆位移值 */
    private int lastPower = 0;

    /** 虚拟摇杆变化监听类对象 */
    private OnJoystickMoveListener onJoystickMoveListener;
    /** 双击监听时间门限 **/
    private final long DOUBLE_KEY_TIME = 300;
    /**
     * True from a double-tap press until the next release; onDraw then uses mSelectBkBitmap
     * instead of mBkBitmap.
     */
    private boolean IsShowBlueBk = false;
    /** 背景 */
    private Bitmap mBkBitmap;
    /** 选中背景 */
    private Bitmap mSelectBkBitmap;
    /** 摇杆 */
    private Bitmap mBarBitmap;
    /**
     * The source covers the scaled knob bitmap, and the destination is rebuilt around the knob on
     * every move.
     */
    private Rect mBarSrcRect;
    private RectF mBarDstRectF;
    /**
     * Set once in onSizeChanged and centered in the view; the background never moves.
     */
    private Rect mBkSrcRect;
    private RectF mBkDstRectF;

    /**
     * Written by the touch listener and only read by the log line in the sampling loop.
     */
    private boolean mIsTouch = false;

    /**
     * A percent from 0 to 100, applied only while the joystick is released; a press always draws
     * fully opaque.
     */
    private float mAlpha = 100;

    /**
     * Lets onSizeChanged do its sizing once; the setter can re-arm it so the next size change
     * rescales the current bitmaps.
     */
    private boolean mFirestTempFlag = true;

    /**
     * Time of the last accepted ACTION_DOWN, compared with the next press to detect a double tap.
     */
    private long mLeftJoyStickFlagTime = 0;
    /**
     * Set by a plain release so the next press may count as the second tap; cleared when the
     * double tap completes or the press comes too late.
     */
    private boolean mLeftFlag = false;
    /**
     * Starts true so the knob draws centered and faded before any touch.
     */
    private boolean mIsTouchUp = true;
    /**
     * Down time of the gesture being followed; events from any other gesture are ignored.
     */
    private long mDownTime = 0;
    /**
     * Created on the constructing thread and used only for the 30 ms delay after release.
     */
    Handler mHandler = new Handler();

    public Bitmap getmBarBitmap() {
        return mBarBitmap;
    }

    public void setmBarBitmap(Bitmap mBarBitmap) {
        this.mBarBitmap = mBarBitmap;
    }

    public Bitmap getmBkBitmap() {
        return mBkBitmap;
    }

    public void setmBkBitmap(Bitmap mBkBitmap) {
        this.mBkBitmap = mBkBitmap;
    }

    public Bitmap getmSelectBkBitmap() {
        return mSelectBkBitmap;
    }

    public void setmSelectBkBitmap(Bitmap mSelectBkBitmap) {
        this.mSelectBkBitmap = mSelectBkBitmap;
    }
    public interface ITouchUpListener
    {
        /**
         * Runs 30 ms after a release, through mHandler, once the knob has been recentered again.
         */
        public void OnTouchUp();
        default void onTouchDown() {}
    }
    /**
     * The bitmaps load at their decoded size; onSizeChanged later replaces them with scaled
     * copies.
     */
    protected void initJoystickView() {
        mBarBitmap = BitmapUtil.decodeBitmap(getContext(), R.drawable.joy_stick_bar);
        mBkBitmap = BitmapUtil.decodeBitmap(getContext(), R.drawable.joystick_bk);
        mSelectBkBitmap = BitmapUtil.decodeBitmap(getContext(), R.drawable.joystick_select_bk);

        mainCircle = new Paint();
        mainCircle.setColor(Color.GRAY);
        mainCircle.setStrokeWidth(5);
        mainCircle.setStyle(Paint.Style.STROKE);

        secondaryCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondaryCircle.setColor(Color.GRAY);
        secondaryCircle.setStyle(Paint.Style.FILL);

        verticalLine = new Paint();
        verticalLine.setStrokeWidth(5);
        verticalLine.setColor(Color.GRAY);

        horizontalLine = new Paint();
        horizontalLine.setStrokeWidth(2);
        horizontalLine.setColor(Color.GRAY);

        button = new Paint(Paint.ANTI_ALIAS_FLAG);
        button.setColor(Color.RED);
        button.setStyle(Paint.Style.FILL);

        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // UP and POINTER_UP clear the flag. Returning false lets the same event still
                // reach onTouchEvent.
                mIsTouch = event.getAction() == MotionEvent.ACTION_UP ? false : event.getAction() == MotionEvent.ACTION_POINTER_UP ? false : true;
                return false;
            }
        });
    }

    public JoystickView(Context context) {
        super(context);
    }

    public JoystickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initJoystickView();
    }

    public JoystickView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initJoystickView();
    }

    private ITouchUpListener mITouchUpListener = null;

    public ITouchUpListener getmITouchUpListener() {
        return mITouchUpListener;
    }

    public void setmITouchUpListener(ITouchUpListener mITouchUpListener) {
        this.mITouchUpListener = mITouchUpListener;
    }

    public void setmFirestTempFlag(boolean mFirestTempFlag) {
        this.mFirestTempFlag = mFirestTempFlag;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Sizing happens only on the first size change unless setmFirestTempFlag re-arms it.
        if (mFirestTempFlag) {
            mFirestTempFlag = false;
            try {

                // onMeasure makes the view square, so half the width is also its vertical middle.
                xPosition = getWidth() / 2;
                yPosition = getWidth() / 2;
                centerX = getWidth() / 2;
                centerY = getHeight() / 2;

                int value = Math.min(w, h);

                // The integer halving runs first: for a 400 px side, 200 * 0.2555 gives a knob
                // radius of 51 and 200 * 0.75 gives a travel radius of 150.
                buttonRadius = (int) (value / 2 * 0.2555);
                // Dividing the target width by the current width gives the scale, so the knob
                // bitmap comes out about 2 * buttonRadius wide.
                mBarBitmap = coverBitmap(buttonRadius * 2 / (float)mBarBitmap.getWidth(), buttonRadius * 2 / (float)mBarBitmap.getWidth(), mBarBitmap);
                mBarSrcRect = new Rect(0, 0, buttonRadius * 2, buttonRadius * 2);
                mBarDstRectF = new RectF(xPosition - buttonRadius, yPosition - buttonRadius, buttonRadius + xPosition, buttonRadius + yPosition);

                joystickRadius = (int) (value / 2 * 0.75);
                mBkSrcRect = new Rect(0, 0, joystickRadius * 2, joystickRadius * 2);
                mBkDstRectF = new RectF(xPosition - joystickRadius, yPosition - joystickRadius, joystickRadius + xPosition, joystickRadius + yPosition);
                mBkBitmap = coverBitmap(joystickRadius * 2 / (float)mBkBitmap.getWidth(), joystickRadius * 2 / (float)mBkBitmap.getHeight(), mBkBitmap);
                mSelectBkBitmap = coverBitmap(joystickRadius * 2 / (float)mSelectBkBitmap.getWidth(), joystickRadius * 2 / (float)mSelectBkBitmap.getHeight(), mSelectBkBitmap);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Here we make sure that we have a perfect circle
        int measuredWidth = measure(widthMeasureSpec);
        int measuredHeight = measure(heightMeasureSpec);
        // The smaller side wins, so a 300 by 500 spec yields a 300 by 300 view.
        int d = Math.min(measuredWidth, measuredHeight);
        setMeasuredDimension(d, d);
    }

    private int measure(int measureSpec) {
        int result = 0;
        // Decode the measurement specifications.
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.UNSPECIFIED) {
            // Return a default size of 200 if no bounds are specified.
            result = 200;
        } else {
            // As you want to fill the available space
            // always return the full available bounds.
            result = specSize;
        }
        return result;
    }

    public float getmAlpha() {
        return mAlpha;
    }

    public void setmAlpha(float mAlpha) {
        this.mAlpha = mAlpha;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Covers a draw that happens before onSizeChanged has set the center.
        if (centerX == 0)
        {
            centerX = getWidth() / 2;
            centerY = getHeight() / 2;
        }
        Paint paint = new Paint();
        // For example, mAlpha 40 while released gives 0.4 * 255 = 102; a press draws at 255.
        float alpha = mIsTouchUp ? mAlpha / 100f : 1;
        paint.setAlpha((int) (alpha * 255));
        // On release the knob is always drawn at the center, whatever the last touch point was.
        if (mIsTouchUp)
        {
            xPosition = (int) centerX;
            yPosition = (int) centerY;
            mBarDstRectF = new RectF(xPosition - buttonRadius, yPosition - buttonRadius, xPosition + buttonRadius, yPosition + buttonRadius);
        }
        if (IsShowBlueBk) {
            canvas.drawBitmap(mSelectBkBitmap, mBkSrcRect, mBkDstRectF, paint);
        } else {
            canvas.drawBitmap(mBkBitmap, mBkSrcRect, mBkDstRectF, paint);
        }
        canvas.drawBitmap(mBarBitmap, mBarSrcRect, mBarDstRectF, paint);
    }

    /***
     * Move the hat to position x, y.
     *
     * @param x the x position.
     * @param y the y position.
     */
    public void SetTouch(int x, int y, int action) {
        // x and y are view coordinates, and action is a masked MotionEvent action.
        // A cancelled gesture is handled as a release; the drag areas pass raw actions here.
        if (action == MotionEvent.ACTION_CANCEL) {
            action = MotionEvent.ACTION_UP;
        }
        xPosition = x;
        yPosition = y;
        mIsTouchUp = action == MotionEvent.ACTION_UP ? true : false;

        // Distance from the center to the raw touch point, used both to test and to scale the
        // clamp.
        double abs = Math.sqrt((xPosition - centerX) * (xPosition - centerX)
                + (yPosition - centerY) * (yPosition - centerY));
        // With center (200, 200), radius 150 and touch (400, 200), abs is 200, so x becomes 200 *
        // 150 / 200 + 200 = 350 on the rim.
        if (abs > joystickRadius) {
            xPosition = (int) ((xPosition - centerX) * joystickRadius / abs + centerX);
            yPosition = (int) ((yPosition - centerY) * joystickRadius / abs + centerY);
        }
        mBarDstRectF = new RectF(xPosition - buttonRadius, yPosition - buttonRadius, xPosition + buttonRadius, yPosition + buttonRadius);

        // The redraw runs later on the UI thread, and onDraw recenters a released knob anyway.
        invalidate();
        if (action == MotionEvent.ACTION_UP) {
            xPosition = (int) centerX;
            yPosition = (int) centerY;
            mBarDstRectF = new RectF(xPosition - buttonRadius, yPosition - buttonRadius, xPosition + buttonRadius, yPosition + buttonRadius);
            // Ends the sampling loop, which exits on interrupt during sleep or at its next check.
            thread.interrupt();
            // The knob is centered here, so this reports angle 0, power 0 and direction 0.
            if (onJoystickMoveListener != null)
                onJoystickMoveListener.onValueChanged(getAngle(), getPower(),
                        getDirection());
            // A release with no pending tap arms mLeftFlag. A release after a double-tap press
            // clears the flag and the blue background and reports the click.
            if (!mLeftFlag)
            {
                mLeftFlag = true;
            }
            else
            {
                mLeftFlag = false;
                IsShowBlueBk = false;
                if (onJoystickMoveListener != null)
                    onJoystickMoveListener.onBarClick(action);
            }
            // The delayed task recenters the knob once more before notifying, so the listener sees
            // a centered state.
            if(mITouchUpListener != null)
            {
                //加30毫秒延时
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xPosition = (int) centerX;
                        yPosition = (int) centerY;
                        mBarDstRectF = new RectF(xPosition - buttonRadius, yPosition - buttonRadius, xPosition + buttonRadius, yPosition + buttonRadius);
                        mITouchUpListener.OnTouchUp();
                    }
                }, 30);
            }

        }
        // Press handling needs a listener. Without one, no sampling thread starts and no double
        // tap is detected.
        if (onJoystickMoveListener != null
                && action == MotionEvent.ACTION_DOWN) {
            Log.i("ZQ",  "ACTION_DOWN.............");
            // A Thread can start only once, so each press replaces it with a new one after
            // stopping any that is still running.
            if (thread != null && thread.isAlive()) {
                thread.interrupt();
            }
            long time = System.currentTimeMillis();

            thread = new Thread(this);
            thread.start();
            if (onJoystickMoveListener != null)
                onJoystickMoveListener.onValueChanged(getAngle(), getPower(),
                        getDirection());
            if (mLeftFlag)
            {
                // Two presses less than 300 ms apart show the selected background and report
                // ACTION_DOWN to onBarClick. A later press clears the pending tap instead.
                if (time - mLeftJoyStickFlagTime < DOUBLE_KEY_TIME)
                {
                    IsShowBlueBk = true;
                    onJoystickMoveListener.onBarClick(action);
                    mLeftFlag = true;
                }
                else
                {
                    mLeftFlag = false;
                }
            }
            // Recorded on every accepted press, so each press is timed against the one just before
            // it.
            mLeftJoyStickFlagTime = time;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Masking with ACTION_MASK drops the pointer index bits, as getActionMasked does.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        // A cancelled gesture is handled as a release.
        if (action == MotionEvent.ACTION_CANCEL) {
            action = MotionEvent.ACTION_UP;
        }
        // SetTouch recomputes this flag from the action whenever it runs.
        mIsTouchUp = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP ? true : false;

        if (action == MotionEvent.ACTION_DOWN) {// 按键按下时
            mDownTime = event.getDownTime();
        }
        // Every event in a gesture carries that gesture's first-down time, so this drops events
        // from a gesture whose press was not seen here.
        if (mDownTime == event.getDownTime()) // 触摸事件一致时，才响应
            SetTouch(x, y, action);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Screen y grows downward, so dx = 10, dy = -10 (up-right) gives atan(-1) = -45 degrees, and
     * -45 + 90 = 45. Up-left with dx = -10, dy = -10 gives 45 - 90 = -45.
     */
    private int getAngle() {
        if (xPosition > centerX) {
            if (yPosition < centerY) {
                return lastAngle = (int) (Math.atan((yPosition - centerY)
                        / (xPosition - centerX))
                        * RAD + 90);
            } else if (yPosition > centerY) {
                return lastAngle = (int) (Math.atan((yPosition - centerY)
                        / (xPosition - centerX))
                        * RAD) + 90;
            } else {
                return lastAngle = 90;
            }
        } else if (xPosition < centerX) {
            if (yPosition < centerY) {
                return lastAngle = (int) (Math.atan((yPosition - centerY)
                        / (xPosition - centerX))
                        * RAD - 90);
            } else if (yPosition > centerY) {
                return lastAngle = (int) (Math.atan((yPosition - centerY)
                        / (xPosition - centerX))
                        * RAD) - 90;
            } else {
                return lastAngle = -90;
            }
        } else {
            // A centered knob also lands here and reports angle 0.
            if (yPosition <= centerY) {
                return lastAngle = 0;
            } else {
                // Straight down keeps the sign of the previous angle, so sliding in from the left
                // gives -180 and from the right gives 180.
                if (lastAngle < 0) {
                    return lastAngle = -180;
                } else {
                    return lastAngle =180;
                }
            }
        }
    }

    /**
     * Distance as a percent of joystickRadius. SetTouch clamps the knob, so a knob halfway to the
     * rim gives 50 and one on the rim gives about 100.
     */
    private int getPower() {
        return lastPower = (int) (100 * Math.sqrt((xPosition - centerX)
                * (xPosition - centerX) + (yPosition - centerY)
                * (yPosition - centerY)) / joystickRadius);
    }

    /**
     * Reads lastAngle and lastPower, so getAngle and getPower must run first; every call passes
     * them as earlier arguments, and Java evaluates arguments left to right.
     */
    private int getDirection() {
        if (lastPower == 0 && lastAngle == 0) {
            return 0;
        }
        int a = 0;
        // Converts the angle to a counterclockwise angle from the right: 90 becomes 0, 0 becomes
        // 90, -90 becomes 180, and ±180 becomes 270.
        if (lastAngle <= 0) {
            a = (lastAngle * -1 + 90);
        } else if (lastAngle > 0) {
            if (lastAngle <= 90) {
                a = (90 - lastAngle);
            } else {
                a = 360 - (lastAngle - 90);
            }
        }
        // Adding 22 centers each 45 degree sector on its direction: a = 45 gives 67 / 45 + 1 = 2,
        // and a = 315 gives 337 / 45 + 1 = 8.
        int tmp = (((a + 22) / 45) + 1);
        // Angles from 338 degrees up give 9, which wraps to RIGHT.
        return tmp <= 8 ? tmp : 1;
    }

    /**
     * Set the OnJostickMoveListener and the loop sample period
     *
     * @param onJoystickMoveListener
     * @param loopInterval
     */
    public void setOnJoystickMoveListener(
            OnJoystickMoveListener onJoystickMoveListener, long loopInterval) {
        // The interval applies to threads started by later presses, because each loop rereads the
        // field on every sleep.
        this.onJoystickMoveListener = onJoystickMoveListener;
        this.loopInterval = loopInterval;
    }

    @Override
    public void run() {
        // Thread.interrupted clears the flag as it reads it, so the loop exits once per interrupt.
        while (!Thread.interrupted()) {

            // Posting makes the listener and getAngle, getPower and getDirection run on the UI
            // thread, alongside SetTouch's writes to the same fields.
            post(new Runnable() {
                public void run() {
                    if (onJoystickMoveListener != null) {
                        Log.i("ZQ", "mIsTouch=====" + mIsTouch);
                        onJoystickMoveListener.onValueChanged(getAngle(),
                                getPower(), getDirection());
                    }
                }
            });
            try {
                Thread.sleep(loopInterval);
            } catch (InterruptedException e) {
                // An interrupt that arrives during sleep ends the loop here.
                break;
            }
        }
    }

    /**
     * The first factor scales x and the second scales y. Filtering smooths the scaled result.
     */
    private static Bitmap coverBitmap(float hs, float wp, Bitmap b){
        Matrix matrix = new Matrix();
        matrix.postScale(hs, wp);
        Bitmap bitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
        return bitmap;
    }
}

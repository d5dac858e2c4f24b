/*
 * Draws an on-screen joystick from bitmaps and reports where the knob is as an angle, a power from
 * 0 to about 100 and one of eight direction codes. Touches go from onTouchEvent to SetTouch, which
 * clamps the knob inside the ring, asks for a redraw and, on press, starts a background thread
 * that posts the current values to the UI thread every loopInterval ms until release. The first
 * onSizeChanged must run before onDraw, because it scales the bitmaps and builds every draw
 * rectangle from the view size. getDirection reads lastAngle and lastPower, so it must be called
 * after getAngle and getPower, which each call site does in argument order. Two quick taps in a
 * row fire onBarClick on the second press and on the release after it.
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
import cn.tellanor.gamecontrol.view.JoystickView.ITouchUpListener;
import cn.tellanor.gamecontrol.view.JoystickView.OnJoystickMoveListener;

/**
 * 腾讯开心人摇杆
 */
public class JoystickViewTX extends View implements Runnable {
    /**
     * Direction codes are 45-degree sectors counted counterclockwise on screen from right: 1 is
     * right, 3 is up, 5 is left, 7 is down, and even codes are the diagonals between them.
     */
    public final static int RIGHT = 1;
    public final static int RIGHT_BOTTOM = 8;
    public final static int BOTTOM = 7;
    public final static int BOTTOM_LEFT = 6;
    public final static int LEFT = 5;
    public final static int LEFT_FRONT = 4;
    public final static int FRONT = 3;
    public final static int FRONT_RIGHT = 2;
    public final static long DEFAULT_LOOP_INTERVAL = 100;

    /**
     * Degrees per radian; getAngle multiplies Math.atan results by it.
     */
    private final double RAD = 57.2957795;
    /**
     * Replaced by a fresh thread on every press, because a thread that has finished cannot be
     * started again.
     */
    private Thread thread = new Thread(this);
    private long loopInterval = DEFAULT_LOOP_INTERVAL;
    private int xPosition = 0;
    private int yPosition = 0;
    private double centerX = 0;
    private double centerY = 0;
    private Paint mainCircle;
    private Paint secondaryCircle;
    private Paint button;
    private Paint horizontalLine;
    private Paint verticalLine;
    private int joystickRadius;
    private int buttonRadius;
    private int lastAngle = 0;
    private int lastPower = 0;
    /**
     * Distance from the centre to the middle of the highlight bitmap; onSizeChanged sets it to 82
     * percent of joystickRadius.
     */
    private float mLightRadius;                                         // 腾讯开心人背景大圆环高光半径

    private OnJoystickMoveListener onJoystickMoveListener;

    private int borderRadius;
    private RectF mBarDstRectF;
    private Rect mBarSrcRect;
    private Bitmap mBarBitmap;
    private RectF mBkDstRectF;
    private Rect mBkSrcRect;
    private Bitmap mBkBitmap;
    private Bitmap mSelectBkBitmap;
    private Bitmap mBkBarLightBitmap;
    private long mDownTime;
    /**
     * Time of the previous press, in System.currentTimeMillis units; the next press compares
     * against it for the 300 ms double-tap window.
     */
    private long mLeftJoyStickFlagTime;                                   // 腾讯开心人是否连续按下两次，记录上一次摇杆按下
    /**
     * Set by a release and kept only while presses stay within DOUBLE_KEY_TIME of each other;
     * SetTouch uses it to pair a quick second tap with its release.
     */
    private boolean mLeftFlag;                                      // 腾讯开心人是否连续按下两次，记录上一次摇杆按下
    private final long DOUBLE_KEY_TIME = 300;
    private boolean IsShowBlueBk = false;                            // 腾讯开心人是否显示HandleTouch光圈背景
    private Rect mBarLightRect;                                         // 腾讯开心人光圈 绘制区域
    private RectF mBarLightRectF;                                         // 腾讯开心人光圈 绘制区域
    private boolean mIsTouch = false;                               // 是否已经手指触摸
    /**
     * Read as a percentage: onDraw turns it into paint alpha only while the finger is up, so 50
     * gives 127 of 255.
     */
    private float mAlpha = 100;                                      // 透明度
    private boolean mIsTouchUp = true;                              // 是否已经抬起
    private ITouchUpListener mITouchUpListener = null;              // 腾讯开心人支持摇杆离开监听
    /**
     * While true, the next onSizeChanged recomputes the radii, scales the bitmaps and builds the
     * rectangles; it is cleared at once so this runs once.
     */
    private boolean mFirestTempFlag = true;                         // 控件第一次绘制


    /**
     * Every constructor calls initJoystickView, so the bitmaps and paints are always set.
     */
    public JoystickViewTX(Context context) {
        super(context);
        initJoystickView();
    }

    public JoystickViewTX(Context context, AttributeSet attrs) {
        super(context, attrs);
        initJoystickView();
    }

    public JoystickViewTX(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initJoystickView();
    }

    /**
     * Returns a new bitmap scaled by sx and sy with filtering; the caller replaces its field with
     * the result.
     */
    private static Bitmap coverBitmap(float sx, float sy, Bitmap bitmap) {
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(sx, sy);
        Bitmap showBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                scaleMatrix, true);
        return showBitmap;
    }

    public Bitmap getmSelectBkBitmap() {
        return mSelectBkBitmap;
    }

    public void setmSelectBkBitmap(Bitmap selectBkBitmap) {
        this.mSelectBkBitmap = selectBkBitmap;
    }

    public Bitmap getmBkBitmap() {
        return mBkBitmap;
    }

    /**
     * onDraw reads this bitmap through mBkSrcRect, which is sized for the scaled one, and this
     * class scales it only during the first size change.
     */
    public void setmBkBitmap(Bitmap bkBitmap) {
        this.mBkBitmap = bkBitmap;
    }

    public Bitmap getmBarBitmap() {
        return mBarBitmap;
    }

    public void setmBarBitmap(Bitmap barBitmap) {
        this.mBarBitmap = barBitmap;
    }

    public ITouchUpListener getmITouchUpListener() {
        return mITouchUpListener;
    }

    public void setmITouchUpListener(ITouchUpListener mITouchUpListener) {
        this.mITouchUpListener = mITouchUpListener;
    }

    /**
     * Loads the four bitmaps at their resource size; onSizeChanged scales them once the view size
     * is known.
     */
    protected void initJoystickView() {
        mBarBitmap = BitmapUtil.decodeBitmap(getContext(), R.drawable.joy_stick_tx_bar);
        mBkBitmap = BitmapUtil.decodeBitmap(getContext(), R.drawable.joystick_tx_bk);
        mSelectBkBitmap = BitmapUtil.decodeBitmap(getContext(), R.drawable.joystick_tx_select_bk);
        mBkBarLightBitmap = BitmapUtil.decodeBitmap(getContext(), R.drawable.joy_stick_tx_bar_light_bg);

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

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning false leaves the event to onTouchEvent; this only keeps mIsTouch as
                // false after an up and true for every other action.
                mIsTouch = (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_POINTER_UP) ? false : true;
                return false;
            }
        });
    }

    public float getmAlpha() {
        return mAlpha;
    }

    public void setmAlpha(float alpha) {
        this.mAlpha = alpha;
    }

    /**
     * 控件大小变化
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        //第一次变化
        if (mFirestTempFlag == true) {
            mFirestTempFlag = false;
            try {
                xPosition = getWidth() / 2;
                yPosition = getWidth() / 2;
                centerX = getWidth() / 2;
                centerY = getHeight() / 2;

                // Example: a 400 px square gives d 400; d / 2 is integer 200, so buttonRadius is
                // 50 and joystickRadius is 140.
                int d = Math.min(w, h);
                buttonRadius = (int) (d / 2 * 0.25);
                // 摇杆再压缩一次
                mBarBitmap = coverBitmap((2 * buttonRadius) / (float) mBarBitmap.getWidth(), (2 * buttonRadius) / (float) mBarBitmap.getWidth(), mBarBitmap);         // 摇杆BitMap

                mBarSrcRect = new Rect(0, 0, 2 * buttonRadius, 2 * buttonRadius);
                mBarDstRectF = new RectF(xPosition - buttonRadius, yPosition - buttonRadius, xPosition + buttonRadius, yPosition + buttonRadius);       // 摇杆绘制区域
                joystickRadius = (int) ((d / 2) * 0.7);
                mBkSrcRect = new Rect(0, 0, 2 * joystickRadius, 2 * joystickRadius);
                mBkDstRectF = new RectF(xPosition - joystickRadius, yPosition - joystickRadius, xPosition + joystickRadius, yPosition + joystickRadius);    // 背景绘制区域
                mBkBitmap = coverBitmap((2 * joystickRadius) / (float) mBkBitmap.getWidth(), (2 * joystickRadius) / (float) mBkBitmap.getHeight(), mBkBitmap);      // 压缩

                mSelectBkBitmap = coverBitmap((2 * joystickRadius) / (float) mSelectBkBitmap.getWidth(), (2 * joystickRadius) / (float) mSelectBkBitmap.getHeight(), mSelectBkBitmap);      // 压缩

                // 腾讯开心人光圈摇杆
                Log.i("摇杆tx", " 圆环原始宽高 " + mBkBarLightBitmap.getWidth() + "," + mBkBarLightBitmap.getHeight());
                // With joystickRadius 140 the highlight becomes about 92 px wide; mLightRadius is
                // then 140 - 25.2 = 114.8.
                float scaleRate = joystickRadius * 0.66f / mBkBarLightBitmap.getWidth();
                mBkBarLightBitmap = coverBitmap(scaleRate, scaleRate, mBkBarLightBitmap);
                Log.i("摇杆tx", " 圆环缩放宽高 " + mBkBarLightBitmap.getWidth() + "," + mBkBarLightBitmap.getHeight());
                mBarLightRect = new Rect(0, 0, mBkBarLightBitmap.getWidth(), mBkBarLightBitmap.getHeight());
                mLightRadius = joystickRadius - joystickRadius * 0.18f;
                // The highlight rectangle is placed at angle 0, directly right of the centre;
                // onDraw turns it to the knob direction by rotating the canvas.
                float lightCoorX = (float) (xPosition + mLightRadius * Math.cos(0 * Math.PI / 180));
                float lightCoorY = (float) (yPosition + mLightRadius * Math.sin(0 * Math.PI / 180));
                mBarLightRectF = new RectF(lightCoorX - mBkBarLightBitmap.getWidth() / 2f, lightCoorY - mBkBarLightBitmap.getHeight() / 2f, lightCoorX + mBkBarLightBitmap.getWidth() / 2f, lightCoorY + mBkBarLightBitmap.getHeight() / 2f);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Masking off the pointer index lets secondary-finger events match ACTION_POINTER_UP.
        int actionCode = event.getAction() & MotionEvent.ACTION_MASK;
        mIsTouchUp = actionCode == MotionEvent.ACTION_UP || actionCode == MotionEvent.ACTION_POINTER_UP ? true : false;

        // 获取按下第一根手指 的时间
        if (actionCode == MotionEvent.ACTION_DOWN) {
            mDownTime = event.getDownTime();
        }

        // Only events of the gesture whose ACTION_DOWN was recorded reach SetTouch; events with
        // another down time are ignored.
        if (mDownTime == event.getDownTime()) {
            SetTouch(x, y, actionCode);
        }

        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    public void SetTouch(int x, int y, int actionCode) {
        // A cancelled gesture is handled as a release, as in JoystickView.
        if (actionCode == MotionEvent.ACTION_CANCEL) {
            actionCode = MotionEvent.ACTION_UP;
        }
        xPosition = x;
        yPosition = y;

        // 是按下最后一个手指抬起
        mIsTouchUp = actionCode == MotionEvent.ACTION_UP ? true : false;

        double distance = Math.sqrt((x - centerX) * (x - centerX) + (y - centerY) * (y - centerY));
        // Clamps the knob to the ring. Example: centre (200, 200), radius 140, touch (400, 200)
        // gives distance 200 and knob x = 200 * 140 / 200 + 200 = 340.
        if (distance > joystickRadius) {
            xPosition = (int) ((x - centerX) * joystickRadius / distance + centerX);
            yPosition = (int) ((y - centerY) * joystickRadius / distance + centerY);
        }

        mBarDstRectF = new RectF(xPosition - buttonRadius, yPosition - buttonRadius, xPosition + buttonRadius, yPosition + buttonRadius);       // 摇杆绘制区域

        // Converts getAngle, which is clockwise from up, to counterclockwise degrees from right;
        // it and the highlight point below are only logged.
        int angle2 = getAngle() - 90;
        angle2 = angle2 <= 0 ? -angle2 : 360 - angle2;
        Log.i("摇杆tx", "角度2=" + angle2);
        float lightCoorX = (float) (centerX + mLightRadius * Math.cos(0 * Math.PI / 180));
        float lightCoorY = (float) (centerY + mLightRadius * Math.sin(0 * Math.PI / 180));
        Log.i("摇杆tx", " 光圈位置 " + lightCoorX + "," + lightCoorY);

        // 有位置变化要刷新
        invalidate();

        // 抬手时，重置摇杆位置
        if (actionCode == MotionEvent.ACTION_UP) {
            // The knob is centred before the listener call, so the release reports angle 0, power
            // 0 and direction 0.
            xPosition = (int) centerX;
            yPosition = (int) centerY;
            mBarDstRectF = new RectF(xPosition - buttonRadius, yPosition - buttonRadius, xPosition + buttonRadius, yPosition + buttonRadius);
            // 手指抬起，关闭摇杆事件
            thread.interrupt();

            // 通知摇杆变化
            if (onJoystickMoveListener != null) {
                onJoystickMoveListener.onValueChanged(getAngle(), getPower(), getDirection());
            }

            // 腾讯开心人是否连续按下两次，步骤1、摇杆抬起时标记一下
            if (mLeftFlag == false) {
                mLeftFlag = true;
            } else {
                mLeftFlag = false;
                IsShowBlueBk = false;

                // 消失点击事件
                if (onJoystickMoveListener != null) {
                    onJoystickMoveListener.onBarClick(actionCode);
                }
            }


            // 延迟重置摇杆位置并通知抬起
            if (mITouchUpListener != null) {
                // The 30 ms delay runs on the UI thread through mHandler, then centres the knob
                // again and tells the release listener.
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

        // 腾讯开心人摇杆 按下处理
        if (onJoystickMoveListener != null && actionCode == MotionEvent.ACTION_DOWN) {
            if (mITouchUpListener != null) {
                mITouchUpListener.onTouchDown();
            }
            Log.i("ZQ", "ACTION_DOWN.............");
            // Stops any loop still running from an earlier press before starting a new one, so
            // only one thread posts values.
            if (thread != null && thread.isAlive()) {
                thread.interrupt();
            }

            // 摇杆按下，记录当前时间
            long now = System.currentTimeMillis();
            thread = new Thread(this);
            thread.start();

            if (onJoystickMoveListener != null) {
                onJoystickMoveListener.onValueChanged(getAngle(), getPower(), getDirection());
            }

            // 腾讯开心人是否连续按下两次，步骤2、如果连续快速按下两次
            if (mLeftFlag == true) {
                // Example: first press at t=1000, release arms the flag, second press at t=1250 is
                // 250 ms later and under 300, so onBarClick gets ACTION_DOWN; at t=1400 the gap is
                // 400 and the flag is dropped.
                if (now - mLeftJoyStickFlagTime < DOUBLE_KEY_TIME) {
                    IsShowBlueBk = true;
                    onJoystickMoveListener.onBarClick(actionCode);

                    // 继续保持Flag
                    mLeftFlag = true;
                } else {
                    mLeftFlag = false;
                }
            }

            // 记录本次按下时间
            mLeftJoyStickFlagTime = now;
        }
    }

    /**
     * repeatInterval becomes the sleep between posts for the next thread started by a press.
     */
    public void setOnJoystickMoveListener(OnJoystickMoveListener listener, long repeatInterval) {
        this.onJoystickMoveListener = listener;
        this.loopInterval = repeatInterval;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 保持正方形
        int d = Math.min(measure(widthMeasureSpec), measure(heightMeasureSpec));
        setMeasuredDimension(d, d);
    }

    private int measure(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.UNSPECIFIED) {
            // 200 px is used when the parent gives no size limit.
            result = 200;
        } else {
            result = specSize;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Falls back to the view centre if drawing happens before a size change set it.
        if (centerX == 0) {
            centerX = (getWidth() / 2);
            centerY = (getHeight() / 2);
        }

        Paint p = new Paint();
        // Released: alpha is mAlpha percent of 255; touching: fully opaque.
        p.setAlpha((int) (((mIsTouchUp) ? mAlpha / 100 : 1) * 255));

        // 手指抬起状态时，摇杆直接位于中心位置
        if (mIsTouchUp) {
            xPosition = (int) centerX;
            yPosition = (int) centerY;
            mBarDstRectF = new RectF(xPosition - buttonRadius, yPosition - buttonRadius, xPosition + buttonRadius, yPosition + buttonRadius);
        }

        // Drawing order is knob, then highlight, then ring bitmap on top.
        canvas.drawBitmap(mBarBitmap, mBarSrcRect, mBarDstRectF, p);

        if (!mIsTouchUp) {
            Paint ps = new Paint();
            ps.setAntiAlias(true);   //设置抗锯齿

            // save and restore keep the rotation to the highlight alone, so the ring bitmap drawn
            // after it stays upright.
            canvas.save();  //首先保存图层状态 （这句必须要）
            // getAngle is 0 when up and 90 when right; subtracting 90 turns the highlight, placed
            // at the right, toward the knob, since positive rotation turns clockwise on screen.
            int angle = getAngle() - 90;
            Log.i("摇杆tx", "旋转角度" + angle);
            canvas.rotate(angle, getWidth() / 2f, getHeight() / 2f);
            try {
                canvas.drawBitmap(mBkBarLightBitmap, mBarLightRect, mBarLightRectF, ps);
            } catch (Exception e) {
                e.printStackTrace();
            }
            canvas.restore();
        }

        canvas.drawBitmap(mBkBitmap, mBkSrcRect, mBkDstRectF, p);
    }

    /**
     * Returns degrees clockwise from up, from -180 to 180: up 0, right 90, down 180, left -90;
     * each branch also stores the result in lastAngle for getDirection.
     */
    private int getAngle() {
        if (xPosition > centerX) {
            if (yPosition < centerY) {
                // Example: up-right at 45 degrees gives atan(-1) = -45 degrees, plus 90 is 45.
                return lastAngle = (int) (Math.atan((yPosition - centerY) / (xPosition - centerX)) * RAD + 90);
            } else if (yPosition > centerY) {
                return lastAngle = (int) (Math.atan((yPosition - centerY) / (xPosition - centerX)) * RAD) + 90;
            } else {
                return lastAngle = 90;
            }
        } else if (xPosition < centerX) {
            if (yPosition < centerY) {
                return lastAngle = (int) (Math.atan((yPosition - centerY) / (xPosition - centerX)) * RAD - 90);
            } else if (yPosition > centerY) {
                return lastAngle = (int) (Math.atan((yPosition - centerY) / (xPosition - centerX)) * RAD) - 90;
            } else {
                return lastAngle = -90;
            }
        } else {
            // The centre counts as straight up and returns 0, which getDirection treats as no
            // direction when power is also 0.
            if (yPosition <= centerY)
                return lastAngle = 0;
            else {
                // Straight down keeps the sign of the previous angle, so moving down from the left
                // gives -180 and from the right gives 180.
                if (lastAngle < 0) {
                    return lastAngle = -180;
                } else {
                    return lastAngle = 180;
                }
            }
        }
    }

    /**
     * Distance from centre as a percentage of joystickRadius; SetTouch clamps the knob, so this
     * stays near 0 to 100. Example: 70 px out with radius 140 gives 50.
     */
    private int getPower() {
        return lastPower = (int) (100 * Math.sqrt((xPosition - centerX)
                * (xPosition - centerX) + (yPosition - centerY)
                * (yPosition - centerY)) / joystickRadius);
    }

    private int getDirection() {
        // Only a centred knob gives 0 here.
        if (lastPower == 0 && lastAngle == 0) {
            return 0;
        }
        int a = 0;
        // Converts lastAngle to degrees counterclockwise from right: 0 (up) gives 90, -90 (left)
        // gives 180, 180 (down) gives 270.
        if (lastAngle <= 0) {
            a = (lastAngle * -1 + 90);
        } else if (lastAngle > 0) {
            if (lastAngle <= 90) {
                a = 90 - lastAngle;
            } else {
                a = 360 - (lastAngle - 90);
            }
        }
        // Adding 22 centres each 45-degree sector on its code: a = 0 gives 1 (RIGHT), 90 gives 3,
        // 270 gives 7, and 350 gives 9, which wraps to 1.
        a = (a + 22) / 45 + 1;
        if (a <= 8) {
            return a;
        } else {
            return 1;
        }
    }

    @Override
    public void run() {
        // Thread.interrupted clears the flag as it checks it; an interrupt during sleep ends the
        // loop through the catch instead.
        while (!Thread.interrupted()) {
            // The listener call is posted so it runs on the UI thread, reading knob values that
            // touch handling writes there.
            post(new Runnable() {
                @Override
                public void run() {
                    if (onJoystickMoveListener != null && getVisibility() == View.VISIBLE) {
                        onJoystickMoveListener.onValueChanged(getAngle(), getPower(),
                                getDirection());
                    }
                }
            });
            try {
                Thread.sleep(loopInterval);
            } catch (InterruptedException e) {
                break;
            }
        }
    }

    /**
     * Created when the view is built, so it posts to that thread's looper.
     */
    Handler mHandler = new Handler();

    @Override
    protected void onDetachedFromWindow() {
        // Stops the repeat thread so it does not keep posting after the view leaves the window.
        thread.interrupt();
        super.onDetachedFromWindow();
    }

    /**
     * Passing true makes the next size change redo the sizing, scaling the bitmaps this view holds
     * at that time.
     */
    public void setmFirestTempFlag(boolean mFirestTempFlag) {
        this.mFirestTempFlag = mFirestTempFlag;
    }
}

/*
 * Draws an on-screen four-way directional pad and turns touches into press and release events for
 * up, down, left and right. Subclasses supply drawable resource ids. The bitmaps are decoded at
 * construction, scaled and placed in onSizeChanged, and drawn in onDraw using each key's pressed
 * or normal image. onTouchEvent stores the finger position clamped to a circle, and each press
 * starts a background thread that posts FunctionDirection to the UI thread every loopInterval
 * milliseconds until release. FunctionDirection turns the position into key flags through getAngle
 * and getDirection and reports only changes to the listener; AllKeyUp and detaching from the
 * window release every held key.
 */
package cn.tellanor.gamecontrol.view.direction;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import cn.tellanor.gamecontrol.utils.BitmapUtil;

/**
 * Implements Runnable so that the same instance serves as the body of the polling thread (see
 * run).
 */
public abstract class GamePadBaseDirectionView extends View implements Runnable {
    /**
     * Polling period in milliseconds between posted FunctionDirection calls while a finger is
     * down; loopInterval starts from this value.
     */
    public static final long DEFAULT_LOOP_INTERVAL = 100;
    /**
     * Degrees per radian (180/π), used by getAngle to convert atan results to degrees.
     */
    private final double RAD = 57.2957795;
    private Paint mainCircle;
    private Paint secondaryCircle;
    private int xPosition;
    private Paint verticalLine;
    private Paint horizontalLine;
    private int yPosition;
    private double centerX;
    private double centerY;
    /**
     * Half the view width, set in onSizeChanged. Touches farther than this from the center are
     * pulled back onto the circle, and getPower divides by it.
     */
    private int joystickRadius;
    /**
     * 按钮半径
     */
    private int buttonRadius;
    private Paint button;

    /**
     * Last result of getAngle, in degrees clockwise from straight up within -180..180 (right is
     * 90, left is -90). Its sign picks +180 or -180 when the touch is straight below the center,
     * and getDirection treats small movements as centered only while it is 0.
     */
    private int lastAngle;

    private int lastPower;

    private final long DOUBLE_KEY_TIME = 300;//双击响应时间

    /**
     * 方向摇杆： 移动源View
     */
    private Bitmap mBarBitmap;

    /**
     * 背景底图
     */
    private Bitmap mBkBitmap;

    //上
    private Bitmap mUpNormalBitmap;
    private Bitmap mUpSelectBitmap;
    private Rect mUpSrcRect;
    private RectF mUpDstRectF;
    private Rect mUpSelectSrcRect;
    private RectF mUpSelectDstRectF;
    //下
    private Bitmap mDownNormalBitmap;
    private Bitmap mDownSelectBitmap;
    private Rect mDownSrcRect;
    private RectF mDownDstRectF;
    private Rect mDownSelectSrcRect;
    private RectF mDownSelectDstRectF;
    //左
    private Bitmap mLeftNormalBitmap;
    private Bitmap mLeftSelectBitmap;
    private Rect mLeftSrcRect;
    private RectF mLeftDstRectF;
    private Rect mLeftSelectSrcRect;
    private RectF mLeftSelectDstRectF;
    //右
    private Bitmap mRightNormalBitmap;
    private Bitmap mRightSelectBitmap;
    private Rect mRightSrcRect;
    private RectF mRightDstRectF;
    private Rect mRightSelectSrcRect;
    private RectF mRightSelectDstRectF;

    private Rect mBarSrcRect;
    private RectF mBarDstRectF;
    private Rect mBkSrcRect;
    private RectF mBkDstRectF;


    /**
     * Current pressed state of each key. FunctionDirection snapshots these before getDirection
     * rewrites them, so the listener hears only transitions; onDraw picks the select or normal
     * image from them.
     */
    private boolean mUpIsDown = false;
    private boolean mDownIsDown = false;
    private boolean mLeftIsDown = false;
    private boolean mRightIsDown = false;
    /**
     * Set only by AllKeyUp to force the next getDirection call to release every key; getDirection
     * clears it again, and getAngle returns 0 while it is set.
     */
    private boolean mClearAllKey = false;

    /**
     * Opacity percentage (0 to 100) applied while no finger is down; during a touch the images
     * draw fully opaque. For example, 40 gives a paint alpha of 102.
     */
    private float mAlpha = 100;
    /**
     * Becomes true on an up or pointer-up event and false on any other handled event; it selects
     * which alpha onDraw uses.
     */
    private boolean mIsTouchUp = true;
    /**
     * 摇杆view 点击事件
     */
    private OnGamePadDirectionChangeListener mOnGamePadDirectionChangeListener;
    /**
     * Time of the most recent ACTION_DOWN, in System.currentTimeMillis units.
     */
    private long mLeftJoyStickFlagTime = 0;

    public float getmAlpha() {
        return mAlpha;
    }

    /**
     * Only stores the value; the new opacity appears at the next draw.
     */
    public void setmAlpha(float mAlpha) {
        this.mAlpha = mAlpha;
    }

    /**
     * 是否显示移动选择图层
     */
    private boolean mShowRoteBk = false;


    /**
     * All three constructors run initJoystickView, so the abstract resource getters are called
     * before any subclass field initializer has run; implementations should return constants that
     * do not depend on subclass fields.
     */
    public GamePadBaseDirectionView(Context context) {
        super(context);
        initJoystickView();

    }

    public GamePadBaseDirectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initJoystickView();

    }

    public GamePadBaseDirectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initJoystickView();

    }

    /**
     * Resource ids of the pad images. A 0 from GetDpadBg or GetDpadPressBg skips that image, while
     * the eight key images are decoded unconditionally and their sizes are read in onSizeChanged.
     */
    public abstract int GetDpadBg();

    public abstract int GetDpadPressBg();

    public abstract int GetUpNormal();

    public abstract int GetUpSelect();

    public abstract int GetDownNormal();

    public abstract int GetDownSelect();

    public abstract int GetLeftNormal();

    public abstract int GetLeftSelect();

    public abstract int GetRightNormal();

    public abstract int GetRightSelect();

    /**
     * Decodes every image at its resource size; scaling to the view happens later in
     * onSizeChanged. The background and the pressed overlay stay null when their getters return 0,
     * and onDraw skips them when null.
     */
    protected void initJoystickView() {
        if (GetDpadPressBg() != 0)
            mBarBitmap = BitmapUtil.decodeBitmap(getContext(), GetDpadPressBg());
        if (GetDpadBg() != 0)
            mBkBitmap = BitmapUtil.decodeBitmap(getContext(), GetDpadBg());
        mUpNormalBitmap = BitmapUtil.decodeBitmap(getContext(), GetUpNormal());
        mUpSelectBitmap = BitmapUtil.decodeBitmap(getContext(), GetUpSelect());
        mDownNormalBitmap = BitmapUtil.decodeBitmap(getContext(), GetDownNormal());
        mDownSelectBitmap = BitmapUtil.decodeBitmap(getContext(), GetDownSelect());
        mLeftNormalBitmap = BitmapUtil.decodeBitmap(getContext(), GetLeftNormal());
        mLeftSelectBitmap = BitmapUtil.decodeBitmap(getContext(), GetLeftSelect());
        mRightNormalBitmap = BitmapUtil.decodeBitmap(getContext(), GetRightNormal());
        mRightSelectBitmap = BitmapUtil.decodeBitmap(getContext(), GetRightSelect());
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
    }

    @Override
    protected void onDraw(Canvas c) {
        // The center is refreshed on every draw from integer halves of the size (a width of 301
        // gives 150); onTouchEvent and getPower read these values.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        // Computed before drawing so the pressed overlay can be rotated by it; this call also
        // updates lastAngle.
        final int angle = getAngle();

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The paint alpha is mAlpha percent of 255 while released and 255 while touched.
        paint.setAlpha(Float.valueOf((mIsTouchUp ? mAlpha / 100 : 1) * 255).intValue());
        // Drawing exceptions are printed and swallowed, so a missing bitmap or rect skips only its
        // own block and the rest of the frame still draws.
        try {
            //背景图片绘制
            if (mBkBitmap != null)
                c.drawBitmap(mBkBitmap, mBkSrcRect, mBkDstRectF, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //上下左右四个按钮底图本身默认不需要旋转
        c.rotate(0, getWidth() / 2.0f, getHeight() / 2.0f);

        try {
            Log.i("遥感方向键", "onDraw");
            //绘制上键
            if (mUpIsDown) {
                Log.i("遥感方向键", "onDraw  上=" + mUpIsDown);
                c.drawBitmap(mUpSelectBitmap, mUpSelectSrcRect, mUpSelectDstRectF, paint);
            } else {
                Log.i("遥感方向键", "onDraw  上=" + mUpIsDown);
                c.drawBitmap(mUpNormalBitmap, mUpSrcRect, mUpDstRectF, paint);
            }

            //绘制左键
            if (mLeftIsDown) {
                Log.i("遥感方向键", "onDraw  左=" + mLeftIsDown);
                c.drawBitmap(mLeftSelectBitmap, mLeftSelectSrcRect, mLeftSelectDstRectF, paint);
            } else {
                Log.i("遥感方向键", "onDraw  左=" + mLeftIsDown);
                c.drawBitmap(mLeftNormalBitmap, mLeftSrcRect, mLeftDstRectF, paint);
            }

            //绘制下键
            if (mDownIsDown) {
                Log.i("遥感方向键", "onDraw  下=" + mDownIsDown);
                c.drawBitmap(mDownSelectBitmap, mDownSelectSrcRect, mDownSelectDstRectF, paint);
            } else {
                Log.i("遥感方向键", "onDraw  下=" + mDownIsDown);
                c.drawBitmap(mDownNormalBitmap, mDownSrcRect, mDownDstRectF, paint);
            }


            //绘制右键
            if (mRightIsDown) {
                Log.i("遥感方向键", "onDraw  右=" + mRightIsDown);
                c.drawBitmap(mRightSelectBitmap, mRightSelectSrcRect, mRightSelectDstRectF, paint);
            } else {
                Log.i("遥感方向键", "onDraw  右=" + mRightIsDown);
                c.drawBitmap(mRightNormalBitmap, mRightSrcRect, mRightDstRectF, paint);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        if (mBarBitmap != null) {
            Paint paint1 = new Paint();
            paint1.setAlpha(Float.valueOf((mIsTouchUp ? mAlpha / 100 : 1) * 255).intValue());
            //控制按钮移动后需要执行的旋转角度
            if (mShowRoteBk) {
                c.save();
                c.rotate(angle, getWidth() / 2.0f, getHeight() / 2.0f);
                try {
                    c.drawBitmap(mBarBitmap, mBarSrcRect, mBarDstRectF, paint1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                c.restore();
            }
            c.rotate(0, getWidth() / 2.0f, getHeight() / 2.0f);
        }


    }

    /**
     * Returns the spec size for EXACTLY and AT_MOST, and a fallback of 200 pixels when the parent
     * leaves the size UNSPECIFIED.
     */
    private int measure(int i) {
        int result;
        int specMode = MeasureSpec.getMode(i);
        int specSize = MeasureSpec.getSize(i);
        if (specMode == MeasureSpec.UNSPECIFIED) {

            result = 200;
        } else
            result = specSize;
        return result;
    }

    /**
     * 控制全部方向键抬起
     */
    public void AllKeyUp() {
        // Release events go out only for keys that are currently held, and they are sent before
        // the flags are cleared.
        if (mOnGamePadDirectionChangeListener != null && mUpIsDown) {
            mOnGamePadDirectionChangeListener.onDpadUpUp(0);
        }
        if (mOnGamePadDirectionChangeListener != null && mLeftIsDown) {
            mOnGamePadDirectionChangeListener.onDpadLeftUp(0);
        }
        if (mOnGamePadDirectionChangeListener != null && mDownIsDown) {
            mOnGamePadDirectionChangeListener.onDpadDownUp(0);
        }
        if (mOnGamePadDirectionChangeListener != null && mRightIsDown) {
            mOnGamePadDirectionChangeListener.onDpadRightUp(0);
        }
        mUpIsDown = false;
        mLeftIsDown = false;
        mDownIsDown = false;
        mRightIsDown = false;

        // With mClearAllKey set, the getDirection call below takes its clearing branch without
        // reading the position, and then resets the flag.
        mClearAllKey = true;
        mShowRoteBk = false;
        Log.i("ZQ", "setVisibility  AllKeyUp");
        // Recentering the stored position makes the next poll or draw see an idle stick.
        xPosition = (int) centerX;
        yPosition = (int) centerY;
        lastAngle = 0;
        getDirection();
    }

    /**
     * 当前运动的角度
     *
     * @return
     */
    private int getAngle() {
        if (mClearAllKey) return 0;
        int angle;
        Log.i("遥感方向键", "角度 " + xPosition + "," + yPosition + " centerY=" + centerY);
        // The angle is measured clockwise from straight up, in screen coordinates where y grows
        // downward. For up-right at 45°, atan(-1) gives -45, plus 90 gives 45. Down-right gives
        // 45+90 = 135, up-left gives 45-90 = -45, and down-left gives -45-90 = -135.
        if (xPosition > centerX) {
            if (yPosition < centerY) {
                angle = (int) (Math
                        .atan((yPosition - centerY) / (xPosition - centerX)) * RAD + 90);
            } else if (yPosition > centerY) {
                angle = (int) (Math
                        .atan((yPosition - centerY) / (xPosition - centerX)) * RAD)
                        + 90;

            } else {
                return lastAngle = 90;
            }
        } else if (xPosition < centerX) {
            if (yPosition < centerY) {
                angle = (int) (Math
                        .atan((yPosition - centerY) / (xPosition - centerX)) * RAD - 90);
            } else if (yPosition > centerY) {
                angle = (int) (Math
                        .atan((yPosition - centerY) / (xPosition - centerX)) * RAD)
                        - 90;
            } else {
                return lastAngle = -90;
            }
        } else {
            // On the vertical axis, a touch above or at the center gives 0. A touch below gives
            // 180 or -180, keeping the sign of the previous angle.
            if (yPosition <= centerY) {
                return lastAngle = 0;
            } else {
                if (lastAngle < 0) {
                    return lastAngle = -180;
                } else {
                    return lastAngle = 180;
                }
            }
        }
        return lastAngle = angle;
    }

    /**
     * Distance from the center as a percentage of joystickRadius; after clamping in onTouchEvent
     * it stays within 0..100. A radius of 150 and a distance of 30 gives 20.
     */
    private int getPower() {
        return (int) (100 * Math.sqrt((xPosition - centerX)
                * (xPosition - centerX) + (yPosition - centerY)
                * (yPosition - centerY)) / joystickRadius);
    }

    /**
     * Recomputes the key flags from the current position and tells the listener about each key
     * whose state changed. It runs on the UI thread, either directly from onTouchEvent or posted
     * by the polling thread.
     */
    private void FunctionDirection() {


        boolean wasUpDown;
        boolean wasLeftDown;
        boolean wasDownDown;
        boolean wasRightDown;

        wasUpDown = mUpIsDown;
        wasLeftDown = mLeftIsDown;
        wasDownDown = mDownIsDown;
        wasRightDown = mRightIsDown;

        getDirection();
        // A key reports down when its flag turned on and up when it turned off. Unchanged keys
        // fire nothing, so repeated polls while a direction is held produce no repeat events.
        if (wasUpDown != mUpIsDown) {
            if (mOnGamePadDirectionChangeListener != null && mUpIsDown) {
                mOnGamePadDirectionChangeListener.onDpadUpDown(0);
            } else if (mOnGamePadDirectionChangeListener != null && !mUpIsDown) {
                mOnGamePadDirectionChangeListener.onDpadUpUp(0);
            }
        }
        if (wasLeftDown != mLeftIsDown) {
            if (mOnGamePadDirectionChangeListener != null && mLeftIsDown) {
                mOnGamePadDirectionChangeListener.onDpadLeftDown(0);
            } else if (mOnGamePadDirectionChangeListener != null && !mLeftIsDown) {
                mOnGamePadDirectionChangeListener.onDpadLeftUp(0);
            }
        }
        if (wasDownDown != mDownIsDown) {
            if (mOnGamePadDirectionChangeListener != null && mDownIsDown) {
                mOnGamePadDirectionChangeListener.onDpadDownDown(0);
            } else if (mOnGamePadDirectionChangeListener != null && !mDownIsDown) {
                mOnGamePadDirectionChangeListener.onDpadDownUp(0);
            }
        }

        if (wasRightDown != mRightIsDown) {
            if (mOnGamePadDirectionChangeListener != null && mRightIsDown) {
                mOnGamePadDirectionChangeListener.onDpadRightDown(0);
            } else if (mOnGamePadDirectionChangeListener != null && !mRightIsDown) {
                mOnGamePadDirectionChangeListener.onDpadRightUp(0);
            }
        }

    }

    /**
     * 方向解析
     */
    private void getDirection() {

        // All keys are released when AllKeyUp forces it, or when the stick is within 30% of the
        // radius while lastAngle is 0, as after a release or recentering.
        if (mClearAllKey || (getPower() < 30 && lastAngle == 0)) {
            mClearAllKey = false;
            mUpIsDown = false;
            mDownIsDown = false;
            mLeftIsDown = false;
            mRightIsDown = false;
        } else {
            int angle = getAngle();
            Log.i("遥感方向键", "lastAngle===" + angle);

            // Converts the clockwise-from-up angle to counterclockwise degrees from the right
            // within 0..360: right is 0, up is 90, left is 180 and down is 270. For example, -45
            // (up-left) becomes 135, 135 (down-right) becomes 315, and 180 becomes 270.
            if (angle <= 0)
                angle = 90 + (angle * (-1));
            else if (angle > 0) {
                if (angle <= 90)
                    angle = 90 - angle;
                else
                    angle = 360 - (angle - 90);
            }

            // Each key covers a 110° arc centered on its axis, and neighbouring arcs overlap by
            // 20° so diagonals press two keys. At 45°, up (45>35) and right (45<55) are both down;
            // at 30°, only right is down.
            mUpIsDown = (angle < 145 && angle > 35);
            mLeftIsDown = (angle > 125 && angle < 235);
            mDownIsDown = (angle > 215 && angle < 325);
            mRightIsDown = (angle < 55 || angle > 305);
            Log.i("遥感方向键", "a===" + angle + " 方向 上=" + mUpIsDown
                    + " 下=" + mDownIsDown + " 左=" + mLeftIsDown + " 右=" + mRightIsDown);

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions become the smaller measured size, which keeps the view square.
        int h = measure(widthMeasureSpec);
        int w = measure(heightMeasureSpec);
        int d = Math.min(h, w);
        setMeasuredDimension(d, d);
    }

    /**
     * Returns a new bitmap scaled by x horizontally and y vertically with filtering; callers
     * replace their field with the result.
     */
    private static Bitmap coverBitmap(float x, float y, Bitmap bp) {
        // 指定两个参数(也就是x、y轴)压缩比例
        Matrix matrix = new Matrix();
        matrix.postScale(x, y);
        // 得到新的图片
        Bitmap b = Bitmap.createBitmap(bp, 0, 0, bp.getWidth(), bp.getHeight(), matrix, true);
        bp.isRecycled();
        return b;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.i("遥感方向键", "onSizeChanged----->");
        try {

            // The stored position starts at the center, and the bar and background destination
            // rects below are built around it.
            xPosition = getWidth() / 2;
            yPosition = getHeight() / 2;
            int d = Math.min(w, h);
            float DirectionX = getWidth();
            float DirectionY = getHeight();
            // Each up/down key gets a target width of 47.5% of the view width, and its height
            // keeps the up image's aspect ratio, computed with integer percent math. For a 400 px
            // view and a 120x80 image, 12000/80 = 150, which gives 1.5, so the target is
            // 190x126.7. After the 0.7 factor the key ends up about 133x89.
            float tDirectorWidthUp = DirectionX / 2 - DirectionX * 0.05f / 2;
            float tDirectorHeightUp =
                    tDirectorWidthUp / (mUpNormalBitmap.getWidth() * 100 / mUpNormalBitmap.getHeight() * 0.01f);
            // Left/right keys use the view height for their long side and the left image's
            // height-to-width ratio. In the scaling below, the long side goes to the bitmap height
            // and the short side to the width.
            float tDirectorWidthLeft = DirectionY / 2 - DirectionX * 0.05f / 2;
            float tDirectorHeightLeft =
                    tDirectorWidthLeft / (mLeftNormalBitmap.getHeight() * 100 / mLeftNormalBitmap.getWidth() * 0.01f);
            Log.i("遥感方向键", "tDirectorWidthUp=" + tDirectorWidthUp + " tDirectorHeightUp=" + tDirectorHeightUp);
            buttonRadius = (int) (d / 2 * 0.2555);


            // Both bar factors divide by the bar's width, so a square bar bitmap ends up exactly
            // the view's width by height.
            if (mBarBitmap != null)
                mBarBitmap = coverBitmap(DirectionX / mBarBitmap.getWidth(), DirectionY / mBarBitmap.getWidth(), mBarBitmap);
            // Each bitmap is divided by its own dimensions, so the normal and select images of a
            // pair end up the same size, whatever their source sizes.
            mUpNormalBitmap = coverBitmap(tDirectorWidthUp / mUpNormalBitmap.getWidth() * 0.7f, tDirectorHeightUp / mUpNormalBitmap.getHeight() * 0.7f, mUpNormalBitmap);
            mUpSelectBitmap = coverBitmap(tDirectorWidthUp / mUpSelectBitmap.getWidth() * 0.7f, tDirectorHeightUp / mUpSelectBitmap.getHeight() * 0.7f, mUpSelectBitmap);
            mDownNormalBitmap = coverBitmap(tDirectorWidthUp / mDownNormalBitmap.getWidth() * 0.7f, tDirectorHeightUp / mDownNormalBitmap.getHeight() * 0.7f, mDownNormalBitmap);
            mDownSelectBitmap = coverBitmap(tDirectorWidthUp / mDownSelectBitmap.getWidth() * 0.7f, tDirectorHeightUp / mDownSelectBitmap.getHeight() * 0.7f, mDownSelectBitmap);
            mLeftNormalBitmap = coverBitmap(tDirectorHeightLeft / mLeftNormalBitmap.getWidth() * 0.7f, tDirectorWidthLeft / mLeftNormalBitmap.getHeight() * 0.7f, mLeftNormalBitmap);
            mLeftSelectBitmap = coverBitmap(tDirectorHeightLeft / mLeftSelectBitmap.getWidth() * 0.7f, tDirectorWidthLeft / mLeftSelectBitmap.getHeight() * 0.7f, mLeftSelectBitmap);
            mRightNormalBitmap = coverBitmap(tDirectorHeightLeft / mRightNormalBitmap.getWidth() * 0.7f, tDirectorWidthLeft / mRightNormalBitmap.getHeight() * 0.7f, mRightNormalBitmap);
            mRightSelectBitmap = coverBitmap(tDirectorHeightLeft / mRightSelectBitmap.getWidth() * 0.7f, tDirectorWidthLeft / mRightSelectBitmap.getHeight() * 0.7f, mRightSelectBitmap);

            //上
            mUpSrcRect = new Rect(0, 0, mUpNormalBitmap.getWidth(), mUpNormalBitmap.getHeight());
            // The up key is centered horizontally and touches the top edge; separate rects for the
            // select image allow it to round to a slightly different size.
            mUpDstRectF = new RectF(getWidth() / 2.0f - mUpNormalBitmap.getWidth() / 2.0f, 0
                    , getWidth() / 2.0f + mUpNormalBitmap.getWidth() / 2.0f, mUpNormalBitmap.getHeight());
            mUpSelectSrcRect = new Rect(0, 0, mUpSelectBitmap.getWidth(), mUpSelectBitmap.getHeight());
            mUpSelectDstRectF = new RectF(getWidth() / 2.0f - mUpSelectBitmap.getWidth() / 2.0f, 0
                    , getWidth() / 2.0f + mUpSelectBitmap.getWidth() / 2.0f, mUpSelectBitmap.getHeight());

            //左
            mLeftSrcRect = new Rect(0, 0, mLeftNormalBitmap.getWidth(), mLeftNormalBitmap.getHeight());
            // The left key touches the left edge and is centered vertically.
            mLeftDstRectF = new RectF(0, getHeight() / 2.0f - mLeftNormalBitmap.getHeight() / 2.0f,
                    mLeftNormalBitmap.getWidth(), (getHeight() / 2.0f + mLeftNormalBitmap.getHeight() / 2.0f));
            mLeftSelectSrcRect = new Rect(0, 0, mLeftSelectBitmap.getWidth(), mLeftSelectBitmap.getHeight());
            mLeftSelectDstRectF = new RectF(0, getHeight() / 2.0f - mLeftSelectBitmap.getHeight() / 2.0f,
                    mLeftSelectBitmap.getWidth(), (getHeight() / 2.0f + mLeftSelectBitmap.getHeight() / 2.0f));

            //下
            mDownSrcRect = new Rect(0, 0, mDownNormalBitmap.getWidth(), mDownNormalBitmap.getHeight());
            // The down key is centered horizontally and touches the bottom edge.
            mDownDstRectF = new RectF(getWidth() / 2.0f - mDownNormalBitmap.getWidth() / 2.0f,
                    getHeight() - mDownNormalBitmap.getHeight()
                    , getWidth() / 2.0f + mDownNormalBitmap.getWidth() / 2.0f, getHeight());
            mDownSelectSrcRect = new Rect(0, 0, mDownSelectBitmap.getWidth(), mDownSelectBitmap.getHeight());
            mDownSelectDstRectF = new RectF(getWidth() / 2.0f - mDownSelectBitmap.getWidth() / 2.0f, getHeight() - mDownSelectBitmap.getHeight()
                    , getWidth() / 2.0f + mDownSelectBitmap.getWidth() / 2.0f, getHeight());

            //右
            mRightSrcRect = new Rect(0, 0, mRightNormalBitmap.getWidth(), mRightNormalBitmap.getHeight());
            // The right key touches the right edge and is centered vertically.
            mRightDstRectF = new RectF(getWidth() - mRightNormalBitmap.getWidth(),
                    getHeight() / 2.0f - mRightNormalBitmap.getHeight() / 2.0f,
                    getWidth(), (getHeight() / 2.0f + mRightNormalBitmap.getHeight() / 2.0f));
            mRightSelectSrcRect = new Rect(0, 0, mRightSelectBitmap.getWidth(), mRightSelectBitmap.getHeight());
            mRightSelectDstRectF = new RectF(getWidth() - mRightSelectBitmap.getWidth(),
                    getHeight() / 2.0f - mRightSelectBitmap.getHeight() / 2.0f,
                    getWidth(), (getHeight() / 2.0f + mRightSelectBitmap.getHeight() / 2.0f));

            if (mBarBitmap != null) {
                mBarSrcRect = new Rect(0, 0, mBarBitmap.getWidth(), mBarBitmap.getHeight());
                // The bar rect is centered on the view and never moves; onDraw only rotates it.
                mBarDstRectF = new RectF(xPosition - mBarBitmap.getWidth() / 2.0f, yPosition - mBarBitmap.getHeight() / 2.0f, xPosition + mBarBitmap.getWidth() / 2.0f, yPosition + mBarBitmap.getHeight() / 2.0f);
            }

            joystickRadius = (int) (getWidth() / 2.0f);
            // The source rect is built before the background is rescaled, but it uses the same 2r
            // square the bitmap is scaled to, so it covers the whole scaled image.
            mBkSrcRect = new Rect(0, 0, joystickRadius * 2, joystickRadius * 2);
            mBkDstRectF = new RectF(xPosition - joystickRadius, yPosition - joystickRadius, xPosition + joystickRadius, yPosition + joystickRadius);
            if (mBkBitmap != null)
                mBkBitmap = coverBitmap(joystickRadius * 2 / (float) mBkBitmap.getWidth(), joystickRadius * 2 / (float) mBkBitmap.getHeight(), mBkBitmap);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The raw position is stored even when the view is disabled; a disabled view still
        // consumes the event but changes no key state.
        xPosition = (int) event.getX();
        yPosition = (int) event.getY();
        if (isEnabled()) {
            Log.i("遥感方向键", "滑动 " + yPosition + "," + yPosition);

            double abs = Math.sqrt((xPosition - centerX)
                    * (xPosition - centerX) + (yPosition - centerY)
                    * (yPosition - centerY));
            int action_code = event.getAction() & MotionEvent.ACTION_MASK;
            // The masked action code also catches a secondary pointer lifting.
            mIsTouchUp = (action_code == MotionEvent.ACTION_UP) || (action_code == MotionEvent.ACTION_POINTER_UP);
            // A touch outside the circle is projected onto it along the same direction. With
            // center (150,150), radius 150 and touch (450,150), abs is 300, so x becomes
            // 300*150/300+150 = 300 and y stays 150.
            if (abs > joystickRadius) {
                // 如果手指在摇杆可活动区域之外，修正其位置
                xPosition = (int) ((xPosition - centerX) * joystickRadius / abs
                        + centerX);
                yPosition = (int) ((yPosition - centerY) * joystickRadius / abs
                        + centerY);
            }
            // On release, the stick is recentered and lastAngle is zeroed, so FunctionDirection
            // takes getDirection's idle branch and sends up events for every held key; then
            // polling stops.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                Log.i("遥感方向键", "抬起");
                xPosition = (int) centerX;
                yPosition = (int) centerY;
                mShowRoteBk = false;
                lastAngle = 0;
                lastPower = 0;
                FunctionDirection();
                thread.interrupt();
            }
            // Key-down events fire immediately on touch. Any running poller is stopped before a
            // new one starts, so only one thread posts updates at a time.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Log.i("遥感方向键", "按下");
                FunctionDirection();
                if (thread != null && thread.isAlive()) {
                    thread.interrupt();
                }
                mShowRoteBk = true;
                long time = System.currentTimeMillis();

                thread = new Thread(this);
                thread.start();

                mLeftJoyStickFlagTime = time;

            }
            // Move events only store the position and redraw; key changes during a drag come from
            // the polling thread.
            invalidate();
            Log.i("遥感方向键", "getAngle()==" + lastAngle);
        } else
            return true;
        return true;
    }

    /**
     * Starts as an unstarted thread, so interrupt calls on release or detach always have a
     * non-null target.
     */
    private Thread thread = new Thread(this);
    private long loopInterval = DEFAULT_LOOP_INTERVAL;

    @Override
    protected void onDetachedFromWindow() {
        // Polling stops first, then every held key is released, so the listener gets its up events
        // before the view leaves the window.
        thread.interrupt();
        AllKeyUp();
        super.onDetachedFromWindow();
    }

    @Override
    public void run() {
        // Runs on the background thread and only schedules work. FunctionDirection and all
        // listener calls run on the UI thread through post, and an interrupt during sleep ends the
        // loop.
        while (!Thread.interrupted()) {
            post(new Runnable() {
                public void run() {
                    FunctionDirection();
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
     * 设置摇杆移动的监听
     *
     * @param l
     */
    public void setOnGamePadDirectionChangeListener(OnGamePadDirectionChangeListener l) {
        mOnGamePadDirectionChangeListener = l;
    }


    /**
     * Receives a down and an up callback per key; every call made from this class passes 0 as the
     * keycode.
     */
    public interface OnGamePadDirectionChangeListener {


        /**
         * 方向键点击事件返回
         */
        void onDpadUpUp(int keycode);

        void onDpadUpDown(int keycode);

        void onDpadLeftUp(int keycode);

        void onDpadLeftDown(int keycode);

        void onDpadDownUp(int keycode);

        void onDpadDownDown(int keycode);

        void onDpadRightUp(int keycode);

        void onDpadRightDown(int keycode);

    }


    public Bitmap getmBarBitmap() {
        return mBarBitmap;
    }

    /**
     * Only replaces the bitmap; it is drawn with the source and destination rects computed from
     * the earlier bitmap in onSizeChanged.
     */
    public void setmBarBitmap(Bitmap mBarBitmap) {
        this.mBarBitmap = mBarBitmap;
    }

    public Bitmap getmBkBitmap() {
        return mBkBitmap;
    }

    /**
     * Same as setmBarBitmap: no rescaling, and the existing background rects stay in use.
     */
    public void setmBkBitmap(Bitmap mBkBitmap) {
        this.mBkBitmap = mBkBitmap;
    }


    public interface OnJoystickMoveListener {

        public void onValueChanged(int angle, int power, int direction);

        public void onBarClick(int direction);
    }
}

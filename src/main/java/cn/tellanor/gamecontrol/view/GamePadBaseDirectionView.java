/*
 * Turns touches on a square d-pad into press and release events for four directions and draws the
 * pad to match. Touch events store a clamped finger position and, from ACTION_DOWN on, a
 * background thread posts FunctionDirection to the UI thread every loopInterval ms.
 * FunctionDirection recomputes the four key flags through getDirection, which uses getAngle and
 * getPower, and reports only the flags that changed to the registered listener. onDraw draws the
 * background, one normal or selected bitmap per arrow, and the pressed bar rotated to the current
 * angle. Subclasses supply the drawable resource IDs. The constructors decode them, and
 * onSizeChanged must scale them and build the drawing rectangles before the first draw.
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
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import cn.tellanor.gamecontrol.utils.BitmapUtil;

public abstract class GamePadBaseDirectionView extends View implements Runnable {
	/**
	 * Polling period of the background thread, so a finger move reaches the listener up to this
	 * many ms later.
	 */
	public static final long DEFAULT_LOOP_INTERVAL = 100; // 100ms

	// This RAD constant is used to convert radians to degree.
	private final double RAD = 57.2957795;

	// The Thread that for the loop
	private Thread thread = new Thread(this);

	// Default TIME in ms the thread will call the listener if the joystick is
	// displaced.
	private long loopInterval = DEFAULT_LOOP_INTERVAL;

	// The last registered position of the joystick.
	private int xPosition = 0;
	/**
	 * Both coordinates are view pixels, clamped to the joystickRadius circle and reset to the
	 * center on release.
	 */
	private int yPosition = 0;

	// The center of the joystick.
	private double centerX = 0;
	/**
	 * Recomputed on every onDraw from integer half sizes, so both stay 0 until the first draw.
	 */
	private double centerY = 0;

	private int buttonRadius;
	/**
	 * Half the view width, set in onSizeChanged. It is both the clamp limit for touches and the
	 * divisor in getPower.
	 */
	private int joystickRadius;

	private Paint mainCircle;
	private Paint secondaryCircle;
	private Paint horizontalLine;
	private Paint verticalLine;
	private Paint button;

	/**
	 * Written by getAngle and read back elsewhere: getDirection's dead-zone check uses it, and its
	 * sign picks -180 or 180 for a point straight below the center.
	 */
	private int lastAngle = 0;
	private int lastPower = 0;

	private final long DOUBLE_KEY_TIME = 300;

	/**
	 * The current pressed state of each direction. onDraw picks the select bitmap from these, and
	 * FunctionDirection compares them before and after a recompute to send events.
	 */
	private boolean mUpIsDown = false;
	private boolean mDownIsDown = false;
	private boolean mLeftIsDown = false;
	private boolean mRightIsDown = false;
	/**
	 * One-shot flag set by AllKeyUp. While set, getAngle returns 0, and the next getDirection
	 * clears every key and then resets it.
	 */
	private boolean mClearAllKey = false;

	private Bitmap mBarBitmap;
	private Rect mBarSrcRect;
	private RectF mBarDstRectF;

	private Bitmap mBkBitmap;
	private Rect mBkSrcRect;
	private RectF mBkDstRectF;

	private Bitmap mUpNormalBitmap;
	private Bitmap mUpSelectBitmap;
	private Rect mUpSrcRect;
	private RectF mUprDstRectF;

	private Bitmap mDownNormalBitmap;
	private Bitmap mDownSelectBitmap;
	private Rect mDownSrcRect;
	private RectF mDownDstRectF;

	private Bitmap mLeftNormalBitmap;
	private Bitmap mLeftSelectBitmap;
	private Rect mLeftSrcRect;
	private RectF mLeftDstRectF;

	private Bitmap mRightNormalBitmap;
	private Bitmap mRightSelectBitmap;
	private Rect mRightSrcRect;
	private RectF mRightDstRectF;

	public Bitmap getmBarBitmap() {
		return mBarBitmap;
	}

	/**
	 * A replaced bitmap is drawn with the rectangles computed for the old one until the next size
	 * change.
	 */
	public void setmBarBitmap(Bitmap mBarBitmap) {
		this.mBarBitmap = mBarBitmap;
	}

	public Bitmap getmBkBitmap() {
		return mBkBitmap;
	}

	public void setmBkBitmap(Bitmap mBkBitmap) {
		this.mBkBitmap = mBkBitmap;
	}

	/**
	 * Sends an up event for each key still held, then clears the keys, hides the bar and recenters
	 * the position, leaving the view as if released.
	 */
	public void AllKeyUp() {
		if (mOnGamePadDirectionChangeListener != null && mUpIsDown)
			mOnGamePadDirectionChangeListener.onDpadUpUp(0);
		if (mOnGamePadDirectionChangeListener != null && mLeftIsDown)
			mOnGamePadDirectionChangeListener.onDpadLeftUp(0);
		if (mOnGamePadDirectionChangeListener != null && mDownIsDown)
			mOnGamePadDirectionChangeListener.onDpadDownUp(0);
		if (mOnGamePadDirectionChangeListener != null && mRightIsDown)
			mOnGamePadDirectionChangeListener.onDpadRightUp(0);
		mUpIsDown = false;
		mLeftIsDown = false;
		mDownIsDown = false;
		mRightIsDown = false;
		mClearAllKey = true;
		mShowRoteBk = false;
		Log.i("ZQ", "setVisibility  AllKeyUp" );
		xPosition = (int) centerX;
		yPosition = (int) centerY;
		lastAngle = 0;
		// Consumes mClearAllKey without firing callbacks, because the up events were already sent
		// above.
		getDirection();
	}

	/**
	 * Decodes every bitmap at its natural size. Because each constructor calls this, the subclass
	 * getters run before the subclass constructor body and must not rely on its fields.
	 */
	protected void initJoystickView() {
		mBarBitmap = BitmapUtil.decodeBitmap(getContext(), GetDpadPressBg());
		mBkBitmap = BitmapUtil.decodeBitmap(getContext(), GetDpadBg());
		mUpNormalBitmap = BitmapUtil.decodeBitmap(getContext(), GetUpNormal());
		mUpSelectBitmap = BitmapUtil.decodeBitmap(getContext(), GetUpSelect());
		mDownNormalBitmap = BitmapUtil.decodeBitmap(getContext(),
				GetDownNormal());
		mDownSelectBitmap = BitmapUtil.decodeBitmap(getContext(),
				GetDownSelect());
		mLeftNormalBitmap = BitmapUtil.decodeBitmap(getContext(),
				GetLeftNormal());
		mLeftSelectBitmap = BitmapUtil.decodeBitmap(getContext(),
				GetLeftSelect());
		mRightNormalBitmap = BitmapUtil.decodeBitmap(getContext(),
				GetRightNormal());
		mRightSelectBitmap = BitmapUtil.decodeBitmap(getContext(),
				GetRightSelect());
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

	/**
	 * Scales every bitmap to the new size and lays the arrows out on a 3x3 grid: up at top center,
	 * left and right at mid height, down at bottom center, and the bar and background over the
	 * whole view.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		try {
			xPosition = getWidth() / 2;
			yPosition = getHeight() / 2;
			float cellWidth=getWidth()/3.0f;
			float cellHeight=getHeight() / 3.0f;
			int d = Math.min(w, h);
			buttonRadius = (int) (d / 2 * 0.2555);

			// Both factors divide by the bitmap width, so a square bar bitmap ends up exactly
			// view-sized.
			mBarBitmap = coverBitmap(getWidth() / (float) mBarBitmap.getWidth(),
					getHeight() / (float) mBarBitmap.getWidth(),
					mBarBitmap);
			// Each arrow becomes one grid cell. For a 300x300 view and a 60x60 source, both
			// factors are 100/60, giving a 100x100 bitmap. The factors come from the current
			// bitmap, so a later resize rescales this output rather than the decoded image.
			mUpNormalBitmap = coverBitmap(cellWidth / mUpNormalBitmap.getWidth(),
					cellHeight / mUpNormalBitmap.getWidth(),
					mUpNormalBitmap);
			mUpSelectBitmap = coverBitmap(cellWidth / mUpSelectBitmap.getWidth(),
					cellHeight / mUpSelectBitmap.getWidth(),
					mUpSelectBitmap);
			mDownNormalBitmap = coverBitmap(
					cellWidth / mDownNormalBitmap.getWidth(),
					cellHeight / mDownNormalBitmap.getWidth(),
					mDownNormalBitmap);
			mDownSelectBitmap = coverBitmap(
					cellWidth / mDownSelectBitmap.getWidth(),
					cellHeight / mDownSelectBitmap.getWidth(),
					mDownSelectBitmap);
			mLeftNormalBitmap = coverBitmap(
					cellWidth / mLeftNormalBitmap.getWidth(),
					cellHeight / mLeftNormalBitmap.getWidth(),
					mLeftNormalBitmap);
			mLeftSelectBitmap = coverBitmap(
					cellWidth / mLeftSelectBitmap.getWidth(),
					cellHeight / mLeftSelectBitmap.getWidth(),
					mLeftSelectBitmap);
			mRightNormalBitmap = coverBitmap(
					cellWidth / mRightNormalBitmap.getWidth(),
					cellHeight / mRightNormalBitmap.getWidth(),
					mRightNormalBitmap);
			mRightSelectBitmap = coverBitmap(
					cellWidth / mRightSelectBitmap.getWidth(),
					cellHeight / mRightSelectBitmap.getWidth(),
					mRightSelectBitmap);

			mUpSrcRect = new Rect(0, 0, mUpNormalBitmap.getWidth(),
					mUpNormalBitmap.getHeight());

			mUprDstRectF = new RectF(getWidth() / 2.0f
					- (mUpNormalBitmap.getWidth()) / 2.0f, 0, getWidth() / 2.0f
					+ (mUpSelectBitmap.getWidth()) / 2.0f,
					(mUpNormalBitmap.getHeight()));

			mLeftSrcRect = new Rect(0, 0, mLeftNormalBitmap.getWidth(),
					mLeftNormalBitmap.getHeight());

			mLeftDstRectF = new RectF(0.0f, getHeight() / 2.0f
					- (mLeftNormalBitmap.getHeight()) / 2.0f,
					(mLeftNormalBitmap.getWidth()), getHeight() / 2.0f
							+ (mLeftNormalBitmap.getHeight()) / 2.0f);

			mDownSrcRect = new Rect(0, 0, mDownNormalBitmap.getWidth(),
					mDownNormalBitmap.getHeight());

			mDownDstRectF = new RectF(getWidth() / 2.0f
					- (mDownNormalBitmap.getWidth()) / 2.0f, getHeight()
					- mDownNormalBitmap.getHeight(), getWidth() / 2.0f
					+ (mDownNormalBitmap.getWidth()) / 2.0f, getHeight());

			mRightSrcRect = new Rect(0, 0, mRightNormalBitmap.getWidth(),
					mRightNormalBitmap.getHeight());

			mRightDstRectF = new RectF(getWidth()
					- mRightNormalBitmap.getWidth(), getHeight() / 2.0f
					- (mRightNormalBitmap.getHeight()) / 2.0f, getWidth(),
					getHeight() / 2.0f
							+ (mRightNormalBitmap.getHeight()) / 2.0f);

			mBarSrcRect = new Rect(0, 0, mBarBitmap.getWidth(),
					mBarBitmap.getHeight());

			// xPosition and yPosition were just set to half the size, so the bar is centered in
			// the view and onDraw rotates it about that center.
			mBarDstRectF = new RectF(xPosition
					- (mBarBitmap.getWidth()) / 2f, yPosition
					- (mBarBitmap.getHeight()) / 2f, xPosition
					+ (mBarBitmap.getWidth()) / 2f, yPosition
					+ (mBarBitmap.getHeight()) / 2f);

			// onMeasure makes the view square, so half the width also equals half the height.
			joystickRadius = (int) (getWidth() / 2.0f);
			// Matches the background bitmap's size after the scaling below, so the whole scaled
			// image is drawn.
			mBkSrcRect = new Rect(0, 0, joystickRadius * 2,
					joystickRadius * 2);

			mBkDstRectF = new RectF(xPosition - joystickRadius, yPosition
					- joystickRadius, joystickRadius + xPosition,
					joystickRadius + yPosition);

			mBkBitmap = coverBitmap(
					joystickRadius * 2.0f / mBkBitmap.getWidth(),
					joystickRadius * 2.0f / mBkBitmap.getHeight(),
					mBkBitmap);
		} catch (Exception e) {
			// If any step throws, the remaining fields stay unset and only a stack trace is
			// printed.
			e.printStackTrace();
		}
	}

	/**
	 * Each getter returns a drawable resource ID that initJoystickView passes to
	 * BitmapUtil.decodeBitmap.
	 */
	public abstract int GetDpadPressBg();

	public abstract int GetDpadBg();

	public abstract int GetUpNormal();

	public abstract int GetUpSelect();

	public abstract int GetDownNormal();

	public abstract int GetDownSelect();

	public abstract int GetLeftNormal();

	public abstract int GetLeftSelect();

	public abstract int GetRightNormal();

	public abstract int GetRightSelect();

	public GamePadBaseDirectionView(Context context) {
		super(context);
		initJoystickView();
	}

	public GamePadBaseDirectionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initJoystickView();
	}

	public GamePadBaseDirectionView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initJoystickView();
	}

	/**
	 * The smaller side wins. For example, EXACTLY 400 wide and AT_MOST 300 tall gives a 300x300
	 * view.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The joystick will take the available size.
		int d = Math.min(measure(widthMeasureSpec), measure(heightMeasureSpec));
		setMeasuredDimension(d, d);
	}

	private int measure(int measureSpec) {
		int result = 0;
		// Decode the measurement specifications.
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		// With no bound to fill, 200 px is used, so an unconstrained side yields a 200 px square.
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

	@Override
	protected void onDraw(Canvas canvas) {
		centerX = getWidth() / 2;
		centerY = getHeight() / 2;

		// Called here for its side effect too: it refreshes lastAngle, which getDirection later
		// reads.
		int angle = getAngle();

		Paint pBg = new Paint();
		// While no finger is down, mAlpha is a percentage of full opacity. For example, 40 gives
		// 102 of 255. During a touch, drawing is fully opaque.
		int alpha = (int) (mIsTouchUp ? mAlpha / 100.0f * 255 : 255);
		pBg.setAlpha(alpha);
		canvas.drawBitmap(mBkBitmap, mBkSrcRect, mBkDstRectF, pBg);
		canvas.rotate(0, getWidth() / 2.0f, getHeight() / 2.0f);
		canvas.drawBitmap(mUpIsDown ? mUpSelectBitmap : mUpNormalBitmap,
				mUpSrcRect, mUprDstRectF, pBg);
		canvas.drawBitmap(mLeftIsDown ? mLeftSelectBitmap : mLeftNormalBitmap,
				mLeftSrcRect, mLeftDstRectF, pBg);
		canvas.drawBitmap(mDownIsDown ? mDownSelectBitmap : mDownNormalBitmap,
				mDownSrcRect, mDownDstRectF, pBg);
		canvas.drawBitmap(
				mRightIsDown ? mRightSelectBitmap : mRightNormalBitmap,
				mRightSrcRect, mRightDstRectF, pBg);

		alpha = (int) (mIsTouchUp ? mAlpha / 100.0f * 255 : 255);
		Paint p = new Paint();
		p.setAlpha(alpha);
		// The pressed bar is drawn rotated towards the current angle.
		if (mShowRoteBk) {
			// save and restore keep the rotation to the bar bitmap only.
			canvas.save();
			canvas.rotate(angle, getWidth() / 2.0f, getHeight() / 2.0f);
			canvas.drawBitmap(mBarBitmap, mBarSrcRect, mBarDstRectF, p);
			canvas.restore();
		}

		canvas.rotate(0, getWidth() / 2.0f, getHeight() / 2.0f);
	}

	/**
	 * Snapshots the four keys, recomputes them, and fires down or up only for keys that changed.
	 * Repeated polls with a steady finger therefore send nothing.
	 */
	private void FunctionDirection() {
		boolean oldUpKey = mUpIsDown;
		boolean oldLeftKey = mLeftIsDown;
		boolean oldDownKey = mDownIsDown;
		boolean oldRightKey = mRightIsDown;
		getDirection();
		if (oldUpKey != mUpIsDown && mOnGamePadDirectionChangeListener != null)
			if (mUpIsDown) {
				mOnGamePadDirectionChangeListener.onDpadUpDown(0);
			} else {
				mOnGamePadDirectionChangeListener.onDpadUpUp(0);
			}
		if (oldLeftKey != mLeftIsDown && mOnGamePadDirectionChangeListener != null)
			if (mLeftIsDown) {
				mOnGamePadDirectionChangeListener.onDpadLeftDown(0);
			} else {
				mOnGamePadDirectionChangeListener.onDpadLeftUp(0);
			}
		if (oldDownKey != mDownIsDown && mOnGamePadDirectionChangeListener != null)
			if (mDownIsDown) {
				mOnGamePadDirectionChangeListener.onDpadDownDown(0);
			} else {
				mOnGamePadDirectionChangeListener.onDpadDownUp(0);
			}
		if (oldRightKey != mRightIsDown && mOnGamePadDirectionChangeListener != null)
			if (mRightIsDown) {
				mOnGamePadDirectionChangeListener.onDpadRightDown(0);
			} else {
				mOnGamePadDirectionChangeListener.onDpadRightUp(0);
			}
	}

	/**
	 * Percentage from 0 to 100 applied to drawing while the finger is up.
	 */
	private float mAlpha = 100.0f;

	public float getmAlpha() {
		return mAlpha;
	}

	public void setmAlpha(float mAlpha) {
		this.mAlpha = mAlpha;
	}

	/**
	 * Starts true, so the pad is first drawn at the reduced alpha.
	 */
	private boolean mIsTouchUp = true;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The position is stored even when the view is disabled, but a disabled view then consumes
		// the event without further handling.
		xPosition = (int) event.getX();
		yPosition = (int) event.getY();

		if (!this.isEnabled()) {
			return true;
		}

		int iAction = event.getAction();
		int iActionCode = iAction&MotionEvent.ACTION_MASK;

		// The masked action code also catches ACTION_POINTER_UP, which the unmasked checks below
		// do not.
		mIsTouchUp = (iActionCode == MotionEvent.ACTION_UP || iActionCode == MotionEvent.ACTION_POINTER_UP);

		double abs = Math.sqrt((xPosition - centerX)
				* (xPosition - centerX) + (yPosition - centerY)
				* (yPosition - centerY));
		// Points outside the circle are pulled onto its edge along the same ray. With radius 150,
		// a touch 300 px right of the center becomes centerX + 150.
		if (abs > joystickRadius) {
			xPosition = (int) ((xPosition - centerX) * joystickRadius / abs + centerX);
			yPosition = (int) ((yPosition - centerY) * joystickRadius / abs + centerY);
		}
		invalidate();

		// After recentering, getPower is 0 and lastAngle is 0, so FunctionDirection falls into the
		// dead zone and sends up events for every held key before polling stops.
		if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			xPosition = (int) centerX;
			yPosition = (int) centerY;
			mShowRoteBk = false;
			lastAngle = 0;
			lastPower = 0;
			FunctionDirection();
			thread.interrupt();
		}
		long tick = 0;
		// Any previous poller is interrupted before a new one starts, so a single thread is
		// started per gesture.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (thread != null && thread.isAlive()) {
				thread.interrupt();
			}
			mShowRoteBk = true;
			tick = System.currentTimeMillis();
			thread = new Thread(this);
			thread.start();
			mLeftJoyStickFlagTime = tick;
		}
		Log.i("ZQ", "getAngle()==" + lastAngle);
		return true;
	}

	/**
	 * Returns degrees with 0 pointing up and positive values clockwise, using screen y that grows
	 * downward. Examples: (+10,-10) gives atan(-1)=-45, plus 90 = 45. (+10,+10) gives 135.
	 * (-10,-10) gives 45-90 = -45. (-10,+10) gives -135. The center and points straight above give
	 * 0.
	 */
	private int getAngle() {
		if (mClearAllKey)
			return 0;
		if (xPosition > centerX) {
			if (yPosition < centerY) {
				return (lastAngle = (int) (RAD
						* Math.atan((yPosition - centerY)
								/ (xPosition - centerX)) + 90));
			} else if (yPosition > centerY) {
				return (lastAngle = (int) (RAD
						* Math.atan((yPosition - centerY)
								/ (xPosition - centerX))) + 90);
			} else {
				return (lastAngle = 90);
			}
		} else if (xPosition < centerX) {
			if (yPosition < centerY) {
				return (lastAngle = (int) (RAD
						* Math.atan((yPosition - centerY)
								/ (xPosition - centerX)) - 90));
			} else if (yPosition > centerY) {
				return (lastAngle = (int) (RAD
						* Math.atan((yPosition - centerY)
								/ (xPosition - centerX))) - 90);
			} else {
				return (lastAngle = -90);
			}
		} else {
			// Straight below, the previous sign is kept, so the bar does not flip between -180 and
			// 180.
			if (yPosition <= centerY) {
				return (lastAngle = 0);
			} else {
				if (lastAngle < 0) {
					return (lastAngle = -180);
				} else {
					return (lastAngle = 180);
				}
			}
		}
	}

	/**
	 * Distance from the center as a percentage of joystickRadius. With radius 150, a finger 75 px
	 * out gives 50. Clamping keeps it at 100 or below.
	 */
	private int getPower() {
		return (int) (100 * Math.sqrt((xPosition - centerX)
				* (xPosition - centerX) + (yPosition - centerY)
				* (yPosition - centerY)) / joystickRadius);
	}
	private boolean mShowRoteBk = false;

	private long mLeftJoyStickFlagTime = 0;

	private void getDirection() {

		// Clears all keys after AllKeyUp, or when the finger is under half the radius and
		// lastAngle is 0 (at the center or straight above). Off-axis points near the center still
		// produce directions.
		if (mClearAllKey || (getPower()<50&&lastAngle == 0)) {
			mClearAllKey = false;
			mUpIsDown = false;
			mDownIsDown = false;
			mLeftIsDown = false;
			mRightIsDown = false;
			return;
		}

		else {
			int angle = getAngle();

			Log.i("ZQ", "lastAngle===" + angle);

			// Map the view angle to degrees counted counter-clockwise from the right.
			if (angle<=0) {
				// Worked mapping: -45 becomes 135 (up-left), 0 becomes 90 (up), 45 becomes 45, 90
				// becomes 0 (right), 135 becomes 315, and 180 or -180 becomes 270 (down).
				angle=90+(-1)*angle;
			} else if (angle>0) {
				if (angle<=90) {
					angle=90-angle;
				} else {
					angle=angle-90;
					angle=360-angle;
				}
			}

			// The sectors overlap by 20 degrees at each diagonal, so two keys can be held
			// together. For example, 45 sets up and right, 130 sets up and left, and 90 sets only
			// up.
			mUpIsDown = angle<145 && angle>35 ;
			mLeftIsDown = angle>125 && angle<235 ;
			mDownIsDown = angle>215 && angle<325;
			mRightIsDown = angle <55 || angle>305 ;
			Log.i("ZQ", "a===" + angle);
		}
	}

	private OnGamePadDirectionChangeListener mOnGamePadDirectionChangeListener;

	public void setOnGamePadDirectionChangeListener(
			OnGamePadDirectionChangeListener listener) {

		mOnGamePadDirectionChangeListener = listener;
	}

	/**
	 * Receives press and release events of the four d-pad directions. Register
	 * it with setOnGamePadDirectionChangeListener.
	 */
	public interface OnGamePadDirectionChangeListener {

		/**
		 * This class passes 0 as keyCode for every callback.
		 */
		public void onDpadUpDown(int keyCode);

		public void onDpadUpUp(int keyCode);

		public void onDpadLeftDown(int keyCode);

		public void onDpadLeftUp(int keyCode);

		public void onDpadDownDown(int keyCode);

		public void onDpadDownUp(int keyCode);

		public void onDpadRightDown(int keyCode);

		public void onDpadRightUp(int keyCode);
	}

	public interface OnJoystickMoveListener {

		public void onValueChanged(int angle, int power, int direction);

		public void onBarClick(int dir);
	}

	/**
	 * Polling stops first so no posted recompute runs against the reset state, then AllKeyUp
	 * releases any held keys so the listener is not left with a key down.
	 */
	@Override
	protected void onDetachedFromWindow() {
		thread.interrupt();
		AllKeyUp();
		super.onDetachedFromWindow();
	}

	/**
	 * Posts FunctionDirection to the UI thread, so all key state and listener calls stay on that
	 * thread. An interrupt during the sleep ends the loop through the catch, and one between
	 * sleeps ends it through Thread.interrupted.
	 */
	public void run() {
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
	 * Scales with a filtering Matrix and recycles the input, so callers must replace their
	 * reference with the returned bitmap.
	 */
	private static Bitmap coverBitmap(float wt, float ht, Bitmap in) {
		Matrix m = new Matrix();
		m.postScale(wt, ht);
		Bitmap out = Bitmap.createBitmap(in, 0, 0, in.getWidth(),
				in.getHeight(), m, true);
		if (!in.isRecycled())
			in.recycle();
		return out;
	}
}

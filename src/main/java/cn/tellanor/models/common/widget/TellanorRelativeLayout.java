/*
 * Takes pointer capture on API 26+ and turns captured mouse movement into an absolute virtual
 * cursor position plus button and wheel events. RequestPointCapture installs the listener: each
 * event's x/y is added to a running position, clamped to the display size (full or 16:9 per
 * setIsFull), divided by the touch scale, and reported with the raw values to the registered
 * callback. Button events reach the callback as left/right clicks, while wheel scrolls go straight
 * to StartGameUtils. On API 24+ the pointer icon is a bitmap from bg_transparent.
 */
package cn.tellanor.models.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.View;
import android.widget.RelativeLayout;

import cn.tellanor.gamecontrol.utils.ScreenUtils;
import cn.tellanor.gamecontrol.view.KeyboardView;
import cn.tellanor.gloudutils.R;

import com.tellanor.clientcore.InputDev;
import com.tellanor.clientcore.util.StartGameUtils;

public class TellanorRelativeLayout extends RelativeLayout {




    /**
     * Receives clicks, scaled positions and raw movement; while null, position is still tracked
     * but nothing is reported.
     */
    private KeyboardView.IMoverMousePointCallback mIMoverMousePointCallback = null;

    /**
     * -1,-1 marks that no captured event has arrived yet, so the first event sets the position
     * instead of adding to it.
     */
    private int mRealMousePostionX = -1;
    private int mRealMousePostionY = -1;

    /**
     * Divisors from display coordinates to reported coordinates, e.g. position 1920 with scale 1.5
     * reports 1280.
     */
    private float mTouchScaleX = 1.0f;
    private float mTouchScaleY = 1.0f;
    /**
     * true clamps to the display size from GetDisplaySizeNotchHeight, false to the one from
     * GetDisplaySize169.
     */
    private boolean mIsFull = true;

    private Context mContext;
    public TellanorRelativeLayout(Context context) {
        super(context);
        mContext = context;
        Init();
    }

    public TellanorRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        Init();
    }

    public TellanorRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        Init();
    }

    /**
     * Runs Init only on API 26+, the same condition Init checks itself.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TellanorRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            Init();
        }
    }
    /**
     * Requests capture at construction, but events are not handled until RequestPointCapture
     * installs the listener.
     */
    private void Init()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            requestPointerCapture();
        }
    }

    public void setIMoverMousePointCallback(KeyboardView.IMoverMousePointCallback IMoveMousePointListener) {
        mIMoverMousePointCallback = IMoveMousePointListener;
    }

    /**
     * Makes the view focusable with no default focus highlight, installs the capture listener,
     * then requests capture; does nothing below API 26.
     */
    public void RequestPointCapture()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){

            setFocusable(true);
            setDefaultFocusHighlightEnabled(false);

            setOnCapturedPointerListener(new OnCapturedPointerListener() {
                @Override
                public boolean onCapturedPointer(View view, MotionEvent motionEvent) {

                    // For captured mouse input these are relative movement since the previous
                    // event, not screen coordinates.
                    int tY = (int) motionEvent.getY();
                    int tX = (int) motionEvent.getX();

                    if(mRealMousePostionX == -1 && mRealMousePostionY == -1) {
                        mRealMousePostionX = (int) motionEvent.getX();
                        mRealMousePostionY = (int) motionEvent.getY();
                    }else{
                        mRealMousePostionX += tX;
                        mRealMousePostionY += tY;
                    }

                    // Clamps to 0 here and to the display size below, e.g. position 1900 plus 50
                    // on a 1920-wide display stays at 1920.
                    mRealMousePostionX = Math.max(0,mRealMousePostionX);
                    mRealMousePostionY = Math.max(0,mRealMousePostionY);

                    Point tDisplayRealSize = ScreenUtils.GetDisplaySizeNotchHeight(mContext);

                    if(!mIsFull)
                    {
                        tDisplayRealSize = ScreenUtils.GetDisplaySize169(mContext);
                    }
                    mRealMousePostionX = Math.min(tDisplayRealSize.x,mRealMousePostionX);
                    mRealMousePostionY = Math.min(tDisplayRealSize.y,mRealMousePostionY);

                    int tPostionX = (int) (mRealMousePostionX / mTouchScaleX);
                    int tPostionY = (int) (mRealMousePostionY / mTouchScaleY);

                    int action = motionEvent.getAction();
                    // Primary maps to left and both secondary and back map to right; release sends
                    // UP while press and move send DOWN.
                    if (action == MotionEvent.ACTION_BUTTON_PRESS || action == MotionEvent.ACTION_BUTTON_RELEASE
                            || action == MotionEvent.ACTION_MOVE)
                    {
                        int eventButton = motionEvent.getActionButton();
                        if(eventButton == MotionEvent.BUTTON_PRIMARY || eventButton == MotionEvent.BUTTON_SECONDARY || eventButton == MotionEvent.BUTTON_BACK) {
                            if (mIMoverMousePointCallback != null)
                            {
                                InputDev.Mouse tKey = eventButton == MotionEvent.BUTTON_PRIMARY ? InputDev.Mouse.MOUSE_LEFT : InputDev.Mouse.MOUSE_RIGHT;
                                InputDev.Action tKeyAction = action == MotionEvent.ACTION_BUTTON_RELEASE ? InputDev.Action.UP : InputDev.Action.DOWN;

                                mIMoverMousePointCallback.OnVirtualMouseClick(tKey, tKeyAction);
                            }
                        }
                    }
                    else if(action ==  MotionEvent.ACTION_SCROLL)
                    {
                        // The vertical wheel value is cast to int, so 1.0 sends 1, -1.0 sends -1
                        // and fractions below 1 send 0.
                        float wheelDelta = motionEvent.getAxisValue(MotionEvent.AXIS_VSCROLL);
                        StartGameUtils.getInstances().SendMouseWheel((int) wheelDelta);
                    }
                    Log.i("ZQ", "X:" + tX + "  tY:" + tY + "  tPostionX:" + tPostionX + " tPostionY:" + tPostionY + "  action:" + motionEvent.getAction() + "  actionButton:" + motionEvent.getActionButton());
                    // The scaled position and raw movement are reported for every captured event,
                    // including button and scroll events.
                    if(mIMoverMousePointCallback != null)
                    {
                        mIMoverMousePointCallback.OnVirtualMoveMousePoint(tPostionX, tPostionY);
                        mIMoverMousePointCallback.OnRealMovePostion(tX,tY);
                    }

                    // Returning true marks each captured event as consumed.
                    return true;
                }
            });
            requestPointerCapture();
        }
    }

    @Override
    public PointerIcon onResolvePointerIcon(MotionEvent event, int pointerIndex) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.bg_transparent);
            return PointerIcon.create(bm,0,0);
        }
        return super.onResolvePointerIcon(event, pointerIndex);
    }

    public float getTouchScaleX() {
        return mTouchScaleX;
    }

    public void setTouchScaleX(float touchScaleX) {
        mTouchScaleX = touchScaleX;
    }

    public float getTouchScaleY() {
        return mTouchScaleY;
    }

    public void setTouchScaleY(float touchScaleY) {
        mTouchScaleY = touchScaleY;
    }

    public boolean ismIsFull() {
        return mIsFull;
    }

    public void setIsFull(boolean isFull) {
        this.mIsFull = isFull;
    }
}

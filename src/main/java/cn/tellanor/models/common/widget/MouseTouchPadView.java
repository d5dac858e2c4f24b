/*
 * Turns touches on this view into virtual mouse input. One-finger drags move a pointer, short taps
 * click or double-click, a one-second hold presses the left button, and a quick two-finger tap
 * right-clicks. A later second finger drags with the button held, quick two-finger vertical moves
 * scroll, and a quick third finger calls the listener. Mouse-source events skip the gesture logic
 * and go through RealMouse and onHover instead. onTouchEvent stores positions, timestamps and
 * mClickType; CheckClickState turns mClickType into button events through MouseAction, and
 * movement goes to the callback and StartGameUtils.
 */
package cn.tellanor.models.common.widget;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import cn.tellanor.gamecontrol.view.KeyboardView;
import cn.tellanor.gloudutils.R;
import cn.tellanor.models.common.util.LogUtils;

import com.tellanor.clientcore.InputDev;
import com.tellanor.clientcore.util.StartGameUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * run() does not start itself; it loops only on whatever thread is given this view as its
 * Runnable.
 */
public class MouseTouchPadView extends View implements Runnable, View.OnHoverListener {
    //鼠标操作定义...............................................................................
    //无状态
    private final int NONE = 1;
    //单击
    private final int CLICK = 2;
    //长按
    private final int PRESS = 3;
    //双击
    private final int DOUBLE_CLICK = 4;
    //松开
    private final int ON_UP = 5;

    //右击
    private final int RIGHT_CLICK = 6;
    //三指单击
    private final int THREE_POINT_CLICK = 7;
    //双指触摸,如果在150ms内有抬起动作，判定为右击,否则滚动事件
    private int mClickType = NONE;

    //鼠标操作监听.................................................................................
    private MouseTouchPadListener mMouseTouchPadListener = null;

    //run()循环的间隔
    private long loopInterval = DEFAULT_LOOP_INTERVAL;
    /**
     * Default pause, in milliseconds, between passes of the run() loop.
     */
    public static final long DEFAULT_LOOP_INTERVAL = 60;

    //定时器处理长按操作
    private Timer mTimer = null;

    //处理鼠标坐标放大
    private float mTouchScaleX = 1f ;

    //处理鼠标坐标放大
    private float mTouchScaleY = 1f ;

    /**
     * The no-argument Handler binds to the constructing thread's Looper, normally the UI thread.
     * Timer tasks post through it, so mClickType is changed on that thread.
     */
    private Handler mHandler = new Handler();

    /**
     * Position of the latest touch-down, which the run() loop passes to CheckClickState.
     */
    private int mReportX;
    private int mReportY;
    @Override
    public void run() {
        // Runs until the thread is interrupted. An interrupt during sleep also breaks out. With
        // the 60 ms default, the click state is checked about 16 times a second, each check posted
        // to the UI thread.
        while (!Thread.interrupted()) {

            post(new Runnable() {
                @Override
                public void run() {
                    CheckClickState(mReportX,mReportY);

                }
            });

            try {
                Thread.sleep(loopInterval);
            } catch (InterruptedException e) {
                break;
            }

        }
    }

    public MouseTouchPadListener getmMouseTouchPadListener() {
        return mMouseTouchPadListener;
    }

    public void setmMouseTouchPadListener(MouseTouchPadListener mMouseTouchPadListener) {
        this.mMouseTouchPadListener = mMouseTouchPadListener;
    }

    public interface MouseTouchPadListener{
        //鼠标滚轮
        void MouseScroll(int change);

        //三指单击
        void OnMouseThreeClick();
    }

    public MouseTouchPadView(Context context) {
        super(context);
        InitView(context);
    }

    public MouseTouchPadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        InitView(context);
    }

    public MouseTouchPadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InitView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MouseTouchPadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        InitView(context);
    }

    /**
     * Where the gesture's first finger went down; a one-finger move closer than mMoveThreshold to
     * it is ignored.
     */
    private int mStartX,mStartY;
    //移动阈值，小于此距离不视为移动
    private int mMoveThreshold = 0;
    /**
     * -1 means no previous sample; all three are reset on every finger release.
     */
    private int mPreY1 = -1;
    private int mPreY2 = -1;
    private int mPreX1 = -1;

    /**
     * Accumulated pointer position in view pixels. Nothing here resets it, so each drag continues
     * from where the last one left the pointer.
     */
    private int mMoveX = 0,mMoveY = 0;
    //移动报的数据
    private int mTouchSendX = 0 ,mTouchSendY = 0;
    @Override
    public boolean onHover(View v, MotionEvent event) {
        int action= event.getAction();
        Log.i("ZQ","hover....");
        if (InputDevice.SOURCE_MOUSE == (event.getSource() & InputDevice.SOURCE_MOUSE)) { // 是否是鼠标事件

            if (action == MotionEvent.ACTION_BUTTON_PRESS
                    || action == MotionEvent.ACTION_BUTTON_RELEASE
                    || action == MotionEvent.ACTION_HOVER_MOVE) {

                // The first event seeds the position from absolute coordinates, and later ones add
                // the relative-axis deltas. Example: seeded at (100,50), a relative move of (3,-2)
                // gives (103,48).
                if (mRealMouseX == -1 && mRealMouseY == -1){
                    mRealMouseX = (int) event.getX();

                    mRealMouseY = (int) event.getY();

                }else {

                    float mx = mRealMouseX + event.getAxisValue(MotionEvent.AXIS_RELATIVE_X);
                    float my = mRealMouseY + event.getAxisValue(MotionEvent.AXIS_RELATIVE_Y);

                    mRealMouseX = (int) mx;

                    mRealMouseY = (int) my;

                }

                // The relative-tracked position goes out as a mouse move, while the absolute event
                // position goes to the callback and as the cursor position. Both are divided by
                // the scale, so with scale 2f an x of 300 becomes 150.
                int sx= (int) (mRealMouseX/mTouchScaleX) ;
                int sy= (int) (mRealMouseY/mTouchScaleY);
                int msx = (int) (event.getX()/mTouchScaleX);
                int msy = (int) (event.getY()/mTouchScaleY);
                mIMoverMousePointCallback.OnVirtualMoveMousePoint(msx,msy);
                StartGameUtils.getInstances().SendMouseMove(sx,sy);
                StartGameUtils.getInstances().SendCursorPos(msx,msy);

            }
        }

        // Returning false leaves the hover event unconsumed.
        return false;
    }

    /**
     * 初始化
     * @param mContext
     */
    private void InitView(Context mContext){
        this.mContext = mContext;

        // getDimensionPixelOffset truncates the dimension to whole pixels.
        mMoveThreshold = this.mContext.getResources().getDimensionPixelOffset(R.dimen.px_20);
    }

    /**
     * Shared by onHover and RealMouse; (-1,-1) means not yet seeded.
     */
    private int mRealMouseX = -1,mRealMouseY =-1;

    private void RealMouse(MotionEvent event){
        int action = event.getAction();

        LogUtils.i("ZQ","--鼠标 mMousePointRootLayout onTouch......"+action);

        if (action == MotionEvent.ACTION_DOWN ||action == MotionEvent.ACTION_UP ||action == MotionEvent.ACTION_MOVE){
            LogUtils.i("ZQ","--鼠标 mMousePointRootLayout onTouch......"+action);

            if (action == MotionEvent.ACTION_DOWN ||action == MotionEvent.ACTION_UP ||action == MotionEvent.ACTION_MOVE){

                if (mRealMouseX == -1 && mRealMouseY == -1){
                    mRealMouseX = (int) event.getX();

                    mRealMouseY = (int) event.getY();

                }else {

                    float mx = mRealMouseX + event.getAxisValue(MotionEvent.AXIS_RELATIVE_X);
                    float my = mRealMouseY + event.getAxisValue(MotionEvent.AXIS_RELATIVE_Y);

                    mRealMouseX = (int) mx;

                    mRealMouseY = (int) my;

                }

                int msx = (int) (event.getX()/mTouchScaleX);
                int msy = (int) (event.getY()/mTouchScaleY);

                mTouchSendX = msx;
                mTouchSendY = msy;

                if (null != mIMoverMousePointCallback ){
                    mIMoverMousePointCallback.OnRealMovePostion((int)event.getAxisValue(MotionEvent.AXIS_RELATIVE_X)
                            ,(int) event.getAxisValue(MotionEvent.AXIS_RELATIVE_Y));
                }
                // DOWN and UP press or release the left button at the last scaled position; MOVE
                // only moves the virtual pointer.
                if (action != MotionEvent.ACTION_MOVE) {

                    MouseAction(mTouchSendX, mTouchSendY, InputDev.Mouse.MOUSE_LEFT, action == MotionEvent.ACTION_UP ? InputDev.Action.UP : InputDev.Action.DOWN);

                }else {

                    /*
                    移动事件
                     */
                    if (null != mIMoverMousePointCallback) {
                        mIMoverMousePointCallback.OnVirtualMoveMousePoint(mTouchSendX,mTouchSendY);
                    }

                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer index, so POINTER_DOWN and POINTER_UP are recognised for any
        // finger.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        // Mouse-source events return here and never touch the gesture state below.
        if (InputDevice.SOURCE_MOUSE == (event.getSource() & InputDevice.SOURCE_MOUSE)) { // 是否是鼠标事件
            RealMouse(event);
            return true;
        }

        int tX = (int) event.getX();
        int tY = (int) event.getY();
        switch (action){
            case MotionEvent.ACTION_DOWN :
            case MotionEvent.ACTION_POINTER_DOWN :
                // Each new finger cancels any pending long-press or deferred tap check before a
                // fresh one-second timer is armed.
                if (mTimer!=null) {
                    mTimer.cancel();
                    mTimer.purge();
                    mTimer = null;
                }

                // The first finger clears the select flag and stores the gesture's down time; the
                // second stores its own time. Their difference later picks drag or scroll.
                if(event.getPointerCount()==1){
                    mSelectMoveFlag = false;
                    mPoint1DownTime = event.getDownTime();
                }else if(event.getPointerCount()==2){
                    mPoint2DownTime = event.getEventTime();
                }

                int tCountPoint = event.getPointerCount();
                LogUtils.i("ZQ","ACTION_DOWN tCountPoint===>"+tCountPoint);
                if(tCountPoint==1){
                    mStartX = (int) event.getX();
                    mStartY = (int) event.getY();
                }
                Log.i("ZQ","StartY="+mStartY);
                mReportX = (int) event.getX();
                mReportY = (int) event.getY();
                //-----按住1秒判定为长按。
                if(mTimer==null) {
                    mTimer = new Timer();
                    mTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mClickType == NONE) {
                                        mClickType = PRESS;
                                    }
                                    CheckClickState(tX, tY);
                                }
                            });
                        }
                    }, 1000);
                }

                long time =  event.getDownTime();
                long time1 =  event.getEventTime();

                // getDownTime is the first finger's down time, so the third finger must land
                // within 150 ms of it. THREE_POINT_CLICK later stops the two-finger release from
                // right-clicking.
                if(tCountPoint==3){
                    LogUtils.i("ZQ","三指..."+(time1 - time));
                    if(time1 - time<150){
                        mClickType = THREE_POINT_CLICK;
                        if (mMouseTouchPadListener!=null)
                            mMouseTouchPadListener.OnMouseThreeClick();
                    }

                }
                break;
            case MotionEvent.ACTION_MOVE :
                int eCount = event.getPointerCount();
                if(eCount==1){
                    if(mPreX1==-1){
                        mPreX1 = tX;
                    }
                    if(mPreY1==-1){
                        mPreY1 = tY;
                    }

                    // Jitter inside mMoveThreshold on both axes is ignored, which keeps a tap from
                    // becoming a move. The long-press timer stays armed.
                    if(Math.abs(mStartX-tX)<mMoveThreshold&&Math.abs(mStartY-tY)<mMoveThreshold)
                        return true;

                    Log.i("ZQ","Move="+mMoveX+"  -"+mMoveY);

                    // Once the finger leaves the threshold box, the long press is dropped.
                    if (mTimer!=null) {
                        mTimer.cancel();
                        mTimer.purge();
                        mTimer = null;
                    }

                    // The delta from the previous sample is added to the total. Example: prev
                    // (100,200) to (110,195) adds 10 and -5; with scale 2f, an mMoveX of 10 sends
                    // 5.
                    mMoveX += tX - mPreX1;
                    mMoveY += tY - mPreY1;

                    mPreX1 = tX;
                    mPreY1 = tY;
                    mTouchSendX = (int) (mMoveX/mTouchScaleX);
                    mTouchSendY = (int) (mMoveY/mTouchScaleY);


                    if (null != mIMoverMousePointCallback){
                        mIMoverMousePointCallback.OnVirtualMoveMousePoint(mTouchSendX,mTouchSendY);
                    }
                    StartGameUtils.getInstances().SendMouseMove(mTouchSendX ,mTouchSendY );


                    LogUtils.i("ZQ","move========>"+mClickType);
                }else if(eCount==2){
                    int tY1 = (int) event.getY(0);
                    int tY2 = (int) event.getY(1);

                    int tY3 = mPreY1;
                    int tY4 = mPreY2;

                    mPreY1=tY1;
                    mPreY2=tY2;

                    // A missing previous sample is replaced by the current one, so the first
                    // two-finger sample moves nothing.
                    if(tY3==-1)tY3 = tY1;
                    if(tY4==-1)tY4 = tY2;

                    /*
                    两根手指按下的时间差
                     */

                    if(mPoint2DownTime - mPoint1DownTime >150){
                        // mPreY1 was overwritten above, so tY3 holds the first finger's previous
                        // Y.
                        mMoveX += tX - mPreX1;
                        mMoveY += tY - tY3;

                        Log.i("ZQ","Move="+mMoveX+"  -"+mMoveY);
                        mPreX1 = tX;
                        mPreY1 = tY;

                        // A recent tap still waiting in its 200 ms window (CLICK) becomes PRESS
                        // here, so the left button goes down as the drag starts.
                        if(mClickType==CLICK){
                            mClickType=PRESS;
                            LogUtils.i("ZQ","move clickType is press");
                            CheckClickState(mMoveX,mMoveY);
                        }
                        mTouchSendX = (int) (mMoveX/mTouchScaleX);
                        mTouchSendY = (int) (mMoveY/mTouchScaleY);

                        if (null != mIMoverMousePointCallback){
                            mIMoverMousePointCallback.OnVirtualMoveMousePoint(mTouchSendX,mTouchSendY);
                        }
                        StartGameUtils.getInstances().SendMouseMove(mTouchSendX ,mTouchSendY );

                        // Tells the two-finger release to send the left-button up instead of a
                        // right click.
                        mSelectMoveFlag = true;
                    }else{
                        // Movement of the two fingers' vertical midpoint. Example: previous 100
                        // and 120 (mid 110), now 110 and 130 (mid 120), so move is 10 and the
                        // scroll is +1.
                        float move = (tY1 + tY2)/2f - (tY3 + tY4)/2f;
                        LogUtils.i("ZQ",
                                mPoint2DownTime + "___________" + mPoint1DownTime + "两个手指移动:" + move);

                        // At most one scroll step per 200 ms, and only its sign is sent. Samples
                        // in between are dropped, though the previous Y values still update.
                        if(event.getEventTime() - mScrollTime > 200){
                            mScrollTime = event.getEventTime();

                            if(move!=0){
                                MouseTouchPadListener listener = mMouseTouchPadListener;
                                if (listener != null) {
                                    listener.MouseScroll(move > 0 ? 1 : -1);
                                }
                            }

                            if (mTimer!=null) {
                                mTimer.cancel();
                                mTimer.purge();
                                mTimer = null;
                            }
                            Log.i("ZQ","tY1="+tY1+"  tY2="+tY2+"  tY3="+tY3+"  tY4="+tY4);
                        }

                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP :
                // getDownTime is the first finger's down time, so time5 - time4 measures from the
                // start of the gesture.
                long time4 = event.getDownTime();
                long time5 = event.getEventTime();
                if (mTimer!=null) {
                    mTimer.cancel();
                    mTimer.purge();
                    mTimer = null;

                }

                mPreY1 = -1;
                mPreY2 = -1;
                mPreX1 = -1;
                int tCountPoint1 = event.getPointerCount();
                LogUtils.i("ZQ",mClickType+" ACTION_UP tCountPoint===>"+tCountPoint1);
                // The count includes the lifting finger, so 1 means the last finger is leaving and
                // 2 means one of two.
                if(tCountPoint1==1){
                    // A release within 200 ms of the down turns NONE into CLICK, or CLICK into
                    // DOUBLE_CLICK, then defers CheckClickState by 200 ms. A second tap inside
                    // that window cancels the timer on its down. Example: an 80 ms tap, a 100 ms
                    // gap and another 80 ms tap give a double click.
                    if(time5 - time4 <200){
                        if(mClickType == CLICK)
                            mClickType = DOUBLE_CLICK;
                        else if(mClickType == NONE)
                            mClickType = CLICK;

                        if (mTimer!=null) {
                            mTimer.cancel();
                            mTimer.purge();
                            mTimer = null;
                        }
                        LogUtils.i("ZQ",mClickType+" mClickType");
                        mTimer = new Timer();
                        mTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        CheckClickState(tX,tY);
                                    }
                                });
                            }
                        },200);
                    }

                    // Ends a long press: ON_UP sends the left-button up and CheckClickState then
                    // resets to NONE.
                    if(mClickType==PRESS) {
                        mClickType=ON_UP;

                        CheckClickState(tX,tY);
                    }
                }else if(tCountPoint1==2){
                    if(mClickType!=THREE_POINT_CLICK){
                        if(mSelectMoveFlag) { //------两根手指选中，伪左键长按
                            MouseAction(mTouchSendX, mTouchSendY, InputDev.Mouse.MOUSE_LEFT, InputDev.Action.UP);
                            return  true;
                        }

                        // Both fingers down and one lifted within 150 ms of the first touch count
                        // as a right click.
                        if(time5 - time4 <150){
                            mClickType = RIGHT_CLICK;
                            CheckClickState(tX, tY);
                        }
                    }
                }
                break;
        }

        return true;
    }



    /**
     * Performs the action for mClickType, then resets it to NONE except for PRESS, which stays
     * until ON_UP. This is called on the UI thread, including from Timer tasks and the run loop.
     */
    private void CheckClickState(int x ,int y){
        Log.i("ZQ","CheckClickState..."+mClickType);
        switch (mClickType){
            case CLICK:
                //模拟单击
                MouseAction(x,y, InputDev.Mouse.MOUSE_LEFT, InputDev.Action.DOWN);

                // The release is posted mDelay (30 ms) later, so down and up arrive as separate
                // events.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MouseAction(x,y, InputDev.Mouse.MOUSE_LEFT, InputDev.Action.UP);
                    }
                },mDelay);//采用POST方式延时弹起
                break;
            // All four events go out immediately, with no delay between them.
            case DOUBLE_CLICK://连续按下弹起两次，模拟双击操作。
                LogUtils.i("ZQ","DOUBLE_CLICK.....");
                MouseAction(x,y, InputDev.Mouse.MOUSE_LEFT, InputDev.Action.DOWN);
                MouseAction(x,y, InputDev.Mouse.MOUSE_LEFT, InputDev.Action.UP);
                MouseAction(x,y, InputDev.Mouse.MOUSE_LEFT, InputDev.Action.DOWN);
                MouseAction(x,y, InputDev.Mouse.MOUSE_LEFT, InputDev.Action.UP);
                break;
            case PRESS:
                LogUtils.i("ZQ","响应Press......");
                MouseAction(x,y, InputDev.Mouse.MOUSE_LEFT, InputDev.Action.DOWN);
                break;
            case ON_UP:
                MouseAction(x,y, InputDev.Mouse.MOUSE_LEFT, InputDev.Action.UP);
                break;
            case RIGHT_CLICK:
                //模拟右键单击
                MouseAction(x,y, InputDev.Mouse.MOUSE_RIGHT, InputDev.Action.DOWN);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MouseAction(x,y, InputDev.Mouse.MOUSE_RIGHT, InputDev.Action.UP);
                    }
                },mDelay);//采用POST方式延时弹起
                break;
            default:
                break;
        }

        if(mClickType!=PRESS) {
            mClickType = NONE;
        }

    }

    /**
     * x and y are only logged; just the button and the action reach the callback, and nothing is
     * sent without a callback.
     */
    private void MouseAction(int x, int y, InputDev.Mouse keycode, InputDev.Action action) {
        LogUtils.i("ZQ","MouseAction===x:"+x+"  y:"+y+"  keycode:"+keycode+"  action:"+action);
        if (mIMoverMousePointCallback!=null){
            mIMoverMousePointCallback.OnVirtualMouseClick(keycode, action);
        }
    }

    private final long mDelay = 30;
    private long mPoint1DownTime = 0;
    private long mPoint2DownTime = 0;

    private boolean mSelectMoveFlag = false;
    /**
     * Event time of the last scroll step, used for the 200 ms spacing.
     */
    private long mScrollTime = 0;
    private Context mContext;

    public float getmTouchScaleX() {
        return mTouchScaleX;
    }

    /**
     * Touch coordinates are divided by this factor before being reported; 2f maps a view x of 400
     * to 200.
     */
    public void setmTouchScaleX(float mTouchScaleX) {
        this.mTouchScaleX = mTouchScaleX;
    }

    public float getmTouchScaleY() {
        return mTouchScaleY;
    }

    public void setmTouchScaleY(float mTouchScaleY) {
        this.mTouchScaleY = mTouchScaleY;
    }

    private KeyboardView.IMoverMousePointCallback mIMoverMousePointCallback = null;

    /**
     * Receives every virtual pointer move and button event; only SendMouseMove and SendCursorPos
     * bypass it.
     */
    public void setMoverMousePointCallback(KeyboardView.IMoverMousePointCallback callback){
        mIMoverMousePointCallback = callback;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the Timer thread, so no pending task posts a click after the view is
        // detached.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }
}

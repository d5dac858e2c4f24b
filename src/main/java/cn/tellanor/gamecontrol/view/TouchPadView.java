/*
 * Turns a finger drag into joystick-style x and y values while the finger is down. ACTION_DOWN
 * records the start point and starts a thread that posts a task to the UI thread every
 * loopInterval milliseconds. Each task measures the drag since the previous task, scales it by the
 * config's sensitivity, enforces a minimum size, clamps it to -1..1 and reports it. It then moves
 * the start point to the current point, so each report covers only new movement. ACTION_UP or
 * ACTION_CANCEL zeroes the points, stops the thread and reports (0,0).
 */
package cn.tellanor.gamecontrol.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.tellanor.gamecontrol.bean.CustomVirtualBean;

@SuppressLint("AppCompatCustomView")
public class TouchPadView extends View implements Runnable {
    public static final long DEFAULT_LOOP_INTERVAL = 60;
    private JoystickView.OnJoystickMoveListener onJoystickMoveListener; // Listener
    private CustomVirtualBean mVgcConfig = new CustomVirtualBean();
    private int xPosition = 0; // Touch x position
    private int yPosition = 0; // Touch y position
    private double centerX = 0; // Center view x position
    private double centerY = 0; // Center view y position

    /**
     * A Thread can be started only once, so ACTION_DOWN replaces this field with a new one for
     * each gesture.
     */
    private Thread thread = new Thread(this);
    private long loopInterval = DEFAULT_LOOP_INTERVAL;
    private long mStartTime=0;
    Handler mHandler = new Handler();
    private Context mContext;

    private GestureDetector mGestureDetector;

    /**
     * Start and current touch points in view pixels. A value of 0 means unset, and it makes the
     * posted task report nothing.
     */
    private int mStartX;
    private int mStartY;
    private int mCurrentX;
    private int mCurrentY;
    public TouchPadView(Context context) {
        super(context);
        init(context);
    }

    public TouchPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchPadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TouchPadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public JoystickView.OnJoystickMoveListener getOnJoystickMoveListener() {
        return onJoystickMoveListener;
    }

    public void setOnJoystickMoveListener(JoystickView.OnJoystickMoveListener onJoystickMoveListener) {
        this.onJoystickMoveListener = onJoystickMoveListener;
    }

    public CustomVirtualBean getmVgcConfig() {
        return mVgcConfig;
    }

    /**
     * The config must be non-null while the loop runs, because each posted task reads its
     * sensitivity.
     */
    public void setmVgcConfig(CustomVirtualBean mVgcConfig) {
        this.mVgcConfig = mVgcConfig;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking drops the pointer index bits, so down and up actions from extra fingers match no
        // case below.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        Log.i("ZQ","ACTION=="+action);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mStartX = (int) (event.getX());
                mStartY = (int) (event.getY());
                mCurrentX = mStartX;
                mCurrentY = mStartY;
                mStartTime = event.getDownTime();
                if(thread!=null && thread.isAlive()){
                    thread.interrupt();
                }
                thread = new Thread(this);
                thread.start();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP://手指抬起
                mCurrentX = 0;
                mCurrentY = 0;
                mStartX = 0;
                mStartY= 0;

                // Tasks posted before this point still run afterwards, but they see the zeroed
                // points and return without reporting.
                thread.interrupt();
                if (onJoystickMoveListener != null){
                    onJoystickMoveListener.onValueChanged(0,0 );
                }
                break;
            case MotionEvent.ACTION_MOVE://手指滑动
                Log.i("ZQ","tEventTime-mStartTime=="+(event.getEventTime()+"      "+mStartTime));
                mCurrentX= (int) (event.getX());
                mCurrentY= (int) (event.getY());
                break;
        }

        // Returning true for ACTION_DOWN is what makes the view receive the later move and up
        // events.
        return true;
    }

    private void init(Context context) {
        mContext = context;
    }

    private float distance(int aStartX, int aStartY, int aCurrentX, int aCurrentY) {

        float tX = aStartX - aCurrentX;
        float ty = aStartY - aCurrentY;

        return (float) Math.sqrt(tX * tX + ty * ty);

    }

    private float distance(int x, int y, MotionEvent event) {
        float dx = x - event.getX();
        float dy = y - event.getY();
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Computes 100 times the distance of xPosition,yPosition from centerX,centerY, divided by the
     * width and then by 2. For a distance of 75 and a width of 300 this gives 12.
     */
    private int getPower() {
        return (int) (100 * Math
                .sqrt((xPosition - centerX) * (xPosition - centerX) + (yPosition - centerY) * (yPosition - centerY))
                / this.getWidth() / 2.0);
    }

    public void run() {
        // The loop ends when the interrupt flag is seen here, which clears it, or when the
        // interrupt arrives during the sleep below.
        while (!Thread.interrupted()) {
            post(new Runnable() {
                public void run() {
                    if (onJoystickMoveListener != null){
                        boolean isSkipMarker = false;
                        // A coordinate of -2 on either axis marks a skipped tick. Any coordinate
                        // of 0 or below, including after release, also skips the tick.
                        isSkipMarker = (Math.abs(mCurrentX * 1.0f - -2) < 0.01f) || (Math.abs(mCurrentY * 1.0f - -2) < 0.01f);
                        boolean allPointsSet = mCurrentY > 0 && mCurrentX > 0 && mStartX > 0 && mStartY > 0;
                        if (isSkipMarker || !allPointsSet)
                            return;
                        float tDistance = distance(mStartX, mStartY, mCurrentX, mCurrentY);
                        // Coordinates are whole pixels, so this means no movement on either axis.
                        // That reports (0,0). It
                        // also keeps tDistance nonzero for the divisions below.
                        if (Math.abs(mCurrentX * 1.0f - mStartX * 1.0f) <=0.1f&&Math.abs(mCurrentY * 1.0f - mStartY * 1.0f) <=0.1f) {
                            if (onJoystickMoveListener != null) {
                                onJoystickMoveListener.onValueChanged(0, 0);
                            }
                            return;
                        }
                        // This is the unit direction from the current point back to the start, so
                        // the products below come to sensitivity times (start minus current) on
                        // each axis.
                        float tcos = (float) (mStartX - mCurrentX) / tDistance;
                        float tsin = (float) (mStartY - mCurrentY) / tDistance;
                        // The minimum scaled movement is 20 percent of half the view width, for
                        // example 30 pixels in a 300 pixel wide view.
                        int tBanJIng = (int) (getWidth() / 2.0f);
                        float tLimit = tBanJIng * 0.2f;
                        Log.i("ZQ", "mVgcConfig.getSensitivity()==" + mVgcConfig.getSensitivity());
                        float tCurrentX = tDistance * mVgcConfig.getSensitivity();
                        tCurrentX = tCurrentX * tcos;
                        float tCurrentY = tDistance * mVgcConfig.getSensitivity();
                        tCurrentY = tCurrentY * tsin;
                        Log.i("ZQ","tDistance==="+tDistance+"mStartX--"+mStartX+"  mStartY="+mStartY+"  mCurrentX="+mCurrentX+"   mCurrentY="+mCurrentY+"  (tCurrent < limit):"+(tDistance * mVgcConfig.getSensitivity() < tLimit)+" _banjing："+tBanJIng);
                        // Scaled movement below the minimum is raised to the limit
                        if (tDistance * mVgcConfig.getSensitivity() < tLimit) {
                            // The raised vector is multiplied by the sensitivity again. With
                            // sensitivity 2 in a 300 pixel view, a small drag becomes 60 pixels
                            // along its direction.
                            tCurrentX = tLimit * tcos;
                            tCurrentX = tCurrentX * mVgcConfig.getSensitivity();
                            tCurrentY = tLimit * tsin;
                            tCurrentY = tCurrentY * mVgcConfig.getSensitivity();
                        }
                        // A scaled movement of 150 pixels maps to full deflection, and larger
                        // values are clamped below.
                        float valx = tCurrentX /150.0f;
                        float valy = -tCurrentY /150.0f;
                        Log.i("ZQ","mStartX:"+mStartX+" mStartY:"+mStartY+" mCurrentX:"+mCurrentX+" mCurrentY:"+mCurrentY+" tDistance:"+tDistance+" tCos:"+tcos+" tSin:"+tsin+" limit:"+tLimit+" tCurrentX:"+tCurrentX+" valx:"+valx);

                        if (valx > 1.0f) {
                            valx = 1.0f;
                        } else if (valx < -1.0f) {
                            valx = -1.0f;
                        }
                        if (valy > 1.0f) {
                            valy = 1.0f;
                        } else if (valy < -1.0f) {
                            valy = -1.0f;
                        }
                        // Resetting the start makes the next tick measure only movement since this
                        // one, so a finger held still reports (0,0).
                        mStartX = mCurrentX;
                        mStartY = mCurrentY;
                        if (onJoystickMoveListener != null) {
                            // After the sign flips, x is positive for a rightward drag and y is
                            // positive for an upward drag. With sensitivity 1 in a 300 pixel view,
                            // a drag from 100,100 to 130,100 gives tCurrentX -30 and valx -0.2,
                            // and reports (0.2, 0).
                            onJoystickMoveListener.onValueChanged(valx*-1.0f, valy*-1.0f);
                        }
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
}

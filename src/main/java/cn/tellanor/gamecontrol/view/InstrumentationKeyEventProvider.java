package cn.tellanor.gamecontrol.view;

import android.app.Instrumentation;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;

import cn.tellanor.gamecontrol.view.JoystickView.OnJoystickMoveListener;

public class InstrumentationKeyEventProvider implements Runnable ,GamePadJoyStickLitener{
   Handler    mHandler;
    private GamePadJoyStickLitener mGamePadJoyStickLitener;

    public InstrumentationKeyEventProvider(){
        mHandler = new Handler(Looper.getMainLooper());
    }

    public KeyEvent get(int action, int keyCode, int position) {
        this.action = action;
        this.keycode = keyCode;
        this.postion = position;
        // Also stores the arguments in the fields run() reads. The device id is position minus
        // 12345, so position 3 gives -12342. Both timestamps are the current uptime.
        return new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, keyCode, 0, 0, position - 12345, 0, 0, 16);
    }

    private int action;
    private int keycode;
    private int postion;

    public int getAction() {
        return action;
    }

    @NonNull
    Instrumentation mInstrumentation;

    public void recycler() {
        mInstrumentation = null;
    }

    @Override
    public void run() {
        // Null after recycler(), which makes every later run a no-op.
        if (mInstrumentation != null) {
            KeyEvent tKevent = get(action, keycode, postion);

            // With a listener, the event goes to it on the main looper instead of being injected.
            // Any action other than ACTION_UP counts as down.
            if(mGamePadJoyStickLitener!=null){
                Runnable ttTask = new Runnable() {
                    @Override
                    public void run() {
                        // Uses the action of the event built when the task was posted.
                        if ( tKevent.getAction() == KeyEvent.ACTION_UP) {
                            mGamePadJoyStickLitener.OnDepadKeyUp(tKevent);
                        } else {
                            mGamePadJoyStickLitener.OnDepadKeyDown(tKevent);
                        }
                    }
                };
                mHandler.post(ttTask);
            }else{

                // Blocks until the event is handled, and Instrumentation rejects this call on the
                // main thread, so run() must execute on a worker thread here.
                mInstrumentation.sendKeySync(tKevent);

            }

            Log.i((mGamePadJoyStickLitener!=null)+"异步键盘事件","action = "  +action+" ,  keycode ="+keycode+ " , position = "+postion);
        }
    }

    public void vibrate(){

    }
    /**
     * Setters return this so calls can be chained before run().
     */
    public InstrumentationKeyEventProvider setAction(int action) {
        this.action = action;
        return this;
   }

    public InstrumentationKeyEventProvider setInstrumentation(Instrumentation instrumentation) {
        mInstrumentation = instrumentation;
        return this;
    }

    public InstrumentationKeyEventProvider setKeycode(int keycode) {
        this.keycode = keycode;
        return this;
    }

    public InstrumentationKeyEventProvider setPosition(int position) {
        postion = position;
        return this;
    }

    /**
     * The joystick and pad callbacks are empty; this class only forwards key events.
     */
    @Override
    public OnJoystickMoveListener LeftJoyStickListener(int position) {
        return null;
    }

    @Override
    public OnJoystickMoveListener RightJoyStickListener(int position) {
        return null;
    }

    @Override
    public void OnDepadKeyDown(KeyEvent keyEvent) {
    }

    @Override
    public void OnDepadKeyUp(KeyEvent keyEvent) {
    }

    @Override
    public void onSwitch() {

    }

    @Override
    public void onL1Click(int pos, boolean isDown) {

    }

    @Override
    public void onR1Click(int pos, boolean isDown) {

    }

    public InstrumentationKeyEventProvider setmGamePadJoyStickLitener(GamePadJoyStickLitener mGamePadJoyStickLitener) {
        this.mGamePadJoyStickLitener = mGamePadJoyStickLitener;
        return this;
    }

    @Override
    public OnJoystickMoveListener TouchPadListener(int position) {
        return null;
    }
}

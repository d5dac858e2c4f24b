/*
 * A view that hands its touch handling to a pluggable callback. When an ITouchCallback is set,
 * each touch event goes to it and the callback's return value becomes this view's answer. When
 * none is set, the default View handling runs. Each constructor stores the context through
 * initView, and the callback can be replaced or cleared at any time through the setter.
 */
package cn.tellanor.gamecontrol.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class AutoGamePadView extends View {
    private Context mContext ;
    private ITouchCallback mITouchCallback = null;
    public AutoGamePadView(Context context) {
        super(context);
        initView(context);

    }

    public AutoGamePadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public AutoGamePadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AutoGamePadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public Context getmContext() {
        return mContext;
    }

    public ITouchCallback getmITouchCallback() {
        return mITouchCallback;
    }

    public void setmITouchCallback(ITouchCallback mITouchCallback) {
        this.mITouchCallback = mITouchCallback;
    }

    private void initView(Context context){
        this.mContext = context ;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The null check runs on every event, so setting the callback to null restores default
        // handling from the next event on.
        if(null != mITouchCallback){
            return mITouchCallback.onTouchEvent(event);
        }else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * Return true to consume the event; by Android touch rules, a consumed down keeps the later
     * events of that gesture coming to this view.
     */
    public interface ITouchCallback{
        public boolean onTouchEvent(MotionEvent event);
    }
}

/*
 * A LinearLayout that scrolls its own content vertically by finger drag while leaving taps and
 * horizontal swipes to its children. onInterceptTouchEvent records the down point and, on each
 * move, sorts the offset from that point: moves under 3 px on both axes are left to children,
 * mostly horizontal ones are not intercepted, and mostly vertical ones are taken. Once the gesture
 * is taken, onTouchEvent scrolls by the change in y since the previous event, clamped between the
 * top and the end of the last child.
 */
package cn.tellanor.cloud.pc.home;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.Scroller;

import cn.tellanor.models.common.util.LogUtils;

public class OuterNestingView extends LinearLayout {
    private final String TAG = "外层滑动布局";
    /**
     * downX/downY hold where the gesture began; mLastX/mLastY hold the previous point used for
     * scroll deltas.
     */
    private float mLastY, downX, downY, mLastX;
    private boolean isNeedIntercept = true;
    private final int CLICK = 0, TOUCH_LEFT = 1, TOUCH_RIGHT = 2, TOUCH_TOP = 3, TOUCH_BOTTOM = 4;
    private Scroller mScroller;

    public OuterNestingView(Context context) {
        super(context);
        init();
    }

    public OuterNestingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OuterNestingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mScroller = new Scroller(getContext());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float moveX = ev.getX();
        float moveY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = moveX;
                downY = moveY;
                LogUtils.i(TAG, "按下");
                break;
            case MotionEvent.ACTION_MOVE:
                // Offsets are measured from the down point, not from the last move, so a drag that
                // starts sideways is taken once its total vertical travel exceeds the horizontal.
                float diffX = moveX - downX;
                float diffY = moveY - downY;
                int direction = getOrientation(diffX, diffY);
                switch (direction) {
                    case CLICK:
                        LogUtils.i(TAG, "点击 不处理");
                        return false;
                    case TOUCH_TOP:
                        LogUtils.i(TAG, "上滑");
                        isNeedIntercept = true;
                        break;
                    case TOUCH_BOTTOM:
                        LogUtils.i(TAG, "下滑");
                        isNeedIntercept = true;
                        break;
                    case TOUCH_LEFT:
                        LogUtils.i(TAG, "左滑");
                        isNeedIntercept = false;
                        break;
                    case TOUCH_RIGHT:
                        LogUtils.i(TAG, "右滑");
                        isNeedIntercept = false;
                        break;
                }
                // Storing the point here gives onTouchEvent its first delta after the intercept,
                // since it then receives moves without a down of its own.
                mLastX = moveX;
                mLastY = moveY;
                return isNeedIntercept;
        }
        // Down and other events use the default interception of LinearLayout.
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down event only reaches here if no child consumed it. Otherwise mLastX/mLastY
                // come from the intercepted move. Taking the down lets the moves that follow arrive.
                mLastX = x;
                mLastY = y;
                LogUtils.i(TAG, "onTouchEvent按下");
                return true;
            case MotionEvent.ACTION_MOVE:
                // Previous minus current: moving the finger up from 500 to 480 gives 20, and
                // scrollBy(0, 20) moves the content up 20 px.
                float dataX = mLastX - x;
                float dataY = mLastY - y;

                scrollBy(0, (int) dataY);
                // Clamped at the top so the content cannot be pulled below its start, and at the
                // bottom so it stops where the last child ends.
                if (getScrollY() < 0) {
                    setScrollY(0);
                }
                // Last child's bottom plus bottom padding minus the view height, e.g. 2000 + 20 -
                // 1500 = 520; with no children or short content the bound is 0.
                int maxScrollY = getChildCount() == 0 ? 0 : Math.max(0, getChildAt(getChildCount() - 1).getBottom() + getPaddingBottom() - getHeight());
                if (getScrollY() > maxScrollY) {
                    setScrollY(maxScrollY);
                }

                LogUtils.i(TAG, "onTouchEvent上下 " + dataY);

                mLastX = x;
                mLastY = y;
                return true;
        }
        return super.onTouchEvent(event);
    }

    public void setNeedIntercept(boolean needIntercept) {
        isNeedIntercept = needIntercept;
    }

    private int getOrientation(float dataX, float dataY) {
        // Within 3 px on both axes counts as a click; equal offsets go to the vertical branch, so
        // (5, 5) gives TOUCH_BOTTOM.
        if (Math.abs(dataX) < 3 && Math.abs(dataY) < 3) {
            return CLICK;
        }
        if (Math.abs(dataX) > Math.abs(dataY)) {
            return dataX > 0 ? TOUCH_RIGHT : TOUCH_LEFT;
        } else {
            return dataY > 0 ? TOUCH_BOTTOM : TOUCH_TOP;
        }
    }

}

/*
 * Lets the user drag this frame inside its parent and, on release, starts a scroll back toward
 * where the drag began. dispatchTouchEvent sees each touch before the children. On down it records
 * raw touch and view positions and aborts any running scroll. On move it shifts the view by the
 * finger delta through dispatchMove. On up it decides whether the gesture was a drag. A drag past
 * the touch slop starts a scroll through the optional ScrollerFactory and lets
 * onInterceptTouchEvent steal the up event. computeScroll keeps redrawing while the factory
 * reports progress.
 */
package cn.tellanor.client.mobile.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.tellanor.client.mobile.widget.factory.ScrollerFactory;

public class InterceptTouchLayout extends FrameLayout
{
    private static final String TAG = "InterceptTouchLayout";
    float mLastX;
    float mLastY;
    /**
     * Set on each up: true when movement exceeded the touch slop on either axis, which makes the
     * up event intercepted. Reset on cancel.
     */
    boolean intercept = false;
    ViewConfiguration viewConfiguration;
    float mDownX;
    float mDownY;
    float mDownViewX;
    float mDownViewY;

    public InterceptTouchLayout(@NonNull Context context)
    {
        this(context, null);
    }

    public InterceptTouchLayout(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, -1);
    }

    public InterceptTouchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        viewConfiguration = ViewConfiguration.get(getContext());
    }

    @Override
    public void computeScroll()
    {
        super.computeScroll();
        // With no factory there is nothing to animate. While the factory's computeScroll returns
        // true, invalidate schedules another frame and another call here.
        if (null == mScrollFactory)
        {
            return;
        }
        if (mScrollFactory.computeScroll())
        {
            invalidate();
            return;
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        if (ev.getAction() == MotionEvent.ACTION_UP)
        {
            // Raw screen coordinates keep the view's own movement during the drag from distorting
            // the distance. With a slop of 24 px, a 30 px horizontal move counts as a drag.
            if (Math.abs(ev.getRawX() - mDownX) > viewConfiguration.getScaledTouchSlop() || Math.abs(ev.getRawY() - mDownY) > viewConfiguration.getScaledTouchSlop())
            {
                intercept = true;
                //down后viewx与up后viewx
                startScroll(getX(), getY(), mDownViewX - getX(), mDownViewY - getY());
            } else
            {
                intercept = false;
            }
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            mDownX = ev.getRawX();
            mDownY = ev.getRawY();
            // The view position at touch-down is the target of the release scroll.
            mDownViewX = getX();
            mDownViewY = getY();
            mLastX = ev.getRawX();
            mLastY = ev.getRawY();
            if (null != mScrollFactory)
            {
                mScrollFactory.abortAnimation();
            }
        } else if (ev.getAction() == MotionEvent.ACTION_CANCEL)
        {
            intercept = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE)
        {
            // The delta is measured from the previous event, not from down, so each move shifts
            // the view incrementally.
            dispatchMove(ev.getRawX() - mLastX, ev.getRawY() - mLastY);
            mLastX = ev.getRawX();
            mLastY = ev.getRawY();
        }
        boolean dispathResult = super.dispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            // Claiming the down keeps the rest of the gesture coming to this layout even when no
            // child consumes it.
            return true;
        }
        return dispathResult;
    }

    public void dispatchMove(float offsetX, float offsetY)
    {
        // The new position is clamped into the parent's measured bounds. With a parent 1000 wide
        // and a view 200 wide, x 750 plus offset 100 gives 850, which is clamped to 800. With no
        // parent the offset is applied unclamped.
        float left = getX() + offsetX;
        float top = getY() + offsetY;
        if (getParent() != null)
        {
            ViewGroup parentView = (ViewGroup) getParent();
            int parentWidth = parentView.getMeasuredWidth();
            int parentHeight = parentView.getMeasuredHeight();
            if (left < 0)
            {
                left = 0;
            } else if (left > parentWidth - getMeasuredWidth())
            {
                left = parentWidth - getMeasuredWidth();
            }
            if (top < 0)
            {
                top = 0;
            } else if (top > parentHeight - getMeasuredHeight())
            {
                top = parentHeight - getMeasuredHeight();
            }
        }
        setX(left);
        setY(top);
    }

    @Nullable
    ScrollerFactory mScrollFactory;

    public void setScrollFactory(@Nullable ScrollerFactory scrollFactory)
    {
        mScrollFactory = scrollFactory;
    }

    public void startScroll(float startX, float startY, float desX, float desY)
    {
        if (null == mScrollFactory)
        {
            return;
        }
        // Coordinates are truncated to int and the duration argument is fixed at 1400. invalidate
        // then triggers computeScroll.
        mScrollFactory.startScroll((int) startX, (int) startY, (int) desX, (int) desY, 1400);
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        // Only the up event can be stolen, and only after dispatchTouchEvent has marked the
        // gesture as a drag.
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            return intercept;
        }
        return super.onInterceptTouchEvent(event);
    }
}

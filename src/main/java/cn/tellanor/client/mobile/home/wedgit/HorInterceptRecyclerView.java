/*
 * A RecyclerView that, when its layout is a horizontal LinearLayoutManager, keeps touch gestures
 * from its parents unless the gesture turns clearly vertical. onInterceptTouchEvent stores the
 * down point, and on each move compares the offsets with the system touch slop, either releasing
 * the gesture to the parent or claiming it again. On cancel it restarts vertical nested scrolling
 * on the nearest NestedScrollView ancestor. With any other layout, events pass through unchanged.
 */
package cn.tellanor.client.mobile.home.wedgit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public class HorInterceptRecyclerView extends RecyclerView {


    /**
     * Replaced in init by the device's scaled touch slop; every constructor calls init.
     */
    private int mTouchSlop = 5;
    public HorInterceptRecyclerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Shows the overscroll effect only when the content is large enough to scroll.
        setOverScrollMode(OVER_SCROLL_IF_CONTENT_SCROLLS);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
    }

    public HorInterceptRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorInterceptRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Set on ACTION_DOWN and read on each ACTION_MOVE, truncated to whole pixels.
     */
    int downX = 0;
    int downY = 0;

    /** 是否为横向排列的 LinearLayoutManager */
    public boolean isHorizontal() {
        if (getLayoutManager() instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        if (isHorizontal()) {


            // Walks up the parents to the first NestedScrollView only, ending its touch nested
            // scroll and starting a new one on the vertical axis.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                // 取消时重置外层 NestedScrollView 的嵌套滚动
                ViewParent parent = this.getParent();
                while (parent != null) {
                    if (parent instanceof NestedScrollView) {
                        NestedScrollView nestedScrollView = (NestedScrollView) parent;
                        nestedScrollView.stopNestedScroll(ViewCompat.TYPE_TOUCH);
                        nestedScrollView.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);

                        break;
                    }
                    parent = parent.getParent();
                }
            }

            // Claims every event by default, DOWN included, before the switch decides whether a
            // move hands it back.
            getParent().requestDisallowInterceptTouchEvent(true);

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    //垂直方向拦截事件
                    int y = (int) event.getY();
                    int x = (int) event.getX();
                    // With a slop of 8 px, a move of 20 px down and 10 px across (under 16) lets
                    // the parent intercept, while 16 px or more across keeps the gesture in the
                    // list.
                    if (Math.abs(y - downY) > mTouchSlop
                            && Math.abs(x - downX) < 2 * mTouchSlop) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {

                        getParent().requestDisallowInterceptTouchEvent(true);

                    }
                    break;
            }
        }
        // The return value always comes from RecyclerView's own logic; this method only changes
        // whether the parent may intercept.
        return super.onInterceptTouchEvent(event);


    }
}

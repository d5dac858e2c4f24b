/*
 * Adapts a view shown directly in a window to the drag listener: it moves the view by changing the
 * x and y of its window layout parameters and passing them to the window manager. The layout
 * parameters and window manager are fetched from the view once they are available and then reused.
 * The display size is read again into a new point on every check and is used as the container
 * width and height. Each position read or write calls checkNullObject first, so the cached objects
 * are filled in even if the view got its window parameters after construction.
 */
package cn.tellanor.models.common.util.touch;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

/**
 * 功能描述:APP窗口浮窗
 */
public class AppFloatDispatcher implements TouchViewDispatch {
    View view;
    WindowManager.LayoutParams layoutParams;
    WindowManager windowManager;
    Point point;
    public AppFloatDispatcher(View view){
        this.view = view;
        checkNullObject();
    }
    /**
     * Fills the layout parameters and window manager only while they are null, but always replaces
     * point with the current default display size.
     */
    public void checkNullObject(){
        if(layoutParams == null)
            layoutParams = (WindowManager.LayoutParams) view.getLayoutParams();
        if(windowManager == null)
            windowManager = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
        point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
    }
    @Override
    public View getTouchView() {
        return view;
    }

    @Override
    public float getX() {
        checkNullObject();
        return layoutParams.x;
    }

    @Override
    public float getY() {
        checkNullObject();
        return layoutParams.y;
    }

    @Override
    public void setX(float x) {
        checkNullObject();
        // Window coordinates are integers, so the float is truncated, e.g. 12.8 becomes 12;
        // updateViewLayout then applies the new position.
        layoutParams.x =(int) x;
        windowManager.updateViewLayout(view, layoutParams);
    }

    @Override
    public void setY(float y) {
        checkNullObject();
        layoutParams.y = (int) y;
        windowManager.updateViewLayout(view, layoutParams);
    }

    @Override
    public int getMeasuredWidth() {
        return view.getMeasuredWidth();
    }

    @Override
    public int getMeasuredHeight() {
        return view.getMeasuredHeight();
    }

    @Override
    public int getContainerWidth() {
        checkNullObject();
        return point.x;
    }

    @Override
    public int getContainerHeight() {
        checkNullObject();
        return point.y;
    }

    @Override
    public float getContainerX() {
        // The container origin here is the view's own position, not a parent's; the drag listener
        // only compares it with -1 to decide whether to clamp.
        return view.getX();
    }

    @Override
    public float getContainerY() {
        return view.getY();
    }

    /**
     * Does nothing for this dispatcher, although the listener calls it on every event.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}

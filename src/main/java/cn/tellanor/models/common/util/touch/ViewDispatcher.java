/*
 * Adapts an ordinary view in a layout for the drag listener. Position is read and set through the
 * view's own getX/setX and getY/setY. The container is the direct parent, whose measured size and
 * position bound the drag. Every container query returns -1 when the view has no parent, which
 * StackViewTouchListener treats as no container and uses to skip clamping and docking. Intercept
 * requests go to the parent.
 */
package cn.tellanor.models.common.util.touch;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewParent;

public class ViewDispatcher  implements TouchViewDispatch{

    View  view;
    public ViewDispatcher(@Nullable View view){
        this.view = view;
    }

    @Override
    public View getTouchView() {
        return view;
    }

    @Override
    public float getX() {
        return view.getX();
    }

    @Override
    public float getY() {
        return view.getY();
    }

    @Override
    public void setX(float x) {
        // View.setX works through translation, so the layout position is kept and only the drawn
        // position moves.
        view.setX(x);
    }

    @Override
    public void setY(float y) {
        view.setY(y);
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
        ViewParent viewParent = view.getParent();
        if(viewParent!=null){
            // The parent is cast to View, so it must be a View and not another kind of ViewParent.
            return ((View)viewParent).getMeasuredWidth();
        }
        return -1;
    }

    @Override
    public int getContainerHeight() {
        ViewParent viewParent = view.getParent();
        if(viewParent!=null){
            return ((View)viewParent).getMeasuredHeight();
        }
        return -1;
    }

    @Override
    public float getContainerX() {
        ViewParent viewParent = view.getParent();
        if(viewParent!=null){
            return ((View)viewParent).getX();
        }
        return -1;
    }

    @Override
    public float getContainerY() {
        ViewParent viewParent = view.getParent();
        if(viewParent!=null){
            return ((View)viewParent).getY();
        }
        return -1;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        ViewParent viewParent = view.getParent();
        if(viewParent!=null){
            // Stops the parent from taking the gesture; the platform clears this flag when the
            // gesture ends.
            viewParent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }
}

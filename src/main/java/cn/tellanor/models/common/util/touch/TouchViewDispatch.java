package cn.tellanor.models.common.util.touch;

import android.view.View;

/**
 * The view a StackViewTouchListener drags, and the container it moves in.
 */
public interface TouchViewDispatch {
    View getTouchView();

    float getX();

    float getY();

    void setX(float x);

    void setY(float y);

    int getMeasuredWidth();

    int getMeasuredHeight();

    int getContainerWidth();

    int getContainerHeight();

    float getContainerX();

    float getContainerY();

    void requestDisallowInterceptTouchEvent(boolean disallowIntercept);
}

// Stand-in for Fragmentation's swipeback module (me.yokeyword.fragmentation.SwipeBackLayout): a plain container
// holding the swipe-back settings; this stand-in has no swipe gesture.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private int mEdgeOrientation = 1;
    private float mParallaxOffset;
    private boolean mEnableGesture = true;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEdgeOrientation(int orientation) {
        mEdgeOrientation = orientation;
    }

    public void setParallaxOffset(float offset) {
        mParallaxOffset = offset;
    }

    public void setEnableGesture(boolean enable) {
        mEnableGesture = enable;
    }
}

/*
 * Forwards every scroll offset change of a NestedScrollView to one optional listener, passing the
 * view itself with the new and old x and y offsets.
 */
package cn.tellanor.cloud.pc.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滚动控件
 *
 */
public class ScrollViewListenerView extends NestedScrollView {
    public ScrollViewListenerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnScrollListener{
        void onScrollChange(View view,int x, int y, int oldx, int oldy);
    }
    /**
     * A single slot: setting a listener replaces the previous one, and null stops forwarding.
     */
    OnScrollListener onScrollListener;
    public void setOnScrollListener(OnScrollListener onScrollListener){
        this.onScrollListener=onScrollListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The base class runs first, so its own scroll handling is done before the listener is
        // told.
        super.onScrollChanged(x, y, oldx, oldy);
        if (onScrollListener!=null){
            onScrollListener.onScrollChange(this,x,y,oldx,oldy);
        }
    }
}

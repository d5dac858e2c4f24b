package cn.tellanor.client.mobile.widget.factory;

/**
 * Moves a view for InterceptTouchLayout: startScroll begins a move, computeScroll advances it one
 * frame and answers whether it is still running, abortAnimation stops it.
 */
public interface ScrollerFactory {

    void startScroll(int startX, int startY, int dx, int dy, int duration);

    boolean computeScroll();

    void abortAnimation();
}

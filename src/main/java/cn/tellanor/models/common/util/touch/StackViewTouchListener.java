/*
 * Turns raw touch events into either a click or a drag of the view behind a TouchViewDispatch, and
 * snaps the view to the left or right edge on release. ACTION_DOWN records the start point and the
 * offset between the view position and the finger. ACTION_MOVE stays in click mode until the
 * finger moves clickLimitValue pixels on either axis; after that, every move repositions the view
 * through the boundary clamps. ACTION_UP fires the click listener if still in click mode, then
 * docks the view horizontally and pulls it back inside vertically. Optional ITouchListener
 * callbacks report each phase.
 */
package cn.tellanor.models.common.util.touch;

import android.graphics.Point;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import cn.tellanor.models.common.util.LogUtils;

/**
 * 功能描述:View 触摸监听
 */
public class StackViewTouchListener implements View.OnTouchListener {

    /**
     * Offset from the finger's raw X to the view's X at touch down, so the view keeps its grab
     * point while dragging; e.g. view at 200 and finger at 250 gives -50.
     */
    private float dX;
    private float dY = 0f;
    private float downY = 0f;
    /**
     * ACTION_DOWN 的坐标位置 判断点击,否则滑动,松开手需要检测X轴是否交换停靠
     */
    private float downX;
    private TouchViewDispatch viewDispatch;


    VelocityTracker velocityTracker;
    ITouchListener iTouchListener;
    View notClickView;
    View.OnClickListener clickListener;
    /**
     * True from ACTION_DOWN until the first move beyond the limit; once false it stays false until
     * the next down, so returning near the start still counts as a drag.
     */
    private boolean isClickState;
    /**
     * 未超出此限制视作点击事件
     */
    private int clickLimitValue;

    public StackViewTouchListener(TouchViewDispatch viewDispatch,int clickLimitValue){
        this.viewDispatch = viewDispatch;
        this.clickLimitValue = clickLimitValue;
        velocityTracker = VelocityTracker.obtain();
    }

    public void setTouchListener(ITouchListener iTouchListener){
        this.iTouchListener = iTouchListener;
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        velocityTracker.addMovement(event);

        // Called on every event so that a parent, where there is one, does not take over the
        // gesture partway through a drag.
        viewDispatch.requestDisallowInterceptTouchEvent(true);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isClickState = true;
                downX = x;
                downY = y;
                // Captured once per gesture; every later move adds it to the raw finger position.
                dX = viewDispatch.getX() - event.getRawX();
                dY = viewDispatch.getY() - event.getRawY();
                if(iTouchListener!=null){
                    iTouchListener.onTouchDown(viewDispatch.getTouchView());
                }
                break;

            case MotionEvent.ACTION_MOVE:
                //限制移动范围,超出一定模糊视作滑动,否则是点击事件
                if( Math.abs(x - downX) < clickLimitValue && Math.abs(y - downY) < clickLimitValue && isClickState ){
                    isClickState = true;
                }else{
                    isClickState = false;
                    // New position is finger plus offset, then clamped; e.g. offset -50 with the
                    // finger at 600 gives 550 before clamping.
                    viewDispatch.setX(checkBoundaryX(event.getRawX() + dX));
                    viewDispatch.setY(checkBoundaryY(event.getRawY() + dY));
                }
                if(iTouchListener!=null){
                    iTouchListener.onMove(viewDispatch.getTouchView());
                }
                break;

            case MotionEvent.ACTION_UP:
                // Only the X distance is checked here, without abs; isClickState already shows
                // that no move went past the limit on either axis.
                if( x - downX < clickLimitValue && isClickState ){
                    performClick(event);
                }
                // Docking runs only when the container size is known; otherwise the view stays
                // where it was dropped and onTouchUp is not called.
                Point ret = getParentPoint();
                if(ret!=null){
                    // Docks left when X is at most half the free width; e.g. container 1080 and
                    // view 100 give 490, so X 400 docks to 0 and X 600 docks right, where the
                    // clamp turns 1080 into 980.
                    if(
                            viewDispatch.getX() < 0 ||
                            viewDispatch.getX() <=  (ret.x - viewDispatch.getMeasuredWidth() )/2f){
                        //在左边
                        viewDispatch.setX( checkBoundaryX(0)  );
                    }else {
                        viewDispatch.setX( checkBoundaryX(ret.x) );
                    }

                    // Vertically the view is only pulled back inside the container, not docked to
                    // an edge.
                    if( viewDispatch .getY() < 0 ){
                        viewDispatch.setY( checkBoundaryY(0) );
                    }else if( viewDispatch.getY() > ret.y - viewDispatch .getMeasuredHeight() ){
                        viewDispatch.setY( checkBoundaryY(ret.y - viewDispatch .getMeasuredHeight()) );
                    }

                    if(iTouchListener!=null){
                        iTouchListener.onTouchUp(viewDispatch.getTouchView());
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                if(iTouchListener!=null){
                    iTouchListener.onTouchCancel(viewDispatch.getTouchView());
                }
                break;

            // Any other action value is reported as not handled.
            default:
                return false;
        }
        return true;
    }

    public void setNotClickView(View notClickView) {
        this.notClickView = notClickView;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * 触发click
     */
    private void performClick(MotionEvent event) {
        LogUtils.d("悬浮球触摸","点击"+clickListener);
        // The click is dropped when notClickView's rectangle lies fully inside the dragged view's
        // rectangle; both rectangles are built from the getX/getY values each object reports.
        if(notClickView!=null ){
            RectF notClickRect =   new RectF(notClickView.getX(), notClickView.getY(), notClickView.getX() + notClickView.getMeasuredWidth(), notClickView.getY() + notClickView.getMeasuredHeight());
            RectF rectF = new RectF(viewDispatch.getX(), viewDispatch.getY(), viewDispatch.getX() + viewDispatch.getMeasuredWidth(), viewDispatch.getY() + viewDispatch.getMeasuredHeight());
            if(rectF.contains(notClickRect)){
                return;
            }
        }
        if(clickListener!=null){
            clickListener.onClick(viewDispatch.getTouchView());
        }
    }

    /**
     * 将 X 坐标限制在容器范围内
     */
    public float checkBoundaryX(float x){
        // -1 is the dispatcher's sign that there is no container, and clamping is then skipped.
        float n = viewDispatch.getContainerX();
        if(n == -1 ){
            return x;
        }
        if( x < 0 ){
            return 0;
        }
        // Upper bound is the container width minus own width. Example:
        // width 1080, view 100 gives 980.
        n = viewDispatch. getContainerWidth() - viewDispatch.getMeasuredWidth();
        // Only exactly -1 skips the upper bound; any other value, including a negative one when
        // the view is wider than the container, becomes the limit for X values above 0.
        if(n == -1 ){
            return x;
        }
        if( x > n ){
            return n;
        }
        return x;
    }

    /**
     * Same steps as checkBoundaryX on the vertical axis: 0 is the lower bound and container height
     * minus view height the upper, e.g. 1920 and 100 give 1820.
     */
    public float checkBoundaryY(float y){
        float n = viewDispatch.getContainerY();
        if(n == -1 ){
            return y;
        }
        if( y < 0 ){
            return 0;
        }
        n = viewDispatch. getContainerHeight() - viewDispatch.getMeasuredHeight();
        if(n == -1 ){
            return y;
        }
        if( y > n ){
            return n;
        }
        return y;
    }

    /**
     * @return 容器大小,无效时返回 null
     */
    public Point getParentPoint() {
        // Both sizes must differ from -1; a size of 0 still produces a point.
        int x = viewDispatch. getContainerWidth();
        int y = viewDispatch. getContainerHeight();
        if(x!=-1 && y !=-1){
            Point point = new Point();
            point.x =  x ;
            point.y =  y ;
            return point;
        }
        return null;
    }

    /**
     * 触摸事件回调
     */
    public interface  ITouchListener{
        public  void onTouchDown(View view);
        public  void onTouchCancel(View view);
        public void onMove(View view);
        public void onTouchUp(View view);
    }
}

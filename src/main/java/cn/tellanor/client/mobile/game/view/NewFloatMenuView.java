/*
 * Shows a draggable in-game menu that switches between a collapsed view and an expanded view
 * holding a RecyclerView list and a close button. The constructor inflates both views and wires a
 * ScrollFactory into the touch-intercepting base layout. It then sets up a 250 ms animator on the
 * expanded view, which starts hidden. showOpenState and showCloseState flip which of the two views
 * is visible, and dispatchMove handles a drag differently in each state. The constructor attaches
 * its own click listeners through the two listener setters.
 */
package cn.tellanor.client.mobile.game.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.tellanor.client.mobile.game.menu.ScrollFactory;
import cn.tellanor.client.mobile.utils.ViewAnimator;
import cn.tellanor.client.mobile.widget.InterceptTouchLayout;
import cn.tellanor.cloud.pc.R;

/**
 * 游戏内菜单按的浮动view
 */
public class NewFloatMenuView extends InterceptTouchLayout {

    private static final String TAG = "NewFloatMenuView";
    /**
     * closeView is the collapsed state and openView the expanded one; showOpenState and
     * showCloseState each leave exactly one of them visible.
     */
    View closeView;
    View openView;
    private FrameLayout contentView;
    private RecyclerView listView;
    private FrameLayout closeButton;

    ScrollFactory scrollFactory;
    ViewAnimator animator;


    public NewFloatMenuView(@NonNull Context context) {
        this(context, null);
    }

    private void initListeners() {

        // Needs openView to be found already, which is why initViews calls this only after its
        // lookups.
        animator = new ViewAnimator(openView);
        animator.setDuration(250L);


        // getMoveView returns openView, so this hides the expanded view from the start.
        getMoveView().setVisibility(GONE);
        animator.setAnimatorListener(new MenuAnimationListener(this));

        setOnOpenStateClickListener(new OpenStateClickListener(this));
        setOnCloseStateClickListener(new CloseStateClickListener(this));


    }

    final View getMoveView() {
        return openView;
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_new_game_inner_menu_list, this);
        closeView = findViewById(R.id.in_close);
        openView = findViewById(R.id.in_open);

        // The list and close button are looked up inside openView, and the content frame inside
        // closeView, so each id is searched only in its own state's subtree.
        listView = openView.findViewById(R.id.rv_view);
        closeButton = openView.findViewById(R.id.fl_close);


        contentView = closeView.findViewById(R.id.fl_content);
        scrollFactory = new ScrollFactory(this);
        setScrollFactory(scrollFactory);

        initListeners();
    }

    /**
     * Both clickCloseButton and collapse simulate a tap on the close button, so they run whatever
     * listener setOnOpenStateClickListener last set.
     */
    public void clickCloseButton() {
        closeButton.performClick();
    }

    public void collapse() {

        closeButton.performClick();
    }

    public void showCloseState() {
        closeView.setVisibility(VISIBLE);
        openView.setVisibility(GONE);
        requestLayout();
    }

    @Override
    public void dispatchMove(float xmove, float ymove) {


        // While expanded, the drag goes to the base layout's own handling. While collapsed, the
        // whole view moves by the drag delta and is clamped inside its parent.
        if (openView.getVisibility() == VISIBLE) {

            super.dispatchMove(xmove, ymove);
        } else {

            float dstX = getX() + xmove;
            float dstY = getY() + ymove;

            // Clamps by the parent's measured size. Example: parent 1080 wide, view 120 wide, x
            // 1000 plus a move of 50 gives 1050, which is cut back to 960. Without a parent the
            // move is applied unclamped.
            if (getParent() != null) {
                ViewGroup group = (ViewGroup) getParent();
                int parentWidth = group.getMeasuredWidth();
                int parentHeight = group.getMeasuredHeight();
                if (dstX < 0) {
                    dstX = 0;
                } else if (dstX > parentWidth - getMeasuredWidth()) {
                    dstX = parentWidth - getMeasuredWidth();
                }
                if (dstY < 0) {
                    dstY = 0;
                } else if (dstY > parentHeight - getMeasuredHeight()) {
                    dstY = parentHeight - getMeasuredHeight();
                }

            }

            setX(dstX);
            setY(dstY);

        }

    }


    /**
     * Simulates a tap on the collapsed view, running the listener from
     * setOnCloseStateClickListener.
     */
    public void clickCloseView() {

        closeView.performClick();
    }

    public void showOpenState() {
        closeView.setVisibility(GONE);
        openView.setVisibility(VISIBLE);
        requestLayout();

    }

    public RecyclerView getListView() {
        return listView;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    public NewFloatMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public void refreshOpenView() {
        if (openView != null) {
            openView.requestLayout();
        }
    }

    public NewFloatMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }


    public void setExtendStateBackground(Drawable drawable) {
        contentView.setBackground(drawable);
    }

    /**
     * Gives the collapsed view and its inner content frame the same listener, so a tap that lands
     * on the frame reaches the same handler as one on the view around it.
     */
    public void setOnCloseStateClickListener(View.OnClickListener onClickListener) {
        closeView.setOnClickListener(onClickListener);
        contentView.setOnClickListener(onClickListener);
    }

    public void setOnOpenStateClickListener(View.OnClickListener onClickListener) {

        closeButton.setOnClickListener(onClickListener);
    }


}

/*
 * Composite list widget that inflates a layout holding a pull-to-refresh container with a
 * swipe-menu list, a scroll view and a LoadingLayout, and routes their events to one
 * ICallListener. Refresh and load-more gestures from SmartRefreshLayout and reload taps from
 * LoadingLayout arrive at this view first, which adjusts the shown state and then forwards them to
 * the listener. The setState methods act as the shared state switch: success shows the refresh
 * container and hides the scroll view, every other state does the reverse, and each also sets the
 * matching LoadingLayout status. Most other methods delegate directly to the list or the refresh
 * layout.
 */
package cn.tellanor.models.common.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.tellanor.gloudutils.R;
import cn.tellanor.models.common.util.ViewUtils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 带有状态的 RecyclerView！
 */

public class StateRecyclerView extends FrameLayout implements  OnRefreshListener, OnLoadmoreListener, LoadingLayout.OnReloadListener{

    private final String TAG = "StateRecyclerView";

    private final LoadingLayout llState;

    private NestedScrollView mNestScrollview;
    private final SmartRefreshLayout srLayout;
    private final SwipeMenuRecyclerView rvView;
    private final  MaterialHeader mdHeader;

    /**
     * Mirrors only the last value passed to setRefreshEnable; it starts false and is never read
     * back from srLayout, so getRefreshEnable reports false until that setter runs.
     */
    private boolean mRefreshEnable;
    //刷新的回调
    ICallListener mListener;

    /**
     * 数据回调的接口
     */
    public interface ICallListener {
        /**
         * 刷新数据
         */
        void onRefresh();

        /**
         * 加载更多
         */
        void onLoadMore();
        /**
         * 加载状态下，错误、超时...等重新加载数据
         */
        void onStateReload(View view);
    }

    public StateRecyclerView(@NonNull Context context,@Nullable AttributeSet attrs)
    {
        super(context, attrs);
        // Passing this as the root attaches the inflated children to this FrameLayout, which the
        // findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.view_state_recyclerview,this);

        llState = findViewById(R.id.ll_state);
        mNestScrollview = findViewById(R.id.nest_scrollview);

        mdHeader = findViewById(R.id.md_header);
        // The null check lets the header colours be skipped when the inflated layout has no view
        // with this id.
        if (mdHeader != null){
            mdHeader.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark)
                    ,getResources().getColor(R.color.vipColor),
                    getResources().getColor(R.color.login_findpwd_text_color));
        }

        srLayout = findViewById(R.id.sr_layout);
        rvView = findViewById(R.id.rv_view);

        // Default manager that tolerates IndexOutOfBoundsException during layout and times smooth
        // scrolls by item count; setLayoutManager can replace it later.
        rvView.setLayoutManager(new TellanorLinearLayoutManager(context));

        // All three sources call back into this view, so their events reach mListener only through
        // the overrides below, after each one adjusts the shown state.
        srLayout.setOnRefreshListener(this);
        srLayout.setOnLoadmoreListener(this);
        llState.setReloadListener(this);

        srLayout.setEnableOverScrollDrag(false);
    }

    public void setListener(ICallListener pListener){
        mListener = pListener;
    }

    @Override
    public void onReload(View v) {
        // Without a listener a reload tap does nothing, not even the switch to loading. The
        // loading state is set before the listener runs, so a listener that finishes synchronously
        // with setStateSuccess or another state ends on that state.
        if (mListener != null){
            ViewUtils.setSingleClickView(v);
            setStateLoadding();
            mListener.onStateReload(v);
        }
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration){
        rvView.addItemDecoration(decoration);
    }

    public LoadingLayout getLlState() {
        return llState;
    }

    public boolean getRefreshEnable(){
        return mRefreshEnable;
    }

    public void setOnScrollListener( RecyclerView.OnScrollListener onScrollListener){
        rvView.addOnScrollListener(onScrollListener);
    }

    public void dismissScrollBar(){
        rvView.setScrollBarSize(0);
    }

    public SwipeMenuRecyclerView getRecyclerView(){
        return rvView;
    }

    public void setRecyclerViewPadding(int paddingLeft,int paddingTop,int paddingRight,int paddingBottom){
        rvView.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);
    }

    public RecyclerView.LayoutManager getLayoutManager(){
        return rvView.getLayoutManager();
    }

    /**
     * Looks up a public setStateLoading on the runtime class by reflection and invokes it; if the
     * method is missing, inaccessible or throws, the exception is printed and the call returns
     * with no state change.
     */
    public void startLoadMoreAction() {
        Class<? extends SmartRefreshLayout> tempClz = srLayout.getClass();
        try {
            Method tempMethod = tempClz.getMethod("setStateLoading");
            tempMethod.setAccessible(true);
            tempMethod.invoke(srLayout);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only resets the LoadingLayout status; unlike onLoadmore it leaves the visibility of the
        // refresh container and the scroll view unchanged.
        llState.setStatus(LoadingLayout.SUCCESS);
        if (mListener != null)
            mListener.onRefresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

        // Switches fully to the success view before asking the listener for the next page.
        setStateSuccess();
        if (mListener != null)
            mListener.onLoadMore();
    }

    public void setLayoutManager(RecyclerView.LayoutManager pLayoutManager){
        rvView.setLayoutManager(pLayoutManager);
    }

    public void setRefreshEnable(boolean pEnable){
        mRefreshEnable = pEnable;
        srLayout.setEnableRefresh(pEnable);
    }

    public void scrollToPositionItem(int pPosition){
        rvView.scrollToPosition(pPosition);
    }

    /**
     * 滑动到指定的 position
     */
    public void smoothScrollToPosition(int pPosition){
        rvView.smoothScrollToPosition(pPosition);
    }

    public void setLoadMoreEnable(boolean pEnable){

        srLayout.setEnableLoadMore(pEnable);
    }

    public boolean getLoadMoreEnable(){
        return  srLayout.isEnableLoadMore();
    }

    /**
     * setRefreshEnd and setLoadEnd end the refresh or load-more begun by the gestures that reach
     * onRefresh and onLoadmore; the flag goes straight to SmartRefreshLayout.
     */
    public void setRefreshEnd(boolean pSuccess){
        srLayout.finishRefresh(pSuccess);
    }

    public void setLoadEnd(boolean pSuccess){
        srLayout.finishLoadMore(pSuccess);
    }

    public void finishLoadmoreWithNoMoreData(){
        srLayout.finishLoadMoreWithNoMoreData();
    }
    public void setStateFirstVisible(boolean pEnable){

        llState.setFirstVisible(pEnable);
    }

    /**
     * Success is the only state that shows the list; each other setState method hides it and shows
     * the scroll view instead.
     */
    public void setStateSuccess(){
        mNestScrollview.setVisibility(View.GONE);
        srLayout.setVisibility(View.VISIBLE);
        if (llState != null)
            llState.setStatus(LoadingLayout.SUCCESS);
    }

    public void setStateEmpty(){
        mNestScrollview.setVisibility(View.VISIBLE);
        srLayout.setVisibility(View.GONE);
        if (llState != null)
            llState.setStatus(LoadingLayout.EMPTY);
    }
    public void setStateNoNet(){
        srLayout.setVisibility(View.GONE);
        mNestScrollview.setVisibility(View.VISIBLE);
        if (llState != null)
            llState.setStatus(LoadingLayout.NO_NETWORK);
    }

    public void setStateLoadding(){
        srLayout.setVisibility(View.GONE);
        mNestScrollview.setVisibility(View.VISIBLE);
        if (llState != null)
            llState.setStatus(LoadingLayout.LOADING);
    }

    public void setStateError(){
        srLayout.setVisibility(View.GONE);
        mNestScrollview.setVisibility(View.VISIBLE);
        if (llState != null)
            llState.setStatus(LoadingLayout.ERROR);
    }

    public void setStateTimeOut(){
        srLayout.setVisibility(View.GONE);
        mNestScrollview.setVisibility(View.VISIBLE);
        if (llState != null)
            llState.setStatus(LoadingLayout.TIMEOUT);
    }

    /**
     * 设置 Loading 状态的最小高度！
     */
    public void setLoadingMinHeight(int pHeight){
        if (llState != null){
            // The cast requires the scroll view's parent in the inflated layout to be a
            // RelativeLayout, or a ClassCastException follows. The value becomes the fixed layout
            // height, so 600 gives a status area 600 pixels tall.
            RelativeLayout.LayoutParams tempParams = (RelativeLayout.LayoutParams) mNestScrollview.getLayoutParams();
            tempParams.height = pHeight;
            mNestScrollview.setLayoutParams(tempParams);
        }

    }

    public void notifyPositionDataInsert(int pPosition){
        // Requires an adapter set earlier through setAdapter or one of the init methods, since
        // getAdapter returns null before that.
        rvView.getAdapter().notifyItemInserted(pPosition);
    }

    /**
     * Adds rather than replaces, like addItemDecoration, so each call stacks another decoration on
     * the list.
     */
    public void setItemDecoration(RecyclerView.ItemDecoration pItemDecoration){
        rvView.addItemDecoration(pItemDecoration);
    }

    public void setAdapter(RecyclerView.Adapter pAdapter){
        rvView.setAdapter(pAdapter);
    }


    public <E, B > SimpleAdapterHelper.SimpleAdapter<E, B> initSimpleAdapter(final SimpleAdapterHelper.ISimpleCallNew<E,B> pCall){
       return SimpleAdapterHelper.initSimpleNewAdapter(rvView,pCall);
    }

    public SimpleAdapterHelper.MultiplicityAdapter initMultiAdapter(SimpleAdapterHelper.IMultiplicityCall pCall){
        return SimpleAdapterHelper.initMultiplicityAdapter(rvView,pCall);
    }

    public SimpleAdapterHelper.MultiplicityAdapter initNewMultiAdapter(SimpleAdapterHelper.INewMultipcityCall pCall){
        return SimpleAdapterHelper.initNewMultiplicityAdapter(rvView,pCall);
    }

    public <E, B > SimpleAdapterHelper.SimpleAdapter<E, B> initSimpleAdapter(final SimpleAdapterHelper.ISimpleNewProcessCall<E,B> pCall){
        // Uses whatever layout manager the list has at call time, so call setLayoutManager first
        // if a different one is wanted.
        return SimpleAdapterHelper.initSimpleNewProcessAdapter(rvView,rvView.getLayoutManager(),pCall);
    }

    //扩展的 LinearLayoutManager，布局时忽略 IndexOutOfBoundsException
    public static class TellanorLinearLayoutManager extends LinearLayoutManager {
        public TellanorLinearLayoutManager(Context context) {
            super(context);
        }

        public TellanorLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public TellanorLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {

            // A failing layout pass is logged and skipped, leaving the children as they were
            // instead of crashing the view.
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        //平滑滚动的时长按条目数量计算
        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                protected int calculateTimeForScrolling(int dx) {
                    try {
                        // The duration ignores dx and is the same for every step: 20 items give
                        // 6000 / 20 = 300 ms, and 6000 items give 1 ms. Zero items make the
                        // division throw ArithmeticException and a missing adapter throws
                        // NullPointerException; both fall back to the default timing.
                        return 6000 / recyclerView.getAdapter().getItemCount();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return super.calculateTimeForScrolling(dx);
                    }
                }
            };
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }
    }
}

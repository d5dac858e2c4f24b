/*
 * Wraps a SwipeMenuRecyclerView and a LoadingLayout so a list screen can switch between its rows
 * and a loading, empty, error, timeout or no-network view, and can page in more rows. Each state
 * setter shows either the recycler or the NestedScrollView, hides the other, and then sets the
 * LoadingLayout status. initAdapter creates the footer adapter that the load-more methods and the
 * scroll listener act on; until it is called they do nothing. When the helper's load-more callback
 * fires, the view switches to the success state and calls ICallListener.onLoadMore. The caller
 * then reports the outcome through finishLoadMore and noMore.
 */
package cn.tellanor.models.common.widget.listview;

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
import cn.tellanor.models.common.widget.LoadingLayout;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FooterRecyclerView extends FrameLayout implements LoadingLayout.OnReloadListener{

    private final String TAG = "FooterRecyclerView";

    /**
     * 上下拉加载
     */
    private final LoadingLayout llState;
    private final SwipeMenuRecyclerView rvView;
    /**
     * Every state setter shows or hides this view opposite to the list; setLoadingMinHeight sets
     * its height.
     */
    private NestedScrollView mNestScrollview;
    /**
     * 刷新相关监听
     */
    private ICallListener mListener;

    /**
     * 高级 Adapter 外层包装
     */
    private SimpleAdapterHelper.MultiplicityFooterAdapter mAdapter;

    /**
     * Last fully visible position. It is updated on each scroll while a LinearLayoutManager is in
     * use, and read when scrolling stops.
     */
    private int mLastVisibleItem;

    public void setListener( ICallListener listener ) {
        mListener = listener;
    }

    /**
     * 点击重新加载
     */
    @Override
    public void onReload( View v ) {
        // Without a listener a reload tap does nothing, not even switching to the loading state.
        if ( null != mListener ) {
            ViewUtils.setSingleClickView( v );
            // The loading state is shown before the listener runs, so a listener that reports a
            // result synchronously replaces it straight away.
            setStateLoadding();
            mListener.onStateReload( v );
        }
    }

    public interface ICallListener {
        /**
         * 加载更多
         */
        void onLoadMore();

        /**
         * 重新加载
         */
        void onStateReload( View v );

    }

    public FooterRecyclerView( @NonNull Context context, @Nullable AttributeSet attrs ) {
        super( context, attrs );
        View rootView = LayoutInflater.from( context ).inflate( R.layout.view_footer_recyclerview, this );
        llState = rootView.findViewById( R.id.ll_state );
        mNestScrollview = rootView.findViewById(R.id.nest_scrollview);
        rvView = rootView.findViewById( R.id.rv_view );
        // The scroll listener reads positions from whichever manager the list currently has.
        TellanorLinearLayoutManager linearLayoutManager=new TellanorLinearLayoutManager(context);
        rvView.setLayoutManager(linearLayoutManager);
        rvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged( @NonNull RecyclerView recyclerView, int newState ) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: a layout manager reporting 10 items gives 9; load-more starts only when
                // the last fully visible position is also 9.
                int lastItemPosition = recyclerView.getLayoutManager().getItemCount()-1;// last item
                if (mAdapter == null || !isLoadMoreEnable()){
                    return;
                }
                int loadState = mAdapter.getLoadState();
                // All three conditions must hold: the footer isn't in the no-more state, scrolling
                // has come to rest, and the final item is completely on screen.
                if (loadState != SimpleAdapterHelper.MultiplicityFooterAdapter.STATE_NOMORE && newState == RecyclerView.SCROLL_STATE_IDLE && mLastVisibleItem == lastItemPosition) {
                    mAdapter.showLoading();
                }
            }
            @Override
            public void onScrolled( @NonNull RecyclerView recyclerView, int dx, int dy ) {
                super.onScrolled(recyclerView, dx, dy);
                // Other manager types leave mLastVisibleItem at its last value, which starts at 0.
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    mLastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                }
            }
        });
        llState.setReloadListener( this );
    }

    /**
     * 可以增加 DECORATION
     */
    public void addItemDecoration( RecyclerView.ItemDecoration decoration ) {
        rvView.addItemDecoration( decoration );
    }
    public LoadingLayout getLlState() {
        return llState;
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener listener){
        // Adds rather than replaces, so each call stacks another listener beside the built-in
        // load-more one.
        rvView.addOnScrollListener(listener);
    }

    public void dismissScrollBar(){
        rvView.setScrollBarSize(0);
    }

    public SwipeMenuRecyclerView getRecyclerView() {
        return rvView;
    }


    public void setRecyclerViewPadding(int left, int top, int right, int bottom) {
        rvView.setPadding(left, top, right, bottom);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return rvView.getLayoutManager();
    }

    public void setLayoutManager( RecyclerView.LayoutManager layout ) {
        rvView.setLayoutManager( layout );
    }

    public void scrollToPositionItem( int position ) {
        rvView.scrollToPosition( position );
    }

    public void smoothScrollToPosition( int position ) {
        // The custom timing applies only while TellanorLinearLayoutManager is the layout manager.
        rvView.smoothScrollToPosition( position );
    }

    /**
     * 设置允许加载更多
     */
    public void setLoadMoreEnable( boolean enable ) {
        // Before initAdapter there is no footer adapter, so the call is ignored.
        if ( null != mAdapter ) {
            mAdapter.setLoadMoreEnable( enable );
        }
    }

    public boolean isLoadMoreEnable() {
        if ( null != mAdapter ) {
            return mAdapter.isLoadMoreEnable();
        }
        return false;
    }


    /**
     * 完成加载更多
     */
    public void finishLoadMore( boolean isSuccess ) {
        // Forwarded to the footer adapter; before initAdapter nothing happens.
        if ( null != mAdapter ) {
            mAdapter.finishLoadMore( isSuccess );
        }
    }


    /**
     * 完成加载更多 hasMore
     */
    public void noMore( boolean hasMore ) {
        if ( null != mAdapter ) {
            mAdapter.hasMoreData( hasMore );
        }
    }

    /**
     * 第一次可见
     * <p>
     * 设置为 true 表示 第一次显示Loading
     *
     * @param bool
     */
    public void setStateFirstVisible( boolean bool ) {
        llState.setFirstVisible( bool );
    }

    /**
     * Recycle 成功状态
     */
    public void setStateSuccess() {
        // Shows the rows and hides the state area; the other state setters do the reverse.
        mNestScrollview.setVisibility(GONE);
        rvView.setVisibility( VISIBLE );
        if ( null != llState ) {
            llState.setStatus( LoadingLayout.SUCCESS );
        }
    }

    //TODO：应该 将空与Recycle隐藏显示分离
    /**
     * Recycle 空状态
     */
    public void setStateEmpty() {
        mNestScrollview.setVisibility(VISIBLE);
        rvView.setVisibility( GONE );
        if ( null != llState ) {
            llState.setStatus( LoadingLayout.EMPTY );
        }
    }

    /**
     * 没有网络
     */
    public void setStateNoNet() {
        rvView.setVisibility( GONE );
        mNestScrollview.setVisibility(VISIBLE);
        if ( null != llState ) {
            llState.setStatus( LoadingLayout.NO_NETWORK );
        }
    }

    /**
     * 加载中
     */
    public void setStateLoadding() {
        rvView.setVisibility( GONE );
        mNestScrollview.setVisibility(VISIBLE);
        if ( null != llState ) {
            llState.setStatus( LoadingLayout.LOADING );
        }
    }

    /**
     * 错误中
     */
    public void setStateError() {
        rvView.setVisibility( GONE );
        mNestScrollview.setVisibility(VISIBLE);
        if ( null != llState ) {
            llState.setStatus( LoadingLayout.ERROR );
        }
    }

    /**
     * 请求超时
     */
    public void setStateTimeOut() {
        rvView.setVisibility( GONE );
        mNestScrollview.setVisibility(VISIBLE);
        if ( null != llState ) {
            llState.setStatus( LoadingLayout.TIMEOUT );
        }
    }


    public void setLoadingMinHeight( int height ) {
        if(llState!=null){
            // The cast requires the scroll view's parent in view_footer_recyclerview to be a
            // RelativeLayout, or it throws ClassCastException; the height is set outright, so it
            // fixes the state area's height rather than bounding it.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mNestScrollview.getLayoutParams();
            layoutParams.height = height;
            mNestScrollview.setLayoutParams(layoutParams);
        }
    }

    /**
     * 插入数据
     */
    public void notifyPositionDataInsert( int position ) {
        // Notifies whatever adapter is attached to the list, so an adapter must be set first.
        rvView.getAdapter().notifyItemInserted( position );
    }

    public void setItemDecoration(RecyclerView.ItemDecoration decoration) {
        // Works the same as addItemDecoration; each call adds another decoration.
        rvView.addItemDecoration(decoration);
    }

    public void setAdapter( RecyclerView.Adapter adapter ) {
        // mAdapter is left as it is, so the load-more checks still use whatever initAdapter
        // returned.
        rvView.setAdapter( adapter );
    }

    /**
     * 通过 Helper 监听数据的添加与删除
     *
     * @param call
     */
    public SimpleAdapterHelper.MultiplicityFooterAdapter initAdapter( SimpleAdapterHelper.IMultiplicityCall call ) {
        // The helper receives the recycler and the row callbacks; its load-more callback first
        // shows the list and then asks the listener for the next page.
        mAdapter = SimpleAdapterHelper.initMultiplicityFooterAdapter( rvView, call, new SimpleAdapterHelper.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                setStateSuccess();
                if ( null != mListener ) {
                    mListener.onLoadMore();
                }
            }
        } );
        return mAdapter;
    }
    /**
     * A linear layout manager that catches index errors during layout and smooth-scrolls over a
     * time set by the item count.
     */
    public static class TellanorLinearLayoutManager extends LinearLayoutManager {

        public TellanorLinearLayoutManager(Context context) {
            super(context);
        }

        public TellanorLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public TellanorLinearLayoutManager(Context context, AttributeSet attrs,
                                        int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                // An IndexOutOfBoundsException from layout is printed, and that layout pass ends
                // there instead of propagating.
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                           int position) {
            LinearSmoothScroller smoothScroller =
                    new LinearSmoothScroller(recyclerView.getContext()) {

                        @Override
                        protected int calculateTimeForScrolling(int dx) {
                            // Example: 20 items give 300 ms on every call. With no items the
                            // division by zero throws, as does a missing adapter, and the catch
                            // falls back to the default distance-based time.
                            try {
                                // 滚动时间与距离无关，只按条目总数计算
                                return 6000 / recyclerView.getAdapter().getItemCount();
                            } catch (Exception e) {
                                e.printStackTrace();
                                return super.calculateTimeForScrolling(dx);
                            }

                        }
                    };

            // The target position must be set before startSmoothScroll hands the scroller to the
            // RecyclerView.
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }
}

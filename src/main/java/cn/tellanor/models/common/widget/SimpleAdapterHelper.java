/*
 * Builds RecyclerView adapters around caller-supplied callbacks. SimpleAdapter inflates one layout
 * per row and hands each row's data-binding object to an ISimpleCallNew. MultiplicityAdapter asks
 * an IMultiplicityCall for a view type and a layout at each position. MultiplicityFooterAdapter
 * adds a trailing load-more row whose look follows a state field. Each adapter keeps its own list
 * behind IAdapter, and the list mutators never notify, so callers must follow them with a notify
 * method; the static init helpers create, configure and install an adapter, and onResponseState
 * feeds one page of a response into an adapter and a StateRecyclerView.
 */
package cn.tellanor.models.common.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tellanor.gloudutils.R;
import cn.tellanor.models.common.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static nested types and static factories; no instance state is kept here.
 */
public class SimpleAdapterHelper {
    /**
     * Marker with no methods, shared as a common supertype by both callback families.
     */
    public interface ISimpleCommonCall {

    }

    /**
     * Only MultiplicityAdapter calls this, from onViewRecycled, after the base recycling step has
     * run.
     */
    public interface IRecycleListener<H> {
        void onRecycle(H vh);
    }

    /**
     * 加载更多监听
     */
    public interface OnLoadMoreListener {
        /**
         * 加载更多
         */
        void loadMore();
    }
    /**
     * Callback for SimpleAdapter: getItemLayoutId gives the one layout inflated for every row, and
     * onBindData receives the row's binding, its element and its adapter position on each bind.
     */
    public interface ISimpleCallNew<E, B> extends ISimpleCommonCall {
        void onBindData(B bind, E e, int position);

        int getItemLayoutId();
    }
    /**
     * onBindProcess runs once per created holder, not per bind, with the binding, the holder and
     * the adapter's live list, so setup placed there is shared by every element later bound into
     * that holder.
     */
    public interface ISimpleNewProcessCall<E, B> extends ISimpleCallNew<E, B> {
        void onBindProcess(B bind, RecyclerView.ViewHolder viewHolder, List<E> list);
    }
    /**
     * Callback for the multi-type adapters: getItemViewType maps a position and its element to a
     * type, getItemLayoutId maps that type to a layout, and onBindItemData fills the inflated view
     * on each bind.
     */
    public interface IMultiplicityCall extends ISimpleCommonCall {
        int getItemLayoutId(int viewType);

        int getItemViewType(int postition, Object o);

        void onBindItemData(View view, int posittion, int viewType, Object o);
    }

    /**
     * When the registered callback implements this interface, each Holder constructor also calls
     * onBindProcess once with the raw item view, its type, the holder and the adapter's live list.
     */
    public interface INewMultipcityCall extends IMultiplicityCall {
        void onBindProcess(View view, int viewType, RecyclerView.ViewHolder viewHolder, List<Object> list);
    }
    /**
     * Routes onCreateViewHolder to onCreateChildViewHolder, so subclasses implement holder
     * creation under that name.
     */
    public static abstract class AbstractRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        @Override
        public void onViewRecycled(VH holder) {
            super.onViewRecycled(holder);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return onCreateChildViewHolder(parent, viewType);
        }

        public abstract VH onCreateChildViewHolder(ViewGroup parent, int viewType);
    }
    /**
     * Lets onResponseState fill any of the three adapters; the data methods only change the
     * backing list and the notify methods only forward to RecyclerView, so a change appears on
     * screen only after a matching notify call.
     */
    public interface IAdapter {
        void addData(Object o);

        void insertDeta(int po, Object o);

        void replace(int po, Object o);

        List getData();

        void addAllData(List list);

        void clearData();

        int getListSize();

        void removeData(int position);

        void notifyDataChanged();

        void notifyDataInsertRang(int positionStart, int itemCount);

        void notifyDataInsert(int position);
    }
    /**
     * Single-layout adapter: every row inflates the callback's layout, binds it with data binding
     * to B, and hands B plus the element of type E to the callback.
     */
    public static class SimpleAdapter<E, B> extends AbstractRecyclerViewAdapter<SimpleAdapter<E, B>.MyHolder> implements IAdapter {
        ISimpleCallNew iSimpleNewCall;
        /**
         * Set only through setSimpleNewProcessCall, which stores the same object in iSimpleNewCall
         * as well.
         */
        ISimpleNewProcessCall iSimpleNewProcessCall;


        public void setSimpleNewCall(ISimpleCallNew iSimpleNewCall) {
            this.iSimpleNewCall = iSimpleNewCall;
        }

        /**
         * Returned directly by getData, so changes made through that returned list reach the
         * adapter, and still need a notify call to show.
         */
        private ArrayList<E> mData = new ArrayList<>();

        public void setSimpleNewProcessCall(ISimpleNewProcessCall iSimpleNewProcessCall) {
            this.iSimpleNewProcessCall = iSimpleNewProcessCall;
            // The process callback also extends ISimpleCallNew, so one object supplies the layout,
            // the per-row binding and the per-holder setup; a later setSimpleNewCall replaces only
            // the layout and binding half.
            iSimpleNewCall = iSimpleNewProcessCall;
        }

        @Override
        synchronized public void addData(Object data) {
            // The cast to E is unchecked, so an element of another type surfaces only when the
            // callback uses it as E.
            mData.add((E) data);
        }

        @Override
        public void insertDeta(int po, Object data) {
            // po may run from 0 to the current size inclusive; po equal to the size appends, and
            // any other value throws IndexOutOfBoundsException from ArrayList.
            mData.add(po, (E) data);
        }

        @Override
        public void replace(int po, Object data) {
            // Removes then re-inserts at the same index, so po must be an existing index; for a
            // 3-element list, replace(3, x) throws on the remove before anything changes.
            mData.remove(po);
            mData.add(po, (E) data);
        }

        @Override
        public List<E> getData() {
            return mData;
        }

        @Override
        public void addAllData(List data) {
            // A null list throws NullPointerException from the for-each; an empty list adds
            // nothing.
            for (Object item : data) {
                mData.add((E) item);
            }
        }

        @Override
        public void clearData() {
            mData.clear();
        }

        @Override
        public int getListSize() {
            return mData.size();
        }

        @Override
        public void removeData(int position) {
            // The int argument selects ArrayList.remove(int), removing by index and not by value.
            mData.remove(position);
        }

        @Override
        public void notifyDataChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void notifyDataInsertRang(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void notifyDataInsert(int position) {
            notifyItemInserted(position);
        }

        @Override
        public MyHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {

            // viewType is always 0 here because getItemViewType defers to the base adapter, so
            // every holder receives the callback's single layout.
            return new MyHolder(getViewByType(parent, viewType), viewType);
        }

        private View getViewByType(ViewGroup parent, int viewType) {
            View v = null;
            if (iSimpleNewCall != null) {
                // attachToRoot is false so RecyclerView adds the view itself while the parent's
                // layout params still apply.
                v = LayoutInflater.from(parent.getContext()).inflate(iSimpleNewCall.getItemLayoutId(), parent, false);
            }
            return v;
        }

        @Override
        public int getItemViewType(int position) {

            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            // Reads the element from mData at bind time, so the list must already match what the
            // last notify call announced.
            holder.onBindData(mData.get(position), position);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * Inner, not static, so the holder can reach the adapter's callbacks and list.
         */
        class MyHolder extends RecyclerView.ViewHolder {
            int viewType;
            B bind;

            public MyHolder(View itemView, int viewType) {
                super(itemView);
                this.viewType = viewType;
                // Made once per holder and reused for every element bound into it later; the item
                // layout must be a data-binding layout for this to yield a B.
                bind = (B) DataBindingUtil.bind(itemView);
                if (iSimpleNewProcessCall != null) {
                    // Runs during creation, before the holder has an adapter position, so the
                    // process callback should read the holder's position only when an event fires
                    // later.
                    iSimpleNewProcessCall.onBindProcess(bind, this, getData());
                }
            }

            public void onBindData(E data, int position) {
                if (iSimpleNewCall != null) {
                    iSimpleNewCall.onBindData(bind, data, position);
                }
            }
        }
    }

    /**
     * Multi-type adapter over an untyped list: the callback's type for each position picks both
     * the layout inflated and the branch the callback takes when binding.
     */
    public static class MultiplicityAdapter extends AbstractRecyclerViewAdapter<MultiplicityAdapter.Holder> implements IAdapter {
        ArrayList mData = new ArrayList();
        IMultiplicityCall iMultiplicityCall;
        IRecycleListener<Holder> iRecyclerListener;

        public void setiRecyclerListener(IRecycleListener<Holder> iRecyclerListener) {
            this.iRecyclerListener = iRecyclerListener;
        }

        public void setMultiplicityCall(IMultiplicityCall iMultiplicityCall) {
            this.iMultiplicityCall = iMultiplicityCall;
        }

        /**
         * Stores into the same field as setMultiplicityCall; only the subtype of the stored object
         * decides whether Holder calls onBindProcess.
         */
        public void setNewMultiplicityCall(INewMultipcityCall iMultiplicityCall) {
            this.iMultiplicityCall = iMultiplicityCall;
        }

        @Override
        public void addData(Object data) {
            mData.add(data);
        }

        @Override
        public int getListSize() {
            return mData.size();
        }

        @Override
        public void addAllData(List data) {
            // ArrayList.addAll copies the references into mData, so later changes to the argument
            // list do not reach the adapter.
            mData.addAll(data);
        }

        @Override
        public void insertDeta(int po, Object data) {
            mData.add(po, data);
        }

        @Override
        public void replace(int po, Object data) {
            mData.remove(po);
            mData.add(po, data);
        }

        @Override
        public ArrayList getData() {
            return mData;
        }

        @Override
        public void onViewRecycled(Holder holder) {
            super.onViewRecycled(holder);
            if (iRecyclerListener != null) {
                iRecyclerListener.onRecycle(holder);
            }
        }

        @Override
        public void clearData() {
            mData.clear();
        }

        @Override
        public void removeData(int position) {
            mData.remove(position);
        }

        @Override
        public void notifyDataChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void notifyDataInsertRang(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void notifyDataInsert(int position) {
            notifyItemInserted(position);
        }

        @Override
        public Holder onCreateChildViewHolder(ViewGroup parent, int viewType) {

            // Example: if the callback maps type 1 to a header layout, every holder created for
            // type 1 inflates that header and keeps 1 as its viewType.
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false), viewType);

        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.onBindItemData(position, mData.get(position));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public int getItemViewType(int position) {
            // With no callback every position is type 0 and getItemLayoutId also returns 0, so the
            // callback must be set before the list is shown.
            if (iMultiplicityCall != null) {
                return iMultiplicityCall.getItemViewType(position, mData.get(position));
            }
            return 0;
        }

        public int getItemLayoutId(int viewType) {
            if (iMultiplicityCall != null) {
                return iMultiplicityCall.getItemLayoutId(viewType);
            }
            return 0;
        }

        /**
         * Keeps the type it was created for, so each bind tells the callback which layout the view
         * holds without recomputing the type.
         */
        public class Holder extends RecyclerView.ViewHolder {
            int viewType;

            public int getViewType() {
                return viewType;
            }

            public Holder(View itemView, int viewType) {
                super(itemView);

                this.viewType = viewType;
                // Passes mData itself, so the callback sees later additions and removals whenever
                // it reads the list from an event.
                if (iMultiplicityCall instanceof INewMultipcityCall) {
                    ((INewMultipcityCall) iMultiplicityCall).onBindProcess(itemView, viewType, this, mData);
                }
            }


            public void onBindItemData(int position, Object data) {
                if (iMultiplicityCall != null) {
                    iMultiplicityCall.onBindItemData(itemView, position, viewType, data);
                }
            }
        }
    }


    /**
     * Uses the RecyclerView's context for the footer strings; load-more starts disabled, so the
     * footer row appears only after setLoadMoreEnable(true).
     */
    public static  MultiplicityFooterAdapter initMultiplicityFooterAdapter(RecyclerView recyclerView, IMultiplicityCall iMultiplicityCall, OnLoadMoreListener onLoadMoreListener) {
        MultiplicityFooterAdapter adapter = new MultiplicityFooterAdapter();
        adapter.setMultiplicityCall(recyclerView.getContext(), iMultiplicityCall, onLoadMoreListener);
        recyclerView.setAdapter(adapter);
        return adapter;
    }


    /**
     * Same multi-type scheme as MultiplicityAdapter plus an optional last row; mLoadMoreState
     * selects what that row shows, and the public state methods repaint it in place through the
     * footer holder last bound.
     */
    public static class MultiplicityFooterAdapter extends AbstractRecyclerViewAdapter<MultiplicityFooterAdapter.Holder> implements IAdapter {
        ArrayList mData = new ArrayList();
        private IMultiplicityCall mIMultiplicityCall;
        private Context mContext;
        private OnLoadMoreListener mOnLoadMoreListener;

        /**
         * 加载更多是否打开
         */
        private boolean mLoadMoreEnable = false;
        /**
         * 加载更多的视图类型
         */
        private final int ITEM_TYPE_FOOTER = -100;
        /**
         * 默认
         */
        public static final int STATE_DEFAULT = 0;
        /**
         * 加载中
         */
        public static final int STATE_LOADING = 1;
        /**
         * 加载完成
         */
        public static final int STATE_LOAD_SUC = 3;
        /**
         * 加载错误
         */
        public static final int STATE_LOAD_ERR = 2;
        /**
         * 没有更多数据
         */
        public static final int STATE_NOMORE = 4;
        /**
         * 加载更多的状态
         */
        private int mLoadMoreState = STATE_DEFAULT;

        /**
         * 设置上下文、call交互和加载更多监听
         *
         * @param context             上下文
         * @param multiplicityCall    call交互
         * @param onLoadMoreListener  加载更多监听
         */
        public void setMultiplicityCall(Context context, IMultiplicityCall multiplicityCall, OnLoadMoreListener onLoadMoreListener) {
            // The context must be set before any footer is shown, since showData reads every
            // footer string from it.
            mContext = context;
            mOnLoadMoreListener = onLoadMoreListener;
            mIMultiplicityCall = multiplicityCall;
        }


        @Override
        public void addData(Object data) {
            mData.add(data);
        }

        @Override
        public int getListSize() {
            return mData.size();
        }

        @Override
        public void addAllData(List data) {
            mData.addAll(data);
        }

        @Override
        public void insertDeta(int po, Object data) {
            mData.add(po, data);
        }

        @Override
        public void replace(int po, Object data) {
            mData.remove(po);
            mData.add(po, data);
        }

        @Override
        public ArrayList getData() {
            return mData;
        }

        @Override
        public void clearData() {
            mData.clear();
        }

        @Override
        public void removeData(int position) {
            mData.remove(position);
        }

        @Override
        public void notifyDataChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void notifyDataInsertRang(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void notifyDataInsert(int position) {
            notifyItemInserted(position);
        }

        @Override
        public Holder onCreateChildViewHolder(ViewGroup parent, int viewType) {
            // A data type equal to ITEM_TYPE_FOOTER would also receive the fixed footer layout, so
            // the callback's types must differ from it.
            if (viewType == ITEM_TYPE_FOOTER) {
                return new FooterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_recyclerview_footer, parent, false), viewType);
            }
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false), viewType);
        }

        /**
         * Most recently bound footer; null until the footer is first bound, and until then the
         * state methods only store state.
         */
        private FooterHolder mFooterHolder;

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            if (!(holder instanceof FooterHolder)) {
                //不是加载更多item
                holder.onBindItemData(position, mData.get(position));
            } else {
                //是加载更多item
                mFooterHolder = (FooterHolder) holder;
                // Binding always repaints from mLoadMoreState, so a state set while the footer was
                // off screen shows when it binds, and a stored STATE_LOADING makes this bind call
                // the load-more listener.
                mFooterHolder.showData();
            }

        }

        @Override
        public int getItemCount() {
            // Example: 10 data items with load-more on give 11 rows, position 10 being the footer;
            // with it off, 10 rows.
            int dataSize = mData.size();
            //最后一个为加载更多item
            return mLoadMoreEnable ? dataSize + 1 : dataSize;
        }

        @Override
        public int getItemViewType(int position) {
            //加载更多时，且是最后一个item
            if (mLoadMoreEnable && getItemCount() > 0 && position == getItemCount() - 1) {
                // The footer test comes first so mData.get never receives the extra last position;
                // in the 11-row example, position 10 returns here and positions 0 to 9 go to the
                // callback.
                return ITEM_TYPE_FOOTER;
            }
            if (mIMultiplicityCall != null) {
                return mIMultiplicityCall.getItemViewType(position, mData.get(position));
            }
            return 0;
        }

        public int getItemLayoutId(int viewType) {
            if (mIMultiplicityCall != null) {
                return mIMultiplicityCall.getItemLayoutId(viewType);
            }
            return 0;
        }

        public class Holder extends RecyclerView.ViewHolder {
            int viewType;

            public int getViewType() {
                return viewType;
            }

            public Holder(View itemView, int viewType) {
                super(itemView);

                this.viewType = viewType;
                if (mIMultiplicityCall instanceof INewMultipcityCall) {
                    ((INewMultipcityCall) mIMultiplicityCall).onBindProcess(itemView, viewType, this, mData);
                }
            }


            public void onBindItemData(int position, Object data) {
                if (mIMultiplicityCall != null) {
                    mIMultiplicityCall.onBindItemData(itemView, position, viewType, data);
                }
            }
        }


        /**
         * Extends Holder so the adapter's single holder type covers both row kinds; it looks up
         * the footer views once and builds one reusable spinner animation.
         */
        public class FooterHolder extends Holder {
            private RelativeLayout llBg;
            private TextView tvTitle;
            private ImageView ivProgress;
            private RotateAnimation mRotateAnimation;

            public FooterHolder(View itemView, int viewType) {
                super(itemView, viewType);
                this.viewType = viewType;
                llBg = itemView.findViewById(R.id.ll_bg);
                tvTitle = itemView.findViewById(R.id.tv_title);
                ivProgress = itemView.findViewById(R.id.iVProgress);
                ivProgress.animate().setInterpolator(new LinearInterpolator());//插值器
                // Spins from 0 to 359 degrees about the image centre; at 1000 ms per turn with 100
                // repeats it plays 101 turns, about 101 seconds, unless cleared sooner.
                mRotateAnimation = new RotateAnimation(0, 359,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                mRotateAnimation.setDuration(1000);
                mRotateAnimation.setInterpolator(new LinearInterpolator());
                mRotateAnimation.setRepeatMode(RotateAnimation.RESTART);
                mRotateAnimation.setRepeatCount(100);
            }

            /**
             * Empty because the footer is painted by showData, and onBindViewHolder never routes
             * the footer here.
             */
            @Override
            public void onBindItemData(int position, Object data) {

            }

            /**
             * 展示加载更多的各种状态
             */
            public void showData() {
                // Each case sets text, spinner and click handling together, because a reused
                // footer keeps whatever the previous state left on its views.
                switch (mLoadMoreState) {
                    case STATE_DEFAULT:
                        LogUtils.i("加载更多", "state=STATE_DEFAULT");
                        ivProgress.setVisibility(View.VISIBLE);
                        tvTitle.setText(mContext.getString(R.string.footer_loading));
                        ivProgress.clearAnimation();
                        break;
                    case STATE_LOADING:
                        LogUtils.i("加载更多", "state=STATE_LOADING");
                        ivProgress.setVisibility(View.VISIBLE);
                        tvTitle.setText(mContext.getString(R.string.footer_loading));
                        ivProgress.startAnimation(mRotateAnimation);
                        // Removing the click handler keeps a tap from requesting another load
                        // while this one is pending.
                        itemView.setOnClickListener(null);
                        //调用加载更多接口
                        reset();
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener.loadMore();
                        }
                        break;
                    case STATE_LOAD_ERR:
                        LogUtils.i("加载更多", "state=STATE_LOAD_ERR");
                        ivProgress.setVisibility(View.GONE);
                        tvTitle.setText(mContext.getString(R.string.footer_load_err));
                        // After this reset, a rebind following a scroll shows the default look
                        // rather than the error text.
                        reset();
                        //加载失败点击可以重新加载
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LogUtils.i("加载更多", "onClick");
                                // showLoading repaints through mFooterHolder when load-more is on,
                                // running the loading branch, which calls the listener.
                                showLoading();
                            }
                        });
                        break;
                    case STATE_LOAD_SUC:
                        LogUtils.i("加载更多", "state=STATE_LOAD_SUC");
                        ivProgress.clearAnimation();
                        ivProgress.setVisibility(View.GONE);
                        itemView.setOnClickListener(null);
                        tvTitle.setText(mContext.getString(R.string.footer_load_suc));
                        // Like the error case, a later rebind shows the default look instead of
                        // the success text.
                        reset();
                        break;
                    case STATE_NOMORE:
                        // The only painted state that does not reset, so every rebind keeps the
                        // end-of-data text until another state call replaces it.
                        LogUtils.i("加载更多", "state=STATE_NOMORE");
                        ivProgress.clearAnimation();
                        ivProgress.setVisibility(View.GONE);
                        tvTitle.setText(mContext.getString(R.string.footer_load_nomore));
                        itemView.setOnClickListener(null);
                        break;
                    default:
                        break;
                }

            }
        }

        /**
         * 加载更多是否打开
         */
        public boolean isLoadMoreEnable() {
            return mLoadMoreEnable;
        }

        public void setLoadMoreEnable(boolean mLoadMoreEnable) {
            this.mLoadMoreEnable = mLoadMoreEnable;
            //更新最后一个加载更多条目
            notifyDataChanged();
        }

        public int getLoadState() {
            return mLoadMoreState;
        }

        /**
         * 重置加载更多状态
         */
        private void reset() {
            mLoadMoreState = STATE_DEFAULT;
        }

        /**
         * 显示加载中
         */
        public void showLoading() {
            // Example: with load-more on and a footer bound, this repaints it at once, starting
            // the spinner and calling loadMore; otherwise only the state is stored and the next
            // footer bind calls loadMore.
            mLoadMoreState = STATE_LOADING;
            //加载更多打开时：部分化更新最后一个加载更多item状态
            if (mLoadMoreEnable && mFooterHolder != null) {
                mFooterHolder.showData();
            }
        }

        /**
         * 完成加载更多
         *
         * @param state 更多是否加载成功
         */
        public void finishLoadMore(boolean state) {
            // true gives STATE_LOAD_SUC and false gives STATE_LOAD_ERR; showData resets either one
            // to STATE_DEFAULT after painting.
            mLoadMoreState = state ? STATE_LOAD_SUC : STATE_LOAD_ERR;
            //加载更多打开时：部分化更新最后一个加载更多item状态
            if (mLoadMoreEnable && mFooterHolder != null) {
                mFooterHolder.showData();
            }
        }

        /**
         * 是否有更多数据
         *
         * @param state true：还有更多数据 false：加载到底部了
         */
        public void hasMoreData(boolean state) {
            // false gives STATE_NOMORE, which survives rebinds; true gives STATE_DEFAULT.
            mLoadMoreState = state ? STATE_DEFAULT : STATE_NOMORE;
            //加载更多打开时：部分化更新最后一个加载更多item状态
            if (mLoadMoreEnable && mFooterHolder != null) {
                mFooterHolder.showData();
            }
        }
    }



    public static <E, B> SimpleAdapter<E, B> initSimpleNewAdapter(RecyclerView recyclerView, ISimpleCallNew<E, B> iSimpleCallNew) {
        SimpleAdapter<E, B> adapter = new SimpleAdapter<>();
        adapter.setSimpleNewCall(iSimpleCallNew);
        // Leaves the layout manager as it is, so the RecyclerView needs one set elsewhere before
        // rows can appear.
        recyclerView.setAdapter(adapter);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        return adapter;
    }

    public static <E, B> SimpleAdapter<E, B> initSimpleNewAdapter(RecyclerView recyclerView, RecyclerView.LayoutManager manager, ISimpleCallNew<E, B> iSimpleCallNew) {
        SimpleAdapter<E, B> adapter = new SimpleAdapter<>();
        adapter.setSimpleNewCall(iSimpleCallNew);
        recyclerView.setAdapter(adapter);
        // A null manager keeps whatever layout manager the RecyclerView already has.
        if (manager != null) {
            recyclerView.setLayoutManager(manager);
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        return adapter;
    }

    public static <E, B> SimpleAdapter<E, B> initSimpleNewProcessAdapter(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, ISimpleNewProcessCall iSimpleNewProcessCall) {
        SimpleAdapter<E, B> adapter = new SimpleAdapter<>();
        // Installed through setSimpleNewProcessCall, so this one callback serves for the layout,
        // the binding and the per-holder setup.
        adapter.setSimpleNewProcessCall(iSimpleNewProcessCall);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    public static MultiplicityAdapter initMultiplicityAdapter(RecyclerView recyclerView, IMultiplicityCall iMultiplicityCall) {
        MultiplicityAdapter adapter = new MultiplicityAdapter();
        adapter.setMultiplicityCall(iMultiplicityCall);
        recyclerView.setAdapter(adapter);

        return adapter;
    }

    public static MultiplicityAdapter initMultiplicityAdapter(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, IMultiplicityCall iMultiplicityCall) {
        // Sets the manager first, then delegates to the two-argument overload.
        recyclerView.setLayoutManager(layoutManager);
        return initMultiplicityAdapter(recyclerView, iMultiplicityCall);
    }

    public static MultiplicityAdapter initNewMultiplicityAdapter(RecyclerView recyclerView, INewMultipcityCall iNewMultipcityCall) {
        // Passing the INewMultipcityCall subtype is what makes each Holder constructor call
        // onBindProcess.
        return initMultiplicityAdapter(recyclerView, iNewMultipcityCall);
    }




    /**
     * Success is when responseCode equals successCode. Any other code shows the error state and
     * leaves the adapter untouched.
     */
    public static <E> void onResponseState(int responseCode, int successCode, StateRecyclerView stateRecyclerView, IAdapter adapter, List<E> list, int page) {
        if (responseCode == successCode) {
            stateRecyclerView.setStateSuccess();
            // Old rows are cleared on page 1 only when refresh is enabled; otherwise page 1 is
            // appended to whatever the adapter already holds.
            if (page == 1) {
                //第一页清空原有数据，刷新关闭
                if (stateRecyclerView.getRefreshEnable()) {
                    adapter.clearData();
                    stateRecyclerView.setRefreshEnd(true);
                }
            }
            // A null list adds nothing and skips both the empty-page and end-of-data checks.
            if (list != null) {
                for (E item : list) {
                    adapter.addData(item);
                }
                // Tested after adding, so page 1 counts as empty only when the response had no
                // items and no earlier rows remain.
                if (page == 1 && adapter.getData().isEmpty()) {
                    //空页面
                    stateRecyclerView.setStateEmpty();
                }
                // True when the returned page is empty, whatever earlier pages left in the
                // adapter.
                if (page > 1 && list.isEmpty()) {
                    //加载更多，后台的数据是空
                    stateRecyclerView.setStateSuccess();
                    stateRecyclerView.setLoadMoreEnable(false);
                }

            }
            // Example: page 2 with 5 items on top of 20 makes getListSize() 25, which is passed to
            // the StateRecyclerView; page 1 refreshes the whole list instead.
            if (page > 1) {
                //非第一页：部分化更新数据
                stateRecyclerView.setLoadEnd(false);
                stateRecyclerView.notifyPositionDataInsert(adapter.getListSize());
            } else {
                //第一页：全局刷新数据
                adapter.notifyDataChanged();
            }
        } else {
            //全局显示错误
            stateRecyclerView.setStateError();
        }
    }
}

/*
 * Binds each FeedBackTypeBean to a SettingItem row with its content as the title, an empty
 * description and a check mark when its id matches the current choice. Tapping a row makes that
 * row the choice and redraws every row. The item is then passed to the listener, if there is one,
 * and the activity's fragment back stack is popped, which closes the list.
 */
package cn.tellanor.cloud.pc.feedBack;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.feedback.FeedBackTypeBean;
import cn.tellanor.cloud.pc.widget.SettingItem;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that displays {@link FeedBackTypeBean} items and makes a call to the
 * specified {@link FeedBackListFragment.OnListFragmentInteractionListener}.
 */
public class FeedbackRecyclerViewAdapter extends RecyclerView.Adapter<FeedbackRecyclerViewAdapter.ViewHolder> {

    private final List<FeedBackTypeBean> mValues;
    private final FeedBackListFragment.OnListFragmentInteractionListener mListener;
    /**
     * Rows are matched by id rather than by reference, so a deserialized copy of the choice still
     * marks its row.
     */
    private FeedBackTypeBean mDefaultSelect;
    private FragmentActivity mFragmentActivity;

    public FeedbackRecyclerViewAdapter(List<FeedBackTypeBean> items, FeedBackTypeBean defaultSelect,FeedBackListFragment.OnListFragmentInteractionListener listener, FragmentActivity fragmentActivity) {
        mValues = items;
        mListener = listener;
        mDefaultSelect = defaultSelect;
        mFragmentActivity = fragmentActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_feedback_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.mSettingItem.SetTitle(holder.mItem.getContent());
        // The description is cleared on every bind because rows are reused.
        holder.mSettingItem.SetDesc("");
        // For example, a choice with id 3 marks the row whose item id is 3; a null choice marks no
        // row.
        holder.mSettingItem.SetSelectIcon(mDefaultSelect != null && mDefaultSelect.getId() == holder.mItem.getId());


        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mDefaultSelect = holder.mItem;
                // A full redraw removes the mark from the previously chosen row.
                notifyDataSetChanged();

                if (null != mListener) {
                    // Notify the listener that an item has been selected.
                    mListener.onListFragmentInteraction(holder.mItem);
                }

                // The pop happens after the listener has stored the choice, returning the user to
                // the form.
                mFragmentActivity.getSupportFragmentManager().popBackStack();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        private SettingItem mSettingItem;
        /**
         * Reassigned on each bind; the click handler reads it through the holder at tap time, so
         * it sees the row's current item.
         */
        public FeedBackTypeBean mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mSettingItem = (SettingItem)view.findViewById(R.id.feedback_list_item);
        }
    }
}

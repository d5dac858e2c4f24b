/*
 * Shows the feedback types as a list and reports the tapped type to a listener. newInstance stores
 * a column count of 1, a copy of the list and the current choice in the arguments. It also
 * registers the listener as the target fragment when that listener is a Fragment. onCreate reads
 * all of these back, and initData builds the adapter from the list, the choice and the listener.
 */
package cn.tellanor.cloud.pc.feedBack;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.feedback.FeedBackTypeBean;
import cn.tellanor.cloud.pc.common.base.BaseFragment;
import cn.tellanor.cloud.pc.databinding.FragmentFeedbackitemListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment representing a list of feedback types.
 */
@SuppressLint({"NewApi", "ValidFragment"})
public class FeedBackListFragment extends BaseFragment<FragmentFeedbackitemListBinding>
{




    private static final String ARG_COLUMN_COUNT = "column-count";
    private static final String ARG_DEFAULT_FEEDTYPE = "default_feedtype";
    private static final String ARG_FEEDTYPE_LIST = "feedtype_list";
    // A value of 1 or less gives a linear list and anything larger gives a grid; newInstance
    // always stores 1.
    private int mColumnCount = 1;
    private OnListFragmentInteractionListener mListener;
    // Starts empty so the adapter still gets a list when the arguments carry none.
    private List<FeedBackTypeBean> mList = new ArrayList<>();
    private FeedBackTypeBean mDefaultSelectFeedType;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public FeedBackListFragment()
    {
    }

    // newInstance also stores the list in arguments and a fragment listener as target fragment,
    // so a fragment recreated through the empty constructor gets both back.
    public FeedBackListFragment(List<FeedBackTypeBean> list, OnListFragmentInteractionListener listener)
    {
        mListener = listener;
        mList = list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        SetTitleBarVisible(View.VISIBLE);
        SetTitleBarTitle(getString(R.string.feedback_question_type));

        // Set the adapter
        if (getBind().list instanceof RecyclerView)
        {
            Context context = getBind().list.getContext();
            RecyclerView recyclerView = getBind().list;
            // A missing key reads as 0 and also gives the linear layout.
            if (mColumnCount <= 1)
            {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else
            {
                recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
            }
            // The activity is handed over so the adapter can pop the back stack after a choice is
            // made.
            recyclerView.setAdapter(new FeedbackRecyclerViewAdapter(mList, mDefaultSelectFeedType, mListener, getActivity()));
        }
    }

    public static FeedBackListFragment newInstance(List<FeedBackTypeBean> list, FeedBackTypeBean defaultSelectFeedTye, OnListFragmentInteractionListener listener)
    {
        FeedBackListFragment f = new FeedBackListFragment(list, listener);
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, 1);
        if (list != null)
        {
            // The list is copied into an ArrayList because Bundle needs a Serializable value and a
            // general List need not be one.
            args.putSerializable(ARG_FEEDTYPE_LIST, new ArrayList<>(list));
        }
        if (listener instanceof Fragment)
        {
            // Registering the target fragment is what lets onCreate find the listener again when
            // the constructor did not set it.
            f.setTargetFragment((Fragment) listener, 0);
        }
        if(defaultSelectFeedTye != null)
        {
            args.putSerializable(ARG_DEFAULT_FEEDTYPE,defaultSelectFeedTye);
        }

        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            // getInt returns 0 when the key is absent.
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
            mDefaultSelectFeedType =(FeedBackTypeBean)getArguments().getSerializable(ARG_DEFAULT_FEEDTYPE);
            // mList is only replaced when the key is present; otherwise it keeps the value set by
            // the constructor or the empty default.
            if (getArguments().containsKey(ARG_FEEDTYPE_LIST))
            {
                mList = (List<FeedBackTypeBean>) getArguments().getSerializable(ARG_FEEDTYPE_LIST);
            }
        }
        // A listener set by the constructor takes precedence; the target fragment only fills the
        // gap after recreation.
        if (mListener == null && getTargetFragment() instanceof OnListFragmentInteractionListener)
        {
            mListener = (OnListFragmentInteractionListener) getTargetFragment();
        }
    }


    @Override
    public int getLayoutID() {
        return R.layout.fragment_feedbackitem_list;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Clears only this fragment's own reference; the adapter keeps the listener it was built
        // with.
        mListener = null;
    }

    @Override
    public boolean CanSwipeBack() {
        return true;
    }


    /**
     * Receives the feedback type selected in this list.
     */
    public interface OnListFragmentInteractionListener
    {
        /**
         * Receives the tapped item just before the list pops itself off the back stack.
         */
        void onListFragmentInteraction(FeedBackTypeBean item);
    }
}

/*
 * Hosts one settings option list. The factory methods pack the title, option source, config key,
 * VIP row and default selection into arguments; onCreate unpacks them, and initData builds the
 * layout manager and a SetItemRecyclerViewAdapter from those fields. Options come either from a
 * string-array resource id or from a String array passed directly, with ARG_DATA set to -1 marking
 * the direct array. The host context must implement OnListFragmentInteractionListener: onAttach
 * stores it and hands it to the adapter so taps reach the activity, and onDetach drops it.
 */
package cn.tellanor.cloud.pc.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

import cn.tellanor.cloud.pc.common.base.BaseFragment;
import cn.tellanor.cloud.pc.databinding.FragmentSetListBinding;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnListFragmentInteractionListener}
 * interface.
 */
public class SetListFragment extends BaseFragment<FragmentSetListBinding> {

    private static final String ARG_COLUMN_COUNT = "column-count";
    private static final String ARG_DATA = "arg_data";
    private static String ARG_CONFIG_NAME = "arg_config_name";
    private static String ARG_CONFIG_DEFAULT_SELECT = "arg_config_default_select";

    private static String ARG_CONFIG_TITLESTR = "arg_config_title";
    private static String VIP_POSITION = "VIP_POSITION";
    /**
     * Every factory stores 1 here, so initData takes the linear layout branch.
     */
    private int mColumnCount = 1;
    private OnListFragmentInteractionListener mListener;
    private String[] mData;
    private String mConfigKey;
    private String mTitleStr ;
    /**
     * -1 means no VIP row; the String[] factory and the four-argument int factory both store -1.
     */
    private int mVipPosition ;
    private int mDefaultSelectPostion  = 0;
    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public SetListFragment() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        if (mColumnCount <= 1) {
            getBind().list.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            getBind().list.setLayoutManager(new GridLayoutManager(getContext(), mColumnCount));
        }

        // Built from the fields filled in onCreate and onAttach, so those must have run with
        // arguments set for the list to have data and a listener.
        SetItemRecyclerViewAdapter adapter = new SetItemRecyclerViewAdapter(getActivity(), mData, mConfigKey, mDefaultSelectPostion,mListener);

        adapter.setVipPosition(mVipPosition);

        getBind().list.setAdapter(adapter);

        SetTitleBarTitle( mTitleStr );
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Redraws rows whenever the fragment becomes visible again, so each tick reflects the
        // current stored config value.
        getBind().list.getAdapter().notifyDataSetChanged();
    }

    @SuppressWarnings("unused")
    public static SetListFragment newInstance(String title,int data, String configName,int defaultSelectPostion) {
        // Delegates with vipPosition -1, meaning no row is treated as the VIP row.
        SetListFragment fragment = SetListFragment.newInstance(title,data,configName,-1,defaultSelectPostion);
        return fragment;
    }

    public static SetListFragment newInstance(String title,int data, String configName,int vipPosition,int defaultSelectPostion) {
        SetListFragment fragment = new SetListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, 1);
        args.putInt(ARG_DATA, data);
        args.putString(ARG_CONFIG_NAME,configName);
        args.putString(ARG_CONFIG_TITLESTR,title);
        args.putInt(VIP_POSITION,vipPosition);
        args.putInt(ARG_CONFIG_DEFAULT_SELECT, defaultSelectPostion);
        fragment.setArguments(args);
        return fragment;
    }

    public static SetListFragment newInstance(String title, String[] data, String configName, int defaultSelectPostion) {
        SetListFragment fragment = new SetListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, 1);
        // -1 in ARG_DATA tells onCreate to read the array stored under the literal key "data"
        // instead of a resource.
        args.putInt(ARG_DATA, -1);
        args.putStringArray("data", data);
        args.putString(ARG_CONFIG_NAME,configName);
        args.putString(ARG_CONFIG_TITLESTR,title);
        args.putInt(VIP_POSITION,-1);
        args.putInt(ARG_CONFIG_DEFAULT_SELECT, defaultSelectPostion);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
            // A missing ARG_DATA also defaults to -1, so the directly passed "data" array is read.
            int tRes = getArguments().getInt(ARG_DATA,-1);
            if (tRes == -1)
                mData = getArguments().getStringArray("data");
            else
                mData = getResources().getStringArray(tRes);
            mConfigKey =  getArguments().getString(ARG_CONFIG_NAME);
            mTitleStr = getArguments().getString(ARG_CONFIG_TITLESTR);
            // getInt would default to 0 if the key were absent, but every factory stores
            // VIP_POSITION explicitly.
            mVipPosition = getArguments().getInt(VIP_POSITION);
            mDefaultSelectPostion = getArguments().getInt(ARG_CONFIG_DEFAULT_SELECT);
        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            // Throws at attach time, so a host without the callback is caught before any tap could
            // need it.
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The fragment no longer references the detached activity, though the adapter keeps its
        // own copy taken in initData.
        mListener = null;
    }

    @Override
    public boolean CanSwipeBack() {
        return true;
    }

    @Override
    public int getLayoutID() {
        return cn.tellanor.cloud.pc.R.layout.fragment_set_list;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(String item);
    }
}

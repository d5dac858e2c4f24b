package cn.tellanor.cloud.pc.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 生命周期抽离
 */
public interface  BaseDialogFragmentListener {
    /**
     * fragment 生命周期监听
     */
    public void onAttach();

    /**
     * Called from BaseDialogFragment.onCreate after the dialog style is set and before initData.
     */
    public void onCreate( @Nullable Bundle savedInstanceState);

    public void onActivityCreated( Bundle savedInstanceState);

    /**
     * Called before super.onViewCreated and before initView.
     */
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState);

    /**
     * Called only on first inflation, after inflate and before data binding; it returns nothing,
     * so it cannot replace the view.
     */
    public void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void onPause();

    public void onResume();

    public void onFragmentRemoved();

    public void onDetach();
    public void onStop();
    public void onDestroy();
    public void onDestroyView();
}

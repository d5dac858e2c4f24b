/*
 * Holds the left-hand configuration panel, whose three rows are virtual keyboard, tab switch and
 * task manager. Each tap is logged and forwarded to an OnLeftConfigClickListener. When no listener
 * is set, the tap is only logged.
 */
package cn.tellanor.cloud.pc.pc;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.databinding.FragmentDialogPcRunningConfigSetBinding;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.ViewUtils;

/**
 * 左侧配置栏
 */
public class FragmentConfigLeft extends Fragment
        implements View.OnClickListener {

    private final String TAG = "FragmentConfigLeft";

    /**
     * The binding is kept across view re-creation, so a later onCreateView returns the same root
     * instead of inflating again.
     */
    private FragmentDialogPcRunningConfigSetBinding mFragmentDialogPcRunningConfigSetBinding = null;

    private FragmentDialogPcRunningConfigSetBinding getBind() {
        return mFragmentDialogPcRunningConfigSetBinding;
    }

    public static FragmentConfigLeft newInstance()  {

        Bundle args = new Bundle();

        FragmentConfigLeft fragment = new FragmentConfigLeft();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflation and listener wiring happen only on the first call, so the click listeners are
        // attached once.
        if (mFragmentDialogPcRunningConfigSetBinding == null) {
            mFragmentDialogPcRunningConfigSetBinding =
                    DataBindingUtil.inflate(inflater,R.layout.fragment_dialog_pc_running_config_set,
                            container,false);

            getBind().llKeyboard.setOnClickListener(this);
            getBind().llTab.setOnClickListener(this);
            getBind().llManager.setOnClickListener(this);
        }

        return mFragmentDialogPcRunningConfigSetBinding.getRoot();
    }


    private OnLeftConfigClickListener mOnLeftConfigClickListener;

    public void setOnLeftConfigClickListener(OnLeftConfigClickListener listener) {
        mOnLeftConfigClickListener = listener;
    }

    /**
     * Each row is matched by identity against the cached binding; the listener check is repeated
     * in each branch.
     */
    @Override
    public void onClick(View view) {

        ViewUtils.setSingleClickView(view);

        if (view == getBind().llKeyboard) {
            LogUtils.i(TAG,"点击虚拟键盘");
            if (mOnLeftConfigClickListener != null) {
                mOnLeftConfigClickListener.onClickKeyBoard();
            }
        } else if (view == getBind().llTab) {
            LogUtils.i(TAG,"点击tab切换");
            if (mOnLeftConfigClickListener != null) {
                mOnLeftConfigClickListener.onClickTab();
            }
        } else if (view == getBind().llManager) {
            LogUtils.i(TAG,"点击任务管理");
            if (mOnLeftConfigClickListener != null) {
                mOnLeftConfigClickListener.onClickManager();
            }
        }
    }

    /**
     * One callback per left-panel row, called on the main thread from onClick.
     */
    public interface OnLeftConfigClickListener {
        void onClickKeyBoard();
        void onClickTab();
        void onClickManager();
    }
}

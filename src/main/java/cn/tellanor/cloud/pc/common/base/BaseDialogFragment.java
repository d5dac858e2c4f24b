/*
 * Base dialog fragment that inflates and data-binds a subclass layout once, passes each lifecycle
 * callback to an optional BaseDialogFragmentListener, and sizes and styles the dialog window.
 * Subclasses supply the layout id, the width and height, initData (run from onCreate) and initView
 * (run from onViewCreated). The inflated root is cached, so a recreated view reuses the same tree
 * and binding. onActivityCreated makes the window transparent and centred, with optional dimming.
 * Its width comes from getWidth or three quarters of the screen, and its height from getHeight or
 * wrap content. The ISupportFragment members return null or false or do nothing.
 */
package cn.tellanor.cloud.pc.common.base;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.tellanor.cloud.pc.common.R;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.ScreenUtils;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseDialogFragment<DB extends ViewDataBinding> extends DialogFragment implements ISupportFragment {
    private final String TAG = "BaseDialogFragment";
    protected Context mContext;
    /**
     * Optional, and every callback checks it for null; it must be set before attach for the
     * listener to receive onAttach.
     */
    private BaseDialogFragmentListener mCommonFragmentListener;
    private View.OnClickListener mOnBackListener;
    private View mRoootView = null;
    /**
     * -1.0f leaves the window's dim unchanged; any other value becomes dimAmount with
     * FLAG_DIM_BEHIND added.
     */
    private float mAlpha = -1.0f;
    private DB mBind;

    public BaseDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        // Set in onCreate because DialogFragment reads the style when it builds the dialog, which
        // happens after this.
        setStyle(STYLE_NORMAL, R.style.Transparent);
        mContext = getActivity();
        if (mCommonFragmentListener != null) {
            LogUtils.i(TAG, "onCreate  " + mContext);
            mCommonFragmentListener.onCreate(savedInstanceState);
        }
        doSomething();
        // Runs after the listener's onCreate but before any view exists, so getBind and
        // findViewById still return null here.
        initData(savedInstanceState);

    }

    private void doSomething() {

    }


    public abstract void initData(Bundle savedInstanceState);


    /**
     * Null until the first onCreateView binds the root view.
     */
    public DB getBind() {
        return mBind;
    }

    public void setBind(DB bind) {
        this.mBind = bind;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mCommonFragmentListener != null) {
            LogUtils.i(TAG, "onAttach");
            mCommonFragmentListener.onAttach();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mCommonFragmentListener != null) {
            LogUtils.i(TAG, "onDetach");
            mCommonFragmentListener.onDetach();
        }
    }

    public void setCommonListener(BaseDialogFragmentListener listener) {
        mCommonFragmentListener = listener;
    }

    public void setAlpha(float alpha) {
        this.mAlpha = alpha;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCommonFragmentListener != null) {
            LogUtils.i(TAG, "onResume  " + mContext);
            mCommonFragmentListener.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mCommonFragmentListener != null) {
            LogUtils.i(TAG, "onPause  " + mContext);
            mCommonFragmentListener.onPause();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse path: the cached root is first removed from its old parent, because a view can
        // have only one parent. The listener's onCreateView and the binding step are skipped, and
        // mBind keeps the first binding.
        if (mRoootView != null) {
            ViewGroup parent = (ViewGroup) mRoootView.getParent();
            if (parent != null) parent.removeView(mRoootView);
            return mRoootView;
        }

        mRoootView = inflater.inflate(getLayoutID(), container, false);
        if (mCommonFragmentListener != null) {
            LogUtils.i(TAG, "onCreateView  " + mContext);
            mCommonFragmentListener.onCreateView(inflater, container, savedInstanceState);
        }
        mBind = DataBindingUtil.bind(mRoootView);
        // Requested here because DialogFragment sets the dialog's content later, in
        // onActivityCreated, and window features must be requested before content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        return mRoootView;
    }

    public abstract int getLayoutID();


    @Override
    public void onStart() {
        // Set before super.onStart shows the dialog, so it opens with navigation hidden in
        // immersive mode.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        super.onStart();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        if (mCommonFragmentListener != null) {
            LogUtils.i(TAG, "onActivityCreated  " + mContext);
            mCommonFragmentListener.onActivityCreated(savedInstanceState);
        }

        // Runs after super.onActivityCreated, so the dialog already has its content when the
        // window is adjusted.
        ScreenUtils.autoFixProfieldScreen(getDialog().getWindow());
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(true);
        // 返回键按下的监听
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // On release of the back key the back listener gets the root view. Returning false
                // leaves the key to the dialog's normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (mOnBackListener != null) {
                        mOnBackListener.onClick(getRootView());
                    }
                }

                return false;
            }
        });

        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        if (getWidth() > 0) {
            lp.width = getWidth();
        } else {
            // Integer division runs first: a 1080 px width gives 270 * 3 = 810, and 1082 also
            // gives 810.
            lp.width = ScreenUtils.getWindowWidth(mContext) / 4 * 3;
        }
        if (getHeight() > 0) {
            lp.height = getHeight();
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        LogUtils.i(TAG, "dialog宽高 w=" + lp.width + ",h=" + lp.height);

        if (mAlpha != -1.0f) {
            lp.dimAmount = mAlpha;
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        }
        window.setAttributes(lp);

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skipped when the manager is null or this dialog is showing. If a fragment with the same
        // tag exists, that fragment is shown through a transaction instead of adding this
        // instance.
        if (manager != null && (getDialog() == null || !getDialog().isShowing())) {
            Fragment dialogFragment = manager.findFragmentByTag(tag);
            if (dialogFragment != null) {
                LogUtils.i(TAG, "存在dialog直接显示 tag=" + tag);
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.show(dialogFragment);
                transaction.commit();
            } else {
                LogUtils.i(TAG, "显示dialog tag=" + tag);
                super.show(manager, tag);
            }
        }

    }

    public void show(FragmentManager manager) {
        // Skipped when its activity is finishing; getActivity() is null before attach, and a new
        // fragment is shown.
        if ((getActivity() == null || !getActivity().isFinishing()) && (getDialog() == null || !getDialog().isShowing())) {
            LogUtils.i(TAG, "显示dialog");
            show(manager, "");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        if (mCommonFragmentListener != null) {
            LogUtils.i(TAG, "viewCreated  " + mContext);
            mCommonFragmentListener.onViewCreated(view, savedInstanceState);
        }
        // The listener sees the view before super.onViewCreated, showFullScreen and initView.
        super.onViewCreated(view, savedInstanceState);

        showFullScreen();
        initView();
    }

    public abstract void initView();

    protected void showFullScreen() {
    }

    public abstract int getWidth();

    public abstract int getHeight();

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        if (getView() == null) return null;
        return (T) getView().findViewById(id);
    }

    /**
     * 得到当前FragmentView
     *
     * @return
     */
    protected View getRootView() {
        return getView();
    }

    @Override
    public void registerForContextMenu(View view) {
        super.registerForContextMenu(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCommonFragmentListener != null) {

            LogUtils.i(TAG, "onDestroyView  " + mContext);
            mCommonFragmentListener.onDestroyView();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mCommonFragmentListener != null) {
            LogUtils.i(TAG, "onStop  " + mContext);
            mCommonFragmentListener.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCommonFragmentListener != null) {
            LogUtils.i(TAG, "onDestroy  " + mContext);
            mCommonFragmentListener.onDestroy();
        }
    }

    @Override
    public void dismiss() {
        LogUtils.i(TAG, "关闭排队弹框成功");
        // Allowing state loss means a dismiss after the host saved its state does not throw.
        super.dismissAllowingStateLoss();
    }

    public void setOnBackListener(View.OnClickListener listener) {
        mOnBackListener = listener;
    }

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return null;
    }

    @Nullable
    @Override
    public ExtraTransaction extraTransaction() {
        return null;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onSupportVisible() {

    }

    @Override
    public void onSupportInvisible() {

    }

    @Override
    public boolean isSupportVisible() {
        return false;
    }

    @Nullable
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return null;
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return null;
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {

    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {

    }

    @Override
    public void onNewBundle(Bundle args) {

    }

    @Override
    public void putNewBundle(Bundle newBundle) {

    }

    @Override
    public void enqueueAction(Runnable runnable) {

    }

    @Override
    public void post(Runnable runnable) {

    }

    @Override
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {

    }

}

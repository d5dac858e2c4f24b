// Stand-in for Fragmentation 1.3 (me.yokeyword.fragmentation, JCenter/JitPack only): a support fragment that reports
// when it becomes visible or invisible to the user (resumed, not hidden, user-visible, parent visible).
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {
    private final SupportFragmentDelegate mDelegate = new SupportFragmentDelegate(this);
    private FragmentAnimator mFragmentAnimator;
    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;
    private Bundle mNewBundle;
    private int mResultCode;
    private Bundle mResult;

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return mDelegate;
    }

    @Override
    public ExtraTransaction extraTransaction() {
        throw new UnsupportedOperationException("extra transactions are not part of this stand-in");
    }

    @Override
    public void enqueueAction(Runnable runnable) {
        post(runnable);
    }

    @Override
    public void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        View view = getView();
        FragmentActivity activity = getActivity();
        if (view != null && view.getBackground() == null && activity instanceof SupportActivity
                && ((SupportActivity) activity).getDefaultFragmentBackground() != 0) {
            view.setBackgroundResource(((SupportActivity) activity).getDefaultFragmentBackground());
        }
        onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisibility(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    private void updateVisibility() {
        Fragment parent = getParentFragment();
        boolean parentVisible = !(parent instanceof ISupportFragment) || ((ISupportFragment) parent).isSupportVisible();
        dispatchVisibility(isResumed() && !isHidden() && getUserVisibleHint() && parentVisible);
    }

    private void dispatchVisibility(boolean visible) {
        if (visible == mSupportVisible) return;
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (!isAdded()) return;
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) ((SupportFragment) child).updateVisibility();
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        boolean pop = transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE;
        if (nextAnim != 0 || (!pop && transit != FragmentTransaction.TRANSIT_FRAGMENT_OPEN)) {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
        FragmentAnimator animator = getFragmentAnimator();
        return animator == null ? null : animator.create(enter, pop);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        FragmentActivity activity = getActivity();
        return activity instanceof SupportActivity ? ((SupportActivity) activity).getFragmentAnimator() : new FragmentAnimator();
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        if (mFragmentAnimator == null) mFragmentAnimator = onCreateFragmentAnimator();
        return mFragmentAnimator;
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
    }

    /** Starts a fragment above this one on the hosting SupportActivity's back stack. */
    public void start(ISupportFragment toFragment) {
        ((SupportActivity) getActivity()).start(toFragment);
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Kept for a start-for-result, which this stand-in does not offer, so it is never delivered. */
    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResult = bundle;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public void onNewBundle(Bundle args) {
    }

    /** Kept for a single-task start, which this stand-in does not offer, so it is never delivered. */
    @Override
    public void putNewBundle(Bundle newBundle) {
        mNewBundle = newBundle;
    }
}

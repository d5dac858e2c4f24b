// Stand-in for Fragmentation 1.3 (me.yokeyword.fragmentation, JCenter/JitPack only): an activity whose fragments form
// a back stack; start/pop/loadRootFragment are plain support-fragment transactions.
package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {
    private FragmentAnimator mFragmentAnimator;
    private int mDefaultFragmentBackground;
    private boolean mInBackPressedSupport;

    /** Adds the root fragment to the container, as the first back-stack entry. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        String tag = toFragment.getClass().getName();
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, (Fragment) toFragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /** Adds a fragment above the top one, in the same container, hiding the top one until it is popped. */
    public void start(ISupportFragment toFragment) {
        Fragment from = (Fragment) getTopFragment();
        if (from == null || from.getId() == 0) {
            throw new IllegalStateException("start() needs a fragment loaded with loadRootFragment()");
        }
        String tag = toFragment.getClass().getName();
        getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(from.getId(), (Fragment) toFragment, tag)
                .hide(from)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    public void pop() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.isStateSaved()) return;
        fm.popBackStack();
    }

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f != null && f.getClass() == fragmentClass) return (T) f;
        }
        return null;
    }

    public ISupportFragment getTopFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && !(f instanceof DialogFragment)) return (ISupportFragment) f;
        }
        return null;
    }

    /** Background given to started fragments whose view has none. */
    public void setDefaultFragmentBackground(int backgroundRes) {
        mDefaultFragmentBackground = backgroundRes;
    }

    int getDefaultFragmentBackground() {
        return mDefaultFragmentBackground;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (mFragmentAnimator == null) mFragmentAnimator = onCreateFragmentAnimator();
        return mFragmentAnimator;
    }

    /** Back key: the visible fragment (then its parents) may consume it, else onBackPressedSupport. */
    @Override
    public void onBackPressed() {
        if (mInBackPressedSupport) {
            super.onBackPressed();
            return;
        }
        if (dispatchBack(activeFragment(getSupportFragmentManager()))) return;
        mInBackPressedSupport = true;
        try {
            onBackPressedSupport();
        } finally {
            mInBackPressedSupport = false;
        }
    }

    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    private static boolean dispatchBack(Fragment fragment) {
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (f instanceof ISupportFragment && ((ISupportFragment) f).onBackPressedSupport()) return true;
        }
        return false;
    }

    private static Fragment activeFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isResumed() && !f.isHidden() && f.getUserVisibleHint()) {
                Fragment child = activeFragment(f.getChildFragmentManager());
                return child != null ? child : f;
            }
        }
        return null;
    }
}

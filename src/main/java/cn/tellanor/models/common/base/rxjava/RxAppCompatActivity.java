package cn.tellanor.models.common.base.rxjava;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

/**
 * Root of the app's activities: a Fragmentation swipe-back activity (pop, start, findFragment,
 * loadRootFragment, onBackPressedSupport, getSwipeBackLayout, setSwipeBackEnable come from there).
 * Nothing binds Rx streams to the lifecycle, so no lifecycle subject is kept here.
 */
public abstract class RxAppCompatActivity extends SwipeBackActivity {
}

package cn.tellanor.models.common.base.rxjava;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

/**
 * Root of the app's fragments: a Fragmentation swipe-back fragment (an ISupportFragment with
 * attachToSwipeBack). Nothing binds Rx streams to the lifecycle, so no lifecycle subject is kept here.
 */
public abstract class RxFragment extends SwipeBackFragment {
}

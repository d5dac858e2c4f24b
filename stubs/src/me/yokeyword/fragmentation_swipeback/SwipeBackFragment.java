// Stand-in for Fragmentation's swipeback module (me.yokeyword.fragmentation_swipeback): wraps the fragment view in a
// SwipeBackLayout (no swipe gesture in this stand-in).
package me.yokeyword.fragmentation_swipeback;

import android.view.View;
import android.view.ViewGroup;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.SwipeBackLayout;

public class SwipeBackFragment extends SupportFragment {
    public View attachToSwipeBack(View view) {
        SwipeBackLayout layout = new SwipeBackLayout(getActivity());
        layout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }
}

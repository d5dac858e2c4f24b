// Stand-in for Fragmentation 1.3 (me.yokeyword.fragmentation.anim): the animations of start and pop; this base
// class animates nothing.
package me.yokeyword.fragmentation.anim;

import android.view.animation.Animation;

public class FragmentAnimator {
    /**
     * @param enter true for the fragment coming to the top, false for the one leaving it
     * @param pop   true when the top fragment is popped, false when a fragment is started
     */
    public Animation create(boolean enter, boolean pop) {
        return null;
    }
}

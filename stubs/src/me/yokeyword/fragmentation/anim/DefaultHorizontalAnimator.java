// Stand-in for Fragmentation 1.3 (me.yokeyword.fragmentation.anim): started fragments slide in from the right,
// popped ones slide out to the right.
package me.yokeyword.fragmentation.anim;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    @Override
    public Animation create(boolean enter, boolean pop) {
        float from = pop ? (enter ? -0.3f : 0f) : (enter ? 1f : 0f);
        float to = pop ? (enter ? 0f : 1f) : (enter ? 0f : -0.3f);
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        a.setDuration(300);
        return a;
    }
}

package cn.tellanor.client.mobile.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/** Runs an alpha from 0 to 1 (start) or back to 0 (reverse), handing each value and the end to its listener. */
public class AlphaAnimator {

    public interface AnimListener {
        void onAlpha(float alpha);

        /** The run ended at this alpha (1 after start, 0 after reverse). */
        void onEnd(float alpha);
    }

    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private AnimListener listener;

    public AlphaAnimator() {
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (listener != null) listener.onAlpha((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) listener.onEnd((Float) animator.getAnimatedValue());
            }
        });
    }

    public void setDuration(long millis) {
        animator.setDuration(millis);
    }

    public void setAnimListener(AnimListener listener) {
        this.listener = listener;
    }

    public void start() {
        animator.start();
    }

    public void reverse() {
        animator.reverse();
    }
}

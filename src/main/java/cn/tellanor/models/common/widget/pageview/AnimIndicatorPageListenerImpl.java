/*
 * Highlights the indicator for the selected page and plays a 200 ms horizontal grow animation on
 * it, while every other indicator is reset to its normal image and full width. Subclasses supply
 * the remaining ViewPager callbacks.
 */
package cn.tellanor.models.common.widget.pageview;

import android.support.v4.view.ViewPager;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * 描述: 动态对Indicator做导航
 */
public abstract class AnimIndicatorPageListenerImpl implements ViewPager.OnPageChangeListener {
    private final ArrayList<ImageView> mIndicators;
    private final int itemCount;
    /**
     * Index 0 is the image for unselected indicators and index 1 the image for the selected one.
     */
    private final int[] mIndicatorRes;

    public AnimIndicatorPageListenerImpl(ArrayList<ImageView> indicators, int itemCount, int[] mIndicatorRes) {
        mIndicators = indicators;
        this.itemCount = itemCount;
        this.mIndicatorRes = mIndicatorRes;
    }

    public ScaleAnimation createAnim() {
        // Scales X from 0 to full width while Y stays at 1. Fill-after keeps the last frame once
        // the animation ends.
        ScaleAnimation animation = new ScaleAnimation(0, 1f, 1f, 1f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        return animation;
    }

    @Override
    public void onPageSelected(int position) {
        // Wraps the page position onto the indicator list; for example, position 7 with 3
        // indicators selects index 1. An empty list makes the modulo throw ArithmeticException.
        final int index = position % mIndicators.size();
        // Loops over itemCount rather than the list size, so itemCount must not exceed the number
        // of indicators.
        for (int i = 0; i < itemCount; i++) {
            ImageView imageView = mIndicators.get(i);
            if (i == index) {
                imageView.setImageResource(mIndicatorRes[1]);
                if (imageView.getAnimation() == null) {
                    imageView.startAnimation(createAnim());
                } else {
                    // A previous animation is cancelled and cleared first, so the new one restarts
                    // from zero width.
                    imageView.getAnimation().cancel();
                    imageView.clearAnimation();
                    imageView.startAnimation(createAnim());
                }

            } else {
                imageView.setImageResource(mIndicatorRes[0]);
                if (null != imageView.getAnimation()) {
                    imageView.getAnimation().cancel();
                    imageView.clearAnimation();
                    // Resets the view's X scale to 1 so a deselected indicator shows at full
                    // width.
                    imageView.setScaleX(1f);
                }

            }
        }
    }
}

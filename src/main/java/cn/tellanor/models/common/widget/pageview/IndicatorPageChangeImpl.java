/*
 * Swaps indicator images on page selection, so only the selected page's indicator shows
 * mIndicatorRes[1] and every other one shows mIndicatorRes[0]. Subclasses supply the other
 * ViewPager callbacks.
 */
package cn.tellanor.models.common.widget.pageview;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import java.util.ArrayList;

public abstract class IndicatorPageChangeImpl implements ViewPager.OnPageChangeListener {
    /**
     * 描述: 指示器
     */
    private final ArrayList<ImageView> mIndicators;
    private final int itemCount;
    private final int[] mIndicatorRes;

    public IndicatorPageChangeImpl(ArrayList<ImageView> indicators, int itemCount, int[] mIndicatorRes) {
        mIndicators = indicators;
        this.itemCount = itemCount;
        this.mIndicatorRes = mIndicatorRes;
    }

    @Override
    public void onPageSelected(int position) {
        // Position wraps over the indicator count; for example, position 5 with 4 indicators marks
        // index 1. itemCount must not exceed the list size.
        final int index = position % mIndicators.size();
        for (int i = 0; i < itemCount; i++) {
            ImageView imageView = mIndicators.get(i);
            if (i == index) {
                imageView.setImageResource(mIndicatorRes[1]);
            } else {
                imageView.setImageResource(mIndicatorRes[0]);
            }
        }
    }
}

/*
 * Adapts a ViewPager to IVPProvider by passing current-page reads and writes straight through to
 * the pager's getCurrentItem and setCurrentItem.
 */
package cn.tellanor.models.common.widget.indicator;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;

public class ViewPagerVPProvider implements IVPProvider{
    @NonNull
    ViewPager mViewPager;

    public ViewPagerVPProvider(@NonNull ViewPager viewPager) {
        mViewPager = viewPager;
    }

    @Override
    public int getCurrentPageIndex() {
        return mViewPager.getCurrentItem();
    }

    @Override
    public void setCurrentPage(int index) {
        mViewPager.setCurrentItem(index);
    }
}

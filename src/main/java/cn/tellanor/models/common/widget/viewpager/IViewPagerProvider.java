/*
 * Declares the operations a TabLayoutViewPager delegates to its provider: page and title
 * management, tab strip styling, and load-state display. DefaultViewPagerProvider needs onViewInit
 * first and setFragmentManager before titles, fragments or page lookups are used.
 */
package cn.tellanor.models.common.widget.viewpager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import cn.tellanor.models.common.widget.LoadingLayout;
import cn.tellanor.models.common.widget.TabLayoutViewPager;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.b.c_2;

/**
 * 用来提供一些对外的方法和要求
 */

public interface IViewPagerProvider {
    void addFragment(Fragment fragment);
    void addOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener);
    /**
     * isShowBadge marks that tab with a badge in the tab strip.
     */
    void addTitle(String title, boolean isShowBadge);
    /**
     * In DefaultViewPagerProvider this does the same as setFragmentManager.
     */
    void clearViewPagerFragment(FragmentManager supportFragmentManager);
    int getCurrentItem();
    Fragment getFragment(int index);
    ArrayList<Fragment> getFragments();
    void notifyFragmentChanged();
    /**
     * attrs may be null; the implementation then falls back to its default colours and sizes.
     */
    void onViewInit(Context context, TabLayoutViewPager parentView, @Nullable  AttributeSet attrs );
    void setAdapterCacheEnable(boolean isEnable);
    void setContentLayoutBgColor(int color);
    void setCurrentItem(int position);
    void setFragmentManager(FragmentManager supportFragmentManager);
    void setIndicatorPadding(int left, int top, int right, int bottom);
    void setIndicatorParams(ViewGroup.LayoutParams layoutParams);
    void setIndicatorStyle(int pindicaterStyle);
    void setLineColor(int... ints);
    void setPageNavigatorMode(boolean isFullWidth);
    void setStateEmpty();
    void setStateError();
    void setStateLayoutListener(LoadingLayout.OnReloadListener onReloadListener);
    void setStateLoading();
    void setStateNoNet();
    void setStateSuccess();
    void setStateTimeOut();
    void setTabClickListener(c_2 listener);
    void setTabMargin(int top, int bottom);
    void setTabViewBackground(Drawable drawable);
    void setTabViewVisibility(int visible);
    void setTitleCenter();
    void setTitleColors(int normalColor, int selectColor);
    void setTitleLeft();
    /**
     * Selected size comes first here, unlike the normal-first order of setTitleColors and
     * setTitleStyle.
     */
    void setTitleSize(int select, int normal);
    void setTitleStyle(int normalStyle, int selectedStyle);
    void setCurrentItem(int position, boolean smoothScroll);
}

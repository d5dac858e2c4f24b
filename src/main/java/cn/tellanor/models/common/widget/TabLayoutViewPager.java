/*
 * Combines a tab strip (a MagicIndicator driven by a CommonNavigator and a BadgeNavigatorAdapter),
 * a ViewPager of fragments and a LoadingLayout status view, all inflated from one layout. The
 * constructor reads the tab colors from XML attributes. setFragmentManager has to run before any
 * fragment, title, title-style or cache call, because it creates the pager adapter and builds the
 * indicator, and both fields stay null until then. Each page is added as a fragment plus a title,
 * and notifyFragmentChanged refreshes both adapters afterwards. The status methods switch the
 * LoadingLayout between its states.
 */
package cn.tellanor.models.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.tellanor.gloudutils.R;
import cn.tellanor.models.common.widget.indicator.BadgeNavigatorAdapter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class TabLayoutViewPager extends FrameLayout {
    private MagicIndicator mMagicIndicator;
    private ViewPager vpPagers;
    LoadingLayout llState;
    SimpleAdapter simpleAdapter;
    CommonNavigator commonNavigator;
    int tabNormalColor, tabSelectColor;
    BadgeNavigatorAdapter badgeNavigatorAdapter;

    public TabLayoutViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_tab_and_recyclerview, this);
        mMagicIndicator = findViewById(R.id.magic_indicator);
        vpPagers = findViewById(R.id.vp_pager);
        llState = findViewById(R.id.ll_state);
        // If an attribute is absent, its color falls back to 0, and initMagicIndicator passes that
        // value on to the tabs.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TabLayoutViewPager);
        if(ta!=null) {
            tabNormalColor = ta.getColor(R.styleable.TabLayoutViewPager_tab_normal_color, 0);
            tabSelectColor = ta.getColor(R.styleable.TabLayoutViewPager_tab_select_color, 0);
            ta.recycle();
        }
    }

    public void setContentLayoutBgColor(int color){
        findViewById(R.id.ll_content).setBackgroundColor(color);
    }

    public void setTabMargin(int top,int bottom) {
        if(mMagicIndicator!=null){
            ViewGroup.LayoutParams params = mMagicIndicator.getLayoutParams();
            // With no params yet, fresh FrameLayout params carrying the margins are attached; the
            // instanceof check below is false for null, so only one branch runs.
            if(params == null){
                 FrameLayout.LayoutParams layoutParams = this.generateDefaultLayoutParams();
                layoutParams.topMargin = top;layoutParams.bottomMargin = bottom;
                mMagicIndicator.setLayoutParams(layoutParams);
            }
            // Existing params are changed in place, and requestLayout is needed for the new
            // margins to take effect; params of any other type are left untouched.
            if(params instanceof FrameLayout.LayoutParams){
                ((LayoutParams)params).topMargin=top;
                ((LayoutParams)params).bottomMargin=bottom;
                mMagicIndicator.requestLayout();
            }
        }
    }

    public void setStateLayoutListener(LoadingLayout.OnReloadListener onReloadListener){
        llState.setReloadListener(onReloadListener);
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener){
        vpPagers.addOnPageChangeListener(onPageChangeListener);
    }

    public void setTabViewVisibility(int visible){mMagicIndicator.setVisibility(visible);}

    int indicatorStyle;

    /** The tab indicator's style (BadgeNavigatorAdapter: 0 a line, 1 a triangle, any other none). */
    public void setIndicatorStyle(int style) {
        // The value is stored so that initMagicIndicator can apply it when this is called before
        // setFragmentManager; if the navigator already exists, it is updated at once.
        indicatorStyle = style;
        if (commonNavigator != null) commonNavigator.setStyle(style);
    }

    /**
     * Runs once, from setFragmentManager. Unselected titles get tabNormalColor, while selected
     * titles and the indicator line share tabSelectColor, with the line sized from dimension
     * resources.
     */
    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setStyle(indicatorStyle);
        badgeNavigatorAdapter = new BadgeNavigatorAdapter();
        badgeNavigatorAdapter.setTitleColors(tabNormalColor,tabSelectColor);
        badgeNavigatorAdapter.setLineColor(tabSelectColor);
        badgeNavigatorAdapter.setLineHeight((int) getResources().getDimension(R.dimen.px_5))
                .setLineWidth((int) getResources().getDimension(R.dimen.px_60))
                .setLineRound((int) getResources().getDimension(R.dimen.px_2));
        badgeNavigatorAdapter.setViewPager(vpPagers);
        commonNavigator.setAdapter(badgeNavigatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers are drawn only between tabs, with 15dp of padding converted to pixels for the
        // current density.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(getContext(), 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Binding keeps the indicator in step with the pager's scrolling and page selection.
        ViewPagerHelper.bind(mMagicIndicator, vpPagers);
    }

    public void SetTitleCenter(){
        // The cast only works while the indicator's parent in the inflated layout is a
        // LinearLayout; any other parent type gives a ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mMagicIndicator.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        mMagicIndicator.setLayoutParams(layoutParams);
    }

    public void setPageNavigatorMode(boolean even){//均分
        // Unlike the indicator style, this setting is not stored, so a call made before
        // setFragmentManager is lost.
        if(commonNavigator==null){
            return;
        }
        commonNavigator.setAdjustMode(even);
    }

    /** Typeface styles of the unselected and the selected titles; after setFragmentManager. */
    public void setTitleStyle(int normalStyle, int selectedStyle) {
        badgeNavigatorAdapter.setNormalStyle(normalStyle);
        badgeNavigatorAdapter.setSelectedStyle(selectedStyle);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        // Later calls return at once, so the first FragmentManager stays bound and the indicator
        // is built only once.
        if (simpleAdapter!=null){
            return;
        }
        simpleAdapter = new SimpleAdapter(fragmentManager);
        vpPagers.setAdapter(simpleAdapter);
        initMagicIndicator();
    }

    public SimpleAdapter getSimpleAdapter(){
        return simpleAdapter;
    }

    public ViewPager getVpPagers() {
        return vpPagers;
    }

    public void addFragment(Fragment f) {
        simpleAdapter.add(f);
    }

    public void setAdapterCacheEnable(boolean enable) {
        // Turning the cache off makes getItemPosition report POSITION_NONE, so each
        // notifyDataSetChanged rebuilds every page instead of keeping the existing ones.
        simpleAdapter.setNocache(!enable);
    }

    public Fragment getFragment(int s) {
        return simpleAdapter.getItem(s);
    }

    public void setCurrentItem(int s) {
        vpPagers.setCurrentItem(s);
    }

    public int getCurrentItem() {
        return vpPagers.getCurrentItem();
    }

    public void addTitle(String str) {
        // The title goes to both adapters so that the pager's page titles and the indicator tabs
        // line up by position.
        simpleAdapter.add(str);
        badgeNavigatorAdapter.addTitle(str);
    }

    public void addTitle(String str, boolean showNoticeNumFlag) {
        simpleAdapter.add(str);
        badgeNavigatorAdapter.addTitle(str, showNoticeNumFlag);
    }

    public void clearFragment() {
        // Only the lists are emptied; the pager and the tabs redraw after notifyFragmentChanged.
        simpleAdapter.clears();
        badgeNavigatorAdapter.clears();
    }

    public ArrayList<Fragment> getFragments() {
        return simpleAdapter.getFragments();
    }

    public void setStateSuccess() {
        llState.setStatus(LoadingLayout.SUCCESS);
    }

    public void setStateEmpty() {
        llState.setStatus(LoadingLayout.EMPTY);
    }

    public void setStateNoNet() {
        llState.setStatus(LoadingLayout.NO_NETWORK);
    }

    public void setStateLoadding() {
        llState.setStatus(LoadingLayout.LOADING);
    }

    public void setStateError() {
        llState.setStatus(LoadingLayout.ERROR);
    }

    public void setStateTimeOut() {
        llState.setStatus(LoadingLayout.TIMEOUT);
    }

    public int getCurrentPagePostion(){
        return vpPagers.getCurrentItem();
    }

    public void notifyFragmentChanged(){
        // The pager is refreshed before the indicator. Any exception, for example from a null
        // adapter before setFragmentManager, is printed and swallowed.
        try{
            vpPagers.getAdapter().notifyDataSetChanged();
            badgeNavigatorAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Holds fragments and titles in two parallel lists indexed by page position. The count follows
     * the fragment list, so getPageTitle needs at least as many titles as fragments.
     */
    class SimpleAdapter extends FragmentStatePagerAdapter {
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        boolean isNocache = false;

        public SimpleAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int index) {
            return fragments.get(index);
        }

        public void add(Fragment f) {
            fragments.add(f);
        }

        public void add(String title) {
            titles.add(title);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Returns the live list, so any change the caller makes alters what the adapter serves.
         */
        public ArrayList<Fragment> getFragments() {
            return fragments;
        }

        public void clears() {
            titles.clear();
            fragments.clear();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public void setNocache(boolean nocache) {
            isNocache = nocache;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the ViewPager drop and re-create the item on a data change;
            // otherwise the superclass answer keeps existing pages in place.
            if(isNocache){
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }
    }
}

/*
 * Builds a tab strip over a fragment pager inside a TabLayoutViewPager, plus a LoadingLayout that
 * shows load states. onViewInit must run first: it inflates the layout, finds the indicator,
 * pager, state and content views, reads tab colours and sizes from XML attributes, and binds the
 * indicator to the pager. setFragmentManager, or clearViewPagerFragment, then empties the old
 * lists, installs a fresh SimpleAdapter and calls initMagicIndicator, which pushes every stored
 * tab setting to the navigator. The style setters store their value in a field and forward it only
 * once the navigator adapter exists, so settings made earlier still apply when initMagicIndicator
 * runs.
 */
package cn.tellanor.models.common.widget.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.tellanor.gloudutils.R;
import cn.tellanor.models.common.widget.LoadingLayout;
import cn.tellanor.models.common.widget.TabLayoutViewPager;
import cn.tellanor.models.common.widget.indicator.BadgeNavigatorAdapter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.b.c_2;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public  class DefaultViewPagerProvider implements IViewPagerProvider {

    Context mContext;
    SimpleAdapter simpleAdapter;

    /**
     * Text style values passed to the badge adapter for unselected and selected tabs; both start
     * at 0 until setTitleStyle is called.
     */
    protected  int mSelectedStyle = 0;
    protected  int mNormalStyle = 0;
    private  int mTitleSize;
    /**
     * Stays -1 only if onViewInit gets no attribute array; otherwise it is read from
     * tab_select_size, falling back to the px_50 dimension.
     */
    private  int mTitleSelectSize = -1;
    private  CommonNavigator commonNavigator;
    private  int indicaterStyle = 0;
    /**
     * Kept so that initMagicIndicator can reapply the last requested visibility after the
     * navigator is rebuilt.
     */
    int mTabViewVisibility = View.VISIBLE;
    boolean isFullWidth = false;
    private int tabNormalColor;
    private int tabSelectColor;
    /**
     * False by default, so each new SimpleAdapter gets setNocache(true) and rebuilds every page on
     * notifyFragmentChanged.
     */
    boolean cacheEnable = false;
    /**
     * Holds the start and end line colours, built in onViewInit as {tabLineStartColor,
     * tabLineEndColor} unless setLineColor replaces it.
     */
    private int[] tabLineColor;
    private int tabLineStartColor;
    private int tabLineEndColor;
    private  BadgeNavigatorAdapter  badgeNavigatorAdapter;
    TabLayoutViewPager mParentView;
    c_2  iTabClickListener;
    private LinearLayout llContent;
    private LoadingLayout   llState;
    private MagicIndicator mMagicIndicator;
    private ViewPager vpPagers;
    /**
     * Updated by the page listener from onPageSelected and stays -1 until a page is first
     * selected; notifyFragmentChanged uses it to go back to that page.
     */
    int mLastPagerPosition = -1;



    /**
     * Creates the navigator and badge adapter only on the first call and reuses them later, then
     * reapplies every stored setting so values set before setFragmentManager take effect. Needs
     * onViewInit to have set mContext, vpPagers and mMagicIndicator.
     */
    private void initMagicIndicator() {
        if (commonNavigator==null) commonNavigator = new CommonNavigator(mContext);
        if (badgeNavigatorAdapter==null)  badgeNavigatorAdapter = new BadgeNavigatorAdapter();
        badgeNavigatorAdapter.setTabClickListener(iTabClickListener);
        setTitleColors(tabNormalColor,tabSelectColor);
        setTitleSize(mTitleSelectSize,mTitleSize);
        setLineColor(tabLineColor);
        setTitleStyle(mNormalStyle,mSelectedStyle);
        // Line height, width and corner rounding come from the px_10, px_60 and px_6 dimension
        // resources, converted to whole pixels.
        badgeNavigatorAdapter.setLineHeight((int) mContext.getResources().getDimension(R.dimen.px_10)).setLineWidth((int) mContext.getResources().getDimension(R.dimen.px_60)).setLineRound((int) mContext.getResources().getDimension(R.dimen.px_6));
        badgeNavigatorAdapter.setViewPager(vpPagers);
        commonNavigator.setAdapter(badgeNavigatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // Adjust mode and style are set after setNavigator, on the navigator now attached to the
        // indicator.
        commonNavigator.setAdjustMode(isFullWidth);
        commonNavigator.setStyle(indicaterStyle);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Shows a divider drawable between tabs only, not at the ends, with 15 dp of divider
        // padding converted to pixels.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(mContext,15.0));
        titleContainer.setDividerDrawable(mContext.getResources().getDrawable(R.drawable.simple_splitter));
        setTabViewVisibility(mTabViewVisibility);

    }

    @Override
    public void addFragment(Fragment fragment) {
        // Ignored until setFragmentManager has created the adapter.
        if (simpleAdapter != null) {
            simpleAdapter.add(fragment);
        }
    }

    @Override
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        vpPagers.addOnPageChangeListener(listener);
    }

    @Override
    public void addTitle(String title, boolean isShowRedPoint) {
        // The title goes to both the pager adapter, for getPageTitle, and the tab adapter, which
        // has no null check here, so setFragmentManager must run first. Titles and fragments are
        // separate lists, matched only by the order of the add calls.
        if (simpleAdapter != null) simpleAdapter.add(title);
        badgeNavigatorAdapter.addTitle(title, isShowRedPoint);
    }

    @Override
    public void clearViewPagerFragment(FragmentManager supportFragmentManager) {
        // Same as setFragmentManager: old fragments and titles are cleared and a new adapter is
        // installed.
        setFragmentManager(supportFragmentManager);
    }

    @Override
    public int getCurrentItem() {
        return vpPagers.getCurrentItem();
    }

    @Override
    public Fragment getFragment(int index) {
        // Needs setFragmentManager to have run; an index outside the fragment list throws.
        return simpleAdapter.getItem(index);
    }

    @Override
    public ArrayList<Fragment> getFragments() {
        // Returns the adapter's own list, not a copy.
        return simpleAdapter.getFragments();
    }


    @Override
    public void notifyFragmentChanged() {
        // Refreshes the pager, then the tabs, then moves to the page last reported by
        // onPageSelected, which is -1 if none has been selected. An exception from any step is
        // caught and ignored, and the steps after it do not run.
        try {
            if (simpleAdapter != null) {
                simpleAdapter.notifyDataSetChanged();
                badgeNavigatorAdapter.notifyDataSetChanged();
                vpPagers.setCurrentItem(mLastPagerPosition);
            }
        }catch (Exception e ){

        }

    }

    @Override
    public void onViewInit(Context context, TabLayoutViewPager parentView, @Nullable AttributeSet attrs) {
        this.mContext = context;
        this.mParentView = parentView;

        // 加载布局
        View.inflate(context, R.layout.view_tab_and_recyclerview, parentView);
        mMagicIndicator = (MagicIndicator) parentView.findViewById(R.id.magic_indicator);
        vpPagers = (ViewPager) parentView.findViewById(R.id.vp_pager);
        llState = (LoadingLayout) parentView.findViewById(R.id.ll_state);
        llContent = (LinearLayout) parentView.findViewById(R.id.ll_content);
        // Tab colours fall back to 0. The line colours and both text sizes fall back to app
        // resources.
        TypedArray ta = context.obtainStyledAttributes(attrs ,R.styleable.TabLayoutViewPager );
        if (ta!=null) {
            tabNormalColor = ta.getColor(R.styleable.TabLayoutViewPager_tab_normal_color,0);
            tabSelectColor = ta.getColor(R.styleable.TabLayoutViewPager_tab_select_color, 0);
            tabLineStartColor = ta.getColor(R.styleable.TabLayoutViewPager_tab_line_color, parentView.getResources().getColor(R.color.colorAppNewButton));
            tabLineEndColor = ta.getColor(R.styleable.TabLayoutViewPager_tab_line_end_color, parentView.getResources().getColor(R.color.colorAppButtonDark));
            tabLineColor = new int[]{tabLineStartColor,tabLineEndColor};
            // Both sizes default to the px_50 dimension and are truncated to int pixels.
            mTitleSize = (int) ta.getDimension(R.styleable.TabLayoutViewPager_tab_normal_size, parentView.getResources().getDimension(R.dimen.px_50));
            mTitleSelectSize = (int) ta.getDimension(R.styleable.TabLayoutViewPager_tab_select_size, parentView.getResources().getDimension(R.dimen.px_50));
            ta.recycle();
        }
        // Binds the indicator to the pager's scroll and selection events. This binding is made
        // once here, while the navigator itself is attached later in initMagicIndicator.
        ViewPagerHelper.bind(mMagicIndicator, vpPagers);
        vpPagers.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Only selection is tracked, so notifyFragmentChanged can restore the position
                // after the adapters refresh.
                mLastPagerPosition = (position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setAdapterCacheEnable(boolean isEnable) {
        this.cacheEnable = isEnable;
        // Caching enabled means setNocache(false), so SimpleAdapter keeps fragments at their list
        // index on refresh. The flag is also applied to each adapter that setFragmentManager
        // creates.
        if (simpleAdapter!=null)  simpleAdapter.setNocache(!cacheEnable);
    }


    @Override
    public void setContentLayoutBgColor(int color) {
        llContent.setBackgroundColor(color);
    }


    @Override
    public void setCurrentItem(int item) {
        // Any exception from the pager is printed and not rethrown.
        try {
            vpPagers.setCurrentItem(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setFragmentManager(FragmentManager supportFragmentManager) {
        // The previous adapters' lists are emptied before the pager adapter is replaced. The badge
        // adapter is kept and refilled, while SimpleAdapter is always new.
        if (simpleAdapter!=null) simpleAdapter.clears();
        if (badgeNavigatorAdapter!=null) badgeNavigatorAdapter.clears();
        simpleAdapter = new SimpleAdapter(supportFragmentManager);
        // Applies the stored cache flag before the adapter is attached to the pager.
        simpleAdapter.setNocache(!cacheEnable);
        vpPagers.setAdapter(simpleAdapter);
        initMagicIndicator();
    }

    @Override
    public void setIndicatorPadding(int left, int top, int right, int bottom) {
         if (mMagicIndicator==null) return;
         mMagicIndicator.setPadding(left, top, right, bottom);
    }

    @Override
    public void setIndicatorParams(ViewGroup.LayoutParams layoutParams) {
        if (mMagicIndicator!=null)
        mMagicIndicator.setLayoutParams(layoutParams);
    }

    @Override
    public void setIndicatorStyle(int pindicaterStyle) {
        indicaterStyle = (pindicaterStyle);
        // Stored for initMagicIndicator, and applied at once if the navigator already exists.
        if (commonNavigator!=null)  commonNavigator.setStyle(indicaterStyle);
    }

    @Override
    public void setLineColor(int... ints) {
        this.tabLineColor = ints;
        if (badgeNavigatorAdapter!=null)  badgeNavigatorAdapter.setLineColor(ints);
    }

    @Override
    public void setPageNavigatorMode(boolean isFullWidth) {
        this.isFullWidth = isFullWidth;
        // Before the navigator exists the flag is only stored; initMagicIndicator applies it
        // later.
        if (commonNavigator==null) return;
        commonNavigator.setAdjustMode(isFullWidth);
    }

    @Override
    public void setStateEmpty() {
        // These state setters use llState without a check, so onViewInit must have run.
        llState.setStatus(LoadingLayout.EMPTY);
    }

    @Override
    public void setStateError() {
        llState.setStatus(LoadingLayout.ERROR);
    }

    @Override
    public void setStateLayoutListener(LoadingLayout.OnReloadListener onReloadListener) {
        llState.setReloadListener(onReloadListener);
    }

    @Override
    public void setStateLoading() {
        llState.setStatus(LoadingLayout.LOADING);

    }

    @Override
    public void setStateNoNet() {
        llState.setStatus(LoadingLayout.NO_NETWORK);
    }
    @Override
    public void setStateSuccess() {
        llState.setStatus(LoadingLayout.SUCCESS);

    }

    @Override
    public void setStateTimeOut() {
        llState.setStatus(LoadingLayout.TIMEOUT);

    }

    @Override
    public void setTabClickListener(c_2 listener) {
        this.iTabClickListener = listener;
        if (badgeNavigatorAdapter!=null)  badgeNavigatorAdapter.setTabClickListener(iTabClickListener);
    }

    @Override
    public void setTabMargin(int top, int bottom) {
        if (mMagicIndicator!=null){
            ViewGroup.LayoutParams layoutParams = mMagicIndicator.getLayoutParams();
            if (layoutParams==null){
                // With no params yet, new MATCH_PARENT by WRAP_CONTENT margin params are created
                // with the two margins.
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                marginLayoutParams.topMargin = top;
                marginLayoutParams.bottomMargin = bottom;
                mMagicIndicator.setLayoutParams(marginLayoutParams);
            }
            // Existing margin params are changed in place and need requestLayout; params of any
            // other type are left as they are.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams ){
                ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                mLayoutParams.topMargin = top;
                mLayoutParams.bottomMargin = bottom;
                mMagicIndicator.requestLayout();
            }
        }
    }

    @Override
    public void setTabViewBackground(Drawable drawable) {
        mMagicIndicator.setBackground(drawable);
    }

    @Override
    public void setTabViewVisibility(int visible) {
        mTabViewVisibility = visible;
        // Uses mMagicIndicator directly, so it requires onViewInit; the value is stored first so
        // that initMagicIndicator can reapply it.
        mMagicIndicator.setVisibility(mTabViewVisibility);
    }

    @Override
    public void setTitleCenter() {
        // Casts to LinearLayout.LayoutParams, so the indicator's current params must be of that
        // type or a ClassCastException is thrown; setTitleLeft has the same rule.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mMagicIndicator.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        mMagicIndicator.setLayoutParams(layoutParams);
    }

    @Override
    public void setTitleColors(int normalColor, int selectColor) {
        this.tabNormalColor = normalColor;
        this.tabSelectColor = selectColor;
        if (badgeNavigatorAdapter!=null)
        badgeNavigatorAdapter.setTitleColors(tabNormalColor, tabSelectColor);
    }

    @Override
    public void setTitleLeft() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mMagicIndicator.getLayoutParams();
        layoutParams.gravity = Gravity.LEFT;
        mMagicIndicator.setLayoutParams(layoutParams);
    }

    @Override
    public void setTitleSize(int select, int normal) {
        // Arguments come in selected, normal order, the reverse of setTitleColors and
        // setTitleStyle.
        this.mTitleSelectSize = select;
        this.mTitleSize = normal;
        if (badgeNavigatorAdapter!=null) badgeNavigatorAdapter.setTitleSize(mTitleSelectSize, mTitleSize);
    }

    @Override
    public void setTitleStyle(int normalStyle, int selectedStyle) {
        this.mNormalStyle = normalStyle;
        this.mSelectedStyle = selectedStyle;
        if (badgeNavigatorAdapter!=null) {
            badgeNavigatorAdapter.setNormalStyle(mNormalStyle);
            badgeNavigatorAdapter.setSelectedStyle(mSelectedStyle);
        }
    }

    /**
     * Sets the params only on a non-null view that has no parent; otherwise the view is left
     * unchanged.
     */
    public void setViewLayoutParams(View view, ViewGroup.LayoutParams layoutParams) {
        if (view==null )  return;
        if (view.getParent()==null ) {
            view.setLayoutParams(layoutParams);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
        }
    }

    @Override
    public void setCurrentItem(int position, boolean smoothScroll) {
        try {
            // Same exception handling as the one-argument setCurrentItem, with smoothScroll passed
            // to the pager.
            vpPagers.setCurrentItem(position, smoothScroll);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

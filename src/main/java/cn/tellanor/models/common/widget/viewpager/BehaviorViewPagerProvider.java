/*
 * Hosts a MagicIndicator tab strip above a ViewPager inside a CoordinatorLayout with an
 * AppBarLayout, plus a LoadingLayout for page states. onViewInit must run first: it inflates the
 * layout, finds the views, attaches a scrolling behavior and reads styling attributes.
 * setFragmentManager then creates a fresh fragment adapter and builds the navigator. Most setters
 * store their value in a field and forward it to the navigator adapter only if one exists, and
 * initMagicIndicator re-pushes every stored value, so settings made before the navigator exists
 * still take effect. A page listener records the last selected position so notifyFragmentChanged
 * can return to it.
 */
package cn.tellanor.models.common.widget.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * 描述: 可以处理AppBarLayout的ViewPager
 */

public class BehaviorViewPagerProvider implements IViewPagerProvider {

    /**
     * Normal and selected title styles, kept so initMagicIndicator can reapply them to the
     * navigator adapter.
     */
    protected int mSelectedStyle = 0;
    protected int mNormalStyle = 0;
    private MagicIndicator mMagicIndicator;
    private CommonNavigator commonNavigator;
    private BadgeNavigatorAdapter badgeNavigatorAdapter;
    private int mTitleSize; // pager title size
    /**
     * Stays -1 until onViewInit reads the selected size attribute or setTitleSize is called.
     */
    private int mTitleSelectSize=-1;
    private ViewPager vpPagers;
    private LoadingLayout llState;
    private AppBarLayout barLayout;
    private CoordinatorLayout llContent;
    SimpleAdapter simpleAdapter;

    private int tabNormalColor;
    private int tabSelectColor;
    private int tabLineStartColor;
    private int tabLineEndColor;
    /**
     * Holds the start and end line colors read in onViewInit, or whatever colors setLineColor last
     * received.
     */
    private int[] tabLineColor;
    private int indicaterStyle=0;
    /**
     * Stored so initMagicIndicator can reapply it, which also re-sets the pager's behavior.
     */
    int mTabViewVisibility = View.VISIBLE;
    boolean isFullWidth = false;
    TabLayoutViewPager mParentView;
    Context mContext;
    c_2 iTabClickListener;

    /**
     * ScrollingViewBehavior created in onViewInit. It is attached to the pager while tabs are
     * visible and removed while they are hidden.
     */
    CoordinatorLayout.Behavior defaultBehavior;
    /**
     * Passed inverted to SimpleAdapter.setNocache, so the default false means every adapter is
     * created with nocache set to true.
     */
    boolean cacheEnable=false;
    /**
     * Remains -1 until a page is selected. The listener added in onViewInit updates it, and
     * notifyFragmentChanged restores it.
     */
    int mLastPagerPosition=-1;

    /**
     * Creates the navigator and badge adapter only on the first call and reuses them afterwards.
     * Every call reapplies the click listener, colors, sizes, line shape, style, mode and
     * visibility stored in fields, then binds the adapter to the pager.
     */
    private void initMagicIndicator() {
        if (commonNavigator==null) {
            commonNavigator = new CommonNavigator(mContext);

        }

        if (badgeNavigatorAdapter == null) {
            badgeNavigatorAdapter = new BadgeNavigatorAdapter();
        }
        badgeNavigatorAdapter.setTabClickListener(iTabClickListener);
        setTitleColors(tabNormalColor, tabSelectColor);
        // Arguments go in the setter's order, selected size first and normal size second.
        setTitleSize(mTitleSelectSize,mTitleSize);
        setLineColor(tabLineColor);
        setTitleStyle(mNormalStyle, mSelectedStyle);
        badgeNavigatorAdapter
                .setLineHeight((int) mContext.getResources().getDimension(R.dimen.px_10))
                .setLineWidth((int) mContext.getResources().getDimension(R.dimen.px_60))
                .setLineRound((int) mContext.getResources().getDimension(R.dimen.px_6));
        badgeNavigatorAdapter.setViewPager(vpPagers);
        commonNavigator.setAdapter(badgeNavigatorAdapter);

        mMagicIndicator.setNavigator(commonNavigator);
        commonNavigator.setAdjustMode(isFullWidth);
        commonNavigator.setStyle(indicaterStyle);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Dividers appear only between titles, with 15 dp of padding converted to pixels for this
        // screen.
        titleContainer.setDividerPadding(UIUtil.dip2px(mContext, 15.0));
        titleContainer.setDividerDrawable(mContext.getResources().getDrawable(R.drawable.simple_splitter));
        // Reapplying visibility here also attaches or removes the pager's scrolling behavior to
        // match.
        setTabViewVisibility(mTabViewVisibility);
    }

    /**
     * Acts only when the view's params are CoordinatorLayout params; other parent types are left
     * alone. A null behavior detaches scrolling, and a non-null one also expands the app bar
     * before the relayout.
     */
    private void setBehavior(View view, CoordinatorLayout.Behavior coordinatorLayout) {
        if (view.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
            params.setBehavior(coordinatorLayout);
            if (null != coordinatorLayout) {
                barLayout.setExpanded(true);
            }
            view.requestLayout();
        }
    }



    @Override
    public void addFragment(Fragment fragment) {
        // Ignored until setFragmentManager has created an adapter.
        if (this.simpleAdapter != null) {
            this.simpleAdapter.add(fragment);
        }
    }

    @Override
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (vpPagers == null) {
            return;
        }
        vpPagers.addOnPageChangeListener(listener);
    }

    @Override
    public void addTitle(String title, boolean isShowRedPoint) {
        if (this.simpleAdapter != null) {
            this.simpleAdapter.add(title);
        }
        // badgeNavigatorAdapter is dereferenced with no null check, so this needs
        // setFragmentManager to have run. Titles are added independently of fragments, so callers
        // keep the two lists in the same order.
        badgeNavigatorAdapter.addTitle(title, isShowRedPoint);
    }

    @Override
    public void clearViewPagerFragment(FragmentManager fragmentManager) {
        // Clearing means replacing: setFragmentManager empties both adapters and builds a new
        // fragment adapter for fm.
        setFragmentManager(fragmentManager);
    }

    @Override
    public int getCurrentItem() {
        return vpPagers.getCurrentItem();
    }

    @Override
    public Fragment getFragment(int position) {
        return simpleAdapter.getItem(position);
    }

    @Override
    public ArrayList<Fragment> getFragments() {
        return simpleAdapter.getFragments();
    }

    /**
     * Refreshes the fragment adapter and the tab adapter, then jumps back to the last selected
     * page. If no page was ever selected, -1 is passed.
     */
    @Override
    public void notifyFragmentChanged() {
        try {
            if (this.simpleAdapter != null) {
                this.simpleAdapter.notifyDataSetChanged();
                badgeNavigatorAdapter.notifyDataSetChanged();
                vpPagers.setCurrentItem(mLastPagerPosition);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Must run before anything that touches the pager, indicator or state layout, since those
     * views are only found here. Styled attributes fall back to 0 for title colors, to resource
     * colors for the line gradient and to px_50 for both title sizes.
     */
    @Override
    public void onViewInit(Context context, TabLayoutViewPager view, @Nullable AttributeSet attrs) {
        mContext = context;
        mParentView = view;
        View.inflate(context, R.layout.view_behavior_tab_and_recyclerview, mParentView);
        mMagicIndicator = (MagicIndicator) mParentView.findViewById(R.id.magic_indicator);
        vpPagers = (ViewPager) mParentView.findViewById(R.id.vp_pager);
        llState = (LoadingLayout) mParentView.findViewById(R.id.ll_state);
        barLayout = (AppBarLayout) mParentView.findViewById(R.id.bar_layout);
        llContent = (CoordinatorLayout) mParentView.findViewById(R.id.ll_content);
        defaultBehavior = new AppBarLayout.ScrollingViewBehavior();
        // The behavior is attached before attributes are read, so the pager scrolls under the app
        // bar from the start.
        setBehavior(vpPagers, defaultBehavior);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TabLayoutViewPager);
        if (ta != null) {
            tabNormalColor = ta.getColor(R.styleable.TabLayoutViewPager_tab_normal_color, 0);
            tabSelectColor = ta.getColor(R.styleable.TabLayoutViewPager_tab_select_color, 0);
            tabLineStartColor = ta.getColor(R.styleable.TabLayoutViewPager_tab_line_color, mParentView.getResources().getColor(R.color.colorAppNewButton));
            tabLineEndColor = ta.getColor(R.styleable.TabLayoutViewPager_tab_line_end_color, mParentView.getResources().getColor(R.color.colorAppButtonDark));
            // The line gradient is stored as a two-element array of start and end colors.
            tabLineColor = new int[]{tabLineStartColor, tabLineEndColor};
            mTitleSize = (int) ta.getDimension(R.styleable.TabLayoutViewPager_tab_normal_size, mParentView.getResources().getDimension(R.dimen.px_50));
            mTitleSelectSize = (int) ta.getDimension(R.styleable.TabLayoutViewPager_tab_select_size, mParentView.getResources().getDimension(R.dimen.px_50));
            ta.recycle();
        }
        // Binds the indicator to the pager so scroll and selection events move the tab highlight.
        ViewPagerHelper.bind(mMagicIndicator, vpPagers);
        vpPagers.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mLastPagerPosition=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setAdapterCacheEnable(boolean cach) {
        this.cacheEnable=cach;
        if (this.simpleAdapter != null) {
            this.simpleAdapter.setNocache(!cacheEnable);
        }

    }

    @Override
    public void setContentLayoutBgColor(int color) {
        llContent.setBackgroundColor(color);
    }

    @Override
    public void setCurrentItem(int pagerPosition) {
        try {
            vpPagers.setCurrentItem(pagerPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call discards earlier fragments and titles, then installs a new adapter on the pager.
     * The reused navigator adapter was cleared, so titles must be added again afterwards.
     */
    @Override
    public void setFragmentManager(FragmentManager fm) {
        if (this.simpleAdapter != null) {
            this.simpleAdapter.clears();
        }
        if (this.badgeNavigatorAdapter != null) {
            this.badgeNavigatorAdapter.clears();
        }
        this.simpleAdapter = new SimpleAdapter(fm);
        this.simpleAdapter.setNocache(!cacheEnable);
        vpPagers.setAdapter(simpleAdapter);
        initMagicIndicator();
    }

    @Override
    public void setIndicatorPadding(int left, int top, int right, int bottom) {
        if (mMagicIndicator == null) {
            return;
        }
        mMagicIndicator.setPadding(left, top, right, bottom);
    }

    @Override
    public void setIndicatorParams(ViewGroup.LayoutParams params) {
        if (mMagicIndicator != null)
            mMagicIndicator.setLayoutParams(params);
    }

    @Override
    public void setIndicatorStyle(int style) {
        // Stored for initMagicIndicator and forwarded at once if the navigator already exists; the
        // color, size, style, mode and click-listener setters below follow the same pattern.
        indicaterStyle = style;
        if (commonNavigator != null) {
            commonNavigator.setStyle(indicaterStyle);
        }
    }

    @Override
    public void setLineColor(int... color) {
        // The varargs array replaces the old colors; for example, setLineColor(c) leaves a
        // one-color array.
        tabLineColor=color;
        if (badgeNavigatorAdapter != null) {
            badgeNavigatorAdapter.setLineColor(tabLineColor);
        }
    }

    @Override
    public void setPageNavigatorMode(boolean isFullWith) {
        isFullWidth = isFullWith;
        if (commonNavigator == null) return;
        commonNavigator.setAdjustMode(isFullWidth);
    }

    @Override
    public void setStateEmpty() {
        // The status setters dereference llState without a null check, so they require onViewInit
        // to have run, unlike setStateLayoutListener.
        llState.setStatus(LoadingLayout.EMPTY);
    }

    @Override
    public void setStateError() {
        llState.setStatus(LoadingLayout.ERROR);
    }

    @Override
    public void setStateLayoutListener(LoadingLayout.OnReloadListener listener) {
        if (llState == null) {
            return;
        }
        llState.setReloadListener(listener);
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
        iTabClickListener=listener;
        if (badgeNavigatorAdapter != null)
            badgeNavigatorAdapter.setTabClickListener(listener);
    }

    /**
     * With no params, new MATCH_PARENT by WRAP_CONTENT margin params are created and set. Existing
     * margin params are changed in place and relaid out. Any other params type is left unchanged.
     */
    @Override
    public void setTabMargin(int top, int bottom) {
        if (mMagicIndicator != null) {
            ViewGroup.LayoutParams params = mMagicIndicator.getLayoutParams();
            if (params == null) {
                ViewGroup.MarginLayoutParams params1 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params1.topMargin = top;
                params1.bottomMargin = bottom;
                mMagicIndicator.setLayoutParams(params1);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
                layoutParams.topMargin = top;
                layoutParams.bottomMargin = bottom;
                mMagicIndicator.requestLayout();
            }
        }
    }

    @Override
    public void setTabViewBackground(Drawable drawable) {
        mMagicIndicator.setBackground(drawable);
    }

    /**
     * The value is stored even before the views exist. Hiding tabs removes the pager's scrolling
     * behavior, and showing them restores it and expands the app bar.
     */
    @Override
    public void setTabViewVisibility(int visibility) {
        mTabViewVisibility = visibility;
        if (mMagicIndicator == null){
            return;

        }
        if (mTabViewVisibility==View.VISIBLE){
            setBehavior(vpPagers, defaultBehavior);
        }else {
            setBehavior(vpPagers,null);
        }
        // Visibility is posted to the pager's message queue, so the indicator changes only after
        // this call returns.
        vpPagers.post(new Runnable() {
            @Override
            public void run() {
                mMagicIndicator.setVisibility(mTabViewVisibility);
            }
        });

    }

    @Override
    public void setTitleCenter() {
        // The cast requires the indicator's params to be AppBarLayout.LayoutParams, a
        // LinearLayout.LayoutParams subtype that carries gravity; other params types throw
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mMagicIndicator.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        mMagicIndicator.setLayoutParams(layoutParams);
    }

    @Override
    public void setTitleColors(int mTabNormalColor,int mSelectColor) {
        tabNormalColor=mTabNormalColor;
        tabSelectColor=mSelectColor;
        if (badgeNavigatorAdapter != null)
            badgeNavigatorAdapter.setTitleColors(tabNormalColor, tabSelectColor);
    }

    @Override
    public void setTitleLeft() {
        // Same cast requirement as setTitleCenter, with left gravity.
        LinearLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mMagicIndicator.getLayoutParams();
        layoutParams.gravity = Gravity.LEFT;
        mMagicIndicator.setLayoutParams(layoutParams);
    }

    /**
     * Parameter order is selected size first, then normal size.
     */
    @Override
    public void setTitleSize(int mSelectSize, int mNormalSize) {
        mTitleSelectSize=mSelectSize;
        mTitleSize=mNormalSize;
        if (badgeNavigatorAdapter != null)
            badgeNavigatorAdapter.setTitleSize(mTitleSelectSize, mTitleSize);
    }

    @Override
    public void setTitleStyle(int normal, int selected) {
        mNormalStyle =normal;
        mSelectedStyle =selected;
        if (badgeNavigatorAdapter != null)
        {
            badgeNavigatorAdapter.setNormalStyle(mNormalStyle);
            badgeNavigatorAdapter.setSelectedStyle(mSelectedStyle);
        }
    }

    /**
     * Like the single-argument form, but lets the caller choose a smooth or an instant page
     * change.
     */
    @Override
    public void setCurrentItem(int pager, boolean isSmoothScroll) {
        try {
            vpPagers.setCurrentItem(pager, isSmoothScroll);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

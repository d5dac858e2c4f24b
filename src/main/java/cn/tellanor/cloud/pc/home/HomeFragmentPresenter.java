/*
 * Drives a home screen built from a data-binding layout: a pull-to-refresh container, a rotating
 * banner, and a ViewPager of tab fragments with a title indicator. onCreate wires the views and
 * calls getBanners, which issues a banner request and then a tab request; each may answer first
 * from cache and later from the network, in either order. Four success flags are shared by both
 * callback sets, so a failing request shows an empty or error state only when nothing else has
 * been displayed. A successful tab list goes to updateUI, which rebuilds the pager and selects a
 * tab, and setActionTabID can steer that selection before or after the rebuild.
 */
package cn.tellanor.cloud.pc.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.home.BannerBean;
import cn.tellanor.cloud.pc.bean.home.HomeTabBean;
import cn.tellanor.cloud.pc.commen.AbstractContextProvider;
import cn.tellanor.cloud.pc.commen.BundleHelper;
import cn.tellanor.cloud.pc.common.bean.home.FloatAdBean;
import cn.tellanor.cloud.pc.common.widget.viewpager.SimpleVPAdapter;
import cn.tellanor.cloud.pc.databinding.FragmentHomeBinding;
import cn.tellanor.cloud.pc.databinding.ItemBannerImgBinding;
import cn.tellanor.cloud.pc.http.HomeApi;
import cn.tellanor.cloud.pc.webView.GoWhereListener;
import cn.tellanor.cloud.pc.webView.JsToJavaUtils;
import cn.tellanor.models.common.base.BaseFragment;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.ScreenUtils;
import cn.tellanor.models.common.util.StatusBarUtil;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.models.common.widget.LoadingLayout;
import cn.tellanor.models.common.widget.indicator.BadgeNavigatorAdapter;
import cn.tellanor.models.common.widget.pageview.MZBannerView;
import cn.tellanor.pc.http.callback.RequestCacheCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * The presenter is its own refresh listener, loading-layout reload listener and page-change
 * listener; onCreate and initMagicIndicator register it on the binding's views. The held fragment
 * is used only to reach its child fragment manager for the pager adapter.
 */
public class HomeFragmentPresenter extends AbstractContextProvider<FragmentHomeBinding> implements OnRefreshListener, LoadingLayout.OnReloadListener, ViewPager.OnPageChangeListener {
    private final String TAG = "首页";
    private SimpleVPAdapter mAdapter;
    private CommonNavigator mCommonNavigator;
    private BadgeNavigatorAdapter mBadgeNavigatorAdapter;
    /**
     * Latest tab list from cache or network; setActionTabID searches it by index, which matches
     * the pager's page order because updateUI adds one page per list entry in order.
     */
    private List<HomeTabBean> mTempBeans;
    private String mType;
    private Fragment mFragment;

    /**
     * Becomes true after the first updateUI; until then setActionTabID only records the ID and
     * does not switch pages.
     */
    private boolean mCanAutoJump = false;
    /**
     * Pager page captured when a load starts, so a refresh reopens the same page when no action
     * tab is pending or matched.
     */
    private int mLastSelectPage = -1;


    /**
     * Network and cache success flags for banners and tabs. getBanners clears only the two network
     * flags on each load; the cache flags are only ever set to true here, so after any cache hit,
     * later failures keep the page in SUCCESS.
     */
    private boolean mIsGetBannerSuc = false;
    private boolean mIsGetBannerCacheSuc = false;
    private boolean mIsGetTabSuc = false;
    private boolean mIsGetTabCacheSuc = false;

    /**
     * Tab ID to open, or -1 for none. updateUI does not clear it, so that tab is re-selected on
     * each rebuild until setActionTabID matches it directly.
     */
    private int mActionTabID = -1;


    public HomeFragmentPresenter(Fragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding field is checked before use because it can be null when the view is absent
        // from the inflated layout.
        if (getBind().mdHeader != null) {
            getBind().mdHeader.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.vipColor), getResources().getColor(R.color.login_findpwd_text_color));
        }

        getBind().refreshLayout.setEnableOverScrollDrag(false);
        getBind().refreshLayout.setEnableRefresh(true);
        getBind().refreshLayout.setOnRefreshListener(this);
        getBind().statusMarginBar.setVisibility(View.VISIBLE);
        // The adapter is attached before initMagicIndicator runs, since the navigator adapter and
        // ViewPagerHelper are both tied to this same pager.
        mAdapter = new SimpleVPAdapter(mFragment.getChildFragmentManager());
        mAdapter.setNocache(true);
        getBind().vPager.setAdapter(mAdapter);
        getBind().vPager.addOnPageChangeListener(this);
        initMagicIndicator();
        // Top padding is 1.2 times the status bar height, truncated to int; for a 24 px status
        // bar, 28.8 becomes 28 px.
        getBind().backdrop.setPadding(0, (int) (1.2 * StatusBarUtil.getStatusBarHeight(getContext())), 0, 0);
        // Pending bindings are applied immediately rather than on the next frame, before the first
        // load starts.
        getBind().executePendingBindings();
        getBanners(true);
    }

    public void setTabType(String type) {
        this.mType = type;
    }


    private void initMagicIndicator() {
        // The navigator draws its titles through BadgeNavigatorAdapter, which is given the pager;
        // ViewPagerHelper.bind at the end forwards the pager's scroll and selection events to the
        // indicator.
        mCommonNavigator = new CommonNavigator(getContext());
        mBadgeNavigatorAdapter = new BadgeNavigatorAdapter();
        mBadgeNavigatorAdapter.setViewPager(getBind().vPager);
        mCommonNavigator.setAdapter(mBadgeNavigatorAdapter);
        getBind().loadingLayout.setReloadListener(this);
        // Starts in SUCCESS, the same status that every success path sets.
        getBind().loadingLayout.setStatus(LoadingLayout.SUCCESS);
        getBind().magicIndicator.setNavigator(mCommonNavigator);
        LinearLayout titleContainer = mCommonNavigator.getTitleContainer();
        // Dividers are drawn only between titles, each inset by 15 dp at both ends.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(getContext(), 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        ViewPagerHelper.bind(getBind().magicIndicator, getBind().vPager);
    }


    /**
     * Entry point for every load: onCreate, pull-to-refresh and reload all call it with true. The
     * banner request is issued first and getTabs right after without waiting, so the two callback
     * sets may finish in either order. The flag checks in each failure branch make the result
     * depend on that order: if tabs succeed first and banners then fail, the page stays SUCCESS
     * with the banner hidden; if banners fail first, EMPTY shows until the tab success sets
     * SUCCESS.
     */
    public void getBanners(boolean isCanLoadChache) {
        mIsGetBannerSuc = false;
        mIsGetTabSuc = false;
        mLastSelectPage = getBind().vPager.getCurrentItem();
        HomeApi.getInstance().getBanners(1, 5, new RequestCacheCallBack<List<BannerBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCahce(NetResponse<List<BannerBean>> response) {
                // When caching is not allowed, the cached response is ignored and only the network
                // result counts.
                if (!isCanLoadChache) {
                    return;
                }
                // Unlike the tab path, a banner response counts only when hasData() also holds, so
                // an empty cached list leaves the banner untouched.
                if (response.isOk() && response.hasData()) {
                    LogUtils.i("获取banner完成 有数据");
                    mIsGetBannerCacheSuc = true;
                    getBind().loadingLayout.setStatus(LoadingLayout.SUCCESS);
                    updateBanner(response.data);
                }
            }

            @Override
            public void onFinish(NetResponse<List<BannerBean>> response) {
                // The refresh is finished as successful up front; the failure branch below may
                // finish it again as failed.
                getBind().refreshLayout.finishRefresh(true);
                if (response.isOk() && response.hasData()) {
                    LogUtils.i("获取banner完成 有数据");
                    mIsGetBannerSuc = true;
                    getBind().loadingLayout.setStatus(LoadingLayout.SUCCESS);
                    updateBanner(response.data);
                } else {
                    LogUtils.i("获取banner完成 无数据");
                    // A null list hides the banner view; the state then falls back to SUCCESS if
                    // tabs or a banner cache were shown, otherwise EMPTY.
                    updateBanner(null);
                    LogUtils.i("获取tab完成 没有数据 但是banner有数据");
                    if (mIsGetBannerCacheSuc || mIsGetTabCacheSuc || mIsGetTabSuc) {
                        getBind().refreshLayout.finishRefresh(true);
                        getBind().loadingLayout.setStatus(LoadingLayout.SUCCESS);
                        getBind().titleBarLayout.setVisibility(View.VISIBLE);
                        getBind().statusMarginBar.setVisibility(View.VISIBLE);
                    } else {
                        getBind().refreshLayout.finishRefresh(false);
                        getBind().loadingLayout.setStatus(LoadingLayout.EMPTY);
                    }
                }

            }

            @Override
            public void onError(NetError error) {
                // Errors follow the same rule as an empty answer: if any other source has been
                // shown the page stays SUCCESS; otherwise the error is checked, in order, for no
                // network, then timeout, and anything else gets the generic error status.
                getBind().refreshLayout.finishRefresh(false);
                if (mIsGetBannerCacheSuc || mIsGetTabCacheSuc || mIsGetTabSuc) {
                    getBind().loadingLayout.setStatus(LoadingLayout.SUCCESS);
                } else {
                    if (error.isNoNet()) {
                        getBind().loadingLayout.setStatus(LoadingLayout.NO_NETWORK);
                    } else if (error.isTimeOut()) {
                        getBind().loadingLayout.setStatus(LoadingLayout.TIMEOUT);
                    } else {
                        getBind().loadingLayout.setStatus(LoadingLayout.ERROR);
                    }
                }
            }

            // A failed cache read changes nothing here; the page state is left to the other
            // callbacks.
            @Override
            public void onCahceError(NetError error) {

            }
        });

        // Tabs are requested with the same cache permission as the banners.
        getTabs(isCanLoadChache);


    }

    private void getTabs(boolean isCanLoadChache) {
        HomeApi.getInstance().getTabs(new RequestCacheCallBack<List<HomeTabBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCahce(NetResponse<List<HomeTabBean>> response) {
                if (!isCanLoadChache) {
                    return;
                }
                // The tab cache is accepted whenever isOk holds and a data list is present, so the
                // data is passed straight to updateUI.
                if (response.isOk() && response.data != null) {
                    mIsGetTabCacheSuc = true;
                    mTempBeans = response.data;
                    updateUI(mTempBeans, null);
                    getBind().refreshLayout.finishRefresh(true);
                    getBind().loadingLayout.setStatus(LoadingLayout.SUCCESS);
                    getBind().titleBarLayout.setVisibility(View.VISIBLE);
                    getBind().statusMarginBar.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFinish(NetResponse<List<HomeTabBean>> response) {
                // A network list is accepted even when empty; updateUI then builds no pages.
                if (response.isOk() && response.data != null) {
                    mIsGetTabSuc = true;
                    mTempBeans = response.data;
                    LogUtils.i("获取tab完成 有数据");
                    getBind().refreshLayout.finishRefresh(true);
                    updateUI(mTempBeans, null);
                    getBind().loadingLayout.setStatus(LoadingLayout.SUCCESS);
                    getBind().titleBarLayout.setVisibility(View.VISIBLE);
                    getBind().statusMarginBar.setVisibility(View.VISIBLE);
                } else {
                    // Tabs failed but banners are shown, so the page stays in SUCCESS and only
                    // the title and status bars are hidden.
                    if (mIsGetTabCacheSuc || mIsGetBannerCacheSuc || mIsGetBannerSuc) {
                        getBind().refreshLayout.finishRefresh(true);
                        getBind().loadingLayout.setStatus(LoadingLayout.SUCCESS);
                        getBind().titleBarLayout.setVisibility(View.GONE);
                        getBind().statusMarginBar.setVisibility(View.GONE);
                        LogUtils.i("获取tab完成 没有数据 但是banner有数据");
                    } else {
                        getBind().refreshLayout.finishRefresh(false);
                        LogUtils.i("获取tab完成 没有数据");
                        getBind().loadingLayout.setStatus(LoadingLayout.EMPTY);
                    }
                }
            }

            @Override
            public void onError(NetError error) {
                LogUtils.i("获取首页错误");
                // Same fallback as the banner error path, except that here the network banner flag
                // is consulted instead of the network tab flag.
                getBind().refreshLayout.finishRefresh(false);
                if (mIsGetTabCacheSuc || mIsGetBannerCacheSuc || mIsGetBannerSuc) {
                    getBind().loadingLayout.setStatus(LoadingLayout.SUCCESS);
                } else {
                    if (error.isNoNet()) {
                        getBind().loadingLayout.setStatus(LoadingLayout.NO_NETWORK);
                    } else if (error.isTimeOut()) {
                        getBind().loadingLayout.setStatus(LoadingLayout.TIMEOUT);
                    } else {
                        getBind().loadingLayout.setStatus(LoadingLayout.ERROR);
                    }
                }
            }

            @Override
            public void onCahceError(NetError error) {

            }
        });
    }

    /**
     * Replaces every page: the adapters and the pager cache are cleared, then one HomeTabFragment
     * per entry is added with the entry's ID as its "tabId" string argument, so page index equals
     * list index. list must not be null. After notifying both adapters it selects the pending
     * action tab or, failing that, the page saved by getBanners, then hands the list to the
     * float-ad scan.
     */
    public void updateUI(List<HomeTabBean> list, FloatAdBean floatAdBean) {
        int size = list.size();
        getBind().statusMarginBar.setVisibility(View.VISIBLE);
        LogUtils.i("获取首页 updateUI size=" + size);
        mAdapter.clears();
        mBadgeNavigatorAdapter.clears();
        getBind().vPager.clearCahces();
        LinearLayout.LayoutParams magicIndicatellayout = (LinearLayout.LayoutParams) getBind().magicIndicator.getLayoutParams();
        magicIndicatellayout.gravity = Gravity.CENTER_HORIZONTAL;
        getBind().magicIndicator.setLayoutParams(magicIndicatellayout);
        // A scan scheduled for an earlier tab set is cancelled before its fragments are replaced.
        if (tabCalcDislosable != null) {
            tabCalcDislosable.dispose();
        }

        HomeTabBean tabBean;
        int actionTabIndex = -1;
        for (int i = 0; i < size; i++) {
            tabBean = list.get(i);
            // There is no break here, so with duplicate IDs the last matching index wins, while
            // setActionTabID takes the first.
            if (mActionTabID != -1 && mActionTabID == tabBean.getId()) {
                actionTabIndex = i;
            }
            String name = tabBean.getName();
            mAdapter.add(name);
            mBadgeNavigatorAdapter.addTitle(name);
            //添加fragment
            BundleHelper helper = BundleHelper.createBundle();
            helper.withString("tabId", tabBean.getId() + "");
            Bundle bundle = helper.build();
            HomeTabFragment fragment = new HomeTabFragment();
            fragment.setArguments(bundle);
            mAdapter.add(fragment);

        }
        // A single page hides the title bar; zero or several pages show it.
        if (mAdapter.getFragments().size() == 1) {
            getBind().titleBarLayout.setVisibility(View.GONE);
        } else {
            getBind().titleBarLayout.setVisibility(View.VISIBLE);
        }
        LogUtils.i("首页", "状态栏高度=" + StatusBarUtil.getStatusBarHeight(getContext()) + " 分辨率w=" + ScreenUtils.getWindowWidth(getContext()) + ",h=" + ScreenUtils.getWindowHeight(getContext()));
        // With four tabs or fewer the navigator uses adjust mode, so the titles share the full
        // width; with five or more the titles keep their natural widths and can scroll.
        if (size <= 4) {
            if (mCommonNavigator != null) {
                mCommonNavigator.setAdjustMode(true);
            }
        } else {
            if (mCommonNavigator != null) {
                mCommonNavigator.setAdjustMode(false);
            }
        }
        mAdapter.notifyDataSetChanged();
        mBadgeNavigatorAdapter.notifyDataSetChanged();
        // Example: with tabs whose IDs are 7, 12 and 30 and an action ID of 12, page 1 is
        // selected; with no match, the page recorded in getBanners is reused.
        if (actionTabIndex == -1) {
            actionTabIndex = mLastSelectPage;
        }
        LogUtils.i("AutoHeightViewPager 设置位置");
        getBind().vPager.setCurrentItem(actionTabIndex);
        // From here on, setActionTabID may switch pages itself.
        mCanAutoJump = true;

        calcAnsyTagFloatAD(list, floatAdBean);

    }

    /**
     * Records the ID first; if pages already exist it searches mTempBeans and, on the first match,
     * switches to that page and resets the ID to -1. If nothing matches, or if updateUI has not
     * run yet, the ID stays set and updateUI selects it on its next rebuild. Exceptions are only
     * printed.
     */
    public void setActionTabID(int actionTabID) {
        this.mActionTabID = actionTabID;
        try {
            if (mCanAutoJump && mTempBeans != null) {
                for (int i = 0; i < mTempBeans.size(); i++) {
                    if (mTempBeans.get(i).getId() == actionTabID) {
                        getBind().vPager.setCurrentItem(i);
                        this.mActionTabID = -1;
                        break;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handle of the latest float-ad scan, which updateUI cancels before it rebuilds.
     */
    private Disposable tabCalcDislosable;

    /**
     * Returns at once for a null ad, which is what both updateUI calls in getTabs pass. Otherwise
     * it scans on the computation scheduler: for each ad content and each tab ID that content
     * lists, every tab with that ID gets the ad, found through the same index k in the adapter
     * because pages follow list order. Only BaseFragment pages take the ad, and their setters run
     * on the main thread.
     */
    public void calcAnsyTagFloatAD(List<HomeTabBean> mTabs, FloatAdBean floatAdBean) {
        if (floatAdBean == null) {
            return;
        }

        tabCalcDislosable = Schedulers.computation().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                for (FloatAdBean.ContentBean adContent : floatAdBean.getContent()) {
                    for (Integer adTabID : adContent.getTabs_id()) {
                        for (int k = 0; k < mTabs.size(); k++) {
                            HomeTabBean homeTabBean = mTabs.get(k);
                            if (homeTabBean.getId() == adTabID) {
                                try {
                                    // Each lookup is wrapped on its own, so a failure for one page
                                    // is printed and the scan goes on with the next.
                                    Fragment fragment = mAdapter.getItem(k);
                                    if (fragment instanceof BaseFragment) {
                                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((BaseFragment) fragment).setFloatADImage(adContent.getAdvert_img());
                                                ((BaseFragment) fragment).setFloatAdEnable(true);
                                                ((BaseFragment) fragment).setFloatAdClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // The clicked view is passed to
                                                        // ViewUtils.setSingleClickView before the ad's
                                                        // action and parameters go to
                                                        // JsToJavaUtils.GoAnyWhere; navigation errors are
                                                        // only printed.
                                                        ViewUtils.setSingleClickView(v);
                                                        try {
                                                            new JsToJavaUtils(getContext()).GoAnyWhere(
                                                                    adContent.getAction(), adContent.getAction_params()
                                                            );
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Kept so that onPause and onResume can stop and restart rotation; it is set even when the
     * banner is hidden.
     */
    private MZBannerView mCurrentBannerView;

    /**
     * A null or empty list hides the banner; otherwise its pages are replaced and rotation starts
     * with the built-in indicator hidden.
     */
    private void updateBanner(List<BannerBean> bannerBeans) {
        mCurrentBannerView = getBind().mzBanner;
        if (bannerBeans != null && bannerBeans.size() > 0) {
            getBind().mzBanner.setVisibility(View.VISIBLE);
            getBind().mzBanner.setPages(bannerBeans, new MZBannerView.MZHolderCreator() {
                @Override
                public MZBannerView.MZViewHolder createViewHolder() {
                    return new MZBannerView.MZViewHolder<BannerBean>() {
                        // Each holder keeps the binding it inflated in createView, so onBind fills
                        // those same views.
                        private ItemBannerImgBinding imgBinding;

                        @Override
                        public View createView(Context context) {
                            // 返回page的布局，用于对布局内的 控件初始化
                            imgBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_banner_img, null, false);
                            return imgBinding.getRoot();
                        }

                        @Override
                        public void onBind(Context context, int position, BannerBean datas) {
                            // executePendingBindings applies the image URL and placeholder at once
                            // rather than on the next frame; a click opens the banner's action
                            // page with its parameter through GoWhereAnalysisListener.
                            imgBinding.setImgUrl(datas.getPic());
                            imgBinding.setImgPlaceUrl(ContextCompat.getDrawable(getContext(), R.drawable.bg_default_banner));
                            imgBinding.executePendingBindings();
                            imgBinding.vClick.setOnClickListener(new GoWhereListener.GoWhereAnalysisListener(getContext(), datas.getAction_page(), datas.getParam()));
                        }
                    };
                }
            });

            getBind().mzBanner.start();
            getBind().mzBanner.setIndicatorVisible(false);
        } else {
            getBind().mzBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Rotation stops when the host pauses and restarts on resume; before the first banner
        // update there is nothing to control.
        if (mCurrentBannerView != null) {
            mCurrentBannerView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCurrentBannerView != null) {
            mCurrentBannerView.start();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Waits 600 ms on the application's main handler, then reloads with cache allowed; the
        // refresh indicator stays until a callback finishes it.
        TellanorApplication.getContext().getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getBanners(true);
            }
        }, 600);
    }

    @Override
    public void onReload(View v) {
        // Reload requests from the loading layout run the same full load.
        getBanners(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Page changes need no handling here; getBanners reads the current page straight from the
     * pager.
     */
    @Override
    public void onPageSelected(int position) {
    }

    /**
     * ViewPager的滚动状态改变时调用
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void onTabMoreClick() {

    }

}

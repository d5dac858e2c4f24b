/*
 * Loads and shows one home tab's rows page by page. onCreate reads the tab id from the arguments,
 * makes this object the list's row binder and load listener, and starts a first-page request that
 * may show cached rows. Every request goes through getHomeTabList, whose callback fills the
 * adapter from cache or network and moves the list view between loading, success, empty, error,
 * timeout and no-network states. mPage, mPageSize and mIsLoadCacheSuc are shared by requests and
 * their callbacks.
 */
package cn.tellanor.cloud.pc.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.commen.AbstractContextProvider;
import cn.tellanor.cloud.pc.common.bean.home.HomeRecommendBean;
import cn.tellanor.cloud.pc.common.bean.home.HomeTabListBean;
import cn.tellanor.cloud.pc.databinding.FragmentHomeTabBinding;
import cn.tellanor.cloud.pc.databinding.ItemHomeTabBinding;
import cn.tellanor.cloud.pc.http.HomeApi;
import cn.tellanor.cloud.pc.webView.GoWhereListener;
import cn.tellanor.models.common.util.DeviceUtils;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.models.common.widget.listview.FooterRecyclerView;
import cn.tellanor.pc.http.callback.RequestCacheCallBack;
import cn.tellanor.pc.http.config.ServerStatusCodes;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import java.util.List;

public class HomeTabFragmentPresenter extends AbstractContextProvider<FragmentHomeTabBinding> implements SimpleAdapterHelper.IMultiplicityCall, FooterRecyclerView.ICallListener {

    HomeRecommendBean mTempRecommendBean;
    private SimpleAdapterHelper.IAdapter mAdapter;
    private final String TAG = "首页tab列表presenter";
    /**
     * True once cached rows were shown for the current request, which keeps a later network
     * failure from replacing them with an error state; cleared at the start of each request.
     */
    private boolean mIsLoadCacheSuc;
    private String mTid = "";
    private int mPageSize = 20;
    /**
     * Next page to request; it starts at 1 and advances only after a network page that returned
     * rows.
     */
    private int mPage = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTid = getBundle().getString("tabId");
        // Passing this makes getItemLayoutId, getItemViewType and onBindItemData build the rows,
        // and setListener routes onLoadMore and onStateReload back here.
        mAdapter = getBind().svView.initAdapter(this);
        getBind().svView.setListener(this);
        getBind().svView.setStateLoadding();
        getBind().svView.setLoadMoreEnable(true);
        // Logging only, for one tab id; nothing else depends on it.
        if (mTid.equals("6")) {
            LogUtils.i(TAG, "走几次onCreate");
        }
        getHomeTabList(true, false);
    }

    /**
     * isCanLoadChache lets cached rows fill the list before the network answers. isLoadMore means
     * append the next page instead of replacing the list.
     */
    public void getHomeTabList(boolean isCanLoadChache, boolean isLoadMore) {
        mIsLoadCacheSuc = false;
        if (!isLoadMore) {
            // A fresh load restarts at page 1; load more keeps the page the last successful
            // response moved to.
            mPage = 1;
        }
        HomeApi.getInstance().getTabList(mTid, mPage, mPageSize, new RequestCacheCallBack<List<HomeTabListBean>>() {
            @Override
            public void onCahce(NetResponse<List<HomeTabListBean>> response) {
                // Load more and reload pass false, so cache can only fill the first page of the
                // initial load.
                if (!isCanLoadChache) {
                    return;
                }
                if (!isLoadMore && response.isOk() && response.hasData()) {
                    mIsLoadCacheSuc = true;
                    getBind().svView.setStateSuccess();
                    int size = response.data.size();
                    // An ok cache response with an empty list keeps the current rows.
                    if (size > 0) {
                        mAdapter.clearData();
                        mAdapter.addAllData(response.data);
                    }
                    // With 12 cached rows and a page size of 20 noMore gets false; a full page of
                    // 20 gives true.
                    if (size < mPageSize) {
                        getBind().svView.noMore(false);
                    } else {
                        getBind().svView.noMore(true);
                    }
                    mAdapter.notifyDataChanged();
                }
            }

            @Override
            public void onCahceError(NetError e) {

            }

            @Override
            public void onFinish(NetResponse<List<HomeTabListBean>> response) {
                // Success is set first so the loading state always ends; the branches below may
                // still change it to empty or error.
                getBind().svView.setStateSuccess();
                if (response.isOk()) {
                    getBind().svView.finishLoadMore(true);
                    if (response.hasData()) {
                        if (!isLoadMore) {
                            mAdapter.clearData();
                        }
                        int size = response.data.size();
                        // mPage advances only when rows arrived, so an empty load-more page leads
                        // to the same page being asked for next time.
                        if (size > 0) {
                            mAdapter.addAllData(response.data);
                            mPage++;
                        } else {
                            // An empty first page shows the empty state; an empty load-more page
                            // leaves the existing rows.
                            if (!isLoadMore) {
                                getBind().svView.setStateEmpty();
                            }
                        }
                        if (size < mPageSize) {
                            getBind().svView.noMore(false);
                        } else {
                            getBind().svView.noMore(true);
                        }
                        mAdapter.notifyDataChanged();
                    } else {
                        if (!isLoadMore) {
                            getBind().svView.setStateEmpty();
                        }
                    }
                } else {
                    getBind().svView.finishLoadMore(false);
                    // A failed first load shows an error only when cache did not already fill the
                    // list.
                    if (!isLoadMore && !mIsLoadCacheSuc) {
                        getBind().svView.setStateError();
                    }
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onError(NetError e) {
                // Error states are only shown when nothing is on screen, so not during load more
                // and not after the cache filled the list. Status codes other than SYSTEM_ERROR,
                // TIMEOUT and NO_NET leave the view as it is.
                if (!isLoadMore && !mIsLoadCacheSuc) {
                    switch (e.statusCode) {
                        case ServerStatusCodes.SYSTEM_ERROR:
                            getBind().svView.setStateError();
                            break;
                        case ServerStatusCodes.TIMEOUT:
                            getBind().svView.setStateTimeOut();
                            break;
                        case ServerStatusCodes.NO_NET:
                            getBind().svView.setStateNoNet();
                            break;
                    }
                }
            }
        });
    }


    @Override
    public int getItemLayoutId(int type) {
        return R.layout.item_home_tab;
    }

    @Override
    public int getItemViewType(int position, Object bean) {
        return 0;
    }

    @Override
    public void onBindItemData(View holderView, int position, int type, Object bean) {
        ItemHomeTabBinding binding = DataBindingUtil.bind(holderView);
        HomeTabListBean tempBean = (HomeTabListBean) bean;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivImg.getLayoutParams();
        layoutParams.width = DeviceUtils.getWindowWidth(getContext()) - getResources().getDimensionPixelOffset(R.dimen.px_80);
        // The image spans the window width less a fixed margin at a 39:18 ratio; the division runs
        // first, so a 1000 px width gives 1000 / 39 = 25, times 18 = 450 px.
        layoutParams.height = layoutParams.width / 39 * 18;

        binding.ivImg.setLayoutParams(layoutParams);
        binding.setImgPlaceUrl(ContextCompat.getDrawable(getContext(), R.drawable.bg_default_top_circle));
        binding.setBean(tempBean);
        // Taps on the row's click view go to GoWhereAnalysisListener with the bean's action page
        // and parameter.
        binding.vClick.setOnClickListener(new GoWhereListener.GoWhereAnalysisListener(getContext(), tempBean.getAction_page(), tempBean.getParam()));
        // Applies the new bean immediately instead of on the next frame, so a reused row shows
        // this bean before it is drawn.
        binding.executePendingBindings();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("data", mTempRecommendBean);
        super.onSaveInstanceState(outState);
    }

    public void onTabMoreClick() {

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onLoadMore() {
        if (mTid.equals("6")) {
            LogUtils.i(TAG, "走几次onLoadMore");
        }
        // Load more skips the cache and keeps mPage, so it requests the page after the last one
        // that returned rows.
        getHomeTabList(false, true);
    }

    @Override
    public void onStateReload(View v) {
        // Reload starts again at page 1 without cache, so only the network answer refills the
        // list.
        getHomeTabList(false, false);
    }
}

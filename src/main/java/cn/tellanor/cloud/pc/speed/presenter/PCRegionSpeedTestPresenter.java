/*
 * Drives a paged screen with one tab and one fragment per region group, built from the region list
 * fetched through PCApi. Each fetch clears and rebuilds the tabs and fragments, then starts a
 * single background loop that pushes live region status into every fragment every five seconds.
 * allTest runs a speed test over all regions in a dialog and stores the results, and the refetch
 * that follows uses them to save a best region for each group. Select and unselect events from any
 * fragment are sent on to all fragments.
 */
package cn.tellanor.cloud.pc.speed.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.detail.PCDetailRegion;
import cn.tellanor.cloud.pc.commen.AbstractContextProvider;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.SpeedUtil;
import cn.tellanor.cloud.pc.common.widget.viewpager.SimpleVPAdapter;
import cn.tellanor.cloud.pc.core.GlsUtils;
import cn.tellanor.cloud.pc.databinding.ActivityPcRegionSpeedTestBinding;
import cn.tellanor.cloud.pc.http.PCApi;
import cn.tellanor.cloud.pc.speed.TestSpeedDialog;
import cn.tellanor.cloud.pc.speed.callback.OnRegionSpeedTestSelectListener;
import cn.tellanor.cloud.pc.speed.view.PCRegionSpeedTestFragment;
import cn.tellanor.models.common.snack.TSnackbar;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.widget.LoadingLayout;
import cn.tellanor.models.common.widget.indicator.BadgeNavigatorAdapter;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.http.okhttp.utils.GsonUtil;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import com.tellanor.clientcore.GlsNotify;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class PCRegionSpeedTestPresenter
        extends AbstractContextProvider<ActivityPcRegionSpeedTestBinding>
        implements OnRegionSpeedTestSelectListener, LoadingLayout.OnReloadListener {

    private final String TAG = "全局测速";
    /**
     * Last non-empty region list from a successful fetch; allTest refuses to run while it is null.
     */
    private List<PCDetailRegion> mDatas;
    private CommonNavigator mCommonNavigator;
    private BadgeNavigatorAdapter mBadgeNavigatorAdapter;
    private SimpleVPAdapter mAdapter;
    /**
     * Results of the most recent finished full speed test; kept across later fetches and only
     * replaced by the next finished test.
     */
    private List<PCDetailRegion.RegionBean> mLastTestRegions;
    /**
     * Set once the status loop starts and never cleared, so repeated fetches never start a second
     * loop.
     */
    private boolean mStatusPolling;

    /**
     * Wires the reload listener first, so the error and empty states can trigger a refetch, then
     * builds the pager and indicator before the first fetch fills them.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        getBind().llLoading.setReloadListener(this);
        initMagicIndicator();
        getData();

    }

    /**
     * Links the pager, the tab navigator and the indicator, so the adapters that getData clears
     * and refills are already attached.
     */
    private void initMagicIndicator() {
        mAdapter = new SimpleVPAdapter(getContext().getSupportFragmentManager());
        mAdapter.setNocache(true);
        getBind().vp.setAdapter(mAdapter);

        mCommonNavigator = new CommonNavigator(getContext());
        mBadgeNavigatorAdapter = new BadgeNavigatorAdapter();
        mBadgeNavigatorAdapter.setViewPager(getBind().vp);
        mCommonNavigator.setAdapter(mBadgeNavigatorAdapter);
        getBind().magicIndicator.setNavigator(mCommonNavigator);

        // must after setNavigator
        LinearLayout titleContainer = mCommonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(getContext(), 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));

        ViewPagerHelper.bind(getBind().magicIndicator, getBind().vp); // must after setNavigator, if you use ViewPager

        // Full-width tabs are turned on only after the indicator is bound to the pager.
        mBadgeNavigatorAdapter.setIsFullWidth(true);
    }

    private void getData() {
        PCApi.getInstance().getRegionList(new RequestCallBack<List<PCDetailRegion>>() {
            @Override
            public void onStart() {
                LogUtils.i("测试问题","showLoading");
            }

            @Override
            public void onFinish(NetResponse<List<PCDetailRegion>> result) {
                // A successful response with a null or empty list is shown as the empty state, not
                // as an error.
                if (result.isOk() && result.hasData() && result.data.size() > 0) {
                    getBind().llLoading.setStatus(LoadingLayout.SUCCESS);
                    mDatas = result.data;
                    // Both adapters are cleared before refilling, so a reload or a fetch after a
                    // speed test replaces the tabs instead of adding to them.
                    mBadgeNavigatorAdapter.clears();
                    mAdapter.clears();


                    // With four groups or fewer the tabs share the bar width; with five or more
                    // the bar scrolls.
                    if (result.data.size() <= 4) {
                        if (mCommonNavigator != null) {
                            mCommonNavigator.setAdjustMode(true);
                        }
                    } else {
                        if (mCommonNavigator != null) {
                            mCommonNavigator.setAdjustMode(false);
                        }
                    }


                    for (PCDetailRegion region : result.data) {
                        mBadgeNavigatorAdapter.addTitle(region.getName());


                        // Runs before the fragment is built, so the fragment's arguments come from
                        // the group after any stored choice has been updated.
                        fixBadAndGoodSpeedRegion(region);


                        // The cast requires the group's region list to be an ArrayList at runtime.
                        PCRegionSpeedTestFragment fragment =
                                PCRegionSpeedTestFragment.newInstance(region.getId(), (ArrayList<PCDetailRegion.RegionBean>) region.getRegion());

                        fragment.setOnSelectListener(PCRegionSpeedTestPresenter.this);


                        mAdapter.add(fragment);
                    }
                    mBadgeNavigatorAdapter.notifyDataSetChanged();
                    mAdapter.notifyDataSetChanged();
                    // Runs after every successful fetch, but the flag check inside lets only the
                    // first call start polling.
                    getRegionStatus();
                } else {
                    getBind().llLoading.setStatus(LoadingLayout.EMPTY);
                }
            }

            @Override
            public void onError(NetError error) {
                getBind().llLoading.setStatus(LoadingLayout.ERROR);
            }
        });
    }

    /**
     * 逻辑1.看刷新数据的区域 在测速之后，是否有最优专区
     * 逻辑2.此逻辑为保底逻辑 看看当前对应的专区是否存在已选
     *
     * @param region
     */
    private void fixBadAndGoodSpeedRegion(PCDetailRegion region) {
        //如果有最后测速结果进行最优判断
        if (mLastTestRegions != null && mLastTestRegions.size() > 0) {
            //获取每个专区最优信息
            PCDetailRegion.RegionBean bestBean = null;
            // Starting at zero with a strict greater-than test means a region whose weight is not
            // above zero is never chosen, and on a tie the first region wins.
            float bestW = 0;
            for (PCDetailRegion.RegionBean bean : region.getRegion()) {
                float w = 0;
                // A region with no stored speed test gets weight zero.
                if (bean.getLast_speed_test() == null) {
                    w = 0;
                } else {
                    w = SpeedUtil.calcWeight(bean.getLast_speed_test().getKbps(), bean.getLast_speed_test().getPing());
                }
                // Example: weights 0, 3.2 and 5.1 in list order make the third region the best,
                // with bestW ending at 5.1.
                if (w > bestW) {
                    bestW = w;
                    bestBean = bean;
                    LogUtils.i(TAG, "最优专区判断 w=" + bestW + "  id=" + region.getId() + " region" + GsonUtil.getInstance().toJson(bean));
                }
                //------------------判断测到坏的线路进行移除已选-------------------
                for (PCDetailRegion.RegionBean b : mLastTestRegions) {
                    // When this region appears in the last test results with speed status 4 and
                    // has a test record, the stored choice for the group is cleared if it is this
                    // region.
                    if (bean.getId() == b.getId() && bean.getLast_speed_test() != null && b.getSpeedStatus() == 4) {
                        PCDetailRegion.RegionBean preBestBean = GsonUtil.getInstance().toClass(GeneralUtils.getManuleChooseRegionPriceItem(getContext(), region.getId()), PCDetailRegion.RegionBean.class);
                        if (preBestBean != null && preBestBean.getId() == bean.getId()) {
                            GeneralUtils.setManuleChooseRegionPriceItem(getContext(), region.getId(), "");
                        }
                    }
                }
                //----------------------------------------------------------------
            }
            // If no region weighs above zero, the stored choice for the group is left as it was.
            if (bestBean != null) {
                LogUtils.i(TAG, "最优专区 id=" + region.getId() + " region" + GsonUtil.getInstance().toJson(bestBean));
                //-----清除专区，已经不存在的ID
                PCDetailRegion.RegionBean preBestBean = GsonUtil.getInstance().toClass(GeneralUtils.getManuleChooseRegionPriceItem(getContext(), region.getId()), PCDetailRegion.RegionBean.class);
                // A stored choice with a different id is cleared first; the write below then saves
                // the best region's JSON under the group id.
                if (preBestBean != null && preBestBean.getId() != bestBean.getId()) {
                    GeneralUtils.setManuleChooseRegionPriceItem(getContext(), region.getId(), "");
                }
                GeneralUtils.setManuleChooseRegionPriceItem(getContext(), region.getId(), GsonUtil.getInstance().toJson(bestBean));

            }
        }
    }

    /**
     * Returns early with a message when nothing has been fetched yet or every group has an empty
     * region list.
     */
    public void allTest() {
        if (mDatas == null) {
            TSnackbar.make(getContext(), getContext().getString(R.string.startgame_no_region), TSnackbar.LENGTH_SHORT).show();
            return;
        }

        // Regions from all groups are merged into one list, so a single dialog tests all of them.
        List<PCDetailRegion.RegionBean> regionBeans = new ArrayList<>();
        for (PCDetailRegion region : mDatas) {
            regionBeans.addAll(region.getRegion());
        }

        if (regionBeans.size() == 0) {
            TSnackbar.make(getContext(), getContext().getString(R.string.startgame_no_region), TSnackbar.LENGTH_SHORT).show();
            return;
        }



        TestSpeedDialog dialog = new TestSpeedDialog(getContext(), regionBeans);
        dialog.show();
        // The listener is attached after show(); only a finished test changes state here, and the
        // abort, cancel, timeout and single-choice callbacks do nothing.
        dialog.setSpeedTestListener(new TestSpeedDialog.OnSpeedResultListener() {
            @Override
            public void finish(List<PCDetailRegion.RegionBean> list) {
                // Results are stored before the refetch, so fixBadAndGoodSpeedRegion sees them as
                // each group is rebuilt.
                mLastTestRegions = list;
                getData();
            }

            @Override
            public void onAbort() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onTimeOut() {
            }

            @Override
            public void singleTestChoose(boolean single, PCDetailRegion.RegionBean bean) {
            }
        });
    }


    /**
     * 轮询获取各专区状态
     */
    private void getRegionStatus() {
        // Returns without doing anything before the pager adapter exists or once polling has
        // started.
        if (mAdapter == null || mStatusPolling) {
            return;
        }
        mStatusPolling = true;
        Constant.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // The loop ends only once the activity is finishing, so each pass checks that
                // condition again after sleeping.
                while (!getContext().isFinishing()) {
                    GlsUtils.getInstances().RequestAllRegionStatus(new GlsUtils.IAllRegionStatus() {
                        @Override
                        public boolean onAllRegionStatusResult(GlsNotify.GlsAllRegionStatus allRegion) {
                            if (allRegion != null) {
                                // Reads the adapter's current fragment list on each response, so
                                // fragments rebuilt by a later fetch receive the updates too.
                                for (int i = 0; i < mAdapter.getFragments().size(); i++) {
                                    Fragment f = mAdapter.getFragments().get(i);
                                    if (f instanceof PCRegionSpeedTestFragment) {
                                        PCRegionSpeedTestFragment fragment = (PCRegionSpeedTestFragment) f;
                                        fragment.setStatus(allRegion.s_RegionStatus);
                                    }
                                }
                            }
                            return false;
                        }
                    });
                    // An interrupt during the five-second pause is logged and the loop continues.
                    try {
                        Thread.sleep(5 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Every fragment gets the event, including the one that raised it; the cast assumes each pager
     * page is a PCRegionSpeedTestFragment.
     */
    @Override
    public void onSelectRegion(int priceId, PCDetailRegion.RegionBean selectRegion) {
        for (Fragment fragment : mAdapter.getFragments()) {
            ((PCRegionSpeedTestFragment) fragment).onSelectRegion(priceId, selectRegion);
        }
    }

    /**
     * Forwards unselection to every page in the same way as selection.
     */
    @Override
    public void onUnSelectRegion(int priceId, PCDetailRegion.RegionBean selectRegion) {
        for (Fragment fragment : mAdapter.getFragments()) {
            ((PCRegionSpeedTestFragment) fragment).onUnSelectRegion(priceId, selectRegion);
        }
    }

    /**
     * Called from the loading layout's reload action; fetches the region list again.
     */
    @Override
    public void onReload(View v) {
        getData();
    }

}

/*
 * Lists the regions of one price plan, shows each region's queue position and last speed result,
 * and lets the user select a region or speed-test it. The price id and region list come in through
 * the arguments. In initData each region's select flag is set by comparing its id with the region
 * cached as JSON for that price id through GeneralUtils. Tapping a row opens
 * ChooseRegionPopDialog. Its choose entry updates the cached choice, the adapter's select flags
 * and the outer listener together. Its speed test entry opens TestSpeedDialog and copies the
 * result into the bean. Each path that selects a region clears every flag first, so at most one
 * row is marked. setStatus copies queue positions from GlsRegionStatus updates into the listed
 * beans.
 */
package cn.tellanor.cloud.pc.speed.view;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.detail.PCDetailRegion;
import cn.tellanor.cloud.pc.common.base.BaseFragment;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.SpeedUtil;
import cn.tellanor.cloud.pc.databinding.FragmentPcRegionSpeedTestBinding;
import cn.tellanor.cloud.pc.databinding.ItemPcRegionSpeedTestBinding;
import cn.tellanor.cloud.pc.speed.TestSpeedDialog;
import cn.tellanor.cloud.pc.speed.callback.OnRegionSpeedTestSelectListener;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.StringUtil;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.pc.http.http.okhttp.utils.GsonUtil;

import com.tellanor.clientcore.GlsNotify;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :区域测速界面
 */
public class PCRegionSpeedTestFragment extends BaseFragment<FragmentPcRegionSpeedTestBinding> implements SimpleAdapterHelper.ISimpleCallNew<PCDetailRegion.RegionBean, ItemPcRegionSpeedTestBinding>, OnRegionSpeedTestSelectListener {
    private final String TAG = "PCRegionSpeedTestFragment";
    /**
     * Stays null unless initData finds a region list. setStatus returns early in that case.
     */
    private SimpleAdapterHelper.SimpleAdapter<PCDetailRegion.RegionBean, ItemPcRegionSpeedTestBinding> mAdapter;
    /**
     * The region list passed in through newInstance. These beans are the ones added to the
     * adapter.
     */
    private ArrayList<PCDetailRegion.RegionBean> mRegionBeans;
    /**
     * Key for the cached manual choice. It is also passed to every select or unselect callback so
     * a listener can tell which plan's list changed.
     */
    private int mPriceId;
    /**
     * Receives select and unselect events. This class also implements the same interface, and its
     * own methods do nothing.
     */
    private OnRegionSpeedTestSelectListener mOnRegionSpeedTestSelectListener;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_pc_region_speed_test;
    }

    /**
     * The values travel in a Bundle so they survive fragment re-creation. The keys "id" and "data"
     * must match the ones read in initData.
     */
    public static PCRegionSpeedTestFragment newInstance(int priceId, ArrayList<PCDetailRegion.RegionBean> regionBeans) {
        Bundle args = new Bundle();
        args.putInt("id", priceId);
        args.putSerializable("data", regionBeans);
        PCRegionSpeedTestFragment fragment = new PCRegionSpeedTestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mPriceId = getArguments().getInt("id");
            mRegionBeans = (ArrayList<PCDetailRegion.RegionBean>) getArguments().getSerializable("data");
        }
        SetTitleBarVisible(View.GONE);
        // The whole list is given up front, so pull refresh and load more are turned off and the
        // content state is shown at once.
        getBind().rv.setRefreshEnable(false);
        getBind().rv.setLoadMoreEnable(false);
        getBind().rv.setStateSuccess();

        if (mRegionBeans != null) {
            for (PCDetailRegion.RegionBean bean : mRegionBeans) {
                // The cached entry is read and parsed again on each pass of the loop. When parsing
                // gives null, no region is marked.
                PCDetailRegion.RegionBean chooseBean = GsonUtil.getInstance().toClass(GeneralUtils.getManuleChooseRegionPriceItem(mContext, mPriceId), PCDetailRegion.RegionBean.class);
                // Matching is by id only. For example, a cached bean with id 7 marks the listed
                // bean with id 7 and clears every other bean, even if the cached speed values are
                // old.
                if (null != chooseBean && chooseBean.getId() == bean.getId()) {
                    bean.setSelect(true);
                } else {
                    bean.setSelect(false);
                }
            }
            // The adapter is created only here, so without a region list getData and the row
            // callbacks have no adapter to use.
            mAdapter = getBind().rv.initSimpleAdapter(this);
            mAdapter.addAllData(mRegionBeans);
            mAdapter.notifyDataChanged();
        }
    }

    @Override
    public void onBindData(ItemPcRegionSpeedTestBinding viewBind, final PCDetailRegion.RegionBean regionBean, int pos) {
        viewBind.tvRegionTitle.setText(regionBean.getName());
        viewBind.tvQueuePos.setText(regionBean.getQueuePos() + "");
        // No stored test result: the row shows the not-tested badge and zeros for speed and delay.
        if (regionBean.getLast_speed_test() == null) { //未测速
            viewBind.tvStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_region_speed_test_status_notest));
            viewBind.tvStatus.setText(getString(R.string.region_speed_test_status_notest));
            viewBind.tvNetSpeed.setText("0");
            viewBind.tvNetDelay.setText("0");
        } else {
            // Negative kbps is clamped to 0 and then divided by 1024. For example, 5120 gives 5f,
            // which getNumberNoZero then formats.
            viewBind.tvNetSpeed.setText(StringUtil.getNumberNoZero(((regionBean.getLast_speed_test().getKbps() < 0 ? 0 : regionBean.getLast_speed_test().getKbps()) / 1024f)));
            // Negative ping is clamped to 0.0 before it is formatted.
            viewBind.tvNetDelay.setText(StringUtil.getNumberNoZero((regionBean.getLast_speed_test().getPing() < 0 ? 0.0 : regionBean.getLast_speed_test().getPing())));
            // The status is worked out from the raw, unclamped kbps and ping on every bind. It is
            // stored on the bean so the row's click handler can read it later.
            regionBean.setSpeedStatus(SpeedUtil.getKpAndPingWeight(regionBean.getLast_speed_test().getKbps(), regionBean.getLast_speed_test().getPing()));
            switch (regionBean.getSpeedStatus()) {
                // Status 0 writes zeros over the numbers just set and shows the not-tested badge.
                // Statuses 1 to 4 only pick a badge and its text.
                case 0:
                    viewBind.tvNetSpeed.setText("0");
                    viewBind.tvNetDelay.setText("0");
                    viewBind.tvStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_region_speed_test_status_notest));
                    viewBind.tvStatus.setText(getString(R.string.region_speed_test_status_notest));
                    break;
                case 1:
                    viewBind.tvStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_region_speed_test_status_verygood));
                    viewBind.tvStatus.setText(getString(R.string.region_speed_test_status_verygood));
                    break;
                case 2:
                    viewBind.tvStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_region_speed_test_status_good));
                    viewBind.tvStatus.setText(getString(R.string.region_speed_test_status_good));
                    break;
                case 3:
                    viewBind.tvStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_region_speed_test_status_bad));
                    viewBind.tvStatus.setText(getString(R.string.region_speed_test_status_bad));
                    break;
                case 4:
                    viewBind.tvStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_region_speed_test_status_invalid));
                    viewBind.tvStatus.setText(getString(R.string.region_speed_test_status_invalid));
                    break;
            }
        }
        // The check mark is visible only on the bean whose select flag is set.
        viewBind.vSelect.setVisibility(!regionBean.isSelect() ? View.GONE : View.VISIBLE);
        viewBind.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止短时间多次点击
                ViewUtils.setSingleClickView(v);

                //已选中、未测速或测速无效时不显示选择选项
                boolean isShowSelected = !regionBean.isSelect();
                // Statuses 0 and 4 hide the choose entry just as an already selected row does. The
                // menu then offers only speed test and cancel.
                if (regionBean.getSpeedStatus() == 4 || regionBean.getSpeedStatus() == 0) {
                    isShowSelected = false;
                }

                // A new menu is built for every tap, using this row's bean and its current flags.
                ChooseRegionPopDialog chooseRegionPopDialog = new ChooseRegionPopDialog(mContext, isShowSelected);
                chooseRegionPopDialog.setOnChooseRegionListener(new ChooseRegionPopDialog.OnChooseRegionListener() {
                    @Override
                    public void choose() {
                        // The selected branch clears the cache and every flag and reports an
                        // unselect. The other branch caches this bean as JSON, clears every flag,
                        // marks this bean and reports a select.
                        if (regionBean.isSelect()) {
                            LogUtils.i(TAG, "取消选中");
                            //清除缓存的区域方案
                            GeneralUtils.setManuleChooseRegionPriceItem(mContext, mPriceId, "");
                            // Every flag is cleared, not just this bean's, so no row keeps its
                            // check mark.
                            for (PCDetailRegion.RegionBean temps : mAdapter.getData()) {
                                temps.setSelect(false);
                            }
                            if (mOnRegionSpeedTestSelectListener != null) {
                                mOnRegionSpeedTestSelectListener.onUnSelectRegion(mPriceId, regionBean);
                            }

                        } else {
                            LogUtils.i(TAG, "选中");
                            //非选中状态下将所选区域方案缓存
                            GeneralUtils.setManuleChooseRegionPriceItem(mContext, mPriceId, GsonUtil.getInstance().toJson(regionBean));
                            // All flags are cleared before this bean is marked, which keeps at
                            // most one row selected.
                            for (PCDetailRegion.RegionBean temps : mAdapter.getData()) {
                                temps.setSelect(false);
                            }
                            regionBean.setSelect(true);
                            if (mOnRegionSpeedTestSelectListener != null) {
                                mOnRegionSpeedTestSelectListener.onSelectRegion(mPriceId, regionBean);
                            }
                        }
                        // One refresh after either branch redraws all the check marks.
                        PCRegionSpeedTestFragment.this.mAdapter.notifyDataChanged();
                    }

                    @Override
                    public void speedTest() {
                        //测试网速，完成后设置并选中该区域
                        TestSpeedDialog testSpeedDialog = new TestSpeedDialog(getActivity(), regionBean);
                        testSpeedDialog.setSpeedTestListener(new TestSpeedDialog.OnSpeedResultListener() {
                            @Override
                            public void singleTestChoose(boolean isResult, PCDetailRegion.RegionBean resultBean) {
                                // A successful single test caches this bean, clears every flag,
                                // copies the result's kbps and ping into this bean, marks it and
                                // reports a select.
                                if (isResult) {
                                    GeneralUtils.setManuleChooseRegionPriceItem(mContext, mPriceId, GsonUtil.getInstance().toJson(regionBean));
                                    for (PCDetailRegion.RegionBean temps : mAdapter.getData()) {
                                        temps.setSelect(false);
                                    }
                                    if (null == regionBean.getLast_speed_test()) {
                                        // A test record is created when none exists, so the
                                        // setters below have an object to write to.
                                        regionBean.setLast_speed_test(new PCDetailRegion.RegionBean.LastSpeedTestBean());
                                    }
                                    regionBean.getLast_speed_test().setKbps(resultBean.getLast_speed_test().getKbps());
                                    regionBean.getLast_speed_test().setPing(resultBean.getLast_speed_test().getPing());
                                    regionBean.setSelect(true);
                                    if (mOnRegionSpeedTestSelectListener != null) {
                                        mOnRegionSpeedTestSelectListener.onSelectRegion(mPriceId, regionBean);
                                    }
                                } else {
                                    // On a failed test the cache is cleared only if it points at
                                    // this region. For example, if the cache holds id 3 and id 5
                                    // was tested, the cache stays and only bean 5 is unmarked.
                                    PCDetailRegion.RegionBean chooseBean = GsonUtil.getInstance().toClass(GeneralUtils.getManuleChooseRegionPriceItem(mContext, mPriceId), PCDetailRegion.RegionBean.class);
                                    if (null != chooseBean && chooseBean.getId() == regionBean.getId()) {
                                        GeneralUtils.setManuleChooseRegionPriceItem(mContext, mPriceId, "");
                                    }
                                    regionBean.setSelect(false);
                                    if (mOnRegionSpeedTestSelectListener != null) {
                                        mOnRegionSpeedTestSelectListener.onUnSelectRegion(mPriceId, regionBean);
                                    }
                                }
                                PCRegionSpeedTestFragment.this.mAdapter.notifyDataChanged();
                            }

                            @Override
                            public void finish(List<PCDetailRegion.RegionBean> mRegionBeans) {
                                if (null == regionBean.getLast_speed_test()) {
                                    regionBean.setLast_speed_test(new PCDetailRegion.RegionBean.LastSpeedTestBean());
                                }
                                // The first result's kbps and ping are copied without changing any
                                // selection. The list must not be empty, and its first bean must
                                // have a test record.
                                regionBean.getLast_speed_test().setKbps(mRegionBeans.get(0).getLast_speed_test().getKbps());
                                regionBean.getLast_speed_test().setPing(mRegionBeans.get(0).getLast_speed_test().getPing());
                                PCRegionSpeedTestFragment.this.mAdapter.notifyDataChanged();
                            }

                            // Cancel, abort and time-out leave the list and the cache unchanged.
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onAbort() {

                            }

                            @Override
                            public void onTimeOut() {

                            }
                        });
                        testSpeedDialog.show();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                chooseRegionPopDialog.show();
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_pc_region_speed_test;
    }

    /**
     * Returns the adapter's list, so initData must already have created the adapter.
     */
    public List<PCDetailRegion.RegionBean> getData() {
        return mAdapter.getData();
    }

    /**
     * Each listed region is checked against every status, and a matching id copies the current
     * queue count into the bean. If statuses repeat an id, the last one wins. Regions with no
     * match keep their old position.
     */
    public void setStatus(GlsNotify.GlsRegionStatus[] mRegionStatusList) {
        if (mAdapter == null) {
            return;
        }
        for (PCDetailRegion.RegionBean temp : mAdapter.getData()) {
            for (GlsNotify.GlsRegionStatus regionStatus : mRegionStatusList) {
                if (temp.getId() == regionStatus.s_RegionID) {
                    temp.setQueuePos(regionStatus.s_QueueCurrentNum);
                }
            }
        }
        // One refresh after all the beans are updated redraws the queue numbers.
        mAdapter.notifyDataChanged();
    }

    /**
     * Replaces any earlier listener. Null turns the callbacks off, since every call site checks
     * for null.
     */
    public void setOnSelectListener(OnRegionSpeedTestSelectListener onRegionSpeedTestSelectListener) {
        this.mOnRegionSpeedTestSelectListener = onRegionSpeedTestSelectListener;
    }

    @Override
    public void onSelectRegion(int regionPriceId, PCDetailRegion.RegionBean regionBean) {
        if (regionPriceId == mPriceId) {
        }
    }

    @Override
    public void onUnSelectRegion(int regionPriceId, PCDetailRegion.RegionBean regionBean) {
        if (regionPriceId == mPriceId) {
        }
    }
}

/*
 * Third step of the fast share flow: it tests network regions and shows whether at least one could
 * be used. The launcher passes the device performance flag. When that flag is false the page goes
 * straight to an error state; otherwise regions are loaded on an io thread and handed back on the
 * main thread to start the base class's test. Each tested region arrives through the observer from
 * createObserver and is gathered in resultList, and the finish or error state is chosen when that
 * stream completes. Retry reloads the regions, and tapping a region tests it again and updates its
 * row.
 */
package cn.tellanor.client.mobile.jshare;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.AnyThread;
import android.support.annotation.MainThread;
import android.support.annotation.WorkerThread;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.tellanor.client.mobile.databinding.GameFastShareTestBinding;
import cn.tellanor.client.mobile.gamedetail.SpeedTestHelper;
import cn.tellanor.client.mobile.speed.BaseSpeedTestActivity;
import cn.tellanor.client.mobile.speed.RegionItemAnimator;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.bean.gametest.LocalRegionBean;
import cn.tellanor.cloud.pc.core.GlsUtils;
import cn.tellanor.cloud.pc.region.RegionUtils;
import cn.tellanor.models.common.base.BaseMsgEvent;
import cn.tellanor.models.common.util.IntentUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class GameFastShareTestActivity extends BaseSpeedTestActivity<GameFastShareTestBinding> {


    /**
     * Overwritten from the intent extra in onViewCreate, which falls back to false when the extra
     * is missing.
     */
    boolean devicePerformance = true;
    /**
     * Mode 1 by default. Modes 1 and 2 count two progress steps per region, and any mode other
     * than 1 counts as extended and makes onTestResult return true.
     */
    int testMode = 1;
    /**
     * Replaced with each loaded list; its size sets the progress total.
     */
    public ArrayList<LocalRegionBean> regionList = new ArrayList<>();
    /**
     * Cleared on every load and filled by RegionObserver as results arrive.
     */
    ArrayList<LocalRegionBean> resultList = new ArrayList<>();

    SpeedTestHelper.SpeedTestListener speedTestListener = new SpeedTestCallback(this);

    @AnyThread
    private void loadRegions() {
        // fromCallable runs the lookup on an io thread, and observeOn delivers the list to the
        // observer on the main thread, where views are touched.
        Observable.fromCallable(new LoadRegionsTask(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadRegionsObserver(this));
    }

    @Override
    @MainThread
    protected Observer<? super LocalRegionBean> createObserver() {
        return new RegionObserver(this);
    }

    View.OnClickListener clickListener = new ActionClickListener(this);

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        devicePerformance = getIntent().getBooleanExtra("devicePerformance", false);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setBarTitle(getString(R.string.game_fast_share_title_step_three));

        getBind().recyclerView.setItemAnimator(new RegionItemAnimator());
        getBind().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // adapter comes from the base class.
        getBind().recyclerView.setAdapter(adapter);
        getBind().progressBar.setMaxProgress(100);
        getBind().progressBar.setCurrentProgress(0);
        showTesting();
        getBind().btnRetry.setOnClickListener(clickListener);
        getBind().btnBack.setOnClickListener(clickListener);

        // A failed device check skips region loading entirely, so no test runs.
        if (!devicePerformance) {
            showOtherError();
        } else {
            loadRegions();
        }

    }

    @Override
    public void onRegionClick(LocalRegionBean localRegionBean) {
        // Tests one region on its own; its result comes back through SpeedTestCallback.
        startSpeedTest(localRegionBean, speedTestListener);
    }

    @Override
    public void onProgressUpdate(int position, int maxProgress) {

        // In mode 2 the position is shifted by regionList.size() - 1 before scaling. With 5
        // regions, position 3 becomes 3 + 4 = 7 out of a total of 5 × 2 = 10 steps.
        if (getTestMode() == 2) {
            position = position + (regionList.size() - 1);
        }
        // Any mode other than 1 or 2 counts one step per region, so 5 regions give a total of 5.
        int stepsPerRegion = getTestMode() == 1 || getTestMode() == 2 ? 2 : 1;

        getBind().progressBar.setCurrentProgress(calcProgress(regionList.size() * stepsPerRegion, position, maxProgress));

    }

    @Override
    public boolean isExtended() {
        return getTestMode() != 1;
    }

    @Override
    public int getTestMode() {
        return testMode;
    }


    public void showFinishState() {
        getBind().setState(TestState.STATE_FINISH);
        getBind().executePendingBindings();
    }

    public void showOtherError() {
        getBind().setState(TestState.STATE_OTHER_ERR);
        getBind().executePendingBindings();
    }

    public void showTesting() {
        getBind().setState(TestState.STATE_TESTING);
        getBind().executePendingBindings();
    }

    public void showTestError() {
        getBind().setState(TestState.STATE_TEST_ERR);
        getBind().executePendingBindings();
    }

    /**
     * 重新开始测试
     */
    @Override
    public void restartTest() {
        // The bar is reset before the regions are reloaded and a new run starts.
        getBind().progressBar.reset();
        loadRegions();
    }

    @Override
    public void finish() {
        // While a test runs, finish only stops it and the page stays open. The exit animation is
        // applied in either branch.
        if (isTestRunning()) {
            stopTest();
        } else {
            super.finish();
        }
        overridePendingTransition(0, R.anim.up_to_down);
    }

    public void setTestMode(int mode) {
        testMode = mode;
    }

    @Override
    public boolean isShowProgress() {
        return true;
    }

    @Override
    public boolean isAutoRetry() {
        return false;
    }

    @Override
    public int getRegionLimit() {
        // Cap of 40 regions, read by the base class.
        return 40;
    }

    @Override
    @WorkerThread
    public boolean onTestResult(ArrayList<LocalRegionBean> allResultList, ArrayList<LocalRegionBean> okRegionList, LocalRegionBean localRegionBean, int currentTest) {
        updateRegion(currentTest, localRegionBean);
        // False in the default mode 1, true in every other mode.
        return getTestMode() != 1;
    }

    @WorkerThread
    public ArrayList<LocalRegionBean> loadLocalRegions() {

        // Regions flagged for fast use are taken when the external region data allows it;
        // otherwise all available regions are used. Both lists are sorted the same way.
        if (RegionUtils.getInstances().getExternRegionDataBean().isAllow_fast()){
            return  sortRegions(RegionUtils.getInstances().getAllowFastRegions(), true);
        }
        return  sortRegions(RegionUtils.getInstances().getAvailableRegionList(), true);
    }

    @Override
    protected void onDestroy() {
        // Releases the core service and its region status callback, and leaves EventBus, before
        // the base class is destroyed.
        releaseCoreService();
        GlsUtils.getInstances().RemoveAllRegionStatusBack(coreServiceCallBack);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onMsgEvent(BaseMsgEvent event) {
        // 这两种事件在此页面不处理
        switch (event.getCode()) {
            case Constant.RX_REGION_REQUEST_UPDATE_FROM_CACHE:
            case Constant.RX_REGION_REQUEST_UPDATE_FROM_DB:
                return;
        }
        // Every other event code goes on to the base class.
        super.onMsgEvent(event);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_game_fast_share_test;
    }

    public static void start(Context context, boolean devicePerformance) {
        // Uses the same "devicePerformance" key that onViewCreate reads.
        new IntentUtil.Builder(context).toClass(GameFastShareTestActivity.class)
                .bundle(new IntentUtil.DataBuilder().putBoolean("devicePerformance", devicePerformance)).start();
        // The slide animation needs an Activity, so it is skipped for other contexts.
        if (context instanceof android.app.Activity) {
            ((android.app.Activity) context).overridePendingTransition(R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out);
        }
    }

    /** Loads the regions to test, off the main thread. */
    static class LoadRegionsTask implements Callable<ArrayList<LocalRegionBean>> {
        private final GameFastShareTestActivity activity;

        LoadRegionsTask(GameFastShareTestActivity activity) {
            this.activity = activity;
        }

        @Override
        public ArrayList<LocalRegionBean> call() {
            return activity.loadLocalRegions();
        }
    }

    /** Shows the loaded regions and tests them; with none there is nothing to test. */
    static class LoadRegionsObserver implements Observer<ArrayList<LocalRegionBean>> {
        private final GameFastShareTestActivity activity;

        LoadRegionsObserver(GameFastShareTestActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(ArrayList<LocalRegionBean> regions) {
            // The new list replaces the old one before testing, so progress is computed against
            // it.
            activity.regionList = regions;
            activity.resultList.clear();
            // An empty list shows the test error state and starts no test.
            if (regions.isEmpty()) {
                activity.showTestError();
            } else {
                activity.showTesting();
                activity.startTest(regions);
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failed lookup shows the same error state as an empty list.
            activity.showTestError();
        }

        @Override
        public void onComplete() {
        }
    }

    /** Collects the tested regions; at the end the run is finished if one of them is usable. */
    static class RegionObserver implements Observer<LocalRegionBean> {
        private final GameFastShareTestActivity activity;

        RegionObserver(GameFastShareTestActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(LocalRegionBean region) {
            activity.resultList.add(region);
        }

        @Override
        public void onError(Throwable e) {
            activity.showTestError();
        }

        @Override
        public void onComplete() {
            // One region with getIsTested true is enough for the finish state. If none has it, or
            // no region arrived, the error state shows.
            for (LocalRegionBean region : activity.resultList) {
                if (region.getIsTested()) {
                    activity.showFinishState();
                    return;
                }
            }
            activity.showTestError();
        }
    }

    /** A region tested again from the list: its new result is shown in its place. */
    static class SpeedTestCallback implements SpeedTestHelper.SpeedTestListener {
        private final GameFastShareTestActivity activity;

        SpeedTestCallback(GameFastShareTestActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgress(LocalRegionBean region, int percent) {
        }

        @Override
        public void onResult(LocalRegionBean region) {
            // The row index comes from indexOf on the returned region, and updateRegion redraws
            // that row.
            activity.updateRegion(activity.indexOf(region), region);
        }
    }

    /** Retry starts the test again; back leaves the step. */
    static class ActionClickListener implements View.OnClickListener {
        private final GameFastShareTestActivity activity;

        ActionClickListener(GameFastShareTestActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Retry switches back to the testing state before restartTest reloads. Back goes
            // through finish, so during a run it stops the test instead of closing.
            if (v.getId() == R.id.btn_retry) {
                activity.showTesting();
                activity.restartTest();
            } else if (v.getId() == R.id.btn_back) {
                activity.finish();
            }
        }
    }
}

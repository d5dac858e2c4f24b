package cn.tellanor.client.mobile.jshare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.AnyThread;
import android.support.annotation.MainThread;
import android.support.annotation.WorkerThread;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.tellanor.client.mobile.navigation.ActivityNavigator;
import cn.tellanor.client.mobile.databinding.GameFastShareTestBinding;
import cn.tellanor.client.mobile.core.CoreService;
import cn.tellanor.client.mobile.gamedetail.SpeedTestHelper;
import cn.tellanor.client.mobile.region.RegionRepository;
import cn.tellanor.client.mobile.speed.BaseSpeedTestActivity;
import cn.tellanor.client.mobile.speed.RegionItemAnimator;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.EventBuilder;
import cn.tellanor.models.common.bean.gametest.LocalRegionBean;

import tellanor.lib.common.core.UrlHelper;

import f.a.z;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Region speed-test step. Region loading is skipped entirely when the device failed the decode
 * check.
 */
public class GameFastShareTestActivity extends BaseSpeedTestActivity<GameFastShareTestBinding> {


    boolean devicePerformance = true;
    int testMode = 1;
    public ArrayList<LocalRegionBean> regionList = new ArrayList<>();
    ArrayList<LocalRegionBean> resultList = new ArrayList<>();

    SpeedTestHelper.SpeedTestListener speedTestListener = new SpeedTestCallback(this);

    @AnyThread
    private void loadRegions() {
        // LoadRegionsTask produces the regions and LoadRegionsObserver receives them. The two
        // scheduler calls decide which thread runs each side, so the caller may be on any thread.
        z.a(new LoadRegionsTask(this))
                .c(f.a.m.a_2.a())
                .a(f.a.a.b.b_2.a())
                .a(new LoadRegionsObserver(this));
    }

    @Override
    @MainThread
    protected f.a.F<? super LocalRegionBean> createObserver() {
        return new RegionObserver(this);
    }

    View.OnClickListener clickListener = new ActionClickListener(this);

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        // A missing extra reads as false and shows the error state, so callers must always pass
        // the flag.
        devicePerformance = getIntent().getBooleanExtra("devicePerformance", false);
        // This is paired with unregister in onDestroy. Adding another register path would
        // double-register.
        EventBus.getDefault().register(this);
        setBarTitle(getString(R.string.game_fast_share_title_step_three));

        getBind().recyclerView.setItemAnimator(new RegionItemAnimator());
        getBind().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBind().recyclerView.setAdapter(adapter);
        getBind().progressBar.setMaxProgress(100);
        getBind().progressBar.setCurrentProgress(0);
        showTesting();
        getBind().btnRetry.setOnClickListener(clickListener);
        getBind().btnBack.setOnClickListener(clickListener);

        if (!devicePerformance) {
            showOtherError();
        } else {
            loadRegions();
        }

    }

    @Override
    public void onRegionClick(LocalRegionBean localRegionBean) {
        startSpeedTest(localRegionBean, speedTestListener);
    }

    @Override
    public void onProgressUpdate(int position, int maxProgress) {

        // In mode 2 the position is offset by one less than the region count. For example, with 10
        // regions, position 3 becomes 12.
        if (getTestMode() == 2) {
            position = position + (regionList.size() - 1);
        }
        // Modes 1 and 2 count each region twice. With 10 regions and position 12, progress is
        // computed against 20 steps.
        int mm = getTestMode() == 1 || getTestMode() == 2 ? 2 : 1;

        getBind().progressBar.setCurrentProgress(calcProgress(regionList.size() * mm, position, maxProgress));

    }

    @Override
    public boolean isExtended() {
        // Any mode other than 1 counts as extended.
        return getTestMode() != 1;
    }

    @Override
    public int getTestMode() {
        return testMode;
    }


    public void showFinishState() {
        getBind().setState(UrlHelper.TestState.STATE_FINISH);
        getBind().executePendingBindings();
    }

    public void showOtherError() {
        getBind().setState(UrlHelper.TestState.STATE_OTHER_ERR);
        getBind().executePendingBindings();
    }

    public void showTesting() {
        getBind().setState(UrlHelper.TestState.STATE_TESTING);
        getBind().executePendingBindings();
    }

    public void showTestError() {
        getBind().setState(UrlHelper.TestState.STATE_TEST_ERR);
        getBind().executePendingBindings();
    }

    /**
     * 重新开始测试
     */
    @Override
    public void restartTest() {
        getBind().progressBar.reset();
        loadRegions();
    }

    @Override
    public void finish() {
        // While a test runs, finish only stops it and the page stays open. The exit animation is
        // set in both cases.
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
        // At most 40 regions are tested.
        return 40;
    }

    @Override
    @WorkerThread
    public boolean onTestResult(ArrayList<LocalRegionBean> allResultList, ArrayList<LocalRegionBean> okRegionList, LocalRegionBean localRegionBean, int currentTest) {
        updateRegion(currentTest, localRegionBean);
        // This returns true in every mode except 1.
        return getTestMode() != 1;
    }

    @WorkerThread
    public ArrayList<LocalRegionBean> loadLocalRegions() {

        // The allow_fast config picks fast regions over normal ones. Both lists are sorted the
        // same way.
        if (RegionRepository.getInstance().getAppConfig().isAllow_fast()){
            return  sortRegions(RegionRepository.getInstance().getFastRegions(), true);
        }
        return  sortRegions(RegionRepository.getInstance().getNormalRegions(), true);
    }

    @Override
    protected void onDestroy() {
        // The core service is released and its listener removed before the event bus is dropped
        // and the base teardown runs.
        releaseCoreService();
        CoreService.getInstance().removeListener(coreServiceCallBack);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onMsgEvent(EventBuilder event) {
        // 这两种事件在此页面不处理
        switch (event.getCode()) {
            // These two codes end here; every other code reaches the base handler.
            case 200018:
            case 200016:
                return;
        }
        super.onMsgEvent(event);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_game_fast_share_test;
    }

    public static void start(Context context, boolean devicePerformance) {
        Intent intent = ActivityNavigator.createIntent(context, GameFastShareTestActivity.class);
        // The key must match the one read in onViewCreate.
        intent.putExtra("devicePerformance", devicePerformance);
        ActivityNavigator.startActivity(context, intent);
        ActivityNavigator.overrideTransition(context, R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out);
    }
}

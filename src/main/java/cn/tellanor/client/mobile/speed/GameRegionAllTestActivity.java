package cn.tellanor.client.mobile.speed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.MainThread;
import android.support.annotation.WorkerThread;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.tellanor.client.mobile.databinding.GameFastShareTestBinding;
import cn.tellanor.client.mobile.gamedetail.GameDetailConstants;
import cn.tellanor.client.mobile.queue.GameQueueStepActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;
import cn.tellanor.cloud.pc.common.bean.gametest.LocalRegionBean;
import cn.tellanor.cloud.pc.common.bean.home.GameBean;
import cn.tellanor.cloud.pc.core.GlsUtils;
import cn.tellanor.cloud.pc.region.RegionUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Measures all the open regions (the game's when a game comes under "data", else the server's usable ones), best first;
 * a measured region tapped is handed back as the result.
 */
public class GameRegionAllTestActivity extends BaseSpeedTestActivity<GameFastShareTestBinding> {
    private GameBean game;
    private ArrayList<LocalRegionBean> regionList = new ArrayList<>();
    private final ArrayList<LocalRegionBean> resultList = new ArrayList<>();

    public static void start(Context context) {
        start(context, null);
    }

    public static void start(Context context, GameBean gameBean) {
        Intent intent = new Intent(context, GameRegionAllTestActivity.class);
        if (gameBean != null) intent.putExtra("data", gameBean);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, GameDetailConstants.REQUEST_CODE_REGION);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_game_fast_share_test;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarTitle(getString(R.string.region_speed_test_title));
        game = (GameBean) getIntent().getSerializableExtra("data");
        getBind().recyclerView.setItemAnimator(new RegionItemAnimator());
        getBind().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBind().recyclerView.setAdapter(adapter);
        getBind().progressBar.setMaxProgress(100);
        View.OnClickListener click = new ActionClickListener(this);
        getBind().btnRetry.setOnClickListener(click);
        getBind().btnBack.setOnClickListener(click);
        restartTest();
    }

    @Override
    public void restartTest() {
        List<RegionsBean> regions = new ArrayList<>();
        for (RegionsBean r : game != null ? game.getRegion_list() : RegionUtils.getInstances().getAvailableRegionList()) if ("1".equals(r.getStatus())) regions.add(r);
        regionList = sortRegions(regions, false);
        resultList.clear();
        getBind().progressBar.reset();
        if (regionList.isEmpty()) {
            showState(TestState.STATE_TEST_ERR);
        } else {
            showState(TestState.STATE_TESTING);
            startTest(regionList);
        }
    }

    void showState(int state) {
        getBind().setState(state);
        getBind().executePendingBindings();
    }

    @Override
    @MainThread
    protected Observer<? super LocalRegionBean> createObserver() {
        return new RegionObserver(this);
    }

    /** A measured region is the pick; one that failed or is not measured yet is not. */
    @Override
    public void onRegionClick(LocalRegionBean region) {
        if (isTestRunning()) return;
        if (!region.getIsTested()) {
            showError(getString(R.string.region_speed_error_tip, region.getName()));
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(GameQueueStepActivity.EXTRA_REGION_ID, (int) region.getId())
                .putExtra(GameQueueStepActivity.EXTRA_REGION_NAME, region.getName()));
        finish();
    }

    @Override
    public void onProgressUpdate(int position, int maxProgress) {
        getBind().progressBar.setCurrentProgress(calcProgress(regionList.size(), position, maxProgress));
    }

    @Override
    public boolean isExtended() {
        return true;
    }

    @Override
    public int getTestMode() {
        return 0;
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
        return 40;
    }

    /** Every region is measured. */
    @Override
    @WorkerThread
    public boolean onTestResult(ArrayList<LocalRegionBean> allResultList, ArrayList<LocalRegionBean> okRegionList,
                                LocalRegionBean localRegionBean, int currentTest) {
        updateRegion(currentTest, localRegionBean);
        return true;
    }

    @Override
    public void finish() {
        stopTest();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        releaseCoreService();
        GlsUtils.getInstances().RemoveAllRegionStatusBack(coreServiceCallBack);
        super.onDestroy();
    }

    /** Collects the measured regions; at the end the run is finished if one of them is usable. */
    static class RegionObserver implements Observer<LocalRegionBean> {
        private final GameRegionAllTestActivity activity;

        RegionObserver(GameRegionAllTestActivity activity) {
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
            activity.showState(TestState.STATE_TEST_ERR);
        }

        @Override
        public void onComplete() {
            for (LocalRegionBean region : activity.resultList) {
                if (region.getIsTested()) {
                    activity.showState(TestState.STATE_FINISH);
                    return;
                }
            }
            activity.showState(TestState.STATE_TEST_ERR);
        }
    }

    /** Retry measures again; back leaves without a pick. */
    static class ActionClickListener implements View.OnClickListener {
        private final GameRegionAllTestActivity activity;

        ActionClickListener(GameRegionAllTestActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_retry) {
                activity.restartTest();
            } else if (v.getId() == R.id.btn_back) {
                activity.finish();
            }
        }
    }
}

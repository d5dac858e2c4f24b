package cn.tellanor.client.mobile.queue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tellanor.clientcore.Common;
import com.tellanor.clientcore.GlsNotify;

import java.util.ArrayList;
import java.util.List;

import cn.tellanor.client.mobile.databinding.ActivityGameQueueStepBinding;
import cn.tellanor.client.mobile.game.GameStarter;
import cn.tellanor.client.mobile.gamedetail.GameDetailConstants;
import cn.tellanor.client.mobile.gamedetail.SpeedTestHelper;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;
import cn.tellanor.cloud.pc.common.bean.gametest.LocalRegionBean;
import cn.tellanor.cloud.pc.common.bean.home.GameBean;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.core.GlsUtils;
import cn.tellanor.cloud.pc.region.RegionUtils;
import io.reactivex.schedulers.Schedulers;

/**
 * The step before a queue: the game, the region it will queue in (suggested, measured, picked from the list or the
 * region test) and the region's queue length; start joins the lobby's queue there through the program's start path.
 * The subclasses give the regions, the suggestion and how the lobby's queue numbers of their mode are read.
 */
public abstract class GameQueueStepActivity extends BaseActivity<ActivityGameQueueStepBinding> {
    /** Result extras of the region list and the region test. */
    public static final String EXTRA_REGION_ID = "region_id";
    public static final String EXTRA_REGION_NAME = "region_name";

    private GameQueueBean queueBean;
    private GameStarter gameStarter;
    private int selectedRegionId = -1;
    private final SpeedTestHelper speedTestHelper = new SpeedTestHelper();
    private volatile boolean testing;
    private final GlsUtils.IAllRegionStatus regionStatusCallback = new RegionStatusCallback(this);

    protected abstract GameBean getGameBean();

    public abstract int getCurrentQueueNum(GlsNotify.GlsUserQueueInfo queueInfo);

    public abstract int getRegionQueueNum(GlsNotify.GlsRegionStatus queueInfo);

    public abstract int getQueuePosition(GlsNotify.GlsUserQueueInfo queueInfo);

    protected abstract int getUserPosition(GlsNotify.GlsOneRegionDetail oneRegionDetail);

    public abstract int getQueueCurrNum(GlsNotify.GlsUserQueueInfo.QueueInfo seatInfo);

    /** The suggested region's id, -1 or 0 when there is none. */
    public abstract int getRegionId();

    public abstract void openRegionList();

    protected abstract void openRegionTest();

    /** The regions the step measures when nothing is suggested. */
    protected abstract ArrayList<LocalRegionBean> getLocalRegions();

    public GameBean getGame() {
        return getGameBean();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_game_queue_step;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        View.OnClickListener click = new StepClickListener(this);
        getBind().btnRegion.setOnClickListener(click);
        getBind().btnSpeedTest.setOnClickListener(click);
        getBind().btnQueue.setOnClickListener(click);
    }

    protected void initQueueData(GameQueueBean bean) {
        queueBean = bean;
        gameStarter = new GameStarter(this, getIntent().getBundleExtra("bundle"));
    }

    protected void setRegionName(String name) {
        getBind().tvRegionName.setText(name);
    }

    /** The region the queue will join; the lobby is asked for its queue length. */
    protected void selectRegion(int regionId, String name) {
        selectedRegionId = regionId;
        queueBean.setRegionId(regionId);
        setRegionName(name);
        getBind().tvState.setText("");
        getBind().tvQueueNum.setText("");
        GlsUtils.getInstances().RequestAllRegionStatus(regionStatusCallback);
    }

    protected void showRegionEmpty() {
        selectedRegionId = -1;
        setRegionName(getString(R.string.startgame_no_region));
        getBind().tvQueueNum.setText("");
    }

    /** Measures the local regions one after another and selects the best usable one. */
    protected void startRegionSpeedTest() {
        if (testing) return;
        final ArrayList<LocalRegionBean> regions = getLocalRegions();
        if (regions.isEmpty()) {
            getBind().tvState.setText(R.string.startgame_no_region);
            return;
        }
        testing = true;
        getBind().tvState.setText(R.string.game_queue_tip_small_test_speed_running);
        Schedulers.io().scheduleDirect(() -> {
            for (LocalRegionBean region : regions) {
                if (!testing) return;
                speedTestHelper.test(region, new SilentTestListener());
            }
            testing = false;
            runOnUiThread(() -> onRegionsTested(regions));
        });
    }

    private void onRegionsTested(ArrayList<LocalRegionBean> regions) {
        if (isFinishing()) return;
        RegionUtils.getInstances().onSortWeightList(regions, true);
        for (LocalRegionBean region : regions) {
            if (region.getIsTested()) {
                selectRegion((int) region.getId(), region.getName());
                return;
            }
        }
        getBind().tvState.setText(R.string.detail_region_speed_test_failed);
    }

    /** The game's regions and the server's, as entries of a test, best first. */
    protected ArrayList<LocalRegionBean> toLocalRegions(List<RegionsBean> regions, boolean ignoreSelect) {
        ArrayList<LocalRegionBean> list = RegionUtils.getInstances().regionConvertLocalRegionBean(regions == null ? new ArrayList<>() : regions);
        RegionUtils.getInstances().onSortWeightList(list, ignoreSelect);
        return list;
    }

    public int getAccountId() {
        return (int) UserInfoUtils.getInstances(this).getUserId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GameDetailConstants.REQUEST_CODE_REGION && resultCode == RESULT_OK && data != null && queueBean != null) {
            selectRegion(data.getIntExtra(EXTRA_REGION_ID, -1), data.getStringExtra(EXTRA_REGION_NAME));
        }
    }

    /** Joins the queue of the selected region: it becomes the program's selected region, then the balance check. */
    protected void startQueue() {
        RegionsBean region = findRegion(selectedRegionId);
        if (region == null) {
            showError(getString(R.string.startgame_no_region));
            return;
        }
        RegionUtils.getInstances().saveSelectRegionBean(region);
        GlsNotify.GlsUserQueueInfo.QueueGameInfo game = new GlsNotify.GlsUserQueueInfo.QueueGameInfo();
        game.s_GameID = queueBean.getGameId();
        game.s_GameMode = queueBean.getGameMode();
        game.s_Payment = queueBean.getPayment() != null ? queueBean.getPayment() : Common.Game_Payment.Time_Charge;
        gameStarter.startQueuedGame(game);
    }

    private RegionsBean findRegion(int id) {
        if (id <= 0) return null;
        List<RegionsBean> all = new ArrayList<>();
        if (getGameBean() != null && getGameBean().getRegion_list() != null) all.addAll(getGameBean().getRegion_list());
        all.addAll(RegionUtils.getInstances().getAvailableRegionList());
        for (RegionsBean r : all) {
            if (r.getId() == id) return r;
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        testing = false;
        speedTestHelper.stop();
        GlsUtils.getInstances().RemoveAllRegionStatusBack(regionStatusCallback);
        super.onDestroy();
    }

    /** The region list, the region test and the start. */
    static class StepClickListener implements View.OnClickListener {
        private final GameQueueStepActivity activity;

        StepClickListener(GameQueueStepActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_region) {
                activity.openRegionList();
            } else if (v.getId() == R.id.btn_speed_test) {
                activity.openRegionTest();
            } else if (v.getId() == R.id.btn_queue) {
                activity.startQueue();
            }
        }
    }

    /** Shows the selected region's queue length from the lobby's region status. */
    static class RegionStatusCallback implements GlsUtils.IAllRegionStatus {
        private final GameQueueStepActivity activity;

        RegionStatusCallback(GameQueueStepActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onAllRegionStatusResult(GlsNotify.GlsAllRegionStatus data) {
            if (data == null || data.s_RegionStatus == null) return false;
            for (final GlsNotify.GlsRegionStatus status : data.s_RegionStatus) {
                if (status.s_RegionID == activity.selectedRegionId) {
                    activity.runOnUiThread(() -> activity.getBind().tvQueueNum.setText(
                            activity.getString(R.string.game_queue_step_queue_num, activity.getRegionQueueNum(status))));
                }
            }
            return false;
        }
    }

    /** The step shows only the end of its measuring. */
    static class SilentTestListener implements SpeedTestHelper.SpeedTestListener {
        @Override
        public void onProgress(LocalRegionBean region, int percent) {
        }

        @Override
        public void onResult(LocalRegionBean region) {
        }
    }
}

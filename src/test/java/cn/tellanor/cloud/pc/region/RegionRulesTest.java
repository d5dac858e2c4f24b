package cn.tellanor.cloud.pc.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.game.ExternDataBean;
import cn.tellanor.cloud.pc.common.bean.game.GameRegionListBean;
import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;
import cn.tellanor.cloud.pc.common.bean.gametest.LocalRegionBean;
import cn.tellanor.models.common.util.AppMediator;

import com.tellanor.clientcore.GlsNotify;
import com.tellanor.clientcore.SpeedTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.tellanor.clientcore",
        shadows = RegionRulesTest.SpeedTestNatives.class)
public class RegionRulesTest {
    /** The speed-test library's natives for this test: a host named "ping-P-kbps-K" answers P and K, after a short wait as a network would. */
    @Implements(SpeedTest.class)
    public static class SpeedTestNatives {
        @Implementation
        protected long create_cpointer() {
            return 1;
        }

        @Implementation
        protected void stop_cpointer(long cpointer) {
        }

        @Implementation
        protected void delete_cpointer(long cpointer) {
        }

        @Implementation
        protected void do_cpointer(long cpointer, int testId, int count, String addr, String other, int port, int autotime,
                                   int packetsize, SpeedTest.SpeedTestListener listener) throws InterruptedException {
            Thread.sleep(100);
            String[] parts = addr.split("-");
            listener.OnProcess(50);
            listener.OnResult(Integer.parseInt(parts[1]), Integer.parseInt(parts[3]));
        }
    }
    private final RegionUtils utils = RegionUtils.getInstances();

    private static LocalRegionBean region(int id, int kbps, int ping, boolean selected) {
        LocalRegionBean r = new LocalRegionBean();
        r.setId(id);
        r.setStatus("1");
        r.setIsSelected(selected);
        r.setKbps(kbps);
        r.setPing(ping);
        return r;
    }

    private static List<Long> ids(List<? extends RegionsBean> list) {
        List<Long> ids = new ArrayList<>();
        for (RegionsBean r : list) ids.add(r.getId());
        return ids;
    }

    @Test
    public void sortPutsSelectedFirstThenHigherWeightThenHigherId() {
        List<LocalRegionBean> list = new ArrayList<>(Arrays.asList(
                region(1, 1000, 100, false), region(2, 4000, 100, false), region(3, 1000, 100, true), region(4, 1000, 100, false)));
        utils.onSortWeightList(list);
        assertEquals(Arrays.asList(3L, 2L, 4L, 1L), ids(list));

        utils.onSortWeightList(list, true);
        assertEquals(Arrays.asList(2L, 4L, 3L, 1L), ids(list));
    }

    @Test
    public void selectingARegionLeavesItTheOnlySelectedOne() {
        List<LocalRegionBean> list = new ArrayList<>(Arrays.asList(region(1, 0, 0, true), region(2, 0, 0, false), region(3, 0, 0, false)));
        utils.onUpdateListMulty(list, Arrays.asList(region(2, 0, 0, true), region(3, 5000, 20, true)));
        assertFalse(list.get(0).isSelected());
        assertFalse(list.get(1).isSelected());
        assertTrue(list.get(2).isSelected());
        assertEquals(5000, list.get(2).getKbps());

        utils.onUpdateListByItem(list, region(1, 800, 40, false), false);
        assertEquals(800, list.get(0).getKbps());
        assertTrue(list.get(2).isSelected());
    }

    @Test
    public void queueNumberComesFromTheRegionsStatus() {
        GlsNotify.GlsRegionStatus[] status = new GlsNotify.GlsRegionStatus[3];
        for (int i = 0; i < status.length; i++) status[i] = new GlsNotify.GlsRegionStatus();
        status[0].s_RegionID = 1; status[0].s_QueueCurrentNum = 4; status[0].s_QueueCurrentNumExclusiveMode = 9;
        status[1].s_RegionID = 2; status[1].s_QueueCurrentNum = 0; status[1].s_QueueCurrentNumExclusiveMode = 7;
        status[2].s_RegionID = 3; status[2].s_QueueCurrentNum = 0; status[2].s_QueueCurrentNumExclusiveMode = -2;
        List<LocalRegionBean> list = Arrays.asList(region(1, 0, 0, false), region(2, 0, 0, false), region(3, 0, 0, false), region(4, 0, 0, false));
        list.get(3).setQueueNumber(5);
        utils.onUpdateFromRegionStatus(list, status);
        assertEquals(4, list.get(0).getQueueNumber());
        assertEquals(7, list.get(1).getQueueNumber());
        assertEquals(0, list.get(2).getQueueNumber());
        assertEquals(0, list.get(3).getQueueNumber());
    }

    @Test
    public void recommendationFollowsSpeedWeightedByDelay() {
        assertEquals(0f, RegionUtils.getWeight(4096, 500), 0.001f);
        assertEquals(R.string.game_queue_single_title_right_no_use, RegionUtils.getRecommendRes(1024, 100));
        assertEquals(R.string.game_queue_single_title_right_no_recommend, RegionUtils.getRecommendRes(4096, 100));
        assertEquals(R.string.game_queue_single_title_right_more, RegionUtils.getRecommendRes(8192, 50));
        assertEquals(R.string.game_queue_single_title_right_best, RegionUtils.getRecommendRes(20480, 0));
        assertEquals(R.string.game_queue_single_title_right_no_use, RegionUtils.getRecommendRes(20480, 600));
    }

    @Test
    public void savedListKeepsAvailableRegionsAndOneSelection() {
        AppMediator.application = RuntimeEnvironment.getApplication();
        RegionsBean off = region(3, 0, 0, false);
        off.setStatus("0");
        GameRegionListBean answer = new GameRegionListBean();
        answer.setExtern_data(new ExternDataBean(true, 1, 9999L));
        answer.setRegions(Arrays.<RegionsBean>asList(region(1, 0, 0, false), region(2, 0, 0, false), off));
        utils.saveServerRegionList(answer);
        assertEquals(Arrays.asList(1L, 2L), ids(utils.getAvailableRegionList()));
        assertEquals(1, utils.getAllowFastRegions().size());

        utils.saveSelectRegionBean(utils.getSingleRegion(1));
        utils.saveSelectRegionBean(utils.getSingleRegion(2));
        assertEquals(2L, utils.getSelectRegionBean().getId());
        assertFalse(utils.getSingleRegion(1).isSelected());

        answer.setExtern_data(new ExternDataBean(false, 5, 9999L));
        answer.setRegions(Arrays.<RegionsBean>asList(region(5, 0, 0, false)));
        utils.saveServerRegionList(answer);
        assertEquals(Arrays.asList(5L), ids(utils.getServerRegions()));
        assertTrue(utils.getAllowFastRegions().isEmpty());
    }

    @Test
    public void speedTestOfAllRegionsReportsEachResultAndEndsAtTheCap() throws Exception {
        List<LocalRegionBean> results = new ArrayList<>();
        List<Integer> progress = new ArrayList<>();
        boolean[] finished = {false};
        QueueAllTestLogic logic = new QueueAllTestLogic() {
            @Override
            protected void onAllTestFinish() {
                finished[0] = true;
            }

            @Override
            protected void onUpdateProgress(int p) {
                progress.add(p);
            }

            @Override
            protected void onUpdateSinglePingBandWidth(LocalRegionBean r) {
                results.add(r);
            }
        };
        LocalRegionBean good = region(1, 0, 0, true);
        good.setSpeed_test_addr("ping-30-kbps-5000");
        LocalRegionBean dead = region(2, 0, 0, false);
        dead.setSpeed_test_addr("ping-0-kbps-9000");
        logic.onStartAllTest(Arrays.<RegionsBean>asList(good, dead));
        for (long end = System.currentTimeMillis() + 15000; !finished[0] && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();

        assertTrue(finished[0]);
        assertEquals(Arrays.asList(1L, 2L), ids(results));
        assertEquals(30, results.get(0).getPing());
        assertEquals(5000, results.get(0).getKbps());
        assertFalse(results.get(0).isSelected());
        assertEquals(-1, results.get(1).getPing());
        assertEquals(-1, results.get(1).getKbps());
        assertEquals(0, (int) progress.get(0));
        assertEquals(90, (int) progress.get(progress.size() - 1));
    }
}

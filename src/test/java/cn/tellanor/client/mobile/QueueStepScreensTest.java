package cn.tellanor.client.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tellanor.clientcore.Common;
import com.tellanor.clientcore.GlsNotify;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;

import cn.tellanor.client.mobile.game.GameStarter;
import cn.tellanor.client.mobile.queue.GameQueueStepActivity;
import cn.tellanor.client.mobile.queue.GameQueueStepExclusiveActivity;
import cn.tellanor.client.mobile.queue.GameQueueStepNormalActivity;
import cn.tellanor.client.mobile.speed.GameRegionAllTestActivity;
import cn.tellanor.client.mobile.speed.GameRegionListActivity;
import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.game.ExternDataBean;
import cn.tellanor.cloud.pc.common.bean.game.GameRegionListBean;
import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;
import cn.tellanor.cloud.pc.common.bean.home.GameBean;
import cn.tellanor.cloud.pc.detail.PcScreens;
import cn.tellanor.cloud.pc.region.RegionUtils;
import standin.shadows.ShadowGlsConnect;

/** The mobile version's region step before a queue: its region is suggested, measured or picked, then the queue. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QueueStepScreensTest {
    private AppDriver driver;
    private int port;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.server.addAccount("13800138000", "123456");
        PcScreens.login(driver, "13800138000", "123456");
        port = java.net.URI.create(driver.server.baseUrl()).getPort();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private JsonObject region(int id, String name, String status, int port) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("name", name);
        r.addProperty("status", status);
        r.addProperty("speed_test_addr", "127.0.0.1");
        r.addProperty("speed_test_addr_backup", "");
        r.addProperty("speed_test_port", port);
        r.addProperty("speed_test_ws_port", port);
        return r;
    }

    /** A game of the server's catalog, with the given regions. */
    private void addGame(int id, String name, JsonObject... regions) {
        JsonObject g = new JsonObject();
        g.addProperty("game_id", id);
        g.addProperty("game_name", name);
        g.addProperty("short_game_name", name);
        g.addProperty("status", "1");
        JsonArray list = new JsonArray();
        for (JsonObject r : regions) list.add(r);
        g.add("region_list", list);
        driver.server.games.add(g);
    }

    /** Opens the step as a game's start does: the game comes with its id only, its detail is asked of the server. */
    private Activity startStep(int gameId) {
        GameBean game = new GameBean();
        game.setGame_id(gameId);
        GameQueueStepNormalActivity.start(driver.app(), game, 0, Common.Game_Mode.Single_Player_Single_Save, 0, 0,
                Common.Game_Payment.Time_Charge, null);
        driver.settle();
        return driver.top();
    }

    private void waitFor(java.util.function.BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) driver.advance(200);
        driver.settle();
    }

    /** A touch on a list row by its text; what it shows is read before the app runs on. */
    private static void tapRow(Activity a, String text) {
        android.view.View v = PcScreens.findText(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (android.view.View) v.getParent();
        v.performClick();
    }

    /** The picked screen's result handed back to the step, as the system does. */
    private void back(Activity step, Activity picked) {
        assertTrue(picked.isFinishing());
        shadowOf(step).receiveResult(picked.getIntent(), shadowOf(picked).getResultCode(), shadowOf(picked).getResultIntent());
        driver.settle();
    }

    /** The unpaid balance stops the start; from behind the check the queue joins the region the step chose. */
    private void queue(Activity step, int gameId, int regionId) throws Exception {
        PcScreens.tap(driver, step.getWindow().getDecorView(), "开始排队");
        PcScreens.waitForDialog(driver, "余额不足，请先充值");
        PcScreens.tap(driver, PcScreens.dialog().getWindow().getDecorView(), "取消");
        assertFalse(ShadowGlsConnect.calls.contains("JoinQueue"));
        assertEquals(regionId, RegionUtils.getInstances().getSelectRegionBean().getId());

        ShadowGlsConnect.connectDelayMs = 600_000;
        java.lang.reflect.Field f = GameQueueStepActivity.class.getDeclaredField("gameStarter");
        f.setAccessible(true);
        GlsNotify.GlsUserQueueInfo.QueueGameInfo game = new GlsNotify.GlsUserQueueInfo.QueueGameInfo();
        game.s_GameID = gameId;
        game.s_Regions = new int[]{regionId};
        game.s_Payment = Common.Game_Payment.Time_Charge;
        ((GameStarter) f.get(step)).checkRunning(game, "");
        driver.settle();
        assertTrue(ShadowGlsConnect.calls.toString(), ShadowGlsConnect.calls.contains("JoinQueue"));
        assertEquals(gameId, ShadowGlsConnect.current.s_GameID);
        assertEquals(regionId, ShadowGlsConnect.current.s_RegionID);
    }

    /** A game with its own regions: the step measures them, the list picks another, then the queue. */
    @Test
    public void exclusiveStepMeasuresAndPicksTheGamesRegion() throws Exception {
        // harmless mistake: a game the server doesn't know opens no step
        Activity none = startStep(999);
        assertFalse(String.valueOf(none), none instanceof GameQueueStepActivity);

        addGame(201, "测试游戏", region(101, "本地一区", "1", port), region(102, "本地二区", "1", port),
                region(103, "维护区", "0", 1));
        Activity step = startStep(201);
        assertTrue(String.valueOf(step), step instanceof GameQueueStepExclusiveActivity);
        // nothing suggested: the game's regions are measured and the best usable one is chosen
        waitFor(() -> AppDriver.texts(step).stream().anyMatch(t -> t.startsWith("该区域排队人数")));
        assertTrue(AppDriver.texts(step).toString(), AppDriver.texts(step).contains("测试游戏"));
        assertTrue(AppDriver.texts(step).toString(), AppDriver.texts(step).contains("本地一区") || AppDriver.texts(step).contains("本地二区"));

        PcScreens.tap(driver, step.getWindow().getDecorView(), "选择区域");
        Activity list = driver.top();
        assertTrue(String.valueOf(list), list instanceof GameRegionListActivity);
        assertTrue(AppDriver.texts(list).containsAll(Arrays.asList("本地一区", "本地二区", "维护区")));
        tapRow(list, "维护区"); // harmless mistake: a region out of service isn't picked
        assertTrue(AppDriver.texts(list).toString(), AppDriver.texts(list).contains("维护区不可用"));
        assertFalse(list.isFinishing());
        driver.clickText(list, "本地二区");
        back(step, list);
        assertTrue(AppDriver.texts(step).toString(), AppDriver.texts(step).containsAll(Arrays.asList("本地二区", "该区域排队人数：0")));
        AppDriver.screenshot(step, new File("target/screens/queue-step-exclusive.png"));
        PcScreens.tap(driver, step.getWindow().getDecorView(), "区域测速");
        GameRegionAllTestActivity test = (GameRegionAllTestActivity) driver.top();
        waitFor(() -> !test.isTestRunning());
        assertFalse(AppDriver.texts(test).toString(), AppDriver.texts(test).contains("维护区")); // the closed region isn't offered
        AppDriver.screenshot(test, new File("target/screens/queue-step-exclusive-region-test.png"));
        driver.clickText(test, "本地二区");
        back(step, test);
        queue(step, 201, 102);
    }

    /** A game without regions: the program's selected region is suggested, the region test picks another. */
    @Test
    public void normalStepSuggestsAndTestsTheProgramsRegions() throws Exception {
        GameRegionListBean regions = new GameRegionListBean();
        regions.setExtern_data(new ExternDataBean(false, 0, 9999));
        regions.setRegions(Arrays.asList(bean(101, "本地一区", port), bean(102, "本地二区", port), bean(103, "远程区", 1)));
        RegionUtils.getInstances().saveServerRegionList(regions);
        RegionUtils.getInstances().saveSelectRegionBean(bean(101, "本地一区", port));
        addGame(202, "普通游戏");

        Activity step = startStep(202);
        assertTrue(String.valueOf(step), step instanceof GameQueueStepNormalActivity);
        assertTrue(AppDriver.texts(step).toString(), AppDriver.texts(step).containsAll(Arrays.asList("普通游戏", "本地一区", "该区域排队人数：0")));

        PcScreens.tap(driver, step.getWindow().getDecorView(), "区域测速");
        GameRegionAllTestActivity test = (GameRegionAllTestActivity) driver.top();
        waitFor(() -> !test.isTestRunning());
        assertTrue(AppDriver.texts(test).toString(), AppDriver.texts(test).containsAll(Arrays.asList("测速完成，可选择区域", "不可用")));
        assertEquals(2, AppDriver.texts(test).stream().filter(t -> t.endsWith(" kbps")).count());
        AppDriver.screenshot(test, new File("target/screens/queue-step-region-test.png"));
        tapRow(test, "远程区"); // harmless mistake: the unreachable region isn't picked
        assertTrue(AppDriver.texts(test).toString(), AppDriver.texts(test).contains("“远程区”测速失败"));
        assertFalse(test.isFinishing());
        driver.clickText(test, "本地二区");
        back(step, test);
        assertTrue(AppDriver.texts(step).toString(), AppDriver.texts(step).contains("本地二区"));
        AppDriver.screenshot(step, new File("target/screens/queue-step-normal.png"));
        queue(step, 202, 102);
    }

    /** Signed in on a fresh install: the server's regions fill the store, so a game without regions is offered one. */
    @Test
    public void normalStepOffersTheServersRegionsAfterSignIn() throws Exception {
        addGame(203, "新游戏");
        Activity step = startStep(203);
        waitFor(() -> AppDriver.texts(step).stream().anyMatch(t -> t.startsWith("该区域排队人数")));
        assertTrue(AppDriver.texts(step).toString(), AppDriver.texts(step).contains("本地一区") || AppDriver.texts(step).contains("本地二区"));
        AppDriver.screenshot(step, new File("target/screens/queue-step-server-regions.png"));
        PcScreens.tap(driver, step.getWindow().getDecorView(), "选择区域");
        assertTrue(AppDriver.texts(driver.top()).toString(), AppDriver.texts(driver.top()).containsAll(Arrays.asList("本地一区", "本地二区")));
    }

    private static RegionsBean bean(int id, String name, int port) {
        RegionsBean r = new RegionsBean();
        r.setId(id);
        r.setName(name);
        r.setStatus("1");
        r.setSpeed_test_addr("127.0.0.1");
        r.setSpeed_test_addr_backup("");
        r.setSpeed_test_port(port);
        r.setSpeed_test_ws_port(port);
        return r;
    }
}

package cn.tellanor.client.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import cn.tellanor.client.mobile.game.GameStarter;
import cn.tellanor.client.mobile.jshare.GameFast265VideoActivity;
import cn.tellanor.client.mobile.jshare.GameFastShareTestActivity;
import cn.tellanor.client.mobile.webview.WebStartGameProxyActivity;
import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.common.bean.game.ExternDataBean;
import cn.tellanor.cloud.pc.common.bean.game.GameRegionListBean;
import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;
import cn.tellanor.cloud.pc.detail.PcScreens;
import cn.tellanor.cloud.pc.region.RegionUtils;
import cn.tellanor.models.common.bean.home.ActionCommenBean;
import standin.shadows.ShadowGlsConnect;
import standin.shadows.ShadowPlayVideoStream;

/** The mobile version's queue-side screens: a web action's start, the decode test, the region speed test, the queue. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QueueStartScreensTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.server.addAccount("13800138000", "123456");
        PcScreens.login(driver, "13800138000", "123456");
    }

    @After
    public void tearDown() {
        ShadowPlayVideoStream.reset();
        driver.stop();
    }

    private static <T> T field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        @SuppressWarnings("unchecked") T t = (T) f.get(o);
        return t;
    }

    /** A web action's game, with no region chosen (the server's first open one): refused by the balance check (unpaid), then queued behind it. */
    @Test
    public void webActionQueuesItsGameBehindTheBalanceCheck() throws Exception {
        ActionCommenBean action = new ActionCommenBean();
        action.setGame_id(101);
        action.setPayment(2);
        action.setGame_mode(2);
        com.google.gson.JsonObject kept = new com.google.gson.JsonObject();
        kept.addProperty("game_id", 101);
        kept.addProperty("game_name", "Racer");
        driver.server.games.add(kept);
        Activity proxy = driver.start(WebStartGameProxyActivity.class, new Intent().putExtra("data", action));
        PcScreens.waitForDialog(driver, "余额不足，请先充值");
        PcScreens.tap(driver, PcScreens.dialog().getWindow().getDecorView(), "取消");
        assertFalse(ShadowGlsConnect.calls.contains("JoinQueue"));

        ShadowGlsConnect.connectDelayMs = 600_000;
        GameStarter starter = field(proxy, "gameStarter");
        com.tellanor.clientcore.GlsNotify.GlsUserQueueInfo.QueueGameInfo game = new com.tellanor.clientcore.GlsNotify.GlsUserQueueInfo.QueueGameInfo();
        game.s_GameID = 101;
        game.s_Regions = new int[]{102};
        game.s_Payment = com.tellanor.clientcore.Common.Game_Payment.Time_Charge;
        starter.checkRunning(game, "本地二区");
        driver.settle();
        assertTrue(ShadowGlsConnect.calls.toString(), ShadowGlsConnect.calls.contains("JoinQueue"));
        assertEquals(101, ShadowGlsConnect.current.s_GameID);
        assertEquals(102, ShadowGlsConnect.current.s_RegionID);
        assertTrue(PcScreens.texts(PcScreens.dialog().getWindow().getDecorView()).contains("退出排队")); // the program's queue
        AppDriver.screenshot(proxy, new File("target/screens/web-start-game.png"));
        // a pass-through page: translucent, and a tap anywhere on it closes it
        assertTrue(proxy.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent}).getBoolean(0, false));
        AppDriver.touch(proxy.getWindow().getDecorView());
        assertTrue(proxy.isFinishing());
    }

    private static RegionsBean region(int id, String name, int port) {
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

    /** The lobby's regions as the server lists them: two measured against the stand-in server, one unreachable. */
    private void serverRegions() {
        int port = java.net.URI.create(driver.server.baseUrl()).getPort();
        GameRegionListBean list = new GameRegionListBean();
        list.setExtern_data(new ExternDataBean(false, 0, 9999));
        list.setRegions(java.util.Arrays.asList(region(101, "本地一区", port), region(102, "本地二区", port), region(103, "远程区", 1)));
        RegionUtils.getInstances().saveServerRegionList(list);
    }

    private void waitWhileTesting(Activity a) {
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end
                && ((GameFastShareTestActivity) a).isTestRunning(); ) driver.advance(200);
        driver.settle();
    }

    /** The share step's speed test measures the regions best first up to a usable one; a tap tests another. */
    @Test
    public void shareStepTestsTheRegions() throws Exception {
        serverRegions();
        // the decode test failed: nothing is measured
        Activity failed = driver.start(GameFastShareTestActivity.class, new Intent().putExtra("devicePerformance", false));
        assertTrue(AppDriver.texts(failed).toString(), AppDriver.texts(failed).contains("设备解码性能不足，无法分享"));
        failed.findViewById(cn.tellanor.cloud.pc.R.id.btn_back).performClick();
        assertTrue(failed.isFinishing());

        Activity test = driver.start(GameFastShareTestActivity.class, new Intent().putExtra("devicePerformance", true));
        waitWhileTesting(test);
        java.util.List<String> texts = AppDriver.texts(test);
        assertTrue(texts.toString(), texts.contains("测速完成，可选择区域"));
        // best first: the unreachable one fails, the run stops at the first usable one (test mode 1)
        assertEquals(2, QueueStartScreensTest.<java.util.List<?>>field(test, "resultList").size());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("远程区", "不可用", "本地二区", "本地一区", "未测速")));
        assertEquals(1, texts.stream().filter(t -> t.endsWith(" kbps")).count());
        driver.clickText(test, "本地一区"); // a tap tests that region too
        waitWhileTesting(test);
        assertEquals(2, AppDriver.texts(test).stream().filter(t -> t.endsWith(" kbps")).count());
        AppDriver.screenshot(test, new File("target/screens/share-speed-test.png"));
        test.findViewById(cn.tellanor.cloud.pc.R.id.btn_back).performClick();
        assertTrue(test.isFinishing());
    }

    private void back(Activity a) {
        a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        a.onKeyUp(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        driver.settle();
    }

    /** The decode test plays the clip when its surface is ready, counts the fps, asks before leaving, then hands its verdict on. */
    @Test
    public void decodeTestPlaysTheClipAndHandsOnItsVerdict() throws Exception {
        serverRegions();
        ShadowPlayVideoStream.seconds = 15; // 15 seconds decoded under the limit, fewer than the 20 the config allows
        Activity video = driver.start(GameFast265VideoActivity.class, null);
        android.view.SurfaceView surface = video.findViewById(cn.tellanor.cloud.pc.R.id.surface_view);
        for (android.view.SurfaceHolder.Callback c : org.robolectric.Shadows.shadowOf(surface).getFakeSurfaceHolder().getCallbacks())
            c.surfaceCreated(surface.getHolder()); // the system's surface is ready
        driver.advance(1200);
        assertTrue(AppDriver.texts(video).toString(), AppDriver.texts(video).contains("30 fps"));
        AppDriver.screenshot(video, new File("target/screens/decode-test.png"));
        back(video); // harmless: back asks first, and cancel goes on playing
        PcScreens.tap(driver, PcScreens.dialog().getWindow().getDecorView(), "取消");
        assertFalse(video.isFinishing());
        assertTrue(ShadowPlayVideoStream.playing);
        for (long end = System.currentTimeMillis() + 30000; !video.isFinishing() && System.currentTimeMillis() < end; ) driver.advance(200);
        assertTrue(video.isFinishing());
        Activity share = driver.top();
        assertTrue(String.valueOf(share), share instanceof GameFastShareTestActivity);
        assertTrue(share.getIntent().getBooleanExtra("devicePerformance", false));
        waitWhileTesting(share);
        assertTrue(AppDriver.texts(share).contains("测速完成，可选择区域"));
    }
}

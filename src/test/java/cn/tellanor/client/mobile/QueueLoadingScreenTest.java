package cn.tellanor.client.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.tellanor.clientcore.Common;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;

import cn.tellanor.client.mobile.queue.GameQueueBean;
import cn.tellanor.client.mobile.queue.GameQueueLoadingActivity;
import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.ConnectGsActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.game.ExternDataBean;
import cn.tellanor.cloud.pc.common.bean.game.GameRegionListBean;
import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;
import cn.tellanor.cloud.pc.common.bean.home.GameBean;
import cn.tellanor.cloud.pc.core.GlsUtils;
import cn.tellanor.cloud.pc.core.floatview.AppFloatViewInfo;
import cn.tellanor.cloud.pc.detail.PcScreens;
import cn.tellanor.cloud.pc.region.RegionUtils;
import standin.shadows.ShadowGlsConnect;

/** The mobile version's queue page: waiting in the lobby's queue until the PC is ready. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QueueLoadingScreenTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.server.addAccount("13800138000", "123456");
        PcScreens.login(driver, "13800138000", "123456");
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private static RegionsBean region(int id, String name) {
        RegionsBean r = new RegionsBean();
        r.setId(id);
        r.setName(name);
        r.setStatus("1");
        return r;
    }

    private static JsonObject video(String title) {
        JsonObject v = new JsonObject();
        v.addProperty("title", title);
        v.addProperty("url", "http://127.0.0.1/" + title.replace(' ', '_') + ".mp4");
        v.addProperty("cover_url", "");
        return v;
    }

    private Intent queueIntent() {
        GameBean game = new GameBean();
        game.setGame_id(7);
        game.setRegion_list(Arrays.asList(region(101, "本地一区"), region(102, "本地二区")));
        GameQueueBean bean = new GameQueueBean();
        bean.setGameBean(game);
        bean.setRegionId(101);
        return new Intent().putExtra("data", bean);
    }

    /** Position and wait shown with the game's videos; quitting asks first; the ready PC leads to the connect step. */
    @Test
    public void waitsInTheQueueUntilThePcIsReady() throws Exception {
        GameRegionListBean regions = new GameRegionListBean();
        regions.setExtern_data(new ExternDataBean(false, 0, 9999));
        regions.setRegions(Arrays.asList(region(101, "本地一区"), region(102, "本地二区")));
        RegionUtils.getInstances().saveServerRegionList(regions);
        driver.server.videos.put(7, Arrays.asList(video("Clip one"), video("Clip two")));
        if (!GlsUtils.getInstances().isLogin()) GlsUtils.getInstances().Start(driver.app(), null);
        driver.settle();

        // nothing queued yet and no balance: the balance check refuses and nothing joins the queue
        Activity refused = driver.start(GameQueueLoadingActivity.class, queueIntent());
        PcScreens.waitForDialog(driver, "余额不足，请先充值");
        PcScreens.tap(driver, PcScreens.dialog().getWindow().getDecorView(), "确定");
        assertTrue(refused.isFinishing());
        assertFalse(ShadowGlsConnect.calls.contains("JoinQueue"));

        // behind the check: the game is in the lobby's queue, the page follows it
        ShadowGlsConnect.connectDelayMs = 600_000;
        GlsUtils.getInstances().JoinQueue(new int[]{101}, 7, 7, -1, Common.Game_Mode.Single_Player_Single_Save,
                Common.Game_Payment.Time_Charge, -1, -1, false, "", "", -1, "", -1, -1, 0);
        driver.settle();
        Activity page = driver.start(GameQueueLoadingActivity.class, queueIntent());
        driver.advance(2000);
        assertTrue(AppDriver.texts(page).toString(), AppDriver.texts(page).contains("第1位，共1人排队"));
        assertEquals(1, AppFloatViewInfo.getInstance().getQueuePosition()); // the float names the same place
        assertTrue(AppDriver.texts(page).toString(), AppDriver.texts(page).stream().anyMatch(t -> t.startsWith("已等待 00:")));
        android.view.ViewGroup box = page.findViewById(R.id.queue_video_box);
        assertEquals(1, box.getChildCount()); // the first video plays
        assertTrue(AppDriver.texts(page).contains("用户10001"));

        // quit asks first: cancelling keeps the game queued
        page.findViewById(R.id.queue_exit).performClick();
        driver.settle();
        PcScreens.tap(driver, PcScreens.dialog().getWindow().getDecorView(), "取消");
        assertFalse(page.isFinishing());
        assertEquals(ShadowGlsConnect.State.QUEUED, ShadowGlsConnect.state);
        AppDriver.screenshot(page, new File("target/screens/queue-loading.png"));

        // going first takes SVIP, a purchase: the offer shows, nothing is granted
        page.findViewById(R.id.queue_speed_up).performClick();
        driver.settle();
        assertTrue(AppDriver.texts(page).toString(), AppDriver.texts(page).contains("开通SVIP即可优先排队"));
        AppDriver.screenshot(page, new File("target/screens/queue-loading-svip.png"));
        page.findViewById(R.id.queue_svip_retry).performClick();
        driver.advance(2500);
        assertEquals(View.GONE, page.findViewById(R.id.queue_svip_panel).getVisibility());
        assertEquals("正在排队", ((android.widget.TextView) page.findViewById(R.id.queue_label)).getText().toString());

        // the lobby readies a PC: the connect step opens with it
        driver.advance(600_000);
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof ConnectGsActivity);
        assertEquals(ShadowGlsConnect.State.CONNECT_READY, ShadowGlsConnect.state);
        assertTrue((Boolean) field(page, "gsConnected"));
        page.finish();
    }

    private static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}

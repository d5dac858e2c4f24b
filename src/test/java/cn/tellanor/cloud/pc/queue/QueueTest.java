package cn.tellanor.cloud.pc.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.tellanor.clientcore.GlsNotify;

import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.ConnectGsActivity;
import cn.tellanor.cloud.pc.detail.PcScreens;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.detail.PCDetailRegion;
import cn.tellanor.cloud.pc.core.GlsError;
import cn.tellanor.cloud.pc.detail.PCChooseConfigActivity;
import cn.tellanor.cloud.pc.detail.PCChooseConfigPresenter;
import cn.tellanor.cloud.pc.detail.PCDetailActivity;
import standin.shadows.ShadowGlsConnect;

/** Queue, connect prompt, behind the balance check: started as the check starts them when it passes. */
@RunWith(RobolectricTestRunner.class)
public class QueueTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.server.addAccount("13800138000", "123456");
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** Chooses tier 2 of PC 1; the balance check stops it (unpaid); then goes on as a passing check does, in region 102. */
    public static Activity queueBehindCheck(AppDriver driver) throws Exception {
        PcScreens.login(driver, "13800138000", "123456");
        Activity detail = driver.start(PCDetailActivity.class, new Intent().putExtra("id", 1));
        driver.clickText(detail, "启动电脑");
        Activity config = driver.top();
        PcScreens.item(config, 1).findViewById(R.id.item).performClick();
        driver.settle();
        PcScreens.tap(driver, PcScreens.dialog().getWindow().getDecorView(), "确定");
        PcScreens.waitForDialog(driver, "余额不足，请先充值");
        PcScreens.tap(driver, PcScreens.dialog().getWindow().getDecorView(), "取消"); // the recharge prompt
        PCChooseConfigPresenter presenter = presenter(config);
        PCDetailRegion.RegionBean region = new PCDetailRegion.RegionBean();
        region.setId(102);
        region.setName("本地二区");
        region.setPrice_id(12);
        GlsNotify.GlsUserQueueInfo.QueueGameInfo game = new GlsNotify.GlsUserQueueInfo.QueueGameInfo();
        game.s_GameID = 101;
        game.s_Regions = new int[]{102};
        ShadowGlsConnect.connectDelayMs = Math.max(ShadowGlsConnect.connectDelayMs, 5000);
        presenter.checkRunningAfter4(region, game);
        driver.settle();
        return config;
    }

    static PCChooseConfigPresenter presenter(Activity config) throws Exception {
        java.lang.reflect.Field f = PCChooseConfigActivity.class.getDeclaredField("mPresenter");
        f.setAccessible(true);
        return (PCChooseConfigPresenter) f.get(config);
    }

    private DialogQueueFragment queueDialog(Activity a) {
        DialogQueueFragment last = null;
        for (Fragment fr : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (fr instanceof DialogQueueFragment && ((DialogQueueFragment) fr).getDialog() != null && ((DialogQueueFragment) fr).getDialog().isShowing()) last = (DialogQueueFragment) fr;
        return last;
    }

    @Test
    public void queueShowsPositionAndMinimises() throws Exception {
        ShadowGlsConnect.connectDelayMs = 600_000; // the connect notice stays away while the queue is looked at
        Activity config = queueBehindCheck(driver);
        assertTrue(ShadowGlsConnect.calls.contains("JoinQueue"));
        assertEquals(102, ShadowGlsConnect.current.s_RegionID);
        assertEquals(12, ShadowGlsConnect.current.s_PcLevel); // the chosen tier's price id
        DialogQueueFragment q = queueDialog(config);
        assertEquals("[标准云电脑 高级配置, 1]", PcScreens.texts(q.getView()).subList(2, 4).toString());
        q.getBind().btnSmallScreen.performClick();
        driver.settle();
        assertEquals(ShadowGlsConnect.State.QUEUED, ShadowGlsConnect.state); // minimised: still in the queue
    }

    @Test
    public void leavingTheQueueLeavesIt() throws Exception {
        ShadowGlsConnect.connectDelayMs = 600_000;
        Activity config = queueBehindCheck(driver);
        queueDialog(config).getBind().btnExit.performClick();
        driver.settle();
        assertTrue(ShadowGlsConnect.calls.contains("LeaveQueue"));
        assertEquals(ShadowGlsConnect.State.IDLE, ShadowGlsConnect.state);
    }

    @Test
    public void connectPromptCountsDownAndCancelLeavesAndTellsAbort() throws Exception {
        Activity config = queueBehindCheck(driver);
        driver.advance(6000); // the lobby's connect notice closes the queue dialogs and opens the prompt
        assertEquals(null, queueDialog(config));
        Activity prompt = driver.top();
        assertTrue(prompt instanceof ConnectGsActivity);
        assertEquals("[标准云电脑, 本地二区(0ms), 高级配置]", AppDriver.texts(prompt).subList(0, 3).toString());
        android.widget.TextView start = prompt.findViewById(R.id.ok_btn); // its word counts down
        String before = start.getText().toString();
        Thread.sleep(2200); // the prompt's timer runs in real time
        driver.settle();
        assertTrue(before + " -> " + start.getText(), !before.equals(start.getText().toString()));
        prompt.findViewById(R.id.cancel_btn).performClick();
        driver.settle();
        assertTrue(ShadowGlsConnect.calls.toString(), ShadowGlsConnect.calls.containsAll(java.util.Arrays.asList("LeaveQueue", "TellResult CGR_ABORT")));
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void connectPromptStartOpensTheGame() throws Exception {
        queueBehindCheck(driver);
        driver.advance(6000);
        Activity prompt = driver.top();
        prompt.findViewById(R.id.ok_btn).performClick();
        driver.settle();
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof cn.tellanor.cloud.pc.game.GameActivity);
    }

    @Test
    public void lobbyRefusalsShowRechargeOrWaitError() throws Exception {
        ShadowGlsConnect.joinResult = GlsError.ERROR_NO_BALANCE;
        Activity config = queueBehindCheck(driver);
        assertEquals(null, queueDialog(config));
        assertEquals("余额不足，请先充值", PcScreens.texts(PcScreens.dialog().getWindow().getDecorView()).get(1));
        PcScreens.tap(driver, PcScreens.dialog().getWindow().getDecorView(), "取消");
        ShadowGlsConnect.joinResult = GlsError.ERROR_QUEUE_WAIT;
        PCDetailRegion.RegionBean region = new PCDetailRegion.RegionBean();
        region.setId(101);
        GlsNotify.GlsUserQueueInfo.QueueGameInfo game = new GlsNotify.GlsUserQueueInfo.QueueGameInfo();
        game.s_GameID = 101;
        presenter(config).checkRunningAfter4(region, game);
        driver.settle();
        assertEquals(config.getString(R.string.gls_wait_error), PcScreens.texts(PcScreens.dialog().getWindow().getDecorView()).get(1));
    }
}

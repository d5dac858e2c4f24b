package cn.tellanor.cloud.pc.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.MoveGameActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.core.floatview.AppFloatViewInfo;
import cn.tellanor.cloud.pc.queue.DialogQueueFragment;
import cn.tellanor.cloud.pc.queue.QueueTest;
import standin.shadows.ShadowGlsConnect;

/** The floating status icon (queue, PC ready) and the take-over prompt it opens, behind the balance check. */
@RunWith(RobolectricTestRunner.class)
public class FloatAndTakeOverTest {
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

    @Test
    public void minimisedQueueThenReadyPcOpensTakeOverWhichShutsDown() throws Exception {
        ShadowGlsConnect.connectDelayMs = 60_000; // the lobby's connect notice comes a minute after the join
        Activity config = QueueTest.queueBehindCheck(driver);
        for (Fragment f : ((FragmentActivity) config).getSupportFragmentManager().getFragments())
            if (f instanceof DialogQueueFragment) ((DialogQueueFragment) f).getBind().btnSmallScreen.performClick();
        driver.settle();
        AppFloatViewInfo info = AppFloatViewInfo.getInstance();
        assertEquals(AppFloatViewInfo.StateQueue, info.getCurrentGameState());
        driver.advance(60_000); // the lobby's connect notice; the prompt is left open
        assertEquals(AppFloatViewInfo.StateGamming, info.getCurrentGameState());
        assertEquals("标准云电脑", info.getGammingTitle());
        info.getOnClickListener().onClick(config.getWindow().getDecorView());
        driver.settle();
        Activity take = driver.top();
        assertTrue(take instanceof MoveGameActivity);
        assertEquals("[您正在玩“标准云电脑”，是否继续？, 继续游戏, 结束游戏]", AppDriver.texts(take).toString());
        take.findViewById(R.id.cancel_btn).performClick();
        driver.settle();
        assertTrue(ShadowGlsConnect.calls.contains("AbandonGames"));
        assertEquals(ShadowGlsConnect.State.IDLE, ShadowGlsConnect.state);
        Thread.sleep(5500); // the service polls the lobby every 5 s (real time) while the icon shows
        driver.settle();
        assertEquals(AppFloatViewInfo.StateNone, info.getCurrentGameState());
    }
}

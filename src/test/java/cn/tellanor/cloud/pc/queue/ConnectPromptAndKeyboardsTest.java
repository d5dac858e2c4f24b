package cn.tellanor.cloud.pc.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.core.TakeOverSessionTest;
import cn.tellanor.cloud.pc.detail.PcScreens;
import cn.tellanor.cloud.pc.game.GameActivity;
import cn.tellanor.cloud.pc.pc.DialogConfigFragment;
import cn.tellanor.cloud.pc.pc.DialogKeyboardFragment;
import standin.shadows.ShadowGlsConnect;

/** The connect prompt's two parts and the session's keyboard list, reached by touches from the login screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectPromptAndKeyboardsTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.destroyFinished = true;
        driver.server.addAccount("13800138000", "123456");
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void connectPromptCountsDownThenShowsItsTimeout() throws Exception {
        ShadowGlsConnect.connectDelayMs = 60_000;
        QueueTest.queueBehindCheck(driver);
        ShadowGlsConnect.current.s_NonVIPWaitTimeout = 8;
        driver.advance(60_000); // the connect notice opens the prompt
        Activity prompt = driver.top();
        List<String> counting = AppDriver.texts(prompt);
        assertTrue(counting.toString(), counting.get(3).startsWith("开始游戏 ") && counting.get(4).equals("取消") && !counting.contains("知道了"));
        TakeOverSessionTest.shot(prompt.getWindow().getDecorView(), "prompt-countdown");
        Thread.sleep(8000); // the prompt's timer runs in real time
        driver.settle();
        assertEquals("[等待超时，请重试, 知道了]", AppDriver.texts(prompt).toString());
        assertTrue(ShadowGlsConnect.calls.containsAll(java.util.Arrays.asList("LeaveQueue", "TellResult CGR_ABORT")));
        TakeOverSessionTest.shot(prompt.getWindow().getDecorView(), "prompt-timeout");
        TakeOverSessionTest.tap(driver, prompt.findViewById(R.id.btn_know));
        assertTrue(prompt.isDestroyed());
    }

    @Test
    public void sessionKeyboardListShowsEachName() throws Exception {
        QueueTest.queueBehindCheck(driver);
        driver.advance(6000);
        TakeOverSessionTest.tap(driver, driver.top().findViewById(R.id.ok_btn)); // 开始游戏
        GameActivity game = (GameActivity) driver.top();
        long t = SystemClock.uptimeMillis();
        game.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0)); // the session menu
        driver.settle();
        TakeOverSessionTest.tap(driver, dialog(game, DialogConfigFragment.class).findViewById(R.id.ll_keyboard));
        View list = dialog(game, DialogKeyboardFragment.class);
        List<String> names = PcScreens.texts(list);
        assertTrue(names.toString(), names.containsAll(java.util.Arrays.asList("全键盘（默认）", "办公键盘", "游戏键盘")));
        TakeOverSessionTest.shot(list, "keyboard-list");
    }

    private static View dialog(FragmentActivity a, Class<? extends DialogFragment> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f)) return ((DialogFragment) f).getDialog().getWindow().getDecorView();
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }
}

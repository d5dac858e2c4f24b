package cn.tellanor.cloud.pc.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.ConnectGsActivity;
import cn.tellanor.cloud.pc.MoveGameActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.core.floatview.AppFloatViewInfo;
import cn.tellanor.cloud.pc.detail.PcScreens;
import cn.tellanor.cloud.pc.game.GameActivity;
import cn.tellanor.cloud.pc.queue.DialogQueueFragment;
import cn.tellanor.cloud.pc.queue.QueueTest;
import standin.shadows.ShadowGlsConnect;

/** The queue's float and a session taken over from it while the connect prompt counts down, reached by touches from the login screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TakeOverSessionTest {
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
    public void sessionTakenOverFromTheFloatOutlivesTheConnectPrompt() throws Exception {
        ShadowGlsConnect.connectDelayMs = 60_000;
        Activity config = QueueTest.queueBehindCheck(driver);
        tap(queue(config).getBind().btnSmallScreen);
        AppFloatViewInfo info = AppFloatViewInfo.getInstance();
        assertEquals("标准云电脑 高级配置", info.getQueueName()); // the lobby's queue notice names the queued PC
        tap(floatView(config)); // reopens the queue under the PC's name
        assertEquals("标准云电脑 高级配置", PcScreens.texts(queue(config).getView()).get(2));
        shot(queue(config).getDialog().getWindow().getDecorView(), "queue-reopened");
        tap(queue(config).getBind().btnSmallScreen);
        shot(config.getWindow().getDecorView(), "float-queue");
        ShadowGlsConnect.current.s_NonVIPWaitTimeout = 15; // the connect prompt's time, in real seconds
        driver.advance(60_000); // the PC is ready: the prompt opens and the float shows the PC
        long timeUp = System.currentTimeMillis() + 16_000;
        Activity prompt = driver.top();
        assertTrue(prompt instanceof ConnectGsActivity);
        tap(floatView(config));
        Activity take = driver.top();
        assertTrue(String.valueOf(take), take instanceof MoveGameActivity);
        shot(take.getWindow().getDecorView(), "take-over");
        tap(take.findViewById(R.id.ok_btn)); // 继续游戏
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof GameActivity);
        Thread.sleep(Math.max(0, timeUp - System.currentTimeMillis())); // past the prompt's time
        driver.settle();
        assertTrue(prompt.isDestroyed());
        assertFalse(ShadowGlsConnect.calls.toString(), ShadowGlsConnect.calls.contains("LeaveQueue"));
        assertFalse(ShadowGlsConnect.calls.contains("TellResult CGR_ABORT"));
        assertEquals(ShadowGlsConnect.State.RUNNING, ShadowGlsConnect.state);
        assertFalse(driver.top().isFinishing());
        shot(driver.top().getWindow().getDecorView(), "session-after-prompt-time");
    }

    private DialogQueueFragment queue(Activity a) {
        DialogQueueFragment last = null;
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (f instanceof DialogQueueFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) last = (DialogQueueFragment) f;
        return last;
    }

    private static View floatView(Activity a) {
        return (View) a.findViewById(R.id.floatview_title).getParent();
    }

    private void tap(View v) {
        tap(driver, v);
    }

    /** A finger down and up at the view's centre. */
    public static void tap(AppDriver driver, View v) {
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        driver.settle();
    }

    /** Draws a window's view tree into target/screens/NAME.png. */
    public static void shot(View root, String name) throws Exception {
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

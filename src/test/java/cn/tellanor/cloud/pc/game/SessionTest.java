package cn.tellanor.cloud.pc.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.tellanor.clientcore.Common;
import com.tellanor.clientcore.GlsNotify;
import com.tellanor.clientcore.GsConnect;
import com.tellanor.clientcore.GsNotify;
import com.tellanor.clientcore.InputDev;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.ConnectGsActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.http.InitApi;
import cn.tellanor.cloud.pc.http.LoginApi;
import cn.tellanor.cloud.pc.pc.DialogConfigFragment;
import cn.tellanor.cloud.pc.pc.DialogOffTipFragment;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;
import standin.shadows.ShadowGlsConnect;
import standin.shadows.ShadowGsConnect;

/** A session as the connect prompt starts it: connect, input, in-session dialogs, kicks and quit. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        login(driver);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** The app start's server config and the login screen's sign-in call, without opening the home screen. */
    static void login(AppDriver d) {
        InitApi.getInstance().requestBaseApi(null);
        d.settle();
        InitApi.getInstance().getConfig();
        d.server.addAccount("13800138000", "123456");
        LoginApi.getInstance().login("13800138000", "123456", new RequestCallBack<LoginBean>() {
            @Override public void onStart() { }
            @Override public void onFinish(NetResponse<LoginBean> r) { }
            @Override public void onError(NetError e) { }
        });
        d.settle();
    }

    /** What GLS's NOTIFY_CONNECT_GS carries once a queued PC is ready (the purchase check passed). */
    static GlsNotify.GlsConnectGSInfo gsInfo() {
        GlsNotify.GlsConnectGSInfo info = new GlsNotify.GlsConnectGSInfo();
        info.s_GSID = 1;
        info.s_SubjectId = 1;
        info.s_RegionID = 101;
        info.s_PcLevel = 11;
        info.s_GSIP = "127.0.0.1";
        info.s_GSTCPPort = 7001;
        info.s_GSMToken = "gsm";
        info.s_Game_Mode = Common.Game_Mode.Single_Player_No_Save;
        info.s_Game_Payment = Common.Game_Payment.Time_Charge;
        info.s_NonVIPWaitTimeout = 60;
        return info;
    }

    static GameActivity startSession(AppDriver d) {
        ConnectGsActivity prompt = d.start(ConnectGsActivity.class, new Intent().putExtra("gsinfo", gsInfo()));
        prompt.findViewById(R.id.ok_btn).performClick();
        d.settle();
        return (GameActivity) d.top();
    }

    static KeyEvent key(int action, int code, int source, int deviceId) {
        long t = SystemClock.uptimeMillis();
        return new KeyEvent(t, t, action, code, 0, 0, deviceId, 0, 0, source);
    }

    static View find(Fragment f, int id) {
        View v = f.getView() != null ? f.getView().findViewById(id) : null;
        return v != null ? v : ((android.support.v4.app.DialogFragment) f).getDialog().findViewById(id);
    }

    static <T extends Fragment> T shown(GameActivity game, Class<T> cls) {
        for (Fragment f : game.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    @Test
    public void sessionTakesInputAndEndsFromTheMenu() {
        GameActivity game = startSession(driver);
        GsConnect.Description s = ShadowGsConnect.lastSession;
        assertEquals("127.0.0.1", s.GsServerAddr);
        assertEquals(Common.Game_Payment.Time_Charge, s.Payment);
        assertTrue(ShadowGlsConnect.calls.contains("TellResult CGR_SUCCESS"));

        game.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, InputDevice.SOURCE_KEYBOARD, 1));
        game.dispatchKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A, InputDevice.SOURCE_KEYBOARD, 1));
        int a = InputDev.KeyCode.KEY_KEY_A.value;
        assertTrue(ShadowGsConnect.input.containsAll(java.util.Arrays.asList("key " + a + " DOWN", "key " + a + " UP")));

        MotionEvent hover = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 300, 200, 0);
        hover.setSource(InputDevice.SOURCE_MOUSE);
        game.dispatchGenericMotionEvent(hover);
        assertTrue(ShadowGsConnect.input.stream().anyMatch(i -> i.startsWith("move ")));

        game.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, InputDevice.SOURCE_GAMEPAD, -12345));
        assertTrue(ShadowGsConnect.input.stream().anyMatch(i -> i.startsWith("pad 0 ")
                && (Integer.parseInt(i.split(" ")[2]) & Utility.XINPUT_GAMEPAD_A) != 0));

        // Back opens the session menu; its off button asks, and confirming ends the session.
        game.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, InputDevice.SOURCE_KEYBOARD, 1));
        game.dispatchKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, InputDevice.SOURCE_KEYBOARD, 1));
        driver.settle();
        find(shown(game, DialogConfigFragment.class), R.id.btn_off).performClick();
        driver.settle();
        find(shown(game, DialogOffTipFragment.class), R.id.ok_btn).performClick();
        driver.settle();
        assertTrue(game.isFinishing());
        assertFalse(ShadowGsConnect.running);
        assertTrue(game.mGraceQuit);
        assertTrue(ShadowGlsConnect.calls.contains("RequestRunningGame"));
    }

    @Test
    public void readyNoticeForALevelNoRegionListsStartsAtTheLowTier() {
        GlsNotify.GlsConnectGSInfo info = gsInfo();
        info.s_PcLevel = 99;
        ConnectGsActivity prompt = driver.start(ConnectGsActivity.class, new Intent().putExtra("gsinfo", info));
        prompt.findViewById(R.id.ok_btn).performClick();
        driver.settle();
        assertTrue(driver.top() instanceof GameActivity);
        assertEquals(1280, ShadowGsConnect.lastSession.VideoWidth);
        assertEquals(720, ShadowGsConnect.lastSession.VideoHeight);
    }

    @Test
    public void menuOpensHelpTimerAndKeyboards() {
        GameActivity game = startSession(driver);
        game.dispatchKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, InputDevice.SOURCE_KEYBOARD, 1));
        driver.settle();
        DialogConfigFragment menu = shown(game, DialogConfigFragment.class);
        find(menu, R.id.btn_help).performClick();
        driver.settle();
        shown(game, cn.tellanor.cloud.pc.pc.DialogPCHelpFragment.class);
        find(menu, R.id.btn_time).performClick();
        driver.settle();
        cn.tellanor.cloud.pc.pc.DialogTimmerFragment timer = shown(game, cn.tellanor.cloud.pc.pc.DialogTimmerFragment.class);
        // every row is on screen: the last one (120) can be picked
        AppDriver.touch(cn.tellanor.cloud.pc.detail.PcScreens.findText(timer.getDialog().getWindow().getDecorView(), "120"));
        AppDriver.touch(find(timer, R.id.btn_ok));
        assertEquals(4, cn.tellanor.cloud.pc.common.util.GeneralUtils.getTimmerOff(game));
        find(menu, R.id.ll_keyboard).performClick();
        driver.settle();
        shown(game, cn.tellanor.cloud.pc.pc.DialogKeyboardFragment.class);
        assertTrue(driver.server.requests.stream().anyMatch(r -> r.path.toLowerCase().endsWith("keyboard")));
        // A three-finger tap on the touch pad opens the soft keyboard.
        game.OnMouseThreeClick();
        driver.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GameKeyboardDialog);
        // Its keys send their codes down on touch and up on release.
        View keys = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        keys.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        keys.layout(0, 0, 1920, 1080);
        View q = cn.tellanor.cloud.pc.detail.PcScreens.findText(keys, "q");
        q.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        q.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        int code = InputDev.KeyCode.KEY_KEY_Q.value;
        assertTrue(ShadowGsConnect.input.containsAll(java.util.Arrays.asList("key " + code + " DOWN", "key " + code + " UP")));
    }

    @Test
    public void chargeKickShowsReasonAndEndsSession() {
        GameActivity game = startSession(driver);
        ShadowGsConnect.kick(GsNotify.KickedReason.Code.CHARGE_TIMEUP);
        driver.settle();
        assertTrue(dialogTexts().contains(game.getString(R.string.game_kicked_charge_timeup) + " CHARGE_TIMEUP"));
        clickDialog(game.getString(R.string.ok));
        assertTrue(game.isFinishing());
    }

    @Test
    public void localDisconnectReconnectsWithSameBitrate() {
        GameActivity game = startSession(driver);
        GsConnect.Description first = ShadowGsConnect.lastSession;
        ShadowGsConnect.kick(GsNotify.KickedReason.Code.IO_LOCAL_DISCONNECTED);
        driver.settle();
        assertNotSame(first, ShadowGsConnect.lastSession);
        assertTrue(ShadowGsConnect.running);
        assertEquals(first.VideoBitrate, ShadowGsConnect.lastSession.VideoBitrate);
        assertFalse(game.isFinishing());
    }

    static String dialogTexts() {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return String.join("|", out);
    }

    static void clickDialog(String text) {
        View v = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        v.performClick();
    }

    private static void collect(View v, java.util.List<String> out) {
        if (v instanceof android.widget.TextView) out.add(String.valueOf(((android.widget.TextView) v).getText()));
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    private static View findText(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}

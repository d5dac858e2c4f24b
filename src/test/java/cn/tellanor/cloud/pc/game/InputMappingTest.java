package cn.tellanor.cloud.pc.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.input.InputManager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.tellanor.clientcore.InputDev;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.InputDeviceBuilder;
import org.robolectric.shadows.ShadowInputEvent;

import java.util.List;

import cn.tellanor.cloud.pc.AppDriver;
import standin.shadows.ShadowGsConnect;

/** How the session maps keys, pad sticks and mouse positions onto what it sends to the GS. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class InputMappingTest {
    private AppDriver driver;
    private GameActivity game;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        SessionTest.login(driver);
        game = SessionTest.startSession(driver);
        ShadowGsConnect.input.clear();
    }

    @After
    public void tearDown() {
        for (GamePadInfo pad : Utility.m_GamePads) pad.wButtons = 0;
        driver.stop();
    }

    private String last(String prefix) {
        List<String> in = ShadowGsConnect.input;
        for (int i = in.size() - 1; i >= 0; i--) if (in.get(i).startsWith(prefix)) return in.get(i);
        return null;
    }

    @Test
    public void keyCodesMapToPcKeys() {
        assertEquals(InputDev.KeyCode.KEY_KEY_A.value, Utility.KeyCode2ClientCoreKey(KeyEvent.KEYCODE_A));
        assertEquals(InputDev.KeyCode.KEY_KEY_0.value, Utility.KeyCode2ClientCoreKey(KeyEvent.KEYCODE_0));
        assertEquals(InputDev.KeyCode.KEY_VK_RIGHT.value, Utility.KeyCode2ClientCoreKey(KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(InputDev.KeyCode.KEY_BEGIN.value, Utility.KeyCode2ClientCoreKey(KeyEvent.KEYCODE_CAMERA));
        // A keyboard's volume keys stay on the device.
        game.dispatchKeyEvent(SessionTest.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP, InputDevice.SOURCE_KEYBOARD, 1));
        assertTrue(ShadowGsConnect.input.isEmpty());
    }

    @Test
    public void padButtonsAndTriggers() {
        int pad = -12345;
        game.dispatchKeyEvent(SessionTest.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_L2, InputDevice.SOURCE_GAMEPAD, pad));
        assertEquals("pad 0 " + Utility.XINPUT_GAMEPAD_LEFT_TRIGGER + " 255,0 0,0 0,0", last("pad"));
        game.dispatchKeyEvent(SessionTest.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_L2, InputDevice.SOURCE_GAMEPAD, pad));
        assertEquals("pad 0 0 0,0 0,0 0,0", last("pad"));
        // LB held with BACK is the local menu chord: it is not sent and clears the buttons.
        game.dispatchKeyEvent(SessionTest.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_L1, InputDevice.SOURCE_GAMEPAD, pad));
        int before = ShadowGsConnect.input.size();
        game.dispatchKeyEvent(SessionTest.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_SELECT, InputDevice.SOURCE_GAMEPAD, pad));
        assertEquals(before, ShadowGsConnect.input.size());
    }

    @Test
    public void joystickAxesScaleAndFlipY() {
        int src = InputDevice.SOURCE_JOYSTICK;
        InputDeviceBuilder b = InputDeviceBuilder.newBuilder().setId(7).setName("pad").setSources(src | InputDevice.SOURCE_GAMEPAD);
        for (int axis : new int[]{MotionEvent.AXIS_X, MotionEvent.AXIS_Y, MotionEvent.AXIS_Z, MotionEvent.AXIS_RZ, MotionEvent.AXIS_HAT_X, MotionEvent.AXIS_HAT_Y}) {
            b.addMotionRange(axis, src, -1f, 1f, 0f, 0f, 0f);
        }
        InputDevice dev = b.build();
        shadowOf((InputManager) game.getSystemService(Context.INPUT_SERVICE)).addInputDevice(dev);
        MotionEvent ev = stick(0.5f, 0.5f, 0.01f, -1f, 1f);
        ((ShadowInputEvent) Shadow.extract(ev)).setDevice(dev);
        // No view takes pad motion, so it reaches the activity's handler.
        game.onGenericMotionEvent(ev);
        // X 0.5 -> 16383; Y is flipped (Android y grows downward); Z inside the 0.02 dead zone is 0; HAT right sets DPAD_RIGHT.
        String sent = last("pad");
        assertTrue(sent, sent.endsWith(" " + Utility.XINPUT_GAMEPAD_DPAD_RIGHT + " 0,0 16383,-16383 0,32767"));
    }

    private static MotionEvent stick(float x, float y, float z, float rz, float hatX) {
        MotionEvent.PointerProperties p = new MotionEvent.PointerProperties();
        p.id = 0;
        p.toolType = MotionEvent.TOOL_TYPE_UNKNOWN;
        MotionEvent.PointerCoords c = new MotionEvent.PointerCoords();
        c.setAxisValue(MotionEvent.AXIS_X, x);
        c.setAxisValue(MotionEvent.AXIS_Y, y);
        c.setAxisValue(MotionEvent.AXIS_Z, z);
        c.setAxisValue(MotionEvent.AXIS_RZ, rz);
        c.setAxisValue(MotionEvent.AXIS_HAT_X, hatX);
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, new MotionEvent.PointerProperties[]{p},
                new MotionEvent.PointerCoords[]{c}, 0, 0, 1f, 1f, 7, 0, InputDevice.SOURCE_JOYSTICK, 0);
    }

    @Test
    public void mousePositionsStayInsideThePicture() {
        int w = ShadowGsConnect.lastSession.VideoWidth;
        game.OnVirtualMoveMousePoint(w * 2, -50);
        String edge = last("cursor");
        assertTrue(edge, edge.endsWith(",0"));
        // Past the picture's edge the pointer stays on the edge.
        game.OnVirtualMoveMousePoint(w * 10, -500);
        assertEquals(edge, last("cursor"));
        // A click lands where the pointer was put.
        game.OnVirtualMouseClick(InputDev.Mouse.MOUSE_LEFT, InputDev.Action.DOWN);
        assertEquals("click " + edge.substring(7) + " MOUSE_LEFT DOWN", last("click"));
        game.OnVirtualMoveMousePoint(w / 2, 100);
        assertFalse(edge.equals(last("cursor")));
    }
}

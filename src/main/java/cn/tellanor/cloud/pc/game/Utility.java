/*
 * Maps Android controller input onto a four-slot gamepad table and derives device identifiers,
 * with a few threading helpers. getCorrectKeyCode first asks getGamePadUserIndex for the device's
 * slot, which can claim a free slot and classify the pad by its axes and name. It then rewrites
 * the key code from the scan code, source and name; KeyCode2ClientCoreKey turns the result into an
 * InputDev key value. The ID methods hash telephony, settings and MAC values into a UUID, and fall
 * back to a random ID kept in SharedPreferences. Slot changes are reported to registered listeners
 * through a Handler post.
 */
package cn.tellanor.cloud.pc.game;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.SparseIntArray;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.models.common.util.LogUtils;

import com.tellanor.clientcore.InputDev;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Holds only static members. m_GamePads, m_GamePadMap and the listener list are shared by every
 * caller in the process.
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class Utility {

    /**
     * The same string is used as the SharedPreferences file name and as the key inside it, in
     * UniqueRandomID.
     */
    static private final String				PREF_UNIQUE_ID	= "PREF_UNIQUE_ID";

    /**
     * Each button constant is one distinct bit, so a button state word can OR them together. For
     * example, A and B held together give 0x1000 | 0x2000 = 0x3000.
     */
    public static final int					XINPUT_GAMEPAD_DPAD_UP			= 0x00000001;
    public static final int					XINPUT_GAMEPAD_DPAD_DOWN		= 0x00000002;
    public static final int					XINPUT_GAMEPAD_DPAD_LEFT		= 0x00000004;
    public static final int					XINPUT_GAMEPAD_DPAD_RIGHT		= 0x00000008;
    public static final int					XINPUT_GAMEPAD_START			= 0x00000010;
    public static final int					XINPUT_GAMEPAD_BACK				= 0x00000020;
    public static final int					XINPUT_GAMEPAD_LEFT_THUMB		= 0x00000040;
    public static final int					XINPUT_GAMEPAD_RIGHT_THUMB		= 0x00000080;
    public static final int					XINPUT_GAMEPAD_LEFT_SHOULDER	= 0x0100;
    public static final int					XINPUT_GAMEPAD_RIGHT_SHOULDER	= 0x0200;
    public static final int					XINPUT_GAMEPAD_A				= 0x1000;
    public static final int					XINPUT_GAMEPAD_B				= 0x2000;
    public static final int					XINPUT_GAMEPAD_X				= 0x4000;
    public static final int					XINPUT_GAMEPAD_Y				= 0x8000;
    /**
     * The two trigger bits sit above the low 16 bits used by the other buttons, so a state word
     * holding them needs more than 16 bits.
     */
    public static final int                 XINPUT_GAMEPAD_LEFT_TRIGGER		= 0x100000;
    public static final int                 XINPUT_GAMEPAD_RIGHT_TRIGGER	= 0x200000;

    /**
     * Created during static initialization, so the Handler is bound to the Looper of whichever
     * thread first loads this class. Every Runnable posted through it by Invoke and
     * UpdateOnJoystickStatusListener runs on that thread.
     */
    private static Handler					mHandler		= new Handler();

    /**
     * A fixed array of four slots, filled with empty GamePadInfo objects in the static block, so
     * code can index 0..3 without null checks. A slot is free when isNull() is true.
     */
    static public GamePadInfo[]				m_GamePads		= new GamePadInfo[4];

    //--------------------------GamePad Status % Callback------------------------------
    private static ArrayList<OnJoystickStatusListener>	_OnJoystickStatusListeners	    = new ArrayList<OnJoystickStatusListener>();

    /**
     * Maps Android key codes to the XINPUT_* bit of the button they stand for. It is filled once
     * in the static block below.
     */
    public static SparseIntArray            m_GamePadMap    = new SparseIntArray();

    static
    {
        // Logs device build fields and the CPU count once, when the class is initialized.
        // getNumCores runs inside this initializer.
        String tTxt = "MODEL: [" + Build.MODEL + "] " +
                "Manu: [" + Build.MANUFACTURER + "] " +
                "Product: [" + Build.PRODUCT + "] " +
                "ID: [" + Build.ID +"] " +
                "Display: [" + Build.DISPLAY + "] " +
                "CPUCores: [" + Utility.getNumCores() + "]";
        LogUtils.w("TAG", tTxt);

        tTxt = "BOARD: [" + Build.BOARD + "] " +
                "BOOTLOADER: [" + Build.BOOTLOADER + "] " +
                "BRAND: [" + Build.BRAND + "] " +
                "DEVICE: [" + Build.DEVICE + "] " +
                "HARDWARE: [" + Build.HARDWARE + "]";
        LogUtils.w("TAG", tTxt);

        tTxt = "FINGERPRINT: [" + Build.FINGERPRINT + "] " +
                "HOST: [" + Build.HOST + "] " +
                "TAGS: [" + Build.TAGS + "] " +
                "CPU_ABI: [" + Build.CPU_ABI + "] " +
                "CPU_ABI2: [" + Build.CPU_ABI2 + "]";
        LogUtils.w("TAG", tTxt);

        // Every slot must hold an object before getGamePadUserIndex calls isNull() or
        // isTheDeviceID() on it.
        for(int i=0;i< 4;i++)
        {
            m_GamePads[i] = new GamePadInfo();
        }

        // SparseIntArray.append is cheapest when keys arrive in increasing order; when they do
        // not, it behaves like put. Lookups give the same result either way.
        m_GamePadMap.append(KeyEvent.KEYCODE_DPAD_UP, XINPUT_GAMEPAD_DPAD_UP);
        m_GamePadMap.append(KeyEvent.KEYCODE_DPAD_DOWN, XINPUT_GAMEPAD_DPAD_DOWN);
        m_GamePadMap.append(KeyEvent.KEYCODE_DPAD_LEFT, XINPUT_GAMEPAD_DPAD_LEFT);
        m_GamePadMap.append(KeyEvent.KEYCODE_DPAD_RIGHT, XINPUT_GAMEPAD_DPAD_RIGHT);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_START, XINPUT_GAMEPAD_START);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_SELECT, XINPUT_GAMEPAD_BACK);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_THUMBL, XINPUT_GAMEPAD_LEFT_THUMB);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_THUMBR, XINPUT_GAMEPAD_RIGHT_THUMB);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_L1, XINPUT_GAMEPAD_LEFT_SHOULDER);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_R1, XINPUT_GAMEPAD_RIGHT_SHOULDER);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_L2, XINPUT_GAMEPAD_LEFT_TRIGGER);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_R2, XINPUT_GAMEPAD_RIGHT_TRIGGER);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_A, XINPUT_GAMEPAD_A);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_B, XINPUT_GAMEPAD_B);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_X, XINPUT_GAMEPAD_X);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_Y, XINPUT_GAMEPAD_Y);

        // generic numbered gamepad buttons
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_1,     XINPUT_GAMEPAD_Y);
        // Some bits can be reached from two key codes. For example, XINPUT_GAMEPAD_A comes from
        // both KEYCODE_BUTTON_A and KEYCODE_BUTTON_3.
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_2,     XINPUT_GAMEPAD_B);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_3,     XINPUT_GAMEPAD_A);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_4,     XINPUT_GAMEPAD_X);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_5,     XINPUT_GAMEPAD_LEFT_SHOULDER);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_6,     XINPUT_GAMEPAD_RIGHT_SHOULDER);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_7,     XINPUT_GAMEPAD_LEFT_TRIGGER);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_8,     XINPUT_GAMEPAD_RIGHT_TRIGGER);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_9,     XINPUT_GAMEPAD_BACK);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_10,    XINPUT_GAMEPAD_START);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_11,    XINPUT_GAMEPAD_LEFT_THUMB);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_12,    XINPUT_GAMEPAD_RIGHT_THUMB);
    }

    //------------------------------------------------------------
    //				游戏手柄按键处理
    //------------------------------------------------------------

    private static String	LogTag	= "Utility";
    /**
     * Returns a corrected Android key code for a key event. The event's own code is rewritten in
     * stages from its scan code, source and lowercased device name. Each stage sees the result of
     * the stages before it, so order matters: a gamepad BACK press becomes BUTTON_SELECT before
     * the last swap check runs. If no slot is found (index -1), the event's key code is returned
     * unchanged.
     */
    public static int getCorrectKeyCode(KeyEvent ev, Context ctx)
    {
        int tKeyCode = ev.getKeyCode();
        int tScanCode = ev.getScanCode();
        // Besides looking up the slot, this call can assign a free slot to a new joystick, and
        // that notifies listeners.
        int user_index = getGamePadUserIndex(ev.getDevice(), ctx);
        if (user_index == -1)
        {
            return tKeyCode;
        }

        GamePadInfo tPadInfo = m_GamePads[user_index];
        // The name stays empty when the device or its name is null. All the contains() checks
        // below then fail, and only the scan-code and source rules apply.
        String gamepadname = "";
        try
        {
            if (ev.getDevice() != null && ev.getDevice().getName() != null)
                gamepadname = ev.getDevice().getName().toLowerCase();
        }
        catch (StackOverflowError e)
        {
        }

        // The scan-code table applies only to pads that getGamePadUserIndex placed in mode 0. Pads
        // in modes 1 and 2 keep Android's key code at this stage. Within the table, a device whose
        // name contains the string checked here gets a different face-button layout from other
        // devices.
        if (tPadInfo.m_mode == 0)
        {

            switch (tScanCode)
            {
                case 304:
                    if (gamepadname.contains("litestar".toLowerCase()))
                        tKeyCode = KeyEvent.KEYCODE_BUTTON_X;
                    else
                        tKeyCode = KeyEvent.KEYCODE_BUTTON_Y;
                    break;
                case 305:
                    if (gamepadname.contains("litestar".toLowerCase()))
                        tKeyCode = KeyEvent.KEYCODE_BUTTON_A;
                    else
                        tKeyCode = KeyEvent.KEYCODE_BUTTON_B;
                    break;
                case 306:
                    if (gamepadname.contains("litestar".toLowerCase()))
                        tKeyCode = KeyEvent.KEYCODE_BUTTON_B;
                    else
                        tKeyCode = KeyEvent.KEYCODE_BUTTON_A;
                    break;
                case 307:
                    if (gamepadname.contains("litestar".toLowerCase()))
                        tKeyCode = KeyEvent.KEYCODE_BUTTON_Y;
                    else
                        tKeyCode = KeyEvent.KEYCODE_BUTTON_X;
                    break;
                case 308:
                    tKeyCode = KeyEvent.KEYCODE_BUTTON_L1;
                    break;
                case 309:
                    tKeyCode = KeyEvent.KEYCODE_BUTTON_R1;
                    break;
                case 310:
                    tKeyCode = KeyEvent.KEYCODE_BUTTON_L2;
                    break;
                case 311:
                    tKeyCode = KeyEvent.KEYCODE_BUTTON_R2;
                    break;
                case 312:
                    tKeyCode = KeyEvent.KEYCODE_BUTTON_SELECT;
                    break;
                case 313:
                    tKeyCode = KeyEvent.KEYCODE_BUTTON_START;
                    break;
                case 314:
                    tKeyCode = KeyEvent.KEYCODE_BUTTON_THUMBL;
                    break;
                case 315:
                    tKeyCode = KeyEvent.KEYCODE_BUTTON_THUMBR;
                    break;
            }
        }

        // This override runs after the mode-0 table and wins over it for devices with this name.
        // Two scan codes are forced to KEYCODE_UNKNOWN, which the check further down then logs as
        // an error.
        if (gamepadname.contains("alitv-vkeyboard"))
        {
            switch (tScanCode)
            {
                case 28:
                    tKeyCode = KeyEvent.KEYCODE_BUTTON_A;
                    break;
                case 1:
                    tKeyCode = KeyEvent.KEYCODE_BUTTON_B;
                    break;
                case 308:
                    tKeyCode = KeyEvent.KEYCODE_BUTTON_L1;
                    break;
                case 309:
                    tKeyCode = KeyEvent.KEYCODE_BUTTON_R1;
                    break;
                case 313:
                    tKeyCode = KeyEvent.KEYCODE_BUTTON_SELECT;
                    break;
                case 312:
                    tKeyCode = KeyEvent.KEYCODE_BUTTON_START;
                    break;
                case 310:
                case 311:
                    tKeyCode = KeyEvent.KEYCODE_UNKNOWN;
                    break;
                case 304:
                    tKeyCode = KeyEvent.KEYCODE_BUTTON_Y;
                    break;
                case 307:
                    tKeyCode = KeyEvent.KEYCODE_BUTTON_X;
                    break;
            }
        }

        // Applies to any slot mode. Scan code 158 is turned into SELECT only when the name also
        // matches.
        if (tScanCode == 158 && gamepadname.contains("gpio-keys"))
        {
            tKeyCode = KeyEvent.KEYCODE_BUTTON_SELECT;
        }

        // Only events whose source includes every SOURCE_GAMEPAD bit are changed. A BACK key from
        // a keyboard or remote stays BACK.
        if (
                (ev.getSource() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD
                        && tKeyCode == KeyEvent.KEYCODE_BACK
        )
        {
            tKeyCode = KeyEvent.KEYCODE_BUTTON_SELECT;
        }

        // Compared with equals, not contains, so only an exact lowercased name matches. Each code
        // is swapped once, because the else-if chain stops after the first match.
        if (gamepadname.equals("gamepad 0"))// swap A<->X and B<->Y for this device
        {
            if (tKeyCode == KeyEvent.KEYCODE_BUTTON_A) {
                tKeyCode = KeyEvent.KEYCODE_BUTTON_X;
            }
            else if (tKeyCode == KeyEvent.KEYCODE_BUTTON_B) {
                tKeyCode = KeyEvent.KEYCODE_BUTTON_Y;
            }
            else if (tKeyCode == KeyEvent.KEYCODE_BUTTON_X) {
                tKeyCode = KeyEvent.KEYCODE_BUTTON_A;
            }
            else if (tKeyCode == KeyEvent.KEYCODE_BUTTON_Y) {
                tKeyCode = KeyEvent.KEYCODE_BUTTON_B;
            }
        }


        // UNKNOWN can come from the event itself or from the name-specific table above. Either way
        // the code is still returned to the caller.
        if (tKeyCode == KeyEvent.KEYCODE_UNKNOWN)
        {
            LogUtils.e(LogTag, "unknown key event. scancode:" + tScanCode);
        }
        LogUtils.i(LogTag, "getKeyCodeFromScanCode. original keyCode:" + ev.getKeyCode() + " scanCode:" + tScanCode + " corrected keyCode:" + tKeyCode + " source:" + ev.getSource());

        return tKeyCode;
    }

    // Returns the gamepad slot of the device, assigning a free slot to a new joystick
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static int getGamePadUserIndex(InputDevice dev, Context ctx)
    {
        // A null device has no slot, and getCorrectKeyCode then leaves the key code as it is.
        if (dev == null)
        {
            LogUtils.i("ZQ", "getGamePadUserIndex  NULL");
            return -1;
        }

        // Devices with no joystick source class all share slot 0 and are never stored in the
        // table.
        if ((dev.getSources() & InputDevice.SOURCE_CLASS_JOYSTICK) == 0)
        {
            LogUtils.i("ZQ", "not joystick. treat as user 0.");
            return 0;
        }


        // A joystick counts as a pad only if it has a hat X or hat Y axis, or its exact name is
        // "Gamepad 0". Otherwise it also falls back to slot 0 without being stored.
        boolean findvalidrange = false;
        for (InputDevice.MotionRange range : dev.getMotionRanges())
        {
            if (range.getAxis() == MotionEvent.AXIS_HAT_X
                    || range.getAxis() == MotionEvent.AXIS_HAT_Y
                    || dev.getName().equals("Gamepad 0")
                    )
            {
                findvalidrange = true;

                break;
            }

        }

        if (!findvalidrange)
        {
            LogUtils.i("ZQ", "it has no valid motionrange, so it's not joystick. treat as user 0.");
            return 0;
        }

        // Lowercased so the name checks below are case-insensitive. It stays empty if the name is
        // null.
        String gamepadname = "";
        try
        {
            if (dev != null && dev.getName() != null)
                gamepadname = dev.getName().toLowerCase();
        }
        catch (StackOverflowError e)
        {
        }

        // A device whose name matches here is always reported as slot 0 and never claims a slot.
        if (gamepadname.contains("gpio-keys"))
            return 0;

        ////////////////check if this is a existing device/////////////////

        int null_index = -1; //invalid
        // One pass does two jobs. It stops at the slot already holding this device id, and it
        // records the first free slot in null_index. For example, with slot 0 holding device 7 and
        // slots 1 to 3 free, device 9 finds no match, null_index becomes 1 and i ends at 4.
        int i = 0;
        for (i = 0; i < 4; i++)
        {
            LogUtils.i("getGamePadUserIndex", "index:" +i+ " device: "+ m_GamePads[i].getDeviceId());
            if (m_GamePads[i].isTheDeviceID(dev.getId()))
                break;
            else if (m_GamePads[i].isNull() && null_index == -1)
                null_index = i;
        }
        // When i reaches 4 there was no match, and it becomes -1 so the claim step below can run.
        if (i == 4)
            i = -1; // not an existing device


        LogUtils.i("getGamePadUserIndex", "null_index:" +null_index+ " user_index:"+i);

        // A slot is claimed only for an unknown device when a free slot exists. If all four slots
        // hold other devices, i stays -1 and is returned.
        if (i == -1 && null_index != -1 && m_GamePads[null_index].isNull() && dev != null)
        {
            // The device is stored before classification, so the slot is taken even if the
            // counting below finds nothing.
            m_GamePads[null_index].setDevice(dev);
            // Counts only axes whose motion range reports a joystick source. RX/RY/RZ,
            // LTRIGGER/RTRIGGER and BRAKE/GAS/THROTTLE are tallied separately, and the counts
            // decide the mode and flags below.
            int axisCnt_rxryrz = 0;
            int axisCnt_ltrt = 0;
            int axisCnt_dropgasbrake = 0;

            for (InputDevice.MotionRange range : dev.getMotionRanges())
            {
                if ((range.getSource() & InputDevice.SOURCE_CLASS_JOYSTICK) != 0)
                {
                    if (range.getAxis() == MotionEvent.AXIS_RX
                            || range.getAxis() == MotionEvent.AXIS_RY
                            || range.getAxis() == MotionEvent.AXIS_RZ
                            )
                        axisCnt_rxryrz++;

                    if (range.getAxis() == MotionEvent.AXIS_LTRIGGER
                            || range.getAxis() == MotionEvent.AXIS_RTRIGGER
                            )
                        axisCnt_ltrt++;

                    if (range.getAxis() == MotionEvent.AXIS_BRAKE
                            || range.getAxis() == MotionEvent.AXIS_GAS
                            || range.getAxis() == MotionEvent.AXIS_THROTTLE
                            )
                        axisCnt_dropgasbrake++;
                }
            }//end for

            {
                // Name-matched pads get mode 1. Their optional flags are set only by exact counts:
                // m_hasRXRYRZ needs all three of RX, RY and RZ, and m_hasLTRT needs both triggers.
                if (gamepadname.contains("x-box"))
                {

                    m_GamePads[null_index].m_mode = 1;
                    m_GamePads[null_index].m_brakeOnLeft = true;
                    m_GamePads[null_index].m_dropGasBrake = false;
                    m_GamePads[null_index].m_hasRXRYRZ = false;
                    m_GamePads[null_index].m_hasLTRT = false;


                    if (axisCnt_rxryrz == 3)
                    {
                        m_GamePads[null_index].m_hasRXRYRZ = true;
                    }

                    if (axisCnt_ltrt == 2)
                    {
                        m_GamePads[null_index].m_hasLTRT = true;
                    }

                }
                else if (axisCnt_dropgasbrake < 1

                        && !gamepadname.contains("flydigi motionelf x9".toLowerCase())
                        && !gamepadname.contains("feizhi motionelf x9".toLowerCase())
                        && !gamepadname.contains("broadcom bluetooth hid".toLowerCase())
                        && !gamepadname.contains("bluetooth".toLowerCase())
                        && (axisCnt_rxryrz != 3)
                        && !gamepadname.contains("zhongwan".toLowerCase())

                        )
                {
                    // Mode 0 is chosen only if every condition holds: no gas, brake or throttle
                    // axis; not exactly three RX/RY/RZ axes; and a name containing none of the
                    // excluded strings. Only mode-0 pads get the scan-code remapping in
                    // getCorrectKeyCode.
                    m_GamePads[null_index].m_mode = 0;
                    m_GamePads[null_index].m_hasRXRYRZ = false;
                    m_GamePads[null_index].m_hasLTRT = false;
                    m_GamePads[null_index].m_brakeOnLeft = true;
                    m_GamePads[null_index].m_dropGasBrake = false;
                }
                else
                {
                    // Every other pad gets mode 2, with all flags reset first so earlier values
                    // cannot leak through.
                    m_GamePads[null_index].m_mode = 2;

                    m_GamePads[null_index].m_hasRXRYRZ = false;
                    m_GamePads[null_index].m_hasLTRT = false;
                    m_GamePads[null_index].m_brakeOnLeft = true;
                    m_GamePads[null_index].m_dropGasBrake = false;

                    // A pad with no gas, brake or throttle axis sets m_dropGasBrake. Otherwise the
                    // first matching name in the chain changes one flag, and the other names are
                    // not checked.
                    if (axisCnt_dropgasbrake == 0)
                    {
                        m_GamePads[null_index].m_dropGasBrake = true;
                    }
                    else if (gamepadname.contains("wamo"))
                        m_GamePads[null_index].m_brakeOnLeft = false;
                    else if (gamepadname.contains("betop"))
                        m_GamePads[null_index].m_dropGasBrake = true;
                    else if (gamepadname.contains("newgamepad n1 pro"))
                        m_GamePads[null_index].m_brakeOnLeft = false;
                    else if (gamepadname.contains("lemonjoy lemonjoy controller g600"))
                        m_GamePads[null_index].m_brakeOnLeft = false;

                }
                // Listeners run later on the Handler's thread, not inside this call.
                UpdateOnJoystickStatusListener();
            }

            i = null_index;
        }

        // Both branches return i. The range check only decides whether the slot details are
        // logged.
        if (i >= 0 && i < 4)
        {
            LogUtils.i("getGamePadUserIndex", "device:" + dev.getId() + " device:" + dev.getName() + " null_index:" + null_index + " user_index:" + i + " mode:" + m_GamePads[i].m_mode + " rxryrz:" + m_GamePads[i].m_hasRXRYRZ + " ltrt:" + m_GamePads[i].m_hasLTRT);

            return i;
        }
        return i;
    }

    /**
     * Translates an Android key code into an InputDev.KeyCode value through one switch. Codes not
     * listed, including all gamepad buttons, give KEY_BEGIN, so callers can treat KEY_BEGIN as "no
     * mapping".
     */
    public static int KeyCode2ClientCoreKey(int KeyCode)
    {
        // This starting value is also set again by the default case, so an unmatched code can only
        // yield KEY_BEGIN.
        int result = InputDev.KeyCode.KEY_BEGIN.value;

        switch (KeyCode)
        {
            case KeyEvent.KEYCODE_0:
                result = InputDev.KeyCode.KEY_KEY_0.value;
                break;
            case KeyEvent.KEYCODE_1:
                result = InputDev.KeyCode.KEY_KEY_1.value;
                break;
            case KeyEvent.KEYCODE_2:
                result = InputDev.KeyCode.KEY_KEY_2.value;
                break;
            case KeyEvent.KEYCODE_3:
                result = InputDev.KeyCode.KEY_KEY_3.value;
                break;
            case KeyEvent.KEYCODE_4:
                result = InputDev.KeyCode.KEY_KEY_4.value;
                break;
            case KeyEvent.KEYCODE_5:
                result = InputDev.KeyCode.KEY_KEY_5.value;
                break;
            case KeyEvent.KEYCODE_6:
                result = InputDev.KeyCode.KEY_KEY_6.value;
                break;
            case KeyEvent.KEYCODE_7:
                result = InputDev.KeyCode.KEY_KEY_7.value;
                break;
            case KeyEvent.KEYCODE_8:
                result = InputDev.KeyCode.KEY_KEY_8.value;
                break;
            case KeyEvent.KEYCODE_9:
                result = InputDev.KeyCode.KEY_KEY_9.value;
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                result = InputDev.KeyCode.KEY_VK_UP.value;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                result = InputDev.KeyCode.KEY_VK_DOWN.value;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                result = InputDev.KeyCode.KEY_VK_LEFT.value;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                result = InputDev.KeyCode.KEY_VK_RIGHT.value;
                break;
            case KeyEvent.KEYCODE_A:
                result = InputDev.KeyCode.KEY_KEY_A.value;
                break;
            case KeyEvent.KEYCODE_B:
                result = InputDev.KeyCode.KEY_KEY_B.value;
                break;
            case KeyEvent.KEYCODE_C:
                result = InputDev.KeyCode.KEY_KEY_C.value;
                break;
            case KeyEvent.KEYCODE_D:
                result = InputDev.KeyCode.KEY_KEY_D.value;
                break;
            case KeyEvent.KEYCODE_E:
                result = InputDev.KeyCode.KEY_KEY_E.value;
                break;
            case KeyEvent.KEYCODE_F:
                result = InputDev.KeyCode.KEY_KEY_F.value;
                break;
            case KeyEvent.KEYCODE_G:
                result = InputDev.KeyCode.KEY_KEY_G.value;
                break;
            case KeyEvent.KEYCODE_H:
                result = InputDev.KeyCode.KEY_KEY_H.value;
                break;
            case KeyEvent.KEYCODE_I:
                result = InputDev.KeyCode.KEY_KEY_I.value;
                break;
            case KeyEvent.KEYCODE_J:
                result = InputDev.KeyCode.KEY_KEY_J.value;
                break;
            case KeyEvent.KEYCODE_K:
                result = InputDev.KeyCode.KEY_KEY_K.value;
                break;
            case KeyEvent.KEYCODE_L:
                result = InputDev.KeyCode.KEY_KEY_L.value;
                break;
            case KeyEvent.KEYCODE_M:
                result = InputDev.KeyCode.KEY_KEY_M.value;
                break;
            case KeyEvent.KEYCODE_N:
                result = InputDev.KeyCode.KEY_KEY_N.value;
                break;
            case KeyEvent.KEYCODE_O:
                result = InputDev.KeyCode.KEY_KEY_O.value;
                break;
            case KeyEvent.KEYCODE_P:
                result = InputDev.KeyCode.KEY_KEY_P.value;
                break;
            case KeyEvent.KEYCODE_Q:
                result = InputDev.KeyCode.KEY_KEY_Q.value;
                break;
            case KeyEvent.KEYCODE_R:
                result = InputDev.KeyCode.KEY_KEY_R.value;
                break;
            case KeyEvent.KEYCODE_S:
                result = InputDev.KeyCode.KEY_KEY_S.value;
                break;
            case KeyEvent.KEYCODE_T:
                result = InputDev.KeyCode.KEY_KEY_T.value;
                break;
            case KeyEvent.KEYCODE_U:
                result = InputDev.KeyCode.KEY_KEY_U.value;
                break;
            case KeyEvent.KEYCODE_V:
                result = InputDev.KeyCode.KEY_KEY_V.value;
                break;
            case KeyEvent.KEYCODE_W:
                result = InputDev.KeyCode.KEY_KEY_W.value;
                break;
            case KeyEvent.KEYCODE_X:
                result = InputDev.KeyCode.KEY_KEY_X.value;
                break;
            case KeyEvent.KEYCODE_Y:
                result = InputDev.KeyCode.KEY_KEY_Y.value;
                break;
            case KeyEvent.KEYCODE_Z:
                result = InputDev.KeyCode.KEY_KEY_Z.value;
                break;
            case KeyEvent.KEYCODE_COMMA:
                result = InputDev.KeyCode.KEY_VK_OEM_COMMA.value;
                break;
            case KeyEvent.KEYCODE_PERIOD:
                result = InputDev.KeyCode.KEY_VK_OEM_PERIOD.value;
                break;
            case KeyEvent.KEYCODE_GRAVE:
                result = InputDev.KeyCode.KEY_VK_OEM_3.value;//`~ on us
                break;
            case KeyEvent.KEYCODE_MINUS:
                result = InputDev.KeyCode.KEY_VK_OEM_MINUS.value;
                break;
            case KeyEvent.KEYCODE_EQUALS:
                result = InputDev.KeyCode.KEY_VK_OEM_PLUS.value;
                break;
            case KeyEvent.KEYCODE_LEFT_BRACKET:
                result = InputDev.KeyCode.KEY_VK_OEM_4.value;
                break;
            case KeyEvent.KEYCODE_RIGHT_BRACKET:
                result = InputDev.KeyCode.KEY_VK_OEM_6.value;
                break;

            case KeyEvent.KEYCODE_BACKSLASH:
                result = InputDev.KeyCode.KEY_VK_OEM_5.value;
                break;
            case KeyEvent.KEYCODE_SEMICOLON:
                result = InputDev.KeyCode.KEY_VK_OEM_1.value;
                break;
            case KeyEvent.KEYCODE_APOSTROPHE:
                result = InputDev.KeyCode.KEY_VK_OEM_7.value;
                break;
            case KeyEvent.KEYCODE_SLASH:
                result = InputDev.KeyCode.KEY_VK_OEM_2.value;
                break;
            case KeyEvent.KEYCODE_ALT_LEFT:
                result = InputDev.KeyCode.KEY_VK_LMENU.value;
                break;
            case KeyEvent.KEYCODE_ALT_RIGHT:
                result = InputDev.KeyCode.KEY_VK_RMENU.value;
                break;
            case KeyEvent.KEYCODE_SHIFT_LEFT:
                result = InputDev.KeyCode.KEY_VK_LSHIFT.value;
                break;
            case KeyEvent.KEYCODE_SHIFT_RIGHT:
                result = InputDev.KeyCode.KEY_VK_RSHIFT.value;
                break;
            case KeyEvent.KEYCODE_TAB:
                result = InputDev.KeyCode.KEY_VK_TAB.value;
                break;
            case KeyEvent.KEYCODE_SPACE:
                result = InputDev.KeyCode.KEY_VK_SPACE.value;
                break;
            case KeyEvent.KEYCODE_ENTER:
                result = InputDev.KeyCode.KEY_VK_RETURN.value;
                break;

            // DEL here and BACK further down both map to KEY_VK_BACK, so the two Android keys
            // cannot be told apart after conversion.
            case KeyEvent.KEYCODE_DEL:
                result = InputDev.KeyCode.KEY_VK_BACK.value;
                break;
            case KeyEvent.KEYCODE_ESCAPE:
                result = InputDev.KeyCode.KEY_VK_ESCAPE.value;
                break;
            case KeyEvent.KEYCODE_FORWARD_DEL:
                result = InputDev.KeyCode.KEY_VK_DELETE.value;
                break;
            case KeyEvent.KEYCODE_CTRL_LEFT:
                result = InputDev.KeyCode.KEY_VK_LCONTROL.value;
                break;
            case KeyEvent.KEYCODE_CTRL_RIGHT:
                result = InputDev.KeyCode.KEY_VK_RCONTROL.value;
                break;
            case KeyEvent.KEYCODE_CAPS_LOCK:
                result = InputDev.KeyCode.KEY_VK_CAPITAL.value;
                break;
            case KeyEvent.KEYCODE_SCROLL_LOCK:
                result = InputDev.KeyCode.KEY_VK_SCROLL.value;
                break;
            case KeyEvent.KEYCODE_MOVE_END:
                result = InputDev.KeyCode.KEY_VK_END.value;
                break;
            case KeyEvent.KEYCODE_INSERT:
                result = InputDev.KeyCode.KEY_VK_INSERT.value;
                break;
            case KeyEvent.KEYCODE_PAGE_DOWN:
                result = InputDev.KeyCode.KEY_VK_NEXT.value;
                break;
            case KeyEvent.KEYCODE_PAGE_UP:
                result = InputDev.KeyCode.KEY_VK_PRIOR.value;
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                result = InputDev.KeyCode.KEY_VK_PAUSE.value;
                break;
            case KeyEvent.KEYCODE_BACK:
                result = InputDev.KeyCode.KEY_VK_BACK.value;
                break;
            case KeyEvent.KEYCODE_F1:
                result = InputDev.KeyCode.KEY_VK_F1.value;
                break;
            case KeyEvent.KEYCODE_F2:
                result = InputDev.KeyCode.KEY_VK_F2.value;
                break;
            case KeyEvent.KEYCODE_F3:
                result = InputDev.KeyCode.KEY_VK_F3.value;
                break;
            case KeyEvent.KEYCODE_F4:
                result = InputDev.KeyCode.KEY_VK_F4.value;
                break;
            case KeyEvent.KEYCODE_F5:
                result = InputDev.KeyCode.KEY_VK_F5.value;
                break;
            case KeyEvent.KEYCODE_F6:
                result = InputDev.KeyCode.KEY_VK_F6.value;
                break;
            case KeyEvent.KEYCODE_F7:
                result = InputDev.KeyCode.KEY_VK_F7.value;
                break;
            case KeyEvent.KEYCODE_F8:
                result = InputDev.KeyCode.KEY_VK_F8.value;
                break;
            case KeyEvent.KEYCODE_F9:
                result = InputDev.KeyCode.KEY_VK_F9.value;
                break;
            case KeyEvent.KEYCODE_F10:
                result = InputDev.KeyCode.KEY_VK_F10.value;
                break;
            case KeyEvent.KEYCODE_F11:
                result = InputDev.KeyCode.KEY_VK_F11.value;
                break;
            case KeyEvent.KEYCODE_F12:
                result = InputDev.KeyCode.KEY_VK_F12.value;
                break;
            case KeyEvent.KEYCODE_NUM_LOCK:
                result = InputDev.KeyCode.KEY_VK_NUMLOCK.value;
                break;

            case KeyEvent.KEYCODE_WINDOW:
                result = InputDev.KeyCode.KEY_VK_LWIN.value;
                break;
            case KeyEvent.KEYCODE_HOME:
                result = InputDev.KeyCode.KEY_VK_HOME.value;
                break;
            default:
                result = InputDev.KeyCode.KEY_BEGIN.value;
                break;
        }

        return result;
    }

    /**
     * Builds one text line per slot, using each GamePadInfo's toString(), for logging. All four
     * slots are printed, including free ones.
     */
    public static String printGamePads()
    {
        String result = "GamePads Information\n";

        for(int i=0;i<4;i++)
            result+="{"+i+", "+ m_GamePads[i].toString()+"}\n";

        return result;
    }

    //---------------------Generate a unique UDID-----------------------------

    static public String GenerateUUID(Context cxt)
    {
        // Any exception in the telephony or settings calls falls through to the catch block, which
        // returns the stored random ID instead.
        String uuid = null;
        try
        {
            final TelephonyManager tm = (TelephonyManager) cxt.getSystemService(Context.TELEPHONY_SERVICE);
            final String tmDevice, tmSerial, androidId;

            // Concatenating with "" turns a null result into the text "null", so hashCode below
            // never sees a null.
            tmDevice = "" + tm.getDeviceId();
            tmSerial = "" + tm.getSimSerialNumber();

            androidId = "" + Settings.Secure.getString(cxt.getContentResolver(), Settings.Secure.ANDROID_ID);

            LogUtils.i("ZQ", "___deviceId:" + tmDevice + " SimSerialNumber:" + tmSerial + " androidId:" + androidId);
            // A missing ANDROID_ID becomes "null", which has 4 characters. Being under 10
            // characters, it sends the call to the random-ID fallback, as does an empty value.
            if (androidId.isEmpty()
                    || androidId.length() < 10
                    )
            {
                return UniqueRandomID(cxt);
            }

            // The high 64 bits are the ANDROID_ID hash widened to long. The low 64 bits are the
            // device-ID hash shifted into the upper 32 bits, ORed with the SIM serial hash. The
            // same inputs always give the same UUID string.
            UUID deviceUuid = new UUID(
                    ((long) androidId.hashCode()),
                    ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());

            uuid = deviceUuid.toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            uuid = UniqueRandomID(cxt);
        }

        return uuid;
    }


    /**
     * Works like GenerateUUID, but also ORs a Wi-Fi MAC address hash into the low 64 bits when one
     * can be found. Because of that, it can return a different UUID than GenerateUUID on the same
     * device.
     */
    static public String GenerateNewUUID(Context cxt)
    {
        String uuid = null;
        try
        {
            final TelephonyManager tm = (TelephonyManager) cxt.getSystemService(Context.TELEPHONY_SERVICE);
            final String tmDevice, tmSerial, androidId;

            tmDevice = "" + tm.getDeviceId();
            tmSerial = "" + tm.getSimSerialNumber();

            androidId = "" + Settings.Secure.getString(cxt.getContentResolver(), Settings.Secure.ANDROID_ID);

            if (androidId.isEmpty()
                    || androidId.length() < 10
                    )
            {
                return UniqueRandomID(cxt);
            }

            // First reads the sysfs address file. If that gives nothing, asks WifiManager, trying
            // up to three times; that path may switch Wi-Fi on for a moment.
            String wifiMacAddress = null;

            wifiMacAddress = getMac();
            if (wifiMacAddress == null) {
                wifiMacAddress = getMacFromDevice(cxt,3);
            }

            UUID deviceUuid;


            // With no MAC found, the value is computed the same way as in GenerateUUID.
            if (wifiMacAddress != null)
                deviceUuid = new UUID(
                        ((long) androidId.hashCode()),
                        ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode() | wifiMacAddress.hashCode()
                );
            else
                deviceUuid = new UUID(
                        ((long) androidId.hashCode()),
                        ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode()
                );

            uuid = deviceUuid.toString();

            LogUtils.i("ZQ", "___deviceId:" + tmDevice
                            + " SimSerialNumber:" + tmSerial
                            + " androidId:" + androidId
                            + "  wifi mac:" + wifiMacAddress
            );
        }
        catch (Exception e)
        {
            e.printStackTrace();
            uuid = UniqueRandomID(cxt);
        }
        return uuid;
    }

    /**
     * Returns the first line printed by the external cat command, with colons removed and
     * lowercased, or null if nothing was read or reading failed.
     */
    private static String getMac() {
        String macSerial = null;
        Process pp = null;
        LineNumberReader input = null;
        try {
            // Runs cat as a separate process rather than opening the file with java.io, so the
            // result depends on that command existing and the file being readable.
            pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            input = new LineNumberReader(ir);
            String line = "";
            // Stops at the first line that is not null. Later lines are ignored.
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    macSerial = line.trim();
                    break;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The reader is closed and the process destroyed on every path, including after an
            // IOException.
            if (pp != null) pp.destroy();
        }
        if (macSerial != null) {
            // Colon-separated hex pairs become one lowercase hex string, the same form tryGetMAC
            // produces. Both sources therefore hash the same way.
            macSerial = macSerial.replaceAll(":", "").trim().toLowerCase();
        }


        return macSerial;


    }
    /**
     * Returns true only when it asked Wi-Fi to turn on, so the caller knows it must switch Wi-Fi
     * back off. A state of ENABLED or ENABLING is left alone and gives false.
     */
    private static boolean tryEnableWifi(WifiManager wm)
    {
        boolean wasClosed = false;
        int status = wm.getWifiState();

        //try to open WiFi
        if(status != WifiManager.WIFI_STATE_ENABLED && status != WifiManager.WIFI_STATE_ENABLING)
        {
            wm.setWifiEnabled(true);
            wasClosed = true;
        }

        return wasClosed;
    }

    /**
     * Returns the connection info's MAC address, with colons removed and lowercased, or null when
     * no info or address is available.
     */
    private static String tryGetMAC(WifiManager wm)
    {
        String addr = null;
        WifiInfo info = wm.getConnectionInfo();

        //try to get MAC address
        if(info != null && info.getMacAddress() != null)
        {
            addr = info.getMacAddress().replaceAll(":", "").trim().toLowerCase();
        }

        return addr;
    }

    /**
     * Tries the MAC once. If that fails, it may enable Wi-Fi and tries again up to attemps times.
     * Sleeps of 100 ms happen only between tries, so 3 tries wait at most about 200 ms in total.
     * Zero or fewer tries still turns Wi-Fi on and off if it was off.
     */
    private static String getMacFromDevice(Context cxt,int attemps)
    {
        WifiManager wm = (WifiManager) cxt.getSystemService(Context.WIFI_SERVICE);
        String addr = tryGetMAC(wm);

        //already have addr
        if(addr != null)
        {
            return addr;
        }

        //wifi off?
        boolean doClose = tryEnableWifi(wm);

        //try to get addr with timeout
        for( int i = 0; i < attemps; i++ )
        {
            // No sleep before the first try, so an address that shows up right away costs no
            // delay.
            if(i != 0)
            {
                try
                {
                    Thread.sleep(100);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            //try to get addr
            addr = tryGetMAC(wm);
            if(addr != null)
            {
                break;
            }
        }

        //close wifi
        if(doClose)
        {
            // Restores the earlier off state only when this method turned Wi-Fi on. Wi-Fi that was
            // already on stays on.
            disableWifi(wm);
        }

        return addr;
    }

    /**
     * Used only to undo what tryEnableWifi switched on.
     */
    private static void disableWifi(WifiManager wm)
    {
        wm.setWifiEnabled(false);
    }

    /**
     * Returns an uppercase, colon-separated MAC for the named interface, or for the first
     * interface when interfaceName is null. Returns "" when nothing matches, when the first
     * matching interface has no hardware address, or on any exception.
     */
    public static String getMACAddress(String interfaceName)
    {
        try
        {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface intf : interfaces)
            {
                // With a null name no interface is skipped, so the first one listed decides the
                // result.
                if (interfaceName != null)
                {
                    if (!intf.getName().equalsIgnoreCase(interfaceName))
                    {
                        continue;
                    }
                }
                byte[] mac = intf.getHardwareAddress();

                // Returns right away instead of going on to later interfaces.
                if (mac == null)
                {
                    return "";
                }

                StringBuilder buf = new StringBuilder();

                for (int idx = 0; idx < mac.length; idx++)
                {
                    // Each byte is written as two uppercase hex digits followed by a colon. For
                    // example, six bytes give 6 × 3 = 18 characters before the trailing colon is
                    // trimmed.
                    buf.append(String.format("%02X:", mac[idx]));
                }

                // The check keeps a zero-length address from causing a deleteCharAt(-1) call.
                if (buf.length() > 0)
                {
                    buf.deleteCharAt(buf.length() - 1);
                }

                return buf.toString();
            }
        }
        catch (Exception ex)
        { } // for now eat exceptions

        return "";
    }

    /**
     * Filled by the first call to UniqueRandomID and reused for the life of the process.
     */
    private static String	uniqueID	= null;

    /**
     * Synchronized so that concurrent first calls cannot each create a different ID. After the
     * first call, the cached value is returned and the context is not used.
     */
    synchronized static public String UniqueRandomID(Context context)
    {
        if (uniqueID == null)
        {
            // Uses a private preferences file, so the ID survives restarts but not clearing app
            // data.
            SharedPreferences sharedPrefs = context.getSharedPreferences(PREF_UNIQUE_ID, Context.MODE_PRIVATE);
            uniqueID = sharedPrefs.getString(PREF_UNIQUE_ID, null);
            if (uniqueID == null)
            {
                uniqueID = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString(PREF_UNIQUE_ID, uniqueID);
                // commit writes the value synchronously before returning, so a process restart
                // right after this call still finds the stored ID.
                editor.commit();
            }
        }
        return uniqueID;
    }

    //--------------------------GamePad Status % Callback------------------------------

    public static final void AddOnJoystickStatusListener(OnJoystickStatusListener listener)
    {
        // The same lock also guards the loop that notifies listeners. Adding a listener twice is
        // allowed, and it will then be called twice.
        synchronized (_OnJoystickStatusListeners)
        {
            LogUtils.i("JoystickStatusListener", "Add Listener[" + listener.getClass().toString() + "][HashCode:"+listener.hashCode()+"]");

            _OnJoystickStatusListeners.add(listener);
        }
    }

    /**
     * Removes only the first matching entry. A listener added twice stays registered once.
     */
    public static final void RemoveJoystickStatusListener(OnJoystickStatusListener listener)
    {
        synchronized (_OnJoystickStatusListeners)
        {
            LogUtils.i("JoystickStatusListener", "Remove Listener[" + listener.getClass().toString() + "][HashCode:"+listener.hashCode()+"]");

            _OnJoystickStatusListeners.remove(listener);
        }
    }

    /**
     * Swaps two slot objects and tells each its new index through ChangeIndex, then notifies
     * listeners. Swapping a slot with itself leaves the table unchanged.
     */
    public static final void SwapJoystickIndex(int left, int right){
        GamePadInfo l = m_GamePads[right];
        m_GamePads[right] = m_GamePads[left];
        m_GamePads[left] = l;
        m_GamePads[right].ChangeIndex(right);
        m_GamePads[left].ChangeIndex(left);
        UpdateOnJoystickStatusListener();
    }

    /**
     * Notification is posted to the Handler, so listeners run later on its thread and not on the
     * caller's.
     */
    public static final void UpdateOnJoystickStatusListener()
    {
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Locks the list while iterating. A listener that calls add or remove during
                // OnJoystickStatus on the same thread will re-enter the lock, and the list would
                // change mid-iteration.
                synchronized (_OnJoystickStatusListeners)
                {
                    for (OnJoystickStatusListener i : _OnJoystickStatusListeners)
                    {
                        i.OnJoystickStatus();
                    }
                }
            }
        });
    }

    //-------------------------------------------------------------------------------------

    public interface OnJoystickStatusListener
    {
        /**
         * Called with no arguments. Listeners read m_GamePads themselves to see the new state.
         */
        public void OnJoystickStatus();
    }


    //////////////////////////////////////////////
    // 同步线程调用
    //////////////////////////////////////////////

    public static final void Invoke(final Runnable tInvokeFunc)
    {
        // 是否是主线程引用的
        if (Thread.currentThread().getId() == TellanorApplication.s_MainThreadID)
        {
            // On the main thread the Runnable runs directly, since posting and then waiting would
            // block the very thread that must run it.
            tInvokeFunc.run();
        }
        else
        {
            // Runs the Runnable on the Handler's thread and blocks the caller until it finishes. A
            // new lock object per call keeps concurrent Invoke calls from waking each other.
            final Object tLock = new Object();
            // The caller takes the lock before posting. The posted code cannot enter its
            // synchronized block, and so cannot call notify, until wait() releases the lock. This
            // stops a notify from being lost before the caller starts waiting.
            synchronized (tLock)
            {
                mHandler.post(new Runnable()
                {
                    public void run()
                    {
                        synchronized (tLock)
                        {
                            tInvokeFunc.run();
                            tLock.notify();
                        }
                    }
                });
                try
                {
                    // Returns after notify, or when interrupted. In the interrupted case the
                    // Runnable may not have run yet when Invoke returns.
                    tLock.wait();
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Counts CPU entries in the sysfs CPU directory. For example, entries cpu0 to cpu3 plus
     * cpufreq give 4, because only names made of "cpu" followed by digits count.
     */
    public static int getNumCores()
    {
        class CpuFilter implements FileFilter
        {
            @Override
            public boolean accept(File pathname)
            {
                // Pattern.matches must match the whole name, so cpufreq or cpuidle do not count.
                if (Pattern.matches("cpu[0-9]+", pathname.getName()))
                {
                    return true;
                }
                return false;
            }
        }

        try
        {
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new CpuFilter());
            // listFiles returns null when the directory cannot be read. The resulting
            // NullPointerException is caught below.
            return files.length;
        }
        catch (Exception e)
        {
            // Any failure reports a single core, so callers always get a value of at least 1 from
            // this path.
            return 1;
        }
    }
}

package cn.tellanor.cloud.pc.game;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.InputDevice;

/**
 * State of one gamepad slot (Utility.m_GamePads): the device bound to it, its last XINPUT state
 * and how its axes are read. A slot is free (isNull) while no device, virtual joystick or BFM pad
 * is bound.
 */
public class GamePadInfo {

    /** XINPUT button mask. */
    public int wButtons = 0;
    /** Sticks in -32767..32767, Y up. */
    public int LX = 0;
    public int LY = 0;
    public int RX = 0;
    public int RY = 0;
    /** Triggers in 0..255. */
    public int L2 = 0;
    public int R2 = 0;

    /**
     * How axes are read: 0 plain joystick (scan-code mapping), 1 X-Box style, 2 generic/pedals.
     */
    public int m_mode = 0;
    public boolean m_hasLTRT = false;
    public boolean m_hasRXRYRZ = false;
    public boolean m_brakeOnLeft = true;
    public boolean m_dropGasBrake = false;

    /** Set while a BETOP BFM pad in USB mode holds this slot. */
    public Object m_BetopBfmEntity = null;
    /** Set while a remote virtual joystick holds this slot. */
    public VirtualJoystick m_VirtualJoystickEntity = null;

    private InputDevice mDevice = null;
    private int mDeviceId = -1;
    private String mDeviceName = null;

    public boolean isNull() {
        return mDevice == null && m_VirtualJoystickEntity == null && m_BetopBfmEntity == null;
    }

    /**
     * Frees the slot: unbinds everything and resets state and mode flags.
     */
    public void clear() {
        mDevice = null;
        mDeviceId = -1;
        mDeviceName = null;
        m_VirtualJoystickEntity = null;
        m_BetopBfmEntity = null;
        wButtons = 0;
        LX = LY = RX = RY = 0;
        L2 = R2 = 0;
        m_mode = 0;
        m_hasLTRT = false;
        m_hasRXRYRZ = false;
        m_brakeOnLeft = true;
        m_dropGasBrake = false;
    }

    public void setDevice(InputDevice device) {
        mDevice = device;
        mDeviceId = device != null ? device.getId() : -1;
        mDeviceName = device != null ? device.getName() : null;
    }

    /**
     * -1 when no physical device is bound.
     */
    public int getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public boolean isTheDeviceID(int id) {
        return mDevice != null && mDeviceId == id;
    }

    /**
     * Tells the bound virtual joystick its new slot after Utility.SwapJoystickIndex.
     */
    public void ChangeIndex(int index) {
        if (m_VirtualJoystickEntity != null) {
            m_VirtualJoystickEntity.ChangeIndex(index);
        }
    }

    /**
     * Rumbles for durationMs. weak and strong are motor strengths in 0..65535; a virtual joystick
     * gets them as they are, a device vibrator gets the stronger one as amplitude where the system
     * supports it.
     */
    @SuppressWarnings("deprecation")
    public void Vibrate(int durationMs, int weak, int strong) {
        if (m_VirtualJoystickEntity != null) {
            m_VirtualJoystickEntity.Vibration(weak, strong);
            return;
        }
        if (mDevice == null || durationMs <= 0) {
            return;
        }
        Vibrator vibrator = mDevice.getVibrator();
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int amplitude = Math.max(1, Math.min(255, Math.max(weak, strong) * 255 / 65535));
            vibrator.vibrate(VibrationEffect.createOneShot(durationMs, amplitude));
        } else {
            vibrator.vibrate(durationMs);
        }
    }

    @Override
    public String toString() {
        return "GamePadInfo{device=" + mDeviceId + " '" + mDeviceName + "', mode=" + m_mode
                + ", wButtons=" + wButtons + ", LX=" + LX + ", LY=" + LY + ", RX=" + RX + ", RY=" + RY
                + ", L2=" + L2 + ", R2=" + R2 + ", virtual=" + (m_VirtualJoystickEntity != null) + "}";
    }
}

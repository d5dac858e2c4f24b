package cn.tellanor.gamecontrol.view.joystick;

import android.view.View;

import cn.tellanor.gamecontrol.view.JoystickView;

/**
 * A virtual joystick that can be driven by forwarded touches, whatever view draws it.
 */
public interface IJoystickView {
    void SetTouch(int x, int y, int action);

    /**
     * The view that currently draws the joystick.
     */
    View getSelfView();

    void setJoystickViewMode(boolean isTxMode);

    void setOnJoystickMoveListener(JoystickView.OnJoystickMoveListener listener, long repeatInterval);

    /**
     * Opacity in percent.
     */
    void setmAlpha(float alpha);

    void setmFirestTempFlag(boolean firstTempFlag);

    void setmITouchUpListener(JoystickView.ITouchUpListener listener);
}

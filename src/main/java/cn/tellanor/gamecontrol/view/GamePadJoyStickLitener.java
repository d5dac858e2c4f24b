/*
 * Callbacks a pad screen uses for the switch button, L1 and R1 press and release per connection
 * index, d-pad key events, and fetching move listeners for both sticks and the touch pad.
 */
package cn.tellanor.gamecontrol.view;

import android.view.KeyEvent;

public interface GamePadJoyStickLitener {
    void onSwitch();
    void onL1Click(int connectIndex ,boolean press);
    void onR1Click(int connectIndex ,boolean press);
    JoystickView.OnJoystickMoveListener LeftJoyStickListener(int connectIndex);
    JoystickView.OnJoystickMoveListener RightJoyStickListener(int connectIndex);
    JoystickView.OnJoystickMoveListener TouchPadListener(int connectIndex);
    void OnDepadKeyDown(KeyEvent keyEvent);
    void OnDepadKeyUp(KeyEvent keyEvent);
}

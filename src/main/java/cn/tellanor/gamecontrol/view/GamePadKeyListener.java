package cn.tellanor.gamecontrol.view;

/**
 * Press and release of each virtual pad button; deviceId is the pad slot the button belongs to.
 */
public interface GamePadKeyListener {
    void onADown(int deviceId);
    void onAUp(int deviceId);
    void onBDown(int deviceId);
    void onBUp(int deviceId);
    void onXDown(int deviceId);
    void onXUp(int deviceId);
    void onYDown(int deviceId);
    void onYUp(int deviceId);
    void onLbDown(int deviceId);
    void onLbUp(int deviceId);
    void onRbDown(int deviceId);
    void onRbUp(int deviceId);
    void onLtDown(int deviceId);
    void onLtUp(int deviceId);
    void onRtdown(int deviceId);
    void onRtUp(int deviceId);
    void onStartDown(int deviceId);
    void onStartUp(int deviceId);
    void onBackDown(int deviceId);
    void onBackUp(int deviceId);
    void onRsDown(int deviceId);
    void onRsUp(int deviceId);
}

package cn.tellanor.cloud.pc.pc;

import cn.tellanor.cloud.pc.common.base.BaseDialogListener;

/**
 * Callback set for the configuration dialog, covering its own actions plus the relayed left and
 * right panel actions.
 */
public interface OnConfigListener extends BaseDialogListener {
    void video(int pos);
    void timerOff(int mTimerSelect);
    void help();
    void off();

    //左边的
    void onClickKeyBoard();
    void onClickTab();
    void onClickManager();

    //右边的
    void reCharge();
}

/*
 * Callbacks the queue dialog fires on exit, small screen and reaching the front.
 */
package cn.tellanor.cloud.pc.queue;

import cn.tellanor.cloud.pc.common.base.BaseDialogListener;

public interface OnQueueDialogListener extends BaseDialogListener {
    void onExitQueue();

    void onSmallScreen();

    void canStart();
}

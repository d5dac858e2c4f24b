/*
 * Callback for the keyboard picker, reporting a purchase request or the chosen position with its
 * config.
 */
package cn.tellanor.cloud.pc.pc;

import cn.tellanor.cloud.pc.common.base.BaseDialogListener;
import cn.tellanor.gamecontrol.bean.KeyboardConfigBean;

public interface OnKeyboardSelectListener extends BaseDialogListener {
    void buyKeyboard();
    void onSelectKeyborad(int pos, KeyboardConfigBean keyboardConfigBean);
}

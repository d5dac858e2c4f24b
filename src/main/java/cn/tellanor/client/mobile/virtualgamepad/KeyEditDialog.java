package cn.tellanor.client.mobile.virtualgamepad;

import android.content.Context;

import cn.tellanor.cloud.pc.virtualGamePad.VirtualPadRecoveryDialog;
import cn.tellanor.gamecontrol.bean.CustomVirtualConfig;

/**
 * The pad editor's key list: the program's VirtualPadRecoveryDialog, whose touched key is handed
 * to the editor to be added back from the default pad.
 */
public class KeyEditDialog extends VirtualPadRecoveryDialog {

    public KeyEditDialog(Context context, CustomVirtualConfig config, KeyEditListener listener) {
        super(context, config, listener::addItemFromDefault);
    }

    public interface KeyEditListener {
        void addItemFromDefault(String name);
    }
}

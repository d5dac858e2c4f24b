/*
 * Puts an action behind a one-time warning when no network is available. show runs the listener at
 * once when the network is up or the warning has already appeared. Otherwise it counts the
 * showing, stores data as a number in KeyboardUtils and opens a confirm dialog. The dialog's
 * continue button dismisses it and runs the listener.
 */
package cn.tellanor.client.mobile.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;

import common.lib.base.core.utils.DialogUtils;
import common.lib.base.core.utils.KeyboardUtils;
import common.lib.base.core.utils.NetworkUtils;

public class NetStateDialog {

    /**
     * Process-wide count shared by all callers. It is public and never reset here, so the warning
     * appears at most once unless it is reset elsewhere.
     */
    public static int showCount = 0;

    public static boolean isHasShow() {
        if (showCount >= 1) {
            return true;
        } else {
            return false;
        }
    }

    public static void show(Context ctx, View.OnClickListener listener, String data) {
        if (NetworkUtils.isNetworkAvailable(ctx)) {
            // The listener receives a null view on this path, so it must not rely on its argument.
            listener.onClick(null);
        } else {
            if (isHasShow()) {
                //只显示一次
                listener.onClick(null);
            } else {
                showCount++;
                try {
                    // Data that is null or not a number is skipped silently; "12.5" is stored as
                    // 12.5.
                    KeyboardUtils.setValue(Double.valueOf(data));
                } catch (Exception e) {

                }
                //弹出确认框，点击继续后回调
                DialogUtils.show(ctx,
                        ctx.getString(R.string.dialog_net_state_title),
                        ctx.getString(R.string.cancel),
                        new TellanorDialog.DialogListener() {
                            @Override
                            protected void onClick(View view, Dialog dialog) {
                                // Cancel only closes the dialog. The listener does not run, yet
                                // the counter stays raised, so later calls skip the warning.
                                dialog.dismiss();
                            }
                        },
                        ctx.getString(R.string.dialog_net_state_continus_play),
                        new TellanorDialog.DialogListener() {
                            @Override
                            protected void onClick(View view, Dialog dialog) {
                                dialog.dismiss();
                                listener.onClick(view);
                            }
                        });
            }
        }


    }


}

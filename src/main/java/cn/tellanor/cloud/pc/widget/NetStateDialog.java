/*
 * Puts a mobile-data warning in front of an action. On Wi-Fi the listener runs at once. Otherwise
 * the first call in the process shows a dialog that states the formatted size; its continue button
 * dismisses the dialog and runs the listener, and its cancel button only dismisses it. Every later
 * call made off Wi-Fi skips the dialog and runs the listener directly. When the listener runs
 * directly it receives a null view.
 */
package cn.tellanor.cloud.pc.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.util.DialogFactory;
import cn.tellanor.models.common.util.NetStateUtil;
import cn.tellanor.models.common.util.ToolsUtils;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;

/**
 * 网络状况窗口
 *
 */
public class NetStateDialog {
    public static boolean isHasShow(){
        return  showCount>=1;
    }
    /**
     * Process-wide and public. It is counted before the dialog is created, so cancelling the first
     * warning still suppresses all later ones.
     */
    public static int showCount=0;
    public static void show(Context context, final View.OnClickListener listener, String size){
        if (NetStateUtil.isWifiConnected(context)){
            listener.onClick(null);
        }else{
            if (isHasShow()){
                listener.onClick(null);
                return;
            }else{
                showCount++;
            }
            try {
                // size is parsed as a number for getFormatSize. If parsing throws (non-numeric or
                // null input), the raw string goes into the message unchanged.
                size= ToolsUtils.getFormatSize(Double.valueOf(size));
            }catch (Exception e){

            }
            DialogFactory.createDialog(context,String.format(context.getString(R.string.dialog_net_state_title),size),
                    context.getString(R.string.cancel),
                    new TellanorDialog.DialogListener() {
                        @Override
                        protected void onClick(View view, Dialog notifyDialog) {
                            notifyDialog.dismiss();
                        }
                    },
                    context.getString(R.string.dialog_net_state_continus_play),
                    new TellanorDialog.DialogListener() {
                        @Override
                        protected void onClick(View view, Dialog notifyDialog) {
                            notifyDialog.dismiss();
                            // Here the listener receives the pressed button's view, unlike the
                            // direct calls above.
                            listener.onClick(view);
                        }
                    });
        }
    }
}

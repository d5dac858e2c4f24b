/*
 * Creates, shows and returns tip and confirmation dialogs in the app's standard colours. The first
 * two methods use TellanorDialog and fall back to AppMediator's current activity when the context
 * is null; the six-argument getConfirmDialog builds a CommonTipDialog and needs a real context.
 */
package cn.tellanor.cloud.pc.common.util;

import android.content.Context;
import android.view.View;

import cn.tellanor.cloud.pc.common.R;
import cn.tellanor.cloud.pc.common.widget.dialog.CommonTipDialog;
import cn.tellanor.models.common.util.AppMediator;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;

public class PCDialogFactory {
    /**
     * One-button dialog with no title; it is already showing when returned.
     */
    public static TellanorDialog getTipDialog(Context context, String tip, String ok, View.OnClickListener onClickListener) {
        TellanorDialog tellanorDialog = new TellanorDialog(context == null ? AppMediator.getCurrentActivity() : context);
        tellanorDialog.BuildOneBtnView(null,
                R.color.colorTextPrimaryDark,
                tip,
                onClickListener,
                ok, R.color.colorTextPrimaryDark);
        tellanorDialog.show();
        return tellanorDialog;
    }

    /**
     * okColor colours only the confirm button; the cancel text and the message use fixed colours.
     */
    public static TellanorDialog getConfirmDialog(Context context, String cancel, String tip, View.OnClickListener cancelListener, String ok, int okColor, View.OnClickListener onClickListener) {
        TellanorDialog tellanorDialog = new TellanorDialog(context == null ? AppMediator.getCurrentActivity() : context);
        tellanorDialog.BuildTwoBtnView(cancel,
                R.color.colorTextPrimaryDark,
                cancelListener,
                tip,
                R.color.colorTextPrimary,
                false,
                onClickListener,
                ok,
                okColor,
                false,
                R.color.line);
        tellanorDialog.show();
        return tellanorDialog;
    }

    /**
     * Argument order differs from the overload above, with tip before cancel and no colour, so
     * swapped strings still compile. Context must be non-null because context.getString is called
     * directly, and the title is always the R.string.tip resource.
     */
    public static CommonTipDialog getConfirmDialog(Context context, String tip, String cancel, View.OnClickListener cancelListener, String ok, View.OnClickListener onClickListener) {
        CommonTipDialog tipDialog = new CommonTipDialog(context);
        tipDialog.show(
                context.getString(R.string.tip),
                tip,
                cancel,
                ok, new CommonTipDialog.CommonDialogListener() {
                    @Override
                    public void ok(View v) {
                        // Either listener may be null, in which case that button's click is not
                        // forwarded.
                        if (onClickListener != null) {
                            onClickListener.onClick(v);
                        }
                    }

                    @Override
                    public void cancel(View v) {
                        if (cancelListener != null) {
                            cancelListener.onClick(v);
                        }
                    }
                });
        return tipDialog;
    }


}

package cn.tellanor.cloud.pc.common.widget.dialog.circleprogressdialog.core;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Progress dialog held by BaseFragment.
 */
public class CircleProgressDialog extends Dialog {

    public CircleProgressDialog(@NonNull Context context) {
        super(context);
    }
}

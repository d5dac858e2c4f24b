package cn.tellanor.cloud.pc.common.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.tellanor.cloud.pc.common.R;

/**
 * Full-window loading dialog.
 */
public class TellanorPcLoadingDialog extends BaseDialog {

    public TellanorPcLoadingDialog(@NonNull Context context) {
        super(context, R.style.CostomStyle);
        setContentView(R.layout.dialog_loading);
    }
}

/*
 * Dialog for reporting a video, built on PopDialog with the dialog_report layout. It keeps the
 * video id given at construction, preselects the first radio option, and its confirm button
 * dismisses the dialog.
 */
package cn.tellanor.cloud.pc.widget;

import android.content.Context;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.databinding.DialogReportBinding;
import cn.tellanor.models.common.widget.PopDialog;

public class ReportDialog extends PopDialog<DialogReportBinding>{
    public ReportDialog(Context context,String videoId){
        super(context);
        this.videoId=videoId;
    }
    /**
     * This initializer runs right after super(context) returns, and then the constructor
     * overwrites it with the given id.
     */
    String videoId="";
    @Override
    protected void initData() {
        // Preselecting ensures some option is always checked when the confirm button is pressed.
        getBind().rgGroup.check(R.id.radioButton1);
        getBind().tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportDialog.this.dismiss();
                switch (getBind().rgGroup.getCheckedRadioButtonId()){
                        default:
                }
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_report;
    }
}

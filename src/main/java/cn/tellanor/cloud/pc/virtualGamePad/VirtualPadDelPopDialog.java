/*
 * Shows a two-row confirmation pop-up for deleting a virtual pad. It reuses the edit menu's layout
 * with the third and fourth rows hidden. The first row calls IdelVirtualPad.DelVirtual and
 * dismisses; the second row only dismisses.
 */
package cn.tellanor.cloud.pc.virtualGamePad;

import android.content.Context;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.databinding.DialogEditVirtualpadPopBinding;
import cn.tellanor.models.common.widget.PopDialog;

public class VirtualPadDelPopDialog extends PopDialog<DialogEditVirtualpadPopBinding> {
    private IdelVirtualPad mCallback=null;
    private Context mContext;
    public VirtualPadDelPopDialog(Context context, IdelVirtualPad callback ) {
        super(context);
        mContext=context;
        mCallback=callback;
    }

    @Override
    protected void initData() {
        getBind().item1.SetTitle(mContext.getString(R.string.virtual_deldialog_lab));
        getBind().item2.SetTitle(mContext.getString(R.string.vitual_pop_calcel));

        getBind().item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss and has no null check, so a non-null callback
                // must be passed to the constructor.
                mCallback.DelVirtual();
                dismiss();
            }
        });

        getBind().item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The shared layout also defines item3 and item4, so they are hidden here to leave only
        // the delete and cancel rows.
        getBind().item3.setVisibility(View.GONE);
        getBind().item4.setVisibility(View.GONE);

        getBind().item1.clearFocus();
        getBind().item1.setFocusableInTouchMode(true);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_edit_virtualpad_pop;
    }

    public interface IdelVirtualPad {
        void DelVirtual();
    }

}

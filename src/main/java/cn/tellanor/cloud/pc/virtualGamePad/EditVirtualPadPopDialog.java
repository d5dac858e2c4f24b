/*
 * Shows a pop-up menu of four rows for an existing virtual pad and reports the chosen row to
 * EditVirtualPadCallback as an index. initData gives each row its title from a string resource and
 * attaches click handlers. The first three rows report positions 0, 1 and 2 and then dismiss. The
 * fourth row only dismisses, without calling back.
 */
package cn.tellanor.cloud.pc.virtualGamePad;

import android.content.Context;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.databinding.DialogEditVirtualpadPopBinding;
import cn.tellanor.models.common.widget.PopDialog;

public class EditVirtualPadPopDialog extends PopDialog<DialogEditVirtualpadPopBinding>{
    private EditVirtualPadCallback mCallback;
    private Context mContext;
    public EditVirtualPadPopDialog(Context context, EditVirtualPadCallback callback) {
        super(context);
        mContext=context;
        mCallback=callback;
    }

    @Override
    protected void initData() {
        getBind().item1.SetTitle(mContext.getString(R.string.virtual_custom_lab));
        getBind().item2.SetTitle(mContext.getString(R.string.virtual_rename_lab));
        getBind().item3.SetTitle(mContext.getString(R.string.virtual_pop_del));
        getBind().item4.SetTitle(mContext.getString(R.string.vitual_pop_calcel));

        getBind().item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position numbers follow row order: 0 for item1 (virtual_custom_lab), 1 for item2
                // (virtual_rename_lab) and 2 for item3 (virtual_pop_del). Callers must map these
                // same numbers to actions, and the callback must be non-null.
                mCallback.OnSelectPostion(0);
                dismiss();
            }
        });

        getBind().item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.OnSelectPostion(1);
                dismiss();
            }
        });

        getBind().item3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.OnSelectPostion(2);
                dismiss();
            }
        });

        getBind().item4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Removes any initial focus from the first row while still letting it take focus when
        // touched.
        getBind().item1.clearFocus();
        getBind().item1.setFocusableInTouchMode(true);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_edit_virtualpad_pop;
    }

    public interface EditVirtualPadCallback {
        void OnSelectPostion(int postion);
    }

}

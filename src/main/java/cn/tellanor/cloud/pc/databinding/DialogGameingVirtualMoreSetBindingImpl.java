/*
 * Concrete binding for dialog_gameing_virtual_more_set. The public constructor walks the inflated
 * tree once with mapBindings, which uses sViewsWithIds to place each view with an id in a fixed
 * slot of a 20-element array. The private constructor then casts those slots into the base class
 * fields. No variables or observable fields are declared, so binding work is only dirty-flag
 * bookkeeping: invalidateAll raises a flag and requests a rebind, hasPendingBindings reports it,
 * and executeBindings clears it under the same lock.
 */
package cn.tellanor.cloud.pc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.tellanor.cloud.pc.R;

public class DialogGameingVirtualMoreSetBindingImpl extends DialogGameingVirtualMoreSetBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot. Slot 0 is the root, so ids use slots 1 to 19, and the 20
     * passed to mapBindings is 19 ids plus the root. Changing a slot number here means moving the
     * matching cast in the private constructor too.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gamepad_layout, 1);
        sViewsWithIds.put(R.id.left_close_icon, 2);
        sViewsWithIds.put(R.id.right_close_icon, 3);
        sViewsWithIds.put(R.id.close_icon, 4);
        sViewsWithIds.put(R.id.dialog_title, 5);
        sViewsWithIds.put(R.id.rename_btn, 6);
        sViewsWithIds.put(R.id.left_joystick_widget, 7);
        sViewsWithIds.put(R.id.right_joystick_widget, 8);
        sViewsWithIds.put(R.id.btn_layout, 9);
        sViewsWithIds.put(R.id.custom_btn, 10);
        sViewsWithIds.put(R.id.bt_del, 11);
        sViewsWithIds.put(R.id.bt_rename, 12);
        sViewsWithIds.put(R.id.seek_layout, 13);
        sViewsWithIds.put(R.id.virtual_pad_tran_lab, 14);
        sViewsWithIds.put(R.id.virtual_pad_tran_seekbar, 15);
        sViewsWithIds.put(R.id.virtual_pad_tran_val_tv, 16);
        sViewsWithIds.put(R.id.virtual_pad_sess_lab, 17);
        sViewsWithIds.put(R.id.virtual_pad_sess_seekbar, 18);
        sViewsWithIds.put(R.id.virtual_pad_sess_valuse_tv, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogGameingVirtualMoreSetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must finish before the superclass constructor runs, which is why it is
        // evaluated as an argument of this(...).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogGameingVirtualMoreSetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are positional: for example, bindings[11] is bt_del and becomes btDel, and
        // bindings[12] is bt_rename and becomes btRename.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (cn.tellanor.models.common.widget.GameSettingChooseOneWidget) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[3]
            , (cn.tellanor.models.common.widget.GameSettingChooseOneWidget) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.SeekBar) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // The root RelativeLayout has no entry in sViewsWithIds, so it is held only here and not
        // as a public field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag that marked this view for mapping; setRootTag then attaches the
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit to one; this narrows the flags to
        // bit 0 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers everything, because there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or after any invalidateAll, until executeBindings next
            // resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value, since no variable ids are handled
        // here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock so a concurrent invalidateAll is not lost in
        // between; no view setters follow.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

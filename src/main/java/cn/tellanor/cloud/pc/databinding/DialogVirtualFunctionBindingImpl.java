package cn.tellanor.cloud.pc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.tellanor.cloud.pc.R;

public class DialogVirtualFunctionBindingImpl extends DialogVirtualFunctionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.virtual_recovery_layout, 1);
        sViewsWithIds.put(R.id.virtual_recovery_btn, 2);
        sViewsWithIds.put(R.id.virtual_recovery_tv, 3);
        sViewsWithIds.put(R.id.virtual_pad_more_setting_layout, 4);
        sViewsWithIds.put(R.id.virtual_pad_more_setting_btn, 5);
        sViewsWithIds.put(R.id.virtual_pad_more_setting_tv, 6);
        sViewsWithIds.put(R.id.virtual_pad_set_default_layout, 7);
        sViewsWithIds.put(R.id.virtual_pad_set_default_btn, 8);
        sViewsWithIds.put(R.id.virtual_pad_set_default_tv, 9);
        sViewsWithIds.put(R.id.virtual_pad_save_layout, 10);
        sViewsWithIds.put(R.id.virtual_pad_save_btn, 11);
        sViewsWithIds.put(R.id.virtual_pad_save_tv, 12);
        sViewsWithIds.put(R.id.virtual_pad_cancel_save_layout, 13);
        sViewsWithIds.put(R.id.virtual_pad_cancel_save_btn, 14);
        sViewsWithIds.put(R.id.virtual_pad_cancel_save_tv, 15);
    }

    @NonNull
    private final android.view.View mboundView0;

    public DialogVirtualFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogVirtualFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Binds fragment_loginactivity_register by collecting the root RelativeLayout and five identified
 * views into an array in the constructor. It hands them to the parent, stores itself on the root
 * and requests an initial rebind. Dirty state is a single bit in mDirtyFlags, guarded by this
 * object's lock. executeBindings clears that bit and sets no view, since no variables or observed
 * fields exist.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.tellanor.cloud.pc.R;

public class FragmentLoginactivityRegisterBindingImpl extends FragmentLoginactivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's value is its index in bindings. For example, R.id.pb_bar → 4 puts the
        // ProgressBar at bindings[4], which is passed to the parent as pbBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_layout, 1);
        sViewsWithIds.put(R.id.register_btn, 2);
        sViewsWithIds.put(R.id.login_visita_login_tv, 3);
        sViewsWithIds.put(R.id.pb_bar, 4);
        sViewsWithIds.put(R.id.user_agreen_tv, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentLoginactivityRegisterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: index 0 for the root and 1–5 for the ids above. sIncludes is null, so
        // no included layouts are expected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLoginactivityRegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.tellanor.cloud.pc.widget.TellanorEditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Here the root is a RelativeLayout rather than a LinearLayout, so this cast fails if the
        // layout's root type changes.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one dirty bit, which the next executeBindings consumes.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for fragment_loginusecode that resolves its views once in the constructor and
 * afterwards only tracks a dirty bit. mapBindings fills a six-slot array from the inflated tree.
 * The private constructor then casts the slots to view types, forwards them, tags the root and
 * calls invalidateAll. The layout has no variables, so rebinds only clear mDirtyFlags.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.tellanor.cloud.pc.R;

public class FragmentLoginusecodeBindingImpl extends FragmentLoginusecodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot order differs from field order here: sendtips_tv takes slot 1, so bindings[1]
        // becomes sendtipsTv, the last constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sendtips_tv, 1);
        sViewsWithIds.put(R.id.account_layout, 2);
        sViewsWithIds.put(R.id.code_layout, 3);
        sViewsWithIds.put(R.id.pwd_layout, 4);
        sViewsWithIds.put(R.id.login_btn, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLoginusecodeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 is root slot 0 plus the five id slots 1–5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLoginusecodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.tellanor.cloud.pc.widget.TellanorEditText) bindings[2]
            , (cn.tellanor.cloud.pc.widget.TellanorEditText) bindings[3]
            , (android.widget.Button) bindings[5]
            , (cn.tellanor.cloud.pc.widget.TellanorEditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's existing tag before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit, and while it is nonzero hasPendingBindings returns true.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and its value ignored.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps the flag consistent with concurrent invalidateAll
            // calls.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

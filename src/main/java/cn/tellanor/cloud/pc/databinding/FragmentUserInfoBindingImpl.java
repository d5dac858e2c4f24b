/*
 * Concrete binding for fragment_user_info with no variables. Its constructor maps the view tree
 * into fifteen slots using the id table below, casts each slot to the view type the parent expects
 * and passes them on. Slot 0, the SmartRefreshLayout, is also the root. A rebind does no view
 * work: invalidateAll sets mDirtyFlags, hasPendingBindings reads it and executeBindings clears it,
 * each inside the instance lock.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.tellanor.cloud.pc.R;

public class FragmentUserInfoBindingImpl extends FragmentUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, starting at 1 because slot 0 holds the
        // root. For example, rv maps to 14, and bindings[14] becomes the fifth constructor
        // argument.
        sViewsWithIds.put(R.id.md_header, 1);
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.v_msg, 3);
        sViewsWithIds.put(R.id.v_red, 4);
        sViewsWithIds.put(R.id.fi_layout, 5);
        sViewsWithIds.put(R.id.tv_nickname, 6);
        sViewsWithIds.put(R.id.tv_userid, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.ll_my_balance, 9);
        sViewsWithIds.put(R.id.v_my_balance, 10);
        sViewsWithIds.put(R.id.tv_balance, 11);
        sViewsWithIds.put(R.id.v_g, 12);
        sViewsWithIds.put(R.id.v_right, 13);
        sViewsWithIds.put(R.id.rv, 14);
    }

    public FragmentUserInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the largest index in the id table, which is 14, so adding an id
        // means raising this size to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentUserInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.tellanor.cloud.pc.widget.ForegroundImageLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (cn.tellanor.models.common.widget.StateRecyclerView) bindings[14]
            , (cn.tellanor.models.common.widget.StatusMarginBar) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[13]
            );
        // The root has no separate field here, so its tag is cleared through refreshLayout, the
        // slot 0 view.
        this.refreshLayout.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen in one synchronized block. An invalidateAll from another
            // thread therefore lands either before the read or after the clear, and in the second
            // case it stays pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

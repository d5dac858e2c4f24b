/*
 * Binds the region speed test layout, whose root LoadingLayout holds an indicator and a pager, and
 * has no variables to push. The id map places the indicator and pager into fixed slots, the root
 * fills slot 0, and the constructor clears the root's tag, stores the binding on the root and
 * schedules a first rebind. Each rebind only clears the dirty bits.
 */
package cn.tellanor.cloud.pc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityPcRegionSpeedTestBindingImpl extends ActivityPcRegionSpeedTestBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The indicator and pager have ids but no expressions, so they get fixed slots 1 and 2
        // here, while slot 0 is the root found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.tellanor.cloud.pc.R.id.magic_indicator, 1);
        sViewsWithIds.put(cn.tellanor.cloud.pc.R.id.vp, 2);
    }

    /**
     * Starts with every bit set, so the binding is pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityPcRegionSpeedTestBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 LoadingLayout root, 1 MagicIndicator, 2 AutoHeightViewPager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPcRegionSpeedTestBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.tellanor.models.common.widget.LoadingLayout) bindings[0]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            , (cn.tellanor.cloud.pc.common.widget.viewpager.AutoHeightViewPager) bindings[2]
            );
        // Only the root carried a binding tag; the other two views were found by id and have no
        // tag to clear.
        this.llLoading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L, listed as "null" in the mapping below, is the full-rebind flag and the
                // only one.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resetting under the lock keeps a rebind request that arrives concurrently; nothing
            // follows because no views are bound to values.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Concrete binding for view_share_list. sViewsWithIds maps each of the six view ids to a slot in
 * the array that mapBindings fills, and the constructor hands those slots to the parent's typed
 * fields. Slot 0 holds the root LinearLayout, which is kept privately. The layout binds no
 * variables, so the dirty-flag cycle only records and clears one bit: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it under the instance lock.
 */
package cn.tellanor.cloud.pc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ViewShareListBindingImpl extends ViewShareListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indices read in the private constructor; slot 0 is reserved
        // for the root, so ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.tellanor.cloud.pc.R.id.tv_weixin_friend, 1);
        sViewsWithIds.put(cn.tellanor.cloud.pc.R.id.tv_weixin_circle, 2);
        sViewsWithIds.put(cn.tellanor.cloud.pc.R.id.tv_qq, 3);
        sViewsWithIds.put(cn.tellanor.cloud.pc.R.id.tv_qq_space, 4);
        sViewsWithIds.put(cn.tellanor.cloud.pc.R.id.tv_weibo, 5);
        sViewsWithIds.put(cn.tellanor.cloud.pc.R.id.tv_feedback, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewShareListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 covers the root at slot 0 plus the six ids mapped above, and it must
        // reach the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewShareListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: tvFeedback comes first
        // but reads slot 6 (tv_feedback), and tvWeixinFriend comes last with slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; setRootTag then records this binding on the root so
        // bind() can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only bit; hasPendingBindings reports true until executeBindings
                // clears it.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means an invalidateAll racing with this pass
            // sets the bit again and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

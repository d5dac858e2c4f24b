/*
 * Binds the img and name strings to the icon and title views of the category child row. Each
 * setter, reached directly or through setVariable with id 6 or 38, stores its value, sets its own
 * dirty bit (0x1 for img, 0x2 for name), notifies observers and requests a rebind. invalidateAll
 * sets 0x4. executeBindings takes and clears the flags under the lock, then updates only the views
 * whose own bit or the full-refresh bit is set.
 */
package cn.tellanor.cloud.pc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemHomeRecommendCategoryChildBindingImpl extends ItemHomeRecommendCategoryChildBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHomeRecommendCategoryChildBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the LinearLayout root in slot 0, the icon in slot 1 and the title in slot
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeRecommendCategoryChildBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.tellanor.cloud.pc.widget.OosImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the mapped views are cleared once their views have been pulled out of the array.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks used in executeBindings, so a full invalidation
                // rewrites the icon and the title.
                mDirtyFlags = 0x4L;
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
        // 6 and 38 are the generated ids of the "img" and "name" variables
        if (6 == variableId) {
            // Any non-null value that is not a String throws ClassCastException here, and so does
            // the cast in the name branch.
            setImg((String) variable);
        }
        else if (38 == variableId) {
            setName((String) variable);
        }
        else {
            // Ids other than 6 and 38 are reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    public void setImg(@Nullable String Img) {
        // Each setter owns its own bit, so img and name changes are tracked and applied
        // separately.
        this.mImg = Img;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset atomically, so a setter called during the pass is
            // picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String img = mImg;
        java.lang.String name = mName;

        // 0x5 is the img bit OR the full-refresh bit. For example, after only setName the flags
        // are 0x2, and 0x2 & 0x5 = 0, so the icon is left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            // No drawable is supplied, and the three numbers and the flag are fixed arguments.
            cn.tellanor.cloud.pc.BindingAdapters.setNetImg(this.ivIcon, img, (android.graphics.drawable.Drawable) null, 0.0f, 0.0f, 0.0f, false);
        }
        // 0x6 is the name bit OR the full-refresh bit. With flags 0x2, 0x2 & 0x6 = 2, so the title
        // is written.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, name);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): img
        flag 1 (0x2L): name
        flag 2 (0x4L): null
    flag mapping end*/
}

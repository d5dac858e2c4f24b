/*
 * Binds four string values to one list item: three image URLs go into a ForegroundImageLayout
 * (flLayout) and a name goes into a TextView. Each setter stores its value in the base-class
 * field, sets one bit in mDirtyFlags, notifies listeners and requests a rebind. executeBindings
 * later snapshots and clears those bits under the instance lock. It then pushes to a view only the
 * values whose bit, or the invalidate-all bit 0x10, is set.
 */
package cn.tellanor.cloud.pc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemForegroundImageBindingImpl extends ItemForegroundImageBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemForegroundImageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the root's views, and the casts below fix the
        // order: slot 0 is the root LinearLayout, slot 1 the ForegroundImageLayout and slot 2 the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemForegroundImageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.tellanor.cloud.pc.widget.ForegroundImageLayout) bindings[1]
            );
        this.flLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first executeBindings pass can write all
        // four values, nulls included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because 0x10 alone is part of every mask
                // in executeBindings and so reaches each update.
                mDirtyFlags = 0x10L;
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
        // Returns false for any id other than 3, 34, 41 or 10, which tells the caller this layout
        // has no such variable. A non-String value for a known id throws ClassCastException.
        boolean variableSet = true;
        if (3 == variableId) {
            setBackgroundUrl((String) variable);
        }
        else if (34 == variableId) {
            setForegroundName((String) variable);
        }
        else if (41 == variableId) {
            setForegroundUrl((String) variable);
        }
        else if (10 == variableId) {
            setHeadUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackgroundUrl(@Nullable String BackgroundUrl) {
        this.mBackgroundUrl = BackgroundUrl;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear
            // mDirtyFlags, so the change lands either in the current snapshot or in the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setForegroundName(@Nullable String ForegroundName) {
        this.mForegroundName = ForegroundName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setForegroundUrl(@Nullable String ForegroundUrl) {
        this.mForegroundUrl = ForegroundUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setHeadUrl(@Nullable String HeadUrl) {
        this.mHeadUrl = HeadUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen in one locked step, so a setter that runs during this
        // pass leaves a fresh bit rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String backgroundUrl = mBackgroundUrl;
        java.lang.String foregroundName = mForegroundName;
        java.lang.String foregroundUrl = mForegroundUrl;
        java.lang.String headUrl = mHeadUrl;

        // Each mask pairs one field bit with 0x10. For example, after only setForegroundName the
        // flags are 0x2, so only the 0x12 test passes and flLayout is left untouched.
        if ((dirtyFlags & 0x11L) != 0) {
            this.flLayout.setBackgroundUrl(backgroundUrl);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.flLayout.setForegroundUrl(foregroundUrl);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.flLayout.setHeadUrl(headUrl);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, foregroundName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): backgroundUrl
    flag 1 (0x2L): foregroundName
    flag 2 (0x4L): foregroundUrl
    flag 3 (0x8L): headUrl
    flag 4 (0x10L): invalidateAll
flag mapping end*/
}

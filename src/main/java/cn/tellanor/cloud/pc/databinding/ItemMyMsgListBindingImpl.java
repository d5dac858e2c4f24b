/*
 * Implements the message-list binding by tracking two dirty bits: 0x1 for a new bean from setData
 * and 0x2 for a full invalidation, both read and cleared under the object's lock. The constructor
 * maps ten slots, with title and content at slots 1 and 2 and the other views found by id in slots
 * 3 to 9, then requests a first pass. Whenever either bit is set, executeBindings copies the
 * bean's content through BindingAdapters.formatHtmlDesc and its title through
 * TextViewBindingAdapter.setText.
 */
package cn.tellanor.cloud.pc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.tellanor.cloud.pc.R;

/**
 * 消息列表页面
 */
public class ItemMyMsgListBindingImpl extends ItemMyMsgListBinding {

    // Included layouts

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 and 2 have no entry here, so mapBindings locates those two views through their
        // binding tags instead; those tags are cleared below.
        sViewsWithIds.put(R.id.ll_item, 3);
        sViewsWithIds.put(R.id.v_red, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.vLine, 6);
        sViewsWithIds.put(R.id.ll_go_detail, 7);
        sViewsWithIds.put(R.id.tv_detail, 8);
        sViewsWithIds.put(R.id.vLineBottom, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMyMsgListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, title, content and seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemMyMsgListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags used to find these bound views during mapping.
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit. The assignment drops a pending 0x1, which still
            // triggers the same work because executeBindings tests both bits with 0x3.
            mDirtyFlags = 0x2L;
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
        // 7 is the id of the "data" variable
        if (7 == variableId) {
            // A non-null value of another type fails this cast with a ClassCastException.
            setData((cn.tellanor.cloud.pc.bean.my.MyMsgListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable cn.tellanor.cloud.pc.bean.my.MyMsgListBean Data) {
        // The field is written before the flag is set, so the pass requested below reads the new
        // bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 7; requestRebind then schedules executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bean is read once, after the flags are cleared. A setData call after this point sets
        // 0x1 again and causes another pass.
        cn.tellanor.cloud.pc.bean.my.MyMsgListBean data = mData;
        java.lang.String dataContent = null;
        java.lang.String dataTitle = null;

        // Example: after setData the flags are 0x1, and 0x1 & 0x3 is nonzero, so title and content
        // are read. The initial all-ones value also passes this test.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, both strings stay null and are still pushed to the views
                // below.
                if (data != null) {
                    // read data.content
                    dataContent = data.getContent();
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Content goes through the project adapter, while the title is set as plain text.
            cn.tellanor.cloud.pc.BindingAdapters.formatHtmlDesc(this.tvContent, dataContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for the message detail screen that copies the title and content of a
 * MyMsgListBean into two TextViews. setDetail stores the bean, sets dirty bit 0x1, notifies
 * observers and requests a rebind; invalidateAll sets bit 0x2 for a full refresh. executeBindings
 * takes and clears the bits under the lock, and when either bit is set it reads both strings from
 * the bean and pushes them to the views. Construction places five views in slots, clears the tags
 * of the tagged ones and forces the first full rebind.
 */
package cn.tellanor.cloud.pc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityMyMsgDetailBindingImpl extends ActivityMyMsgDetailBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expressions get fixed slots here: the time view in 3
        // and the button in 4. Slots 1 and 2 are filled from tagged views, with the title in 1 and
        // the content in 2.
        sViewsWithIds.put(cn.tellanor.cloud.pc.R.id.tv_content_time, 3);
        sViewsWithIds.put(cn.tellanor.cloud.pc.R.id.btn_ok, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityMyMsgDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root ScrollView, 1 title, 2 content, 3 content time, 4 button, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyMsgDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Only the views found by their binding tag have that tag cleared; the time view and the
        // button were found by id.
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-rebind flag; because executeBindings tests the mask 0x3L, it
                // also refreshes the title and content.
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
        // 39 is the variable id for detail and the same id that setDetail passes to
        // notifyPropertyChanged; a value of another type here would fail the cast.
        if (39 == variableId) {
            setDetail((cn.tellanor.cloud.pc.bean.my.MyMsgListBean) variable);
        }
        else {
            // Any other id leaves the binding unchanged, and returning false tells the caller that
            // the variable does not exist in this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetail(@Nullable cn.tellanor.cloud.pc.bean.my.MyMsgListBean Detail) {
        // The field is written before the flag is raised, so the rebind that requestRebind
        // schedules sees the new bean.
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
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
        // mDetail is read once so both getters run on the same object, even if setDetail is called
        // during binding.
        cn.tellanor.cloud.pc.bean.my.MyMsgListBean detail = mDetail;
        java.lang.String detailTitle = null;
        java.lang.String detailContent = null;

        // 0x3L combines the detail bit 0x1 and the full bit 0x2; after only setDetail, dirtyFlags
        // is 0x1, and 0x1 & 0x3 = 1, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both strings null, and null is still passed on to the views.
                if (detail != null) {
                    // read detail.title
                    detailTitle = detail.getTitle();
                    // read detail.content
                    detailContent = detail.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The content is routed through the app's formatHtmlDesc adapter, while the title is
            // set as plain text.
            cn.tellanor.cloud.pc.BindingAdapters.formatHtmlDesc(this.tvContent, detailContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, detailTitle);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/
}

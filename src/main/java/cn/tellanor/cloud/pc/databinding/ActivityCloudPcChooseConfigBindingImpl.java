/*
 * Binds a layout whose root LinearLayout holds an OosImageView, a TextView and a
 * StateRecyclerView; only the image view is driven by data. Setting placeUrl or bean stores the
 * value, sets a dirty bit under the object lock and asks for a rebind. executeBindings later takes
 * and clears the bits, reads the bean's icon and passes it, with placeUrl and a px_15 dimension,
 * to BindingAdapters.setNetImg. The tv_time and rv views are only exposed as fields for callers to
 * drive directly.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.tellanor.cloud.pc.R;

public class ActivityCloudPcChooseConfigBindingImpl extends ActivityCloudPcChooseConfigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The numbers are slots in the array filled by mapBindings: slots 2 and 3 are found by
        // view id, while slots 0 and 1 are the root and the image view, matching the casts in the
        // private constructor.
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cn.tellanor.cloud.pc.widget.OosImageView mboundView1;

    public ActivityCloudPcChooseConfigBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must be the highest slot used plus one, here index 3 for rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCloudPcChooseConfigBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.tellanor.models.common.widget.StateRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cn.tellanor.cloud.pc.widget.OosImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This runs after both views are stored and replaces the all-ones start value with the
        // invalidateAll bit alone; that bit passes the 0x7 test, so the first pass binds the image
        // even when no variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // variable ids: 28 = placeUrl, 26 = bean
        if (28 == variableId) {
            setPlaceUrl((android.graphics.drawable.Drawable) variable);
        }
        else if (26 == variableId) {
            setBean((cn.tellanor.cloud.pc.bean.detail.PCDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaceUrl(@Nullable android.graphics.drawable.Drawable PlaceUrl) {
        this.mPlaceUrl = PlaceUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable cn.tellanor.cloud.pc.bean.detail.PCDetailBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit and schedules another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bIcon = null;
        android.graphics.drawable.Drawable placeUrl = mPlaceUrl;
        cn.tellanor.cloud.pc.bean.detail.PCDetailBean bean = mBean;

        // All three bits pass this test, so a call to setPlaceUrl alone still re-reads bean.icon;
        // a null bean leaves bIcon null and setNetImg receives null for the icon.
        if ((dirtyFlags & 0x7L) != 0) {

                if (bean != null) {
                    // read bean.icon
                    bIcon = bean.getIcon();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            cn.tellanor.cloud.pc.BindingAdapters.setNetImg(this.mboundView1, bIcon, placeUrl, 0.0f, 0.0f, this.mboundView1.getResources().getDimension(R.dimen.px_15), false);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): placeUrl
        flag 1 (0x2L): bean
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}

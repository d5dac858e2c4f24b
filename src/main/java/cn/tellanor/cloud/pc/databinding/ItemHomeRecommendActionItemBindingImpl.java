/*
 * Binds one InfoBean to a FrameLayout that holds an OosImageView and two TextViews. Calling
 * setBean, or setVariable with id 26, stores the bean, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the lock,
 * reads title, pic and desc from the bean when it is present, then sends pic to the image view
 * through BindingAdapters.setNetImg and title and desc to the two text views. Both bits fall under
 * one mask, so any change rewrites all three views.
 */
package cn.tellanor.cloud.pc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.tellanor.cloud.pc.R;

public class ItemHomeRecommendActionItemBindingImpl extends ItemHomeRecommendActionItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, every slot is filled from the layout's bound views rather than from view
        // ids.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final cn.tellanor.cloud.pc.widget.OosImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemHomeRecommendActionItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 gives four slots: the root, the image view, the title view and the desc
        // view, in slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeRecommendActionItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cn.tellanor.cloud.pc.widget.OosImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs last, once all four fields are assigned, so the first pass has every view it writes
        // to.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It lies inside the 0x3 mask, so the first pass
                // writes every view.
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
        // 26 is the generated id of the "bean" variable
        if (26 == variableId) {
            // Any non-null object that is not an InfoBean makes this cast throw
            // ClassCastException; null passes through to setBean.
            setBean((cn.tellanor.cloud.pc.common.bean.home.HomeRecommendBean.GameBannerInfoBean.ItemsBeanX.ItemsBean.InfoBean) variable);
        }
        else {
            // Any id other than 26 is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable cn.tellanor.cloud.pc.common.bean.home.HomeRecommendBean.GameBannerInfoBean.ItemsBeanX.ItemsBean.InfoBean Bean) {
        // The field is written before the flag is set, so the rebind it triggers reads the new
        // bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock. A setBean that races with this
            // pass sets bit 0x1 again and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanTitle = null;
        java.lang.String beanPic = null;
        cn.tellanor.cloud.pc.common.bean.home.HomeRecommendBean.GameBannerInfoBean.ItemsBeanX.ItemsBean.InfoBean bean = mBean;
        java.lang.String beanDesc = null;

        // Mask 0x3 is the bean bit OR the full-refresh bit. For example, after only setBean the
        // flags are 0x1, and 0x1 & 0x3 = 1, so the bean's fields are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all three strings stay null, and the views below are still
                // given those nulls.
                if (bean != null) {
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.pic
                    beanPic = bean.getPic();
                    // read bean.desc
                    beanDesc = bean.getDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Sends the bean's pic string to setNetImg together with the home_recommend_banner_big
            // drawable, resolved against this view's resources; the remaining numeric and boolean
            // arguments are fixed.
            cn.tellanor.cloud.pc.BindingAdapters.setNetImg(this.mboundView1, beanPic, getDrawableFromResource(mboundView1, R.drawable.home_recommend_banner_big), 0.0f, 0.0f, 0.0f, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanDesc);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for a demo entry: it fills an image, a title with an optional VIP badge, a
 * description and a visibility-controlled view from an InfoBean and an int. Pending work is a bit
 * mask guarded by the instance lock. Setters and invalidateAll set input bits and request a
 * rebind; executeBindings then takes and clears the mask, adds derived bits to its local copy to
 * pick the badge drawable, and writes only the views whose inputs changed.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.tellanor.cloud.pc.R;

public class ItemHomeRecommendDemoItemBindingImpl extends ItemHomeRecommendDemoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because no view here is located by id; every view comes from the
        // five-slot bindings array.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cn.tellanor.cloud.pc.widget.OosImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;

    public ItemHomeRecommendDemoItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeRecommendDemoItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cn.tellanor.cloud.pc.widget.OosImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The all-ones initial value of mDirtyFlags is replaced here by the single full-refresh
        // bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x6 and the 0x5 masks, so a full refresh rewrites the
                // image, texts, badge and visibility.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (25 == variableId) {
            // The cast unboxes the Integer, so passing null for id 25 throws NullPointerException.
            setDeliverVisibility((Integer) variable);
        }
        else if (26 == variableId) {
            setBean((cn.tellanor.cloud.pc.common.bean.home.HomeRecommendBean.GameBannerInfoBean.ItemsBeanX.ItemsBean.InfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeliverVisibility(int DeliverVisibility) {
        this.mDeliverVisibility = DeliverVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable cn.tellanor.cloud.pc.common.bean.home.HomeRecommendBean.GameBannerInfoBean.ItemsBeanX.ItemsBean.InfoBean Bean) {
        // Bit 0x2 marks the bean as changed, so every view derived from it is refreshed on the
        // next pass.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int deliverVisibility = 0;
        cn.tellanor.cloud.pc.common.bean.home.HomeRecommendBean.GameBannerInfoBean.ItemsBeanX.ItemsBean.InfoBean bean = null;
        java.lang.String beanPic = null;
        int beanVipType = 0;
        boolean beanVipTypeIsFree = false;
        boolean beanVipTypeIsVip = false;
        android.graphics.drawable.Drawable vipTagDrawable = null;
        android.graphics.drawable.Drawable drawableLeft = null;
        java.lang.String beanTitle = null;
        java.lang.String beanDesc = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        deliverVisibility = mDeliverVisibility;
        bean = mBean;

        // Runs when the bean changed or a full refresh is pending; a null bean leaves the picture,
        // title and description null and the VIP type 0, which counts as free.
        if ((dirtyFlags & 0x6L) != 0) {

                if (bean != null) {
                    // read bean.pic
                    beanPic = bean.getPic();
                    // read bean.vipType
                    beanVipType = bean.getVip_type();
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.desc
                    beanDesc = bean.getDesc();
                }

                // read bean.vipType == 0
                beanVipTypeIsFree = beanVipType == 0;
            // Derived bits record which branch of vipType == 0 applies, 0x10 for free and 0x8 for
            // paid, so the badge lookup below runs only for paid entries.
            if((dirtyFlags & 0x6L) != 0) {
                if(beanVipTypeIsFree) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // Example: vip_type 1 sets 0x40 and loads my_vip_tag, while vip_type 2, or any other
        // non-zero value, sets 0x20 and loads my_svip_tag.
        if ((dirtyFlags & 0x8L) != 0) {

                // read bean.vipType == 1
                beanVipTypeIsVip = beanVipType == 1;
            if((dirtyFlags & 0x8L) != 0) {
                if(beanVipTypeIsVip) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read bean.vipType == 1 ? @drawable/my_vip_tag : @drawable/my_svip_tag
                vipTagDrawable = getDrawableFromResource(mboundView2, beanVipTypeIsVip ? R.drawable.my_vip_tag : R.drawable.my_svip_tag);
        }

        // Free entries get no left drawable; vipTagDrawable also stays null for them because the
        // block above was skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                // read bean.vipType == 0 ? null : vip tag
                drawableLeft = beanVipTypeIsFree ? null : vipTagDrawable;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The picture, the title with its badge and the description are rewritten together
            // whenever the bean changes, so a new bean with a null title or description clears the
            // old text.
            cn.tellanor.cloud.pc.BindingAdapters.setNetImg(this.mboundView1, beanPic, getDrawableFromResource(mboundView1, R.drawable.home_recommend_banner_big), 0f, 0f, 0f, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanTitle);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView2, drawableLeft);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanDesc);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Only the visibility bit or a full refresh reaches this line, so changing the bean
            // alone never touches this view's visibility.
            this.mboundView4.setVisibility(deliverVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deliverVisibility
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
        flag 3 (0x8L): bean.vipType == 0 ? null : vip tag (false)
        flag 4 (0x10L): bean.vipType == 0 ? null : vip tag (true)
        flag 5 (0x20L): bean.vipType == 1 ? @drawable/my_vip_tag : @drawable/my_svip_tag (false)
        flag 6 (0x40L): bean.vipType == 1 ? @drawable/my_vip_tag : @drawable/my_svip_tag (true)
    flag mapping end*/
}

/*
 * Concrete binding for item_home_tab that shows a HomeTabListBean. Its picture goes to the image
 * through BindingAdapters.setNetImg, together with imgPlaceUrl and the R.dimen.px_20 dimension,
 * and its title goes to the TextView in slot 2. setImgPlaceUrl and setBean each store their value,
 * OR a dirty bit (0x2 or 0x4), notify their property id and request a rebind, while invalidateAll
 * sets 0x8. executeBindings then takes the bits under the lock and uses masks to refresh only the
 * parts whose inputs changed.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.home.HomeTabListBean;

public class ItemHomeTabBindingImpl extends ItemHomeTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_img, 3);
        sViewsWithIds.put(R.id.vClick, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemHomeTabBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root RelativeLayout, 1 the image, 2 the title TextView, and 3 and 4
        // the id-mapped layout_img and vClick from the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeTabBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.tellanor.cloud.pc.widget.OosImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.ivImg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first bind runs with flag 0x8, which passes both masks, so the image and title are
        // set once even before setBean is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids 11 and 26 match the ids the setters pass to notifyPropertyChanged. An unknown id
        // returns false and changes nothing.
        if (2 == variableId) {
            setAaa((Boolean) variable);
        }
        else if (11 == variableId) {
            setImgPlaceUrl((Drawable) variable);
        }
        else if (26 == variableId) {
            setBean((HomeTabListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAaa(@Nullable Boolean Aaa) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mAaa = Aaa;
    }

    @Override
    public void setImgPlaceUrl(@Nullable Drawable ImgPlaceUrl) {
        this.mImgPlaceUrl = ImgPlaceUrl;
        synchronized(this) {
            // OR keeps other pending bits. After setBean then setImgPlaceUrl, the flags are 0x6,
            // and a single executeBindings updates both the image and the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable HomeTabListBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        synchronized(this) {
            // Taking and zeroing under the lock lets a setter that runs during this pass set a
            // fresh bit that triggers its own later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanPic = null;
        android.graphics.drawable.Drawable imgPlaceUrl = mImgPlaceUrl;
        java.lang.String bigTitle = null;
        cn.tellanor.cloud.pc.common.bean.home.HomeTabListBean bean = mBean;

        // 0xe is imgPlaceUrl, bean or invalidate-all. For example, setImgPlaceUrl alone gives 0x2,
        // which passes here and reloads the image with the same picture but fails the 0xc test
        // below, so the title is left alone.
        if ((dirtyFlags & 0xeL) != 0) {


                // A null bean leaves beanPic null, and null is still passed to setNetImg.
                if (bean != null) {
                    // read bean.pic
                    beanPic = bean.getPic();
                }


            // 0xc is bean or invalidate-all; the title depends only on bean, so a change to
            // imgPlaceUrl never rewrites the text.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (bean != null) {
                        // read bean.title
                        bigTitle = bean.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The px_20 dimension is read from the image view's resources on every image refresh.
            cn.tellanor.cloud.pc.BindingAdapters.setNetImg(this.ivImg, beanPic, imgPlaceUrl, 0.0f, 0.0f, this.ivImg.getResources().getDimension(R.dimen.px_20), true);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // bigTitle is null when bean is null, and null is passed through to the text binding
            // adapter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bigTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aaa
        flag 1 (0x2L): imgPlaceUrl
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
    flag mapping end*/
}

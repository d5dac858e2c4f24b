/*
 * Binds the detail layout: an OosImageView shown from placeUrl and the bean's icon, two TextViews
 * showing the bean's title and desc, and two buttons whose clicks go to the presenter stored as
 * context. Each setter stores its value, sets its own dirty bit under the lock, notifies observers
 * of the property id and requests a rebind. executeBindings then updates only the views whose
 * masks overlap the collected bits. Clicks arrive through two OnClickListener objects built with
 * source ids 1 and 2 and are routed back through _internalCallbackOnClick; ll_layout and
 * frame_content are only exposed as fields.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.tellanor.cloud.pc.R;

public class ActivityCloudPcDetailBindingImpl extends ActivityCloudPcDetailBinding implements cn.tellanor.cloud.pc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 6 and 7 are looked up by id; slots 0 to 5 are the root, the image, the two text
        // views and the two buttons, matching the casts below.
        sViewsWithIds.put(R.id.ll_layout, 6);
        sViewsWithIds.put(R.id.frame_content, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cn.tellanor.cloud.pc.widget.OosImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ActivityCloudPcDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCloudPcDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (cn.tellanor.models.common.widget.LoadingLayout) bindings[6]
            );
        this.btnOff.setTag(null);
        this.btnStart.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cn.tellanor.cloud.pc.widget.OosImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll so the first pass can attach them; ids 1
        // and 2 are the values _internalCallbackOnClick switches on.
        mCallback12 = new cn.tellanor.cloud.pc.generated.callback.OnClickListener(this, 1);
        mCallback13 = new cn.tellanor.cloud.pc.generated.callback.OnClickListener(this, 2);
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
        // variable ids: 28 = placeUrl, 26 = bean, 21 = context
        if (28 == variableId) {
            setPlaceUrl((android.graphics.drawable.Drawable) variable);
        }
        else if (26 == variableId) {
            setBean((cn.tellanor.cloud.pc.bean.detail.PCDetailBean) variable);
        }
        else if (21 == variableId) {
            setContext((cn.tellanor.cloud.pc.detail.PCDetailPresenter) variable);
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
    public void setContext(@Nullable cn.tellanor.cloud.pc.detail.PCDetailPresenter Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Bit 0x4 is tested by no branch in executeBindings, so a new context updates no view; the
        // click handler reads mContext at click time instead.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bTitle = null;
        java.lang.String bIcon = null;
        android.graphics.drawable.Drawable placeUrl = mPlaceUrl;
        java.lang.String bDesc = null;
        cn.tellanor.cloud.pc.bean.detail.PCDetailBean bean = mBean;
        cn.tellanor.cloud.pc.detail.PCDetailPresenter context = mContext;

        // 0xb covers placeUrl, bean and invalidateAll. Example: setPlaceUrl alone leaves 0x1,
        // which passes here and reads bean.icon but fails the 0xa test, so title and desc are
        // neither read nor reset.
        if ((dirtyFlags & 0xbL) != 0) {

                if ((dirtyFlags & 0xaL) != 0 && bean != null) {
                    // read bean.title
                    bTitle = bean.getTitle();
                    // read bean.desc
                    bDesc = bean.getDesc();
                }
                if (bean != null) {
                    // read bean.icon
                    bIcon = bean.getIcon();
                }
        }
        // Only the invalidateAll bit attaches the listeners, so they are set on the first pass
        // after construction and after later invalidateAll calls, not on each variable change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnOff.setOnClickListener(mCallback12);
            this.btnStart.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // This drawable is applied first, and setNetImg below then runs on the same view in
            // the same pass, since a placeUrl change matches both 0x9 and 0xb.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, placeUrl);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            cn.tellanor.cloud.pc.BindingAdapters.setNetImg(this.mboundView1, bIcon, placeUrl, 0.0f, 0.0f, this.mboundView1.getResources().getDimension(R.dimen.px_15), false);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // With a null bean both texts receive null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, bDesc);
        }
    }

    // source 1: btnOff, source 2: btnStart
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both buttons call the same presenter method with the clicked view, so the presenter has
        // to tell them apart by that view; with no context set, the click does nothing.
        switch (sourceId) {
            case 1: {
                cn.tellanor.cloud.pc.detail.PCDetailPresenter context = mContext;
                boolean contextJavaLangObjectNull = (context) != (null);
                if (contextJavaLangObjectNull) {
                    context.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                cn.tellanor.cloud.pc.detail.PCDetailPresenter context = mContext;
                boolean contextJavaLangObjectNull = (context) != (null);
                if (contextJavaLangObjectNull) {
                    context.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields passed to the super constructor there are no observed fields, so
        // no field change ever marks this binding dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): placeUrl
        flag 1 (0x2L): bean
        flag 2 (0x4L): context
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}

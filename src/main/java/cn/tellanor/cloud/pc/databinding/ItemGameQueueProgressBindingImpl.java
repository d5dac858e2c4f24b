/*
 * Binds one queued user from a GlsNotify region detail into a list row: the game picture, a title
 * image, the short game name, the avatar and the nickname. A caller passes the bean through
 * setBean or through setVariable with id 26. Either path sets a dirty bit and requests a rebind.
 * executeBindings later takes a snapshot of those bits, reads the bean's fields and pushes them
 * into the views. The lock on this instance guards only mDirtyFlags, not mBean.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.tellanor.cloud.pc.BindingAdapters;
import cn.tellanor.cloud.pc.R;

import com.tellanor.clientcore.GlsNotify;

public class ItemGameQueueProgressBindingImpl extends ItemGameQueueProgressBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no bound expressions, so they take slots 6 and 7 after the
        // tagged slots 0 to 5. That is why mapBindings is asked for 8 slots.
        sViewsWithIds.put(R.id.iv_vip_tag, 6);
        sViewsWithIds.put(R.id.iv_name_tag, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemGameQueueProgressBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the located views indexed by slot number, and the private
        // constructor casts each slot to its view type. A layout whose slots disagree with these
        // types fails with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemGameQueueProgressBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (cn.tellanor.models.common.widget.PolygonImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.pvHead.setTag(null);
        this.userlevelTv.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced with 0x2, and the first pass still binds every view.
        invalidateAll();
    }

    /**
     * Bit 0x2 means rebind everything; executeBindings tests it together with the bean bit 0x1
     * through the mask 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 26 is accepted and its value is cast to QueuedUser. Any other id changes nothing and
     * returns false, and a value of another type for id 26 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setBean((GlsNotify.GlsOneRegionDetail.QueuedUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable GlsNotify.GlsOneRegionDetail.QueuedUser Bean) {
        // The bean is stored before the dirty bit is set, so the rebind that follows reads the new
        // reference.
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
        // The bits are copied and cleared under the lock. A setter called while the views are
        // being updated then leaves fresh bits for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanS_QueuedShortGameName = null;
        java.lang.String beanS_QueuedGamePic = null;
        java.lang.String beanS_Avatar = null;
        java.lang.String beanS_GifTitle = null;
        java.lang.String beanS_NickName = null;
        java.lang.String beanS_Title = null;
        boolean hasGifTitle = false;
        GlsNotify.GlsOneRegionDetail.QueuedUser bean = mBean;

        // Bits 0x4 and 0x8 only record which title branch was taken and are never written back to
        // mDirtyFlags. A null bean leaves every string null, so every view receives null content.
        if ((dirtyFlags & 0x3L) != 0) {
            if (bean != null) {
                beanS_QueuedShortGameName = bean.s_QueuedShortGameName;
                beanS_QueuedGamePic = bean.s_QueuedGamePic;
                beanS_Avatar = bean.s_Avatar;
                beanS_GifTitle = bean.s_GifTitle;
                beanS_NickName = bean.s_NickName;
            }
            // TextUtils.isEmpty treats null and "" alike. For example, a bean with s_GifTitle ""
            // takes the 0x4 branch, and its s_Title is read instead.
            hasGifTitle = !TextUtils.isEmpty(beanS_GifTitle);
            if (hasGifTitle) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

            if ((dirtyFlags & 0x4L) != 0) {
                if(bean != null) {
                    beanS_Title = bean.s_Title;
                }
            }
        // the title image falls back to s_Title when no gif title is set
        java.lang.String titleImage = null;
        if ((dirtyFlags & 0x3L) != 0) {
            titleImage = hasGifTitle ? beanS_GifTitle : beanS_Title;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The game picture gets a placeholder and a px_176 by px_100 size, and the avatar gets
            // a placeholder and a px_105 square. The title image gets no placeholder and zero
            // sizes.
            BindingAdapters.setNetImg(this.mboundView1, beanS_QueuedGamePic, getDrawableFromResource(this.mboundView1, R.drawable.home_recommend_banner_small_ret),   this.mboundView1.getResources().getDimension(R.dimen.px_176), this.mboundView1.getResources().getDimension(R.dimen.px_100), 0F, false);
            BindingAdapters.setNetImg(this.mboundView3, titleImage, (Drawable)null,    0F, 0F, 0F, false);
            TextViewBindingAdapter.setText(this.mboundView5, beanS_QueuedShortGameName);
            BindingAdapters.setNetImg(this.pvHead, beanS_Avatar, getDrawableFromResource(this.pvHead, R.drawable.head_default),   pvHead.getResources().getDimension(R.dimen.px_105), pvHead.getResources().getDimension(R.dimen.px_105), 0F, false);
            TextViewBindingAdapter.setText(this.userlevelTv, beanS_NickName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

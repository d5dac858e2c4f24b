/*
 * Fills a game list item from six bound values: an image loaded through BindingAdapters.setNetImg,
 * a tag label, a title with a VIP badge drawn to its left, and a description. Setters store a
 * value, set one dirty bit and request a rebind. executeBindings snapshots and clears those bits,
 * works out the badge drawable and the tag visibility, then updates only the views whose inputs
 * changed, or all of them when the invalidate-all bit 0x40 is set. Bits above 0x40 are set only on
 * the local copy during a pass, to record branch outcomes, and never in the stored field.
 */
package cn.tellanor.cloud.pc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.tellanor.cloud.pc.R;

public class ItemGameListBindingImpl extends ItemGameListBinding  {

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
    private final cn.tellanor.cloud.pc.widget.OosImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemGameListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are the root LinearLayout at 0, the OosImageView at 1 and three TextViews
        // at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGameListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so this single bit reaches every
                // update.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including the all-ones starting value, means executeBindings still has
        // work to do.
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
        // Each known integer id routes to its typed setter, and an unknown id returns false. A
        // value of the wrong type for a known id throws ClassCastException.
        if (30 == variableId) {
            setVipType((Integer) variable);
        }
        else if (43 == variableId) {
            setDesc((String) variable);
        }
        else if (36 == variableId) {
            setTransType((Integer) variable);
        }
        else if (23 == variableId) {
            setTag((String) variable);
        }
        else if (15 == variableId) {
            setTitle((String) variable);
        }
        else if (6 == variableId) {
            setImg((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipType(@Nullable Integer VipType) {
        this.mVipType = VipType;
        // The setter never touches a view; the view changes on the next executeBindings pass,
        // which requestRebind schedules.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setDesc(@Nullable String Desc) {
        this.mDesc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setTransType(@Nullable Integer TransType) {
        this.mTransType = TransType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setTag(@Nullable String Tag) {
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setImg(@Nullable String Img) {
        this.mImg = Img;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting in one locked step keeps a setter that runs mid-pass from being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vipType = mVipType;
        java.lang.String desc = mDesc;
        java.lang.Integer transType = mTransType;
        java.lang.String tag = mTag;
        java.lang.String title = mTitle;
        java.lang.String img = mImg;

        boolean vipTypeIsZero = false;
        boolean vipTypeIsOne = false;
        int safeUnboxVipType = 0;
        android.graphics.drawable.Drawable vipTagDrawable = null;
        android.graphics.drawable.Drawable vipTypeDrawableLeft = null;
        int tagViewVISIBLEViewGONE = 0;
        boolean tagEqualsEmptyString = false;
        boolean tagJavaLangObjectNull = false;
        boolean tagNullOrEmpty = false;

        if ((dirtyFlags & 0x41L) != 0) {
                // read safeUnbox(vipType) == 0
                safeUnboxVipType = android.databinding.ViewDataBinding.safeUnbox(vipType);
                // safeUnbox turns a null vipType into 0, so a missing value takes the no-badge
                // path.
                vipTypeIsZero = (safeUnboxVipType) == (0);
            // The outcome of the zero test is recorded in the local flags, so the vipType == 1
            // test below runs only when vipType is nonzero.
            if((dirtyFlags & 0x41L) != 0) {
                if(vipTypeIsZero) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // The tag test is split in two: null is checked first, and only a non-null tag sets 0x2000
        // and reaches the empty-string check, so equals is never called on null.
        if ((dirtyFlags & 0x48L) != 0) {
                // read tag == null
                tagJavaLangObjectNull = (tag) == (null);
            if((dirtyFlags & 0x48L) != 0) {
                if(tagJavaLangObjectNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                // read tag is empty
                tagEqualsEmptyString = "".equals(tag);
        }
        // Runs only when vipType changed or all views were invalidated, and vipType is nonzero.
        // The drawable is loaded through mboundView3's resources: vipType 1 gives my_vip_tag,
        // while 2 or -1 give my_svip_tag.
        if ((dirtyFlags & 0x800L) != 0) {
                // read safeUnbox(vipType) == 1
                vipTypeIsOne = (safeUnboxVipType) == (1);
            if(vipTypeIsOne) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
                if (vipTypeIsOne) {
                    vipTagDrawable = getDrawableFromResource(mboundView3, R.drawable.my_vip_tag);
                }
                else {
                    vipTagDrawable = getDrawableFromResource(mboundView3, R.drawable.my_svip_tag);
                }
        }
        if ((dirtyFlags & 0x41L) != 0) {
                // no tag drawable for vipType 0, vip tag for 1, svip tag otherwise
                vipTypeDrawableLeft = ((vipTypeIsZero) ? (null) : (vipTagDrawable));
        }
        // For example, a null or empty tag gives View.GONE and "new" gives View.VISIBLE; the text
        // is written in both cases.
        if ((dirtyFlags & 0x48L) != 0) {
                // read tag == null || tag is empty ? View.GONE : View.VISIBLE
                tagNullOrEmpty = ((tagJavaLangObjectNull) ? (true) : (tagEqualsEmptyString));
            if(tagNullOrEmpty) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
                tagViewVISIBLEViewGONE = ((tagNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // mboundView3 carries both this left drawable and the title text, each updated under
            // its own mask, so changing one leaves the other in place.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView3, vipTypeDrawableLeft);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tag);
            this.mboundView2.setVisibility(tagViewVISIBLEViewGONE);
        }
        // Mask 0x64 covers img, transType and invalidate-all, so changing either argument reloads
        // the image. The placeholder drawable and the px_193 by px_90 dimensions are read from
        // resources on each call.
        if ((dirtyFlags & 0x64L) != 0) {
            cn.tellanor.cloud.pc.BindingAdapters.setNetImg(this.mboundView1, img, getDrawableFromResource(mboundView1, R.drawable.home_recommend_banner_small_ret), this.mboundView1.getResources().getDimension(R.dimen.px_193), this.mboundView1.getResources().getDimension(R.dimen.px_90), transType);
        }
        // 0x50 means title or invalidate-all; the desc update below uses 0x42 in the same way.
        if ((dirtyFlags & 0x50L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, title);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, desc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): vipType
    flag 1 (0x2L): desc
    flag 2 (0x4L): transType
    flag 3 (0x8L): tag
    flag 4 (0x10L): title
    flag 5 (0x20L): img
    flag 6 (0x40L): invalidateAll
    flag 7 (0x80L): vipType == 1 is false
    flag 8 (0x100L): vipType == 1 is true
    flag 9 (0x200L): tag null or empty is false
    flag 10 (0x400L): tag null or empty is true
    flag 11 (0x800L): vipType == 0 is false
    flag 12 (0x1000L): vipType == 0 is true
    flag 13 (0x2000L): tag == null is false
    flag 14 (0x4000L): tag == null is true
flag mapping end*/
}

/*
 * Implements the test-region row binding by tracking, in one dirty-bit mask, which of its seven
 * values changed. On each rebind it sets texts and visibilities for the name, selection mark,
 * bottom title, delay, speed and queue text. Setters store the value, set their bit (0x1 to 0x40),
 * notify the property id and request a rebind, while invalidateAll sets 0x80, which every update
 * mask includes. executeBindings takes and clears the mask under the lock and derives the
 * visibilities. It marks the branches it took with higher local bits, then touches only the views
 * whose inputs changed.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.tellanor.cloud.pc.R;

public class ItemGameTestRegionBindingImpl extends ItemGameTestRegionBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rl_layout and sl_layout have ids but no expressions, so they take slots 7 and 8 after
        // the tagged slots 0 to 6. That gives 9 slots in total.
        sViewsWithIds.put(R.id.rl_layout, 7);
        sViewsWithIds.put(R.id.sl_layout, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemGameTestRegionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemGameTestRegionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the layout: 6 is the select mark, 2 the bottom title, 4 the
        // delay, 1 the name and 3 the speed. Slot 5, kept as mboundView5, is the queue text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (cn.tellanor.models.common.widget.SegmentTabLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.ivSelect.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvBottomTitle.setTag(null);
        this.tvDelay.setTag(null);
        this.tvName.setTag(null);
        this.tvSpeed.setTag(null);
        setRootTag(root);
        // invalidateAll's 0x80 replaces the all-ones initializer here, and it still forces every
        // view to be set on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        // Maps numeric variable ids to setters. An unknown id returns false and changes nothing,
        // and a value of the wrong type for a known id throws ClassCastException.
        boolean variableSet = true;
            if (12 == variableId) {
                setServerName((java.lang.String) variable);
            }
            else if (17 == variableId) {
                setQueueText((java.lang.String) variable);
            }
            else if (18 == variableId) {
                setIsShowQueue((java.lang.Boolean) variable);
            }
            else if (31 == variableId) {
                setIsSelect((java.lang.Boolean) variable);
            }
            else if (22 == variableId) {
                setDelayText((java.lang.String) variable);
            }
            else if (16 == variableId) {
                setSpeedText((java.lang.String) variable);
            }
            else if (42 == variableId) {
                setIsShowNotSpeed((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setServerName(@Nullable java.lang.String ServerName) {
        // Every setter follows the same order: store the value, set its own bit under the lock,
        // notify with the matching id, then request a rebind. The rebind therefore reads the new
        // value.
        this.mServerName = ServerName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setQueueText(@Nullable java.lang.String QueueText) {
        this.mQueueText = QueueText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setIsShowQueue(@Nullable java.lang.Boolean IsShowQueue) {
        this.mIsShowQueue = IsShowQueue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setIsSelect(@Nullable java.lang.Boolean IsSelect) {
        this.mIsSelect = IsSelect;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setDelayText(@Nullable java.lang.String DelayText) {
        this.mDelayText = DelayText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setSpeedText(@Nullable java.lang.String SpeedText) {
        this.mSpeedText = SpeedText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setIsShowNotSpeed(@Nullable java.lang.Boolean IsShowNotSpeed) {
        this.mIsShowNotSpeed = IsShowNotSpeed;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock lets a setter that runs during binding still
        // schedule another pass with its own bit.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ServerNameServerName = mServerName;
        java.lang.String QueueTextQueueText = mQueueText;
        java.lang.Boolean IsShowQueueIsShowQueue = mIsShowQueue;
        java.lang.Boolean IsSelectIsSelect = mIsSelect;
        java.lang.String DelayTextDelayText = mDelayText;
        java.lang.String SpeedTextSpeedText = mSpeedText;
        java.lang.Boolean IsShowNotSpeedIsShowNotSpeed = mIsShowNotSpeed;
        boolean IsSelectIsSelectNull = false;
        boolean androidDatabindingViewDataBindingSafeUnboxIsShowNotSpeed = false;
        int isShowNotSpeedViewVISIBLEViewGONE = 0;
        int isShowNotSpeedViewGONEViewVISIBLE = 0;
        int IsSelectViewVISIBLEViewGONE = 0;
        int IsShowQueueViewVISIBLEViewGONE = 0;

        // Mask 0x88 means the selection value or everything changed. 0x2000 marks a null selection
        // and 0x1000 a present one, and only the 0x1000 case unboxes it.
        if ((dirtyFlags & 0x88L) != 0) {
            IsSelectIsSelectNull = IsSelectIsSelect == null;
            if (IsSelectIsSelectNull) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }

        if ((dirtyFlags & 0xc4L) != 0) {
            // safeUnbox turns a null IsShowNotSpeed into false. An unset flag therefore shows
            // delay and speed and hides the bottom title.
            androidDatabindingViewDataBindingSafeUnboxIsShowNotSpeed = ViewDataBinding.safeUnbox(IsShowNotSpeedIsShowNotSpeed);
            // 0xc0 covers only a change to IsShowNotSpeed or a full rebind. A change to
            // IsShowQueue alone reaches this block through 0xc4 but leaves the three speed-related
            // visibilities alone.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (androidDatabindingViewDataBindingSafeUnboxIsShowNotSpeed) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
            }
            // When IsShowNotSpeed is false, bit 0x40000 is set so that IsShowQueue is unboxed
            // below. When it is true, IsShowQueue is not read, because the queue text is hidden
            // either way.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (androidDatabindingViewDataBindingSafeUnboxIsShowNotSpeed) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                isShowNotSpeedViewVISIBLEViewGONE = androidDatabindingViewDataBindingSafeUnboxIsShowNotSpeed ? View.VISIBLE : View.GONE;
                isShowNotSpeedViewGONEViewVISIBLE = androidDatabindingViewDataBindingSafeUnboxIsShowNotSpeed ? View.GONE : View.VISIBLE;
            }
        }

        if ((dirtyFlags & 0x1000L) != 0) {
            // For example, TRUE gives VISIBLE and FALSE gives GONE; null never reaches here and
            // becomes GONE below.
            boolean androidDatabindingViewDataBindingSafeUnboxIsSelect = ViewDataBinding.safeUnbox(IsSelectIsSelect);
            if (androidDatabindingViewDataBindingSafeUnboxIsSelect) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
            IsSelectViewVISIBLEViewGONE = androidDatabindingViewDataBindingSafeUnboxIsSelect ? View.VISIBLE : View.GONE;
        }

        // For example, IsShowNotSpeed false with IsShowQueue TRUE gives VISIBLE for the queue
        // text, while IsShowQueue null unboxes to false and gives GONE.
        if ((dirtyFlags & 0x40000L) != 0) {
            boolean androidDatabindingViewDataBindingSafeUnboxIsShowQueue = ViewDataBinding.safeUnbox(IsShowQueueIsShowQueue);
            if (androidDatabindingViewDataBindingSafeUnboxIsShowQueue) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            IsShowQueueViewVISIBLEViewGONE = androidDatabindingViewDataBindingSafeUnboxIsShowQueue ? View.VISIBLE : View.GONE;
        }

        // a missing selection state hides the select mark
        if ((dirtyFlags & 0x88L) != 0) {
            if (IsSelectIsSelectNull) {
                IsSelectViewVISIBLEViewGONE = View.GONE;
            }
        }
        else {
            // This value is not applied, because the ivSelect update below is gated by the same
            // 0x88 mask.
            IsSelectViewVISIBLEViewGONE = 0;
        }

        // the queue text only shows when speed info is shown and the queue flag is set
        int mboundView5Visibility = 0;
        if ((dirtyFlags & 0xc4L) != 0) {
            // For example, IsShowNotSpeed TRUE with IsShowQueue TRUE still gives GONE, since
            // IsShowNotSpeed is checked first.
            mboundView5Visibility = androidDatabindingViewDataBindingSafeUnboxIsShowNotSpeed ? View.GONE : IsShowQueueViewVISIBLEViewGONE;
        }

        if ((dirtyFlags & 0x88L) != 0) {
            this.ivSelect.setVisibility(IsSelectViewVISIBLEViewGONE);
        }
        // 0x82 means QueueText or everything changed. The masks 0x90, 0x81 and 0xa0 pair the
        // full-rebind bit with delay, server name and speed in the same way.
        if ((dirtyFlags & 0x82L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, QueueTextQueueText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.tvBottomTitle.setVisibility(isShowNotSpeedViewVISIBLEViewGONE);
            // Delay and speed share one value, the inverse of the bottom title's, so exactly one
            // of the two groups is visible.
            this.tvDelay.setVisibility(isShowNotSpeedViewGONEViewVISIBLE);
            this.tvSpeed.setVisibility(isShowNotSpeedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDelay, DelayTextDelayText);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, ServerNameServerName);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpeed, SpeedTextSpeedText);
        }
    }

    /**
     * The local field count passed to the superclass is 0, so no observable fields are registered
     * and every field change reports false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Declares the view handles and bindable values for one item_game_test_region row. These are seven
 * views found in the layout and seven nullable values: server name, delay, speed and queue text,
 * plus three visibility switches. Each setter is abstract; ItemGameTestRegionBindingImpl stores
 * the value, marks a dirty bit and requests a rebind. The getters here return whatever was last
 * stored, which is null before any set. The static inflate and bind methods create or attach the
 * binding for that layout, defaulting to DataBindingUtil's default component.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tellanor.models.common.widget.SegmentTabLayout;

public abstract class ItemGameTestRegionBinding extends ViewDataBinding {
    /**
     * Shown only when IsSelect is true; ItemGameTestRegionBindingImpl hides it both for false and
     * for null.
     */
    @NonNull
    public final ImageView ivSelect;
    /**
     * rlLayout and slLayout are held for callers, but no bound value drives them.
     */
    @NonNull
    public final RelativeLayout rlLayout;
    @NonNull
    public final SegmentTabLayout slLayout;
    /**
     * Visible when IsShowNotSpeed is true, the reverse of tvDelay and tvSpeed.
     */
    @NonNull
    public final TextView tvBottomTitle;
    @NonNull
    public final TextView tvDelay;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSpeed;
    @Bindable
    protected String mServerName;
    @Bindable
    protected String mDelayText;
    /**
     * These Booleans are nullable, and the implementation treats null as false, so an unset flag
     * behaves like false.
     */
    @Bindable
    protected Boolean mIsSelect;
    @Bindable
    protected String mSpeedText;
    @Bindable
    protected String mQueueText;
    @Bindable
    protected Boolean mIsShowNotSpeed;
    @Bindable
    protected Boolean mIsShowQueue;

    /**
     * Called with views already cast from the mapped slots. The fields are final, so the handles
     * never change after construction.
     */
    protected ItemGameTestRegionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSelect
        , RelativeLayout rlLayout
        , SegmentTabLayout slLayout
        , TextView tvBottomTitle
        , TextView tvDelay
        , TextView tvName
        , TextView tvSpeed
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelect = ivSelect;
        this.rlLayout = rlLayout;
        this.slLayout = slLayout;
        this.tvBottomTitle = tvBottomTitle;
        this.tvDelay = tvDelay;
        this.tvName = tvName;
        this.tvSpeed = tvSpeed;
    }
    public abstract void setServerName(@Nullable String ServerName);
    @Nullable
    public String getServerName() {
        return mServerName;
    }

    public abstract void setDelayText(@Nullable String DelayText);
    @Nullable
    public String getDelayText() {
        return mDelayText;
    }

    public abstract void setIsSelect(@Nullable Boolean IsSelect);
    @Nullable
    public Boolean getIsSelect() {
        return mIsSelect;
    }

    public abstract void setSpeedText(@Nullable String SpeedText);
    @Nullable
    public String getSpeedText() {
        return mSpeedText;
    }

    public abstract void setQueueText(@Nullable String QueueText);
    @Nullable
    public String getQueueText() {
        return mQueueText;
    }

    public abstract void setIsShowNotSpeed(@Nullable Boolean IsShowNotSpeed);
    @Nullable
    public Boolean getIsShowNotSpeed() {
        return mIsShowNotSpeed;
    }

    public abstract void setIsShowQueue(@Nullable Boolean IsShowQueue);
    @Nullable
    public Boolean getIsShowQueue() {
        return mIsShowQueue;
    }
    /**
     * When attachToParent is false, parent only supplies layout parameters and the row is returned
     * unattached.
     */
    @NonNull
    public static ItemGameTestRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemGameTestRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemGameTestRegionBinding)ViewDataBinding.inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_game_test_region, parent, attachToParent, bindingComponent);
    }
    /**
     * Passes a null parent and false, so the root comes back detached.
     */
    @NonNull
    public static ItemGameTestRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemGameTestRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemGameTestRegionBinding)ViewDataBinding.inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_game_test_region, null, false, bindingComponent);
    }
    /**
     * Attaches a binding to a root that was already inflated from item_game_test_region, instead
     * of inflating a new one.
     */
    public static ItemGameTestRegionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGameTestRegionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemGameTestRegionBinding)bind(bindingComponent, view, cn.tellanor.cloud.pc.R.layout.item_game_test_region);
    }
}

/*
 * Declares the typed handle for the hot-action frame layout: it exposes an EventRecyclerView, the
 * tvMore TextView and one bindable string, tag, whose setter a subclass supplies. The static
 * inflate and bind methods create or attach an instance for item_home_recommend_hot_action_frame.
 * The overloads without a component argument supply DataBindingUtil's default component.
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
import android.widget.TextView;

public abstract class ItemHomeRecommendHotActionFrameBinding extends ViewDataBinding {
    @NonNull
    public final cn.tellanor.models.common.widget.EventRecyclerView rvView;
    @NonNull
    public final TextView tvMore;

    /**
     * Holds the value the subclass setter last stored, null until then; getTag returns it
     * directly.
     */
    @Bindable
    protected String mTag;

    protected ItemHomeRecommendHotActionFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.tellanor.models.common.widget.EventRecyclerView rvView
        , TextView tvMore
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvView = rvView;
        this.tvMore = tvMore;
    }
    /**
     * Implementations store the value, set a dirty bit and schedule a rebind.
     */
    public abstract void setTag(@Nullable String Tag);
    @Nullable
    public String getTag() {
        return mTag;
    }
    @NonNull
    public static ItemHomeRecommendHotActionFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeRecommendHotActionFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToParent false returns a view tree not attached to any parent.
        return ViewDataBinding.<ItemHomeRecommendHotActionFrameBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_home_recommend_hot_action_frame, null, false, bindingComponent);
    }
    @NonNull
    public static ItemHomeRecommendHotActionFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeRecommendHotActionFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true the inflated root is added to parent; with false, parent only
        // supplies layout parameters.
        return ViewDataBinding.<ItemHomeRecommendHotActionFrameBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_home_recommend_hot_action_frame, parent, attachToParent, bindingComponent);
    }
    public static ItemHomeRecommendHotActionFrameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeRecommendHotActionFrameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Works only on a view inflated from the frame layout; the result is cast to this type.
        return (ItemHomeRecommendHotActionFrameBinding)bind(bindingComponent, view, cn.tellanor.cloud.pc.R.layout.item_home_recommend_hot_action_frame);
    }
}

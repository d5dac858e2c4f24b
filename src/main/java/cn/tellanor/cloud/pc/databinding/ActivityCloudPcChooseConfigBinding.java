/*
 * Data binding class for activity_cloud_pc_choose_config, exposing a StateRecyclerView and a time
 * text view plus two bindable variables: a PCDetailBean and a Drawable named placeUrl. The getters
 * return the protected fields, and the setters are abstract and supplied by a subclass. The static
 * inflate and bind helpers resolve the default component where none is given and delegate to
 * ViewDataBinding with the layout resource.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.detail.PCDetailBean;
import cn.tellanor.models.common.widget.StateRecyclerView;

public abstract class ActivityCloudPcChooseConfigBinding extends ViewDataBinding {

    @NonNull
    public final StateRecyclerView rv;

    @NonNull
    public final TextView tvTime;

    /**
     * Holds the bean last passed to setBean; null until set.
     */
    @Bindable
    protected PCDetailBean mBean;

    /**
     * Holds the Drawable last passed to setPlaceUrl; null until set.
     */
    @Bindable
    protected Drawable mPlaceUrl;

    /**
     * Only the two view fields come through the constructor; the bindable variables start null.
     */
    protected ActivityCloudPcChooseConfigBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StateRecyclerView rv
        , TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.tvTime = tvTime;
    }
    /**
     * Abstract, so storing the bean and triggering a rebind are left to the concrete subclass.
     */
    public abstract void setBean(@Nullable PCDetailBean bean);
    @Nullable
    public PCDetailBean getBean() {
        return mBean;
    }

    /**
     * Abstract; the concrete subclass decides how the Drawable is stored and applied.
     */
    public abstract void setPlaceUrl(@Nullable Drawable url);
    @Nullable
    public Drawable getPlaceUrl() {
        return mPlaceUrl;
    }

    @NonNull
    public static ActivityCloudPcChooseConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityCloudPcChooseConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the layout is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivityCloudPcChooseConfigBinding>inflateInternal(inflater, R.layout.activity_cloud_pc_choose_config, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCloudPcChooseConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCloudPcChooseConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the result is detached.
        return ViewDataBinding.<ActivityCloudPcChooseConfigBinding>inflateInternal(inflater, R.layout.activity_cloud_pc_choose_config, null, false, component);
    }

    public static ActivityCloudPcChooseConfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityCloudPcChooseConfigBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind for R.layout.activity_cloud_pc_choose_config;
        // the view must come from that layout.
        return (ActivityCloudPcChooseConfigBinding)bind(component, view, R.layout.activity_cloud_pc_choose_config);
    }
}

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
import android.widget.Button;
import android.widget.FrameLayout;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.detail.PCDetailBean;
import cn.tellanor.cloud.pc.detail.PCDetailPresenter;
import cn.tellanor.models.common.widget.LoadingLayout;

/**
 * Base type for the detail screen binding. The concrete subclass keeps the dirty flags and pushes
 * the bean, presenter and placeholder into the views.
 */
public abstract class ActivityCloudPcDetailBinding extends ViewDataBinding {

    @NonNull
    public final Button btnOff;

    @NonNull
    public final Button btnStart;

    @NonNull
    public final FrameLayout frameContent;

    @NonNull
    public final LoadingLayout llLayout;

    /**
     * Only assign these through the setters. Writing a field directly sets no dirty flag, so no
     * rebind is scheduled and the views keep their old values.
     */
    @Bindable
    protected PCDetailBean mBean;

    @Bindable
    protected PCDetailPresenter mContext;

    @Bindable
    protected Drawable mPlaceUrl;

    protected ActivityCloudPcDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnOff
        , Button btnStart
        , FrameLayout frameContent
        , LoadingLayout llLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOff = btnOff;
        this.btnStart = btnStart;
        this.frameContent = frameContent;
        this.llLayout = llLayout;
    }

    @Nullable
    public PCDetailBean getBean() {
        return mBean;
    }

    /**
     * Returns the presenter bound to the layout, not an Android Context. It is null until
     * setContext is called.
     */
    @Nullable
    public PCDetailPresenter getContext() {
        return mContext;
    }

    @Nullable
    public Drawable getPlaceUrl() {
        return mPlaceUrl;
    }

    
    /**
     * The implementation marks the bean bit and requests a rebind. Views change on the next
     * binding pass, not during this call.
     */
    public abstract void setBean(@Nullable PCDetailBean bean);

    
    /**
     * A new presenter is picked up by the click callbacks the next time they fire. The listeners
     * themselves are not reattached.
     */
    public abstract void setContext(@Nullable PCDetailPresenter context);

    
    public abstract void setPlaceUrl(@Nullable Drawable placeUrl);

    /**
     * Inflates the layout and binds all views with an identifier to a field in this binding.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @param root The parent view of the inflated layout.
     * @param attachToRoot True to attach the inflated view hierarchy as a child of {@code root}.
     *                         False for no attachment.
     * @return The inflated and bound view hierarchy.
     */
    @NonNull
    public static ActivityCloudPcDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout and binds all views with an identifier to a field in this binding.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @param root The parent view of the inflated layout.
     * @param attachToRoot True to attach the inflated view hierarchy as a child of {@code root}.
     *                         False for no attachment.
     * @param component The DataBindingComponent to use.
     * @return The inflated and bound view hierarchy.
     */
    @Deprecated
    @NonNull
    public static ActivityCloudPcDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the layout id resolves to this binding type. Any other id here would
        // fail at runtime with a ClassCastException.
        return (ActivityCloudPcDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_cloud_pc_detail, root, attachToRoot, component);
    }

    /**
     * Inflates the layout without a parent and binds all views with an identifier
     * to a field in this binding.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @return The inflated and bound view hierarchy.
     */
    @NonNull
    public static ActivityCloudPcDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent and binds all views with an identifier
     * to a field in this binding.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @param component The DataBindingComponent to use.
     * @return The inflated and bound view hierarchy.
     */
    @Deprecated
    @NonNull
    public static ActivityCloudPcDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams. Callers
        // attach the returned root view themselves.
        return (ActivityCloudPcDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_cloud_pc_detail, null, false, component);
    }

    /**
     * Bind an existing view hierarchy to the variables in this binding.
     * @param view The view hierarchy root previously returned by
     *             {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     * @return A new ActivityCloudPcDetailBinding for the supplied View hierarchy.
     *
     */
    public static ActivityCloudPcDetailBinding bind(@NonNull View view) {
        // Use this for a view already inflated from activity_cloud_pc_detail. A view from any
        // other layout does not match this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind an existing view hierarchy to the variables in this binding.
     * @param component The DataBindingComponent to use.
     * @return A new ActivityCloudPcDetailBinding for the supplied View hierarchy.
     *
     */
    @Deprecated
    public static ActivityCloudPcDetailBinding bind(@NonNull View root, @Nullable Object component) {
        // The layout id tells bind which binding type to build, so it must stay the same as the
        // one used by inflate.
        return (ActivityCloudPcDetailBinding)bind(component, root, R.layout.activity_cloud_pc_detail);
    }
    
}

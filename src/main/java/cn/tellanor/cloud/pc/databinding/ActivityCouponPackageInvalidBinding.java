package cn.tellanor.cloud.pc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.widget.StateRecyclerView;

/**
 * Binding for the coupon package invalid screen. It exposes only the recycler view and has no
 * bindable variables.
 */
public abstract class ActivityCouponPackageInvalidBinding extends ViewDataBinding {

    @NonNull
    public final StateRecyclerView svView;

    protected ActivityCouponPackageInvalidBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StateRecyclerView svView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Taken from a mapped slot during construction, so it is non-null for the life of the
        // binding.
        this.svView = svView;
    }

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
    public static ActivityCouponPackageInvalidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component so callers don't need to supply one.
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
    public static ActivityCouponPackageInvalidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while activity_coupon_package_invalid is mapped to this binding
        // type. Changing the layout id here breaks it.
        return (ActivityCouponPackageInvalidBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon_package_invalid, root, attachToRoot, component);
    }

    /**
     * Inflates the layout without a parent and binds all views with an identifier
     * to a field in this binding.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @return The inflated and bound view hierarchy.
     */
    @NonNull
    public static ActivityCouponPackageInvalidBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument overload, with the default component filled in.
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
    public static ActivityCouponPackageInvalidBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the root's layout_ attributes are not
        // applied. The caller must attach the returned root.
        return (ActivityCouponPackageInvalidBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon_package_invalid, null, false, component);
    }

    /**
     * Bind an existing view hierarchy to the variables in this binding.
     * @param view The view hierarchy root previously returned by
     *             {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     * @return A new ActivityCouponPackageInvalidBinding for the supplied View hierarchy.
     *
     */
    public static ActivityCouponPackageInvalidBinding bind(@NonNull View view) {
        // Expects a root view inflated from activity_coupon_package_invalid.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind an existing view hierarchy to the variables in this binding.
     * @param component The DataBindingComponent to use.
     * @return A new ActivityCouponPackageInvalidBinding for the supplied View hierarchy.
     *
     */
    @Deprecated
    public static ActivityCouponPackageInvalidBinding bind(@NonNull View root, @Nullable Object component) {
        // The layout id passed here decides which binding is built and must match inflate.
        return (ActivityCouponPackageInvalidBinding)bind(component, root, R.layout.activity_coupon_package_invalid);
    }
    
}

/*
 * Data binding class for the activity_about layout, exposing its root RelativeLayout as
 * aboutActivityRoot. The inflate overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the deprecated overloads, which call inflateInternal with
 * R.layout.activity_about. bind wraps a view already inflated from that layout.
 * ActivityAboutBindingImpl supplies the concrete binding logic.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.tellanor.cloud.pc.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout aboutActivityRoot;

    /**
     * The root view arrives from the subclass, which takes it from slot 0 of the mapped bindings
     * array.
     */
    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout aboutActivityRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutActivityRoot = aboutActivityRoot;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the layout is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the result is detached and has no
        // parent layout parameters.
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
    }

    public static ActivityAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityAboutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind for R.layout.activity_about; the view must come
        // from that layout.
        return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
    }
}

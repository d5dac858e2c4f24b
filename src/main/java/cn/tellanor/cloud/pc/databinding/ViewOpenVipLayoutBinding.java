/*
 * Abstract binding type for the view_open_vip_layout layout, with static inflate and bind
 * factories that all resolve to the data binding library's inflateInternal or bind, passing that
 * layout id. Callers get a typed binding without naming the concrete class. The overloads without
 * a component argument fill one in from DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads that take it. The type exposes no views or variables, only these factories
 * and a constructor for subclasses.
 */
package cn.tellanor.cloud.pc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class ViewOpenVipLayoutBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public static ViewOpenVipLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload; attachToRoot true adds the inflated view to
        // root, false leaves it detached.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewOpenVipLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return android.databinding.ViewDataBinding.<ViewOpenVipLayoutBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.view_open_vip_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ViewOpenVipLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewOpenVipLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Passing a null parent and false returns a root view that has not been added to any
        // container.
        return android.databinding.ViewDataBinding.<ViewOpenVipLayoutBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.view_open_vip_layout, null, false, component);
    }
    public static ViewOpenVipLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewOpenVipLayoutBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // bind looks up the binding for this layout id; the cast assumes the view's layout is
        // view_open_vip_layout.
        return (ViewOpenVipLayoutBinding)bind(component, view, cn.tellanor.cloud.pc.R.layout.view_open_vip_layout);
    }
    protected ViewOpenVipLayoutBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

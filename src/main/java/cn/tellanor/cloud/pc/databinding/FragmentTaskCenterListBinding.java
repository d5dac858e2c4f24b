/*
 * Gives typed access to the one StateRecyclerView in the fragment_task_center_list layout, either
 * by inflating that layout or by attaching to a view already inflated from it. Each factory
 * without the deprecated mark fetches DataBindingUtil's default component and forwards to its
 * deprecated overload. That overload asks ViewDataBinding to inflate or bind against the fixed
 * layout id and casts the result to this type. A subclass supplies the view through the protected
 * constructor.
 */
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

public abstract class FragmentTaskCenterListBinding extends ViewDataBinding {

    @NonNull
    public final StateRecyclerView svView;

    /**
     * The subclass passes in the view it has already located, and it is stored once in a final
     * field, so it cannot be replaced after construction.
     */
    protected FragmentTaskCenterListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StateRecyclerView svView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.svView = svView;
    }

    @NonNull
    public static FragmentTaskCenterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTaskCenterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentTaskCenterListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_task_center_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTaskCenterListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTaskCenterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the new view is left detached, so the caller
        // must add it to a container itself.
        return (FragmentTaskCenterListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_task_center_list, null, false, component);
    }

    public static FragmentTaskCenterListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTaskCenterListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTaskCenterListBinding)bind(component, view, R.layout.fragment_task_center_list);
    }
}

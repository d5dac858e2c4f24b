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
 * Binding for the gamepad list screen. It exposes only the recycler view and declares no
 * variables.
 */
public abstract class ActivityGamepadListBinding extends ViewDataBinding {

    @NonNull
    public final StateRecyclerView gamepadRv;

    protected ActivityGamepadListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StateRecyclerView gamepadRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned from a mapped slot during construction, so it is never null once the binding
        // exists.
        this.gamepadRv = gamepadRv;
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
    public static ActivityGamepadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
    public static ActivityGamepadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on activity_gamepad_list mapping to this binding type. Any other layout
        // id fails at runtime.
        return (ActivityGamepadListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_gamepad_list, root, attachToRoot, component);
    }

    /**
     * Inflates the layout without a parent and binds all views with an identifier
     * to a field in this binding.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @return The inflated and bound view hierarchy.
     */
    @NonNull
    public static ActivityGamepadListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument overload, with the default component supplied.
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
    public static ActivityGamepadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ attributes are ignored. The caller attaches and sizes
        // the returned view.
        return (ActivityGamepadListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_gamepad_list, null, false, component);
    }

    /**
     * Bind an existing view hierarchy to the variables in this binding.
     * @param view The view hierarchy root previously returned by
     *             {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     * @return A new ActivityGamepadListBinding for the supplied View hierarchy.
     *
     */
    public static ActivityGamepadListBinding bind(@NonNull View view) {
        // Expects a view whose root came from activity_gamepad_list.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind an existing view hierarchy to the variables in this binding.
     * @param component The DataBindingComponent to use.
     * @return A new ActivityGamepadListBinding for the supplied View hierarchy.
     *
     */
    @Deprecated
    public static ActivityGamepadListBinding bind(@NonNull View root, @Nullable Object component) {
        // The layout id chooses the binding type to build and has to match inflate.
        return (ActivityGamepadListBinding)bind(component, root, R.layout.activity_gamepad_list);
    }
    
}

/*
 * Abstract binding for the activity_my_msg_list layout that exposes its single StateRecyclerView
 * and declares no bindable variables. Each static inflate and bind method resolves to
 * ViewDataBinding.inflateInternal or bind with that layout id, and the overloads without a
 * component supply DataBindingUtil.getDefaultComponent(). The concrete subclass fills rv from its
 * binding slot.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.tellanor.models.common.widget.StateRecyclerView;

public abstract class ActivityMyMsgListBinding extends ViewDataBinding {

    /**
     * The layout's list view, set once in the constructor and never reassigned.
     */
    @NonNull
    public final StateRecyclerView rv;

    protected ActivityMyMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StateRecyclerView rv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // rv is taken from slot 0 of the concrete subclass, because the list view is the layout
        // root.
        this.rv = rv;
    }

    @NonNull
    public static ActivityMyMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the overload that performs the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMyMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The new hierarchy is attached to root only when attachToRoot is true; in both cases the
        // returned binding owns it.
        return ViewDataBinding.<ActivityMyMsgListBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.activity_my_msg_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyMsgListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMyMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the caller must attach the returned root view
        // itself.
        return ViewDataBinding.<ActivityMyMsgListBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.activity_my_msg_list, null, false, bindingComponent);
    }
    public static ActivityMyMsgListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyMsgListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having come from activity_my_msg_list.
        return (ActivityMyMsgListBinding)bind(bindingComponent, view, cn.tellanor.cloud.pc.R.layout.activity_my_msg_list);
    }
}

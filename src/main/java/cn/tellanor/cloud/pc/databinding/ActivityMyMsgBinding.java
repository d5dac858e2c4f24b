/*
 * Base binding for the message list screen. It holds a single StateRecyclerView and offers static
 * factories that inflate or bind the activity_my_msg layout. Factories without a component
 * argument use DataBindingUtil's default component; the deprecated overloads accept one
 * explicitly.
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

public abstract class ActivityMyMsgBinding extends ViewDataBinding {
    @NonNull
    public final StateRecyclerView rv;
    /**
     * Called from a subclass constructor; rv is assigned once here and is final afterwards.
     */
    protected ActivityMyMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, StateRecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
    }
    @NonNull
    public static ActivityMyMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMyMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyMsgBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.activity_my_msg, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMyMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMyMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and attachToRoot false.
        return ViewDataBinding.<ActivityMyMsgBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.activity_my_msg, null, false, component);
    }
    public static ActivityMyMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyMsgBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from activity_my_msg; the cast relies on the layout id
        // resolving to this type.
        return (ActivityMyMsgBinding)bind(component, view, cn.tellanor.cloud.pc.R.layout.activity_my_msg);
    }
}

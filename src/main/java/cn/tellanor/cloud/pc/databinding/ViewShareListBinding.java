/*
 * Abstract binding type for the view_share_list layout, exposing six views with ids as public
 * final fields: one LinearLayout and five TextViews. A subclass passes the views to the protected
 * constructor, which stores them once, so the fields never change after construction. Static
 * inflate and bind factories resolve to the data binding library with the view_share_list layout
 * id. The overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated overloads that take one.
 */
package cn.tellanor.cloud.pc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class ViewShareListBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout tvFeedback;
    @NonNull
    public final android.widget.TextView tvQq;
    @NonNull
    public final android.widget.TextView tvQqSpace;
    @NonNull
    public final android.widget.TextView tvWeibo;
    @NonNull
    public final android.widget.TextView tvWeixinCircle;
    @NonNull
    public final android.widget.TextView tvWeixinFriend;

    protected ViewShareListBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount,
        android.widget.LinearLayout tvFeedback,
        android.widget.TextView tvQq,
        android.widget.TextView tvQqSpace,
        android.widget.TextView tvWeibo,
        android.widget.TextView tvWeixinCircle,
        android.widget.TextView tvWeixinFriend) {
        // _localFieldCount is the number of observable fields the subclass tracks; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFeedback = tvFeedback;
        this.tvQq = tvQq;
        this.tvQqSpace = tvQqSpace;
        this.tvWeibo = tvWeibo;
        this.tvWeixinCircle = tvWeixinCircle;
        this.tvWeixinFriend = tvWeixinFriend;
    }
    @NonNull
    public static ViewShareListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewShareListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // attachToRoot true adds the new view to root; false leaves it detached. The binding is
        // returned either way.
        return android.databinding.ViewDataBinding.<ViewShareListBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.view_share_list, root, attachToRoot, component);
    }
    @NonNull
    public static ViewShareListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewShareListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With a null parent and false, the root view is returned without being added to any
        // container.
        return android.databinding.ViewDataBinding.<ViewShareListBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.view_share_list, null, false, component);
    }
    public static ViewShareListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewShareListBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast assumes the view was inflated from view_share_list; the layout id tells the
        // library which binding to build.
        return (ViewShareListBinding)bind(component, view, cn.tellanor.cloud.pc.R.layout.view_share_list);
    }
}

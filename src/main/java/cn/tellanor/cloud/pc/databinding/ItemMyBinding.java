/*
 * Gives typed access to three views of the item_my layout: an ImageView, a TextView and a plain
 * View, held in final fields set once in the constructor. The static inflate and bind methods are
 * the entry points. Each resolves to ViewDataBinding, which creates the binding for item_my and
 * supplies the views it found. Methods without a component argument use DataBindingUtil's default
 * component.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

@SuppressWarnings({"unchecked"})
public abstract class ItemMyBinding extends ViewDataBinding {
    
    
    //generated
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vClick;

    // The local field count is forwarded to the base class. The three views arrive already
    // resolved and cast by the subclass.
    protected ItemMyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , TextView tvTitle
        , View vClick
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        
        //generated
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.vClick = vClick;
    }
    
    //generated
    @NonNull
    public static ItemMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Only the default component is added; parent and attach choice pass through unchanged.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A non-null root with attachToRoot false only lends layout parameters to the inflated
        // row.
        return ViewDataBinding.<ItemMyBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_my, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses no parent, so the row is created detached and must be added by the caller.
        return ViewDataBinding.<ItemMyBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_my, null, false, bindingComponent);
    }
    //generated
    public static ItemMyBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to an existing item_my view instead of inflating one, and casts the base result
        // to this type.
        return (ItemMyBinding)bind(bindingComponent, view, cn.tellanor.cloud.pc.R.layout.item_my);
    }    
}

/*
 * Holds nine views of the item_my_msg layout as final fields: containers, an icon inside a
 * RelativeLayout, a title, and vRed, which is typed as a TextView. The subclass finds the views
 * and passes them to the protected constructor. Callers reach it only through the static inflate
 * and bind methods, which go to ViewDataBinding with the item_my_msg layout id. Overloads without
 * a component use DataBindingUtil's default one; the deprecated overloads take one explicitly.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 消息列表页面
 */
@SuppressWarnings({"unchecked"})
public abstract class ItemMyMsgBinding extends ViewDataBinding {
    
    
    //generated
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout llCenter;
    @NonNull
    public final LinearLayout llEnd;
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final RelativeLayout rlIcon;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vLine;
    // Typed TextView, unlike the plain View fields vLine and vSpace, so text can be set on it.
    @NonNull
    public final TextView vRed;
    @NonNull
    public final View vSpace;

    // Views arrive already cast to the parameter types by the subclass, so a type mismatch fails
    // there before this runs.
    protected ItemMyMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , LinearLayout llCenter
        , LinearLayout llEnd
        , LinearLayout llItem
        , RelativeLayout rlIcon
        , TextView tvTitle
        , View vLine
        , TextView vRed
        , View vSpace
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        
        //generated
        this.ivIcon = ivIcon;
        this.llCenter = llCenter;
        this.llEnd = llEnd;
        this.llItem = llItem;
        this.rlIcon = rlIcon;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
        this.vRed = vRed;
        this.vSpace = vSpace;
    }
    
    //generated
    @NonNull
    public static ItemMyMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds only the default component before delegating.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passing false with a non-null root gives the view layout parameters without adding it to
        // root.
        return ViewDataBinding.<ItemMyMsgBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_my_msg, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMyMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMyMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so layout parameters from a container are absent until the view
        // is added.
        return ViewDataBinding.<ItemMyMsgBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_my_msg, null, false, bindingComponent);
    }
    //generated
    public static ItemMyMsgBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMyMsgBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated item_my_msg view, casting the base lookup result to this type.
        return (ItemMyMsgBinding)bind(bindingComponent, view, cn.tellanor.cloud.pc.R.layout.item_my_msg);
    }    
}

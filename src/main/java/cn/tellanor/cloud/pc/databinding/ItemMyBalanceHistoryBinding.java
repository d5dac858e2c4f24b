/*
 * Exposes the views of the item_my_balance_history layout as typed final fields, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding. ViewDataBinding creates the binding for this layout id and
 * passes the views it found into the protected constructor. The overloads without a component
 * argument fill in DataBindingUtil's default component, while the deprecated ones take an explicit
 * component.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.widget.OosImageView;

/**
 * 余额明细viewbinding 生成
 */
@SuppressWarnings({"unchecked"})
public abstract class ItemMyBalanceHistoryBinding extends ViewDataBinding {
    
    
    //generated
    @NonNull
    public final OosImageView ivIcon;
    @NonNull
    public final LinearLayout llCenter;
    @NonNull
    public final LinearLayout llEnd;
    @NonNull
    public final TextView tvOrderId;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle1;
    @NonNull
    public final TextView tvTitle2;
    @NonNull
    public final View vLine;
    @NonNull
    public final View vSpace;

    // Receives views that the concrete subclass has already found and cast. The local field count
    // goes to the base class unchanged, and each view reference is stored once and never
    // reassigned.
    protected ItemMyBalanceHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OosImageView ivIcon
        , LinearLayout llCenter
        , LinearLayout llEnd
        , TextView tvOrderId
        , TextView tvPrice
        , TextView tvTime
        , TextView tvTitle1
        , TextView tvTitle2
        , View vLine
        , View vSpace
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        
        //generated
        this.ivIcon = ivIcon;
        this.llCenter = llCenter;
        this.llEnd = llEnd;
        this.tvOrderId = tvOrderId;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.vLine = vLine;
        this.vSpace = vSpace;
    }
    
    //generated
    @NonNull
    public static ItemMyBalanceHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default component here, so the caller only chooses the parent and whether
        // to attach to it.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyBalanceHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, a non-null root only supplies layout parameters. With true, the
        // inflated view is also added to root.
        return ViewDataBinding.<ItemMyBalanceHistoryBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_my_balance_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMyBalanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMyBalanceHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the new view gets no layout parameters from a
        // container until the caller adds it somewhere.
        return ViewDataBinding.<ItemMyBalanceHistoryBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_my_balance_history, null, false, bindingComponent);
    }
    //generated
    public static ItemMyBalanceHistoryBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_my_balance_history instead of inflating again.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMyBalanceHistoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base lookup result is cast to this type, so the view must come from this layout.
        return (ItemMyBalanceHistoryBinding)bind(bindingComponent, view, cn.tellanor.cloud.pc.R.layout.item_my_balance_history);
    }    
}

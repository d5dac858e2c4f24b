package cn.tellanor.cloud.pc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.tellanor.cloud.pc.R;

public abstract class ItemCouponDialogBinding extends ViewDataBinding {
    protected ItemCouponDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemCouponDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemCouponDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_coupon_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemCouponDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_coupon_dialog, null, false, component);
    }

    public static ItemCouponDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCouponDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCouponDialogBinding) bind(component, view, R.layout.item_coupon_dialog);
    }
}

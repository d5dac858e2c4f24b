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

public abstract class ItemVirtualListDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView addIcon;

    @NonNull
    public final android.widget.TextView vitualNameTv;

    protected ItemVirtualListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView addIcon
            , android.widget.TextView vitualNameTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addIcon = addIcon;
        this.vitualNameTv = vitualNameTv;
    }

    @NonNull
    public static ItemVirtualListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVirtualListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemVirtualListDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_virtual_list_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ItemVirtualListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVirtualListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemVirtualListDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_virtual_list_dialog, null, false, component);
    }

    public static ItemVirtualListDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemVirtualListDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemVirtualListDialogBinding) bind(component, view, R.layout.item_virtual_list_dialog);
    }
}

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

public abstract class ItemGameingShareVirtualListTitleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTitle;

    protected ItemGameingShareVirtualListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemGameingShareVirtualListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGameingShareVirtualListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemGameingShareVirtualListTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_gameing_share_virtual_list_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGameingShareVirtualListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGameingShareVirtualListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemGameingShareVirtualListTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_gameing_share_virtual_list_title, null, false, component);
    }

    public static ItemGameingShareVirtualListTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGameingShareVirtualListTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemGameingShareVirtualListTitleBinding) bind(component, view, R.layout.item_gameing_share_virtual_list_title);
    }
}

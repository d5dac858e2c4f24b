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

public abstract class ItemCloudPcChooseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout item;

    @NonNull
    public final android.widget.ImageView ivConfig;

    @NonNull
    public final android.widget.TextView tvConfig;

    @NonNull
    public final android.widget.TextView tvPrice;

    @NonNull
    public final android.widget.ImageView vSelected;

    @NonNull
    public final android.view.View vSelectedLeftTop;

    protected ItemCloudPcChooseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout item
            , android.widget.ImageView ivConfig
            , android.widget.TextView tvConfig
            , android.widget.TextView tvPrice
            , android.widget.ImageView vSelected
            , android.view.View vSelectedLeftTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item = item;
        this.ivConfig = ivConfig;
        this.tvConfig = tvConfig;
        this.tvPrice = tvPrice;
        this.vSelected = vSelected;
        this.vSelectedLeftTop = vSelectedLeftTop;
    }

    @NonNull
    public static ItemCloudPcChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCloudPcChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemCloudPcChooseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cloud_pc_choose, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCloudPcChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCloudPcChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemCloudPcChooseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cloud_pc_choose, null, false, component);
    }

    public static ItemCloudPcChooseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCloudPcChooseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCloudPcChooseBinding) bind(component, view, R.layout.item_cloud_pc_choose);
    }
}

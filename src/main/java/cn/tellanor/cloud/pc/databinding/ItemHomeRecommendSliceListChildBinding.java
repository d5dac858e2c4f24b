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

public abstract class ItemHomeRecommendSliceListChildBinding extends ViewDataBinding {
    protected ItemHomeRecommendSliceListChildBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemHomeRecommendSliceListChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeRecommendSliceListChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemHomeRecommendSliceListChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_recommend_slice_list_child, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeRecommendSliceListChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeRecommendSliceListChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemHomeRecommendSliceListChildBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_recommend_slice_list_child, null, false, component);
    }

    public static ItemHomeRecommendSliceListChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeRecommendSliceListChildBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomeRecommendSliceListChildBinding) bind(component, view, R.layout.item_home_recommend_slice_list_child);
    }
}

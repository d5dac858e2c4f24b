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

public abstract class ViewMyDefaultPhotoItemBinding extends ViewDataBinding {
    @Bindable
    protected java.lang.String mPicUrl;

    protected ViewMyDefaultPhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPicUrl(@Nullable java.lang.String picUrl);

    @Nullable
    public java.lang.String getPicUrl() {
        return mPicUrl;
    }

    @NonNull
    public static ViewMyDefaultPhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMyDefaultPhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewMyDefaultPhotoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_my_default_photo_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewMyDefaultPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMyDefaultPhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewMyDefaultPhotoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_my_default_photo_item, null, false, component);
    }

    public static ViewMyDefaultPhotoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewMyDefaultPhotoItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewMyDefaultPhotoItemBinding) bind(component, view, R.layout.view_my_default_photo_item);
    }
}

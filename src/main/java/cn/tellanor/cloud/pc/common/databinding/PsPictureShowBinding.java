package cn.tellanor.cloud.pc.common.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.tellanor.cloud.pc.common.R;

public abstract class PsPictureShowBinding extends ViewDataBinding {
    protected PsPictureShowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PsPictureShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PsPictureShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PsPictureShowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ps_picture_show, root, attachToRoot, component);
    }

    @NonNull
    public static PsPictureShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PsPictureShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PsPictureShowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ps_picture_show, null, false, component);
    }

    public static PsPictureShowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PsPictureShowBinding bind(@NonNull View view, @Nullable Object component) {
        return (PsPictureShowBinding) bind(component, view, R.layout.ps_picture_show);
    }
}

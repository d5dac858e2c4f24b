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

public abstract class PsPicturesShowBinding extends ViewDataBinding {
    protected PsPicturesShowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PsPicturesShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PsPicturesShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PsPicturesShowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ps_pictures_show, root, attachToRoot, component);
    }

    @NonNull
    public static PsPicturesShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PsPicturesShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PsPicturesShowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ps_pictures_show, null, false, component);
    }

    public static PsPicturesShowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PsPicturesShowBinding bind(@NonNull View view, @Nullable Object component) {
        return (PsPicturesShowBinding) bind(component, view, R.layout.ps_pictures_show);
    }
}

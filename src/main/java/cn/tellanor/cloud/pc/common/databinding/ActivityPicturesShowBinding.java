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

public abstract class ActivityPicturesShowBinding extends ViewDataBinding {
    protected ActivityPicturesShowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityPicturesShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPicturesShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPicturesShowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pictures_show, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPicturesShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPicturesShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityPicturesShowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pictures_show, null, false, component);
    }

    public static ActivityPicturesShowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPicturesShowBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPicturesShowBinding) bind(component, view, R.layout.activity_pictures_show);
    }
}

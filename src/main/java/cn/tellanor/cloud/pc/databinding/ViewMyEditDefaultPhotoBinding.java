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

public abstract class ViewMyEditDefaultPhotoBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView rvView;

    @Bindable
    protected cn.tellanor.cloud.pc.my.MyEditPresenter.DefaultPhotoWindow mContext;

    protected ViewMyEditDefaultPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.support.v7.widget.RecyclerView rvView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvView = rvView;
    }

    public abstract void setContext(@Nullable cn.tellanor.cloud.pc.my.MyEditPresenter.DefaultPhotoWindow context);

    @Nullable
    public cn.tellanor.cloud.pc.my.MyEditPresenter.DefaultPhotoWindow getContext() {
        return mContext;
    }

    @NonNull
    public static ViewMyEditDefaultPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMyEditDefaultPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewMyEditDefaultPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_my_edit_default_photo, root, attachToRoot, component);
    }

    @NonNull
    public static ViewMyEditDefaultPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMyEditDefaultPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewMyEditDefaultPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_my_edit_default_photo, null, false, component);
    }

    public static ViewMyEditDefaultPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewMyEditDefaultPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewMyEditDefaultPhotoBinding) bind(component, view, R.layout.view_my_edit_default_photo);
    }
}

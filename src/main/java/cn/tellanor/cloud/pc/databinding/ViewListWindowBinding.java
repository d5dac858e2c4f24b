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

public abstract class ViewListWindowBinding extends ViewDataBinding {
    @Bindable
    protected cn.tellanor.cloud.pc.my.MyEditPresenter.PhotoSelectListPopWindow mContext;

    protected ViewListWindowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setContext(@Nullable cn.tellanor.cloud.pc.my.MyEditPresenter.PhotoSelectListPopWindow context);

    @Nullable
    public cn.tellanor.cloud.pc.my.MyEditPresenter.PhotoSelectListPopWindow getContext() {
        return mContext;
    }

    @NonNull
    public static ViewListWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewListWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewListWindowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_list_window, root, attachToRoot, component);
    }

    @NonNull
    public static ViewListWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewListWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewListWindowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_list_window, null, false, component);
    }

    public static ViewListWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewListWindowBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewListWindowBinding) bind(component, view, R.layout.view_list_window);
    }
}

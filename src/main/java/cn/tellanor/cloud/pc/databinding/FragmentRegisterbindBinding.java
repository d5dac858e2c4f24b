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

public abstract class FragmentRegisterbindBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView sendtipsTv;

    protected FragmentRegisterbindBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView sendtipsTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendtipsTv = sendtipsTv;
    }

    @NonNull
    public static FragmentRegisterbindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegisterbindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentRegisterbindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_registerbind, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRegisterbindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegisterbindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentRegisterbindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_registerbind, null, false, component);
    }

    public static FragmentRegisterbindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRegisterbindBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRegisterbindBinding) bind(component, view, R.layout.fragment_registerbind);
    }
}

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

public abstract class FragmentPidlogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView initPidLog;

    protected FragmentPidlogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView initPidLog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.initPidLog = initPidLog;
    }

    @NonNull
    public static FragmentPidlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPidlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentPidlogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pidlog, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPidlogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPidlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentPidlogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pidlog, null, false, component);
    }

    public static FragmentPidlogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPidlogBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPidlogBinding) bind(component, view, R.layout.fragment_pidlog);
    }
}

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

public abstract class FragmentDialogPcRunningTimmerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnCancel;

    @NonNull
    public final android.widget.Button btnOk;

    @NonNull
    public final android.widget.LinearLayout llTimmer;

    protected FragmentDialogPcRunningTimmerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnCancel
            , android.widget.Button btnOk
            , android.widget.LinearLayout llTimmer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.llTimmer = llTimmer;
    }

    @NonNull
    public static FragmentDialogPcRunningTimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogPcRunningTimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentDialogPcRunningTimmerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_pc_running_timmer, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogPcRunningTimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogPcRunningTimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentDialogPcRunningTimmerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_pc_running_timmer, null, false, component);
    }

    public static FragmentDialogPcRunningTimmerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogPcRunningTimmerBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDialogPcRunningTimmerBinding) bind(component, view, R.layout.fragment_dialog_pc_running_timmer);
    }
}

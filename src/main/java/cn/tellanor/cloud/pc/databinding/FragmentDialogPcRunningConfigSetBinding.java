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

public abstract class FragmentDialogPcRunningConfigSetBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llKeyboard;

    @NonNull
    public final android.widget.LinearLayout llManager;

    @NonNull
    public final android.widget.LinearLayout llTab;

    protected FragmentDialogPcRunningConfigSetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout llKeyboard
            , android.widget.LinearLayout llManager
            , android.widget.LinearLayout llTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llKeyboard = llKeyboard;
        this.llManager = llManager;
        this.llTab = llTab;
    }

    @NonNull
    public static FragmentDialogPcRunningConfigSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogPcRunningConfigSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentDialogPcRunningConfigSetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_pc_running_config_set, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogPcRunningConfigSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogPcRunningConfigSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentDialogPcRunningConfigSetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_pc_running_config_set, null, false, component);
    }

    public static FragmentDialogPcRunningConfigSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogPcRunningConfigSetBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDialogPcRunningConfigSetBinding) bind(component, view, R.layout.fragment_dialog_pc_running_config_set);
    }
}

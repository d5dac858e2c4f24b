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

public abstract class FragmentDialogPcRunningConfigUsestatusBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnRecharge;

    @NonNull
    public final android.widget.TextView tvBalance;

    @NonNull
    public final android.widget.TextView tvUseTime;

    @NonNull
    public final android.widget.LinearLayout useStatusLl;

    protected FragmentDialogPcRunningConfigUsestatusBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnRecharge
            , android.widget.TextView tvBalance
            , android.widget.TextView tvUseTime
            , android.widget.LinearLayout useStatusLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRecharge = btnRecharge;
        this.tvBalance = tvBalance;
        this.tvUseTime = tvUseTime;
        this.useStatusLl = useStatusLl;
    }

    @NonNull
    public static FragmentDialogPcRunningConfigUsestatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogPcRunningConfigUsestatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentDialogPcRunningConfigUsestatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_pc_running_config_usestatus, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogPcRunningConfigUsestatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogPcRunningConfigUsestatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentDialogPcRunningConfigUsestatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_pc_running_config_usestatus, null, false, component);
    }

    public static FragmentDialogPcRunningConfigUsestatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogPcRunningConfigUsestatusBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDialogPcRunningConfigUsestatusBinding) bind(component, view, R.layout.fragment_dialog_pc_running_config_usestatus);
    }
}

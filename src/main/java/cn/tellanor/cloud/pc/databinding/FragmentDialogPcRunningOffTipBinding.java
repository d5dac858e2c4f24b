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

public abstract class FragmentDialogPcRunningOffTipBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button cancelBtn;

    @NonNull
    public final android.widget.Button okBtn;

    @NonNull
    public final android.view.View touchOutside;

    @NonNull
    public final android.widget.TextView tvUseG;

    @NonNull
    public final android.widget.TextView tvUseTime;

    protected FragmentDialogPcRunningOffTipBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button cancelBtn
            , android.widget.Button okBtn
            , android.view.View touchOutside
            , android.widget.TextView tvUseG
            , android.widget.TextView tvUseTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelBtn = cancelBtn;
        this.okBtn = okBtn;
        this.touchOutside = touchOutside;
        this.tvUseG = tvUseG;
        this.tvUseTime = tvUseTime;
    }

    @NonNull
    public static FragmentDialogPcRunningOffTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogPcRunningOffTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentDialogPcRunningOffTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_pc_running_off_tip, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogPcRunningOffTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogPcRunningOffTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentDialogPcRunningOffTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_pc_running_off_tip, null, false, component);
    }

    public static FragmentDialogPcRunningOffTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogPcRunningOffTipBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDialogPcRunningOffTipBinding) bind(component, view, R.layout.fragment_dialog_pc_running_off_tip);
    }
}

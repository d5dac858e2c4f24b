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

public abstract class DialogReportBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RadioGroup rgGroup;

    @NonNull
    public final android.widget.TextView tvSure;

    protected DialogReportBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RadioGroup rgGroup
            , android.widget.TextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rgGroup = rgGroup;
        this.tvSure = tvSure;
    }

    @NonNull
    public static DialogReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_report, root, attachToRoot, component);
    }

    @NonNull
    public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_report, null, false, component);
    }

    public static DialogReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogReportBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogReportBinding) bind(component, view, R.layout.dialog_report);
    }
}

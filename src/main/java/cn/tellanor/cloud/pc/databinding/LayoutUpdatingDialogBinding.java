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

public abstract class LayoutUpdatingDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rlPro;

    @NonNull
    public final android.widget.TextView tvProgress;

    @NonNull
    public final android.view.View vPro;

    protected LayoutUpdatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout rlPro
            , android.widget.TextView tvProgress
            , android.view.View vPro) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlPro = rlPro;
        this.tvProgress = tvProgress;
        this.vPro = vPro;
    }

    @NonNull
    public static LayoutUpdatingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutUpdatingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutUpdatingDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_updating_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutUpdatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutUpdatingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutUpdatingDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_updating_dialog, null, false, component);
    }

    public static LayoutUpdatingDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutUpdatingDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutUpdatingDialogBinding) bind(component, view, R.layout.layout_updating_dialog);
    }
}

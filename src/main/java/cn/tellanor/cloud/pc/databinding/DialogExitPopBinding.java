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

public abstract class DialogExitPopBinding extends ViewDataBinding {
    @NonNull
    public final cn.tellanor.cloud.pc.widget.SaveManagerItem saveItem1;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.SaveManagerItem saveItem2;

    protected DialogExitPopBinding(Object _bindingComponent, View _root, int _localFieldCount
            , cn.tellanor.cloud.pc.widget.SaveManagerItem saveItem1
            , cn.tellanor.cloud.pc.widget.SaveManagerItem saveItem2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveItem1 = saveItem1;
        this.saveItem2 = saveItem2;
    }

    @NonNull
    public static DialogExitPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogExitPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogExitPopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_exit_pop, root, attachToRoot, component);
    }

    @NonNull
    public static DialogExitPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogExitPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogExitPopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_exit_pop, null, false, component);
    }

    public static DialogExitPopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogExitPopBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogExitPopBinding) bind(component, view, R.layout.dialog_exit_pop);
    }
}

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

public abstract class DialogEditVirtualpadPopBinding extends ViewDataBinding {
    @NonNull
    public final cn.tellanor.cloud.pc.widget.SaveManagerItem item1;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.SaveManagerItem item2;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.SaveManagerItem item3;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.SaveManagerItem item4;

    protected DialogEditVirtualpadPopBinding(Object _bindingComponent, View _root, int _localFieldCount
            , cn.tellanor.cloud.pc.widget.SaveManagerItem item1
            , cn.tellanor.cloud.pc.widget.SaveManagerItem item2
            , cn.tellanor.cloud.pc.widget.SaveManagerItem item3
            , cn.tellanor.cloud.pc.widget.SaveManagerItem item4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
    }

    @NonNull
    public static DialogEditVirtualpadPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEditVirtualpadPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogEditVirtualpadPopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_virtualpad_pop, root, attachToRoot, component);
    }

    @NonNull
    public static DialogEditVirtualpadPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEditVirtualpadPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogEditVirtualpadPopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_virtualpad_pop, null, false, component);
    }

    public static DialogEditVirtualpadPopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogEditVirtualpadPopBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogEditVirtualpadPopBinding) bind(component, view, R.layout.dialog_edit_virtualpad_pop);
    }
}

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

public abstract class DlActivityPcKeyboardDemoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText editText;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.keyboard.CustomKeyboardEditView keyboard;

    protected DlActivityPcKeyboardDemoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText editText
            , cn.tellanor.cloud.pc.widget.keyboard.CustomKeyboardEditView keyboard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.keyboard = keyboard;
    }

    @NonNull
    public static DlActivityPcKeyboardDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DlActivityPcKeyboardDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DlActivityPcKeyboardDemoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dl_activity_pc_keyboard_demo, root, attachToRoot, component);
    }

    @NonNull
    public static DlActivityPcKeyboardDemoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DlActivityPcKeyboardDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DlActivityPcKeyboardDemoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dl_activity_pc_keyboard_demo, null, false, component);
    }

    public static DlActivityPcKeyboardDemoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DlActivityPcKeyboardDemoBinding bind(@NonNull View view, @Nullable Object component) {
        return (DlActivityPcKeyboardDemoBinding) bind(component, view, R.layout.dl_activity_pc_keyboard_demo);
    }
}

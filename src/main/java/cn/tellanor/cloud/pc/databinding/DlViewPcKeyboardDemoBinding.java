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

public abstract class DlViewPcKeyboardDemoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText dlEditText;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.keyboard.CustomKeyboardView dlKeyboard;

    protected DlViewPcKeyboardDemoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText dlEditText
            , cn.tellanor.cloud.pc.widget.keyboard.CustomKeyboardView dlKeyboard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dlEditText = dlEditText;
        this.dlKeyboard = dlKeyboard;
    }

    @NonNull
    public static DlViewPcKeyboardDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DlViewPcKeyboardDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DlViewPcKeyboardDemoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dl_view_pc_keyboard_demo, root, attachToRoot, component);
    }

    @NonNull
    public static DlViewPcKeyboardDemoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DlViewPcKeyboardDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DlViewPcKeyboardDemoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dl_view_pc_keyboard_demo, null, false, component);
    }

    public static DlViewPcKeyboardDemoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DlViewPcKeyboardDemoBinding bind(@NonNull View view, @Nullable Object component) {
        return (DlViewPcKeyboardDemoBinding) bind(component, view, R.layout.dl_view_pc_keyboard_demo);
    }
}

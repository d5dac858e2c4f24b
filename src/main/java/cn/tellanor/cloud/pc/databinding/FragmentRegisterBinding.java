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

public abstract class FragmentRegisterBinding extends ViewDataBinding {
    @NonNull
    public final cn.tellanor.cloud.pc.widget.TellanorEditText codeLayout;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.TellanorEditText pwdLayout;

    @NonNull
    public final android.widget.Button registerBtn;

    @NonNull
    public final android.widget.TextView sendtipsTv;

    protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , cn.tellanor.cloud.pc.widget.TellanorEditText codeLayout
            , cn.tellanor.cloud.pc.widget.TellanorEditText pwdLayout
            , android.widget.Button registerBtn
            , android.widget.TextView sendtipsTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeLayout = codeLayout;
        this.pwdLayout = pwdLayout;
        this.registerBtn = registerBtn;
        this.sendtipsTv = sendtipsTv;
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register, null, false, component);
    }

    public static FragmentRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRegisterBinding) bind(component, view, R.layout.fragment_register);
    }
}

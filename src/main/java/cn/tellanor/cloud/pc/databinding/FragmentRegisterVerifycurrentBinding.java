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

public abstract class FragmentRegisterVerifycurrentBinding extends ViewDataBinding {
    @NonNull
    public final cn.tellanor.cloud.pc.widget.TellanorEditText codeLayout;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.TellanorEditText newAccountLayout;

    @NonNull
    public final android.widget.Button nextBtn;

    @NonNull
    public final android.widget.TextView sendtipsTv;

    protected FragmentRegisterVerifycurrentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , cn.tellanor.cloud.pc.widget.TellanorEditText codeLayout
            , cn.tellanor.cloud.pc.widget.TellanorEditText newAccountLayout
            , android.widget.Button nextBtn
            , android.widget.TextView sendtipsTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeLayout = codeLayout;
        this.newAccountLayout = newAccountLayout;
        this.nextBtn = nextBtn;
        this.sendtipsTv = sendtipsTv;
    }

    @NonNull
    public static FragmentRegisterVerifycurrentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegisterVerifycurrentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentRegisterVerifycurrentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register_verifycurrent, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRegisterVerifycurrentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegisterVerifycurrentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentRegisterVerifycurrentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register_verifycurrent, null, false, component);
    }

    public static FragmentRegisterVerifycurrentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRegisterVerifycurrentBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRegisterVerifycurrentBinding) bind(component, view, R.layout.fragment_register_verifycurrent);
    }
}

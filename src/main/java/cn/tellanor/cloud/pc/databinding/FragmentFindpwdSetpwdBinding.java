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

public abstract class FragmentFindpwdSetpwdBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button okBtn;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.TellanorEditText pwdLayout;

    protected FragmentFindpwdSetpwdBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button okBtn
            , cn.tellanor.cloud.pc.widget.TellanorEditText pwdLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okBtn = okBtn;
        this.pwdLayout = pwdLayout;
    }

    @NonNull
    public static FragmentFindpwdSetpwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFindpwdSetpwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentFindpwdSetpwdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_findpwd_setpwd, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFindpwdSetpwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFindpwdSetpwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentFindpwdSetpwdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_findpwd_setpwd, null, false, component);
    }

    public static FragmentFindpwdSetpwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFindpwdSetpwdBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFindpwdSetpwdBinding) bind(component, view, R.layout.fragment_findpwd_setpwd);
    }
}

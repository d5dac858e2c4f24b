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

public abstract class ActivitySetPwdBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnChangePwd;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.TellanorEditText pwd1Layout;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.TellanorEditText pwd2Layout;

    protected ActivitySetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnChangePwd
            , cn.tellanor.cloud.pc.widget.TellanorEditText pwd1Layout
            , cn.tellanor.cloud.pc.widget.TellanorEditText pwd2Layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChangePwd = btnChangePwd;
        this.pwd1Layout = pwd1Layout;
        this.pwd2Layout = pwd2Layout;
    }

    @NonNull
    public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySetPwdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_pwd, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySetPwdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_pwd, null, false, component);
    }

    public static ActivitySetPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetPwdBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySetPwdBinding) bind(component, view, R.layout.activity_set_pwd);
    }
}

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

public abstract class ActivityLoginNewBinding extends ViewDataBinding {
    @NonNull
    public final cn.tellanor.cloud.pc.widget.TellanorEditText accountLayout;

    @NonNull
    public final ViewLoginOtherIncludeBinding llOther;

    @NonNull
    public final android.widget.Button loginBtn;

    @NonNull
    public final android.widget.TextView loginFindpwdTv;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.TellanorEditText pwdLayout;

    @NonNull
    public final android.widget.TextView tvHostType;

    @NonNull
    public final android.widget.TextView tvLoginCodeTip;

    @NonNull
    public final android.widget.TextView tvTypeTitle;

    @NonNull
    public final android.widget.TextView userAgreenTv;

    protected ActivityLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , cn.tellanor.cloud.pc.widget.TellanorEditText accountLayout
            , ViewLoginOtherIncludeBinding llOther
            , android.widget.Button loginBtn
            , android.widget.TextView loginFindpwdTv
            , cn.tellanor.cloud.pc.widget.TellanorEditText pwdLayout
            , android.widget.TextView tvHostType
            , android.widget.TextView tvLoginCodeTip
            , android.widget.TextView tvTypeTitle
            , android.widget.TextView userAgreenTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountLayout = accountLayout;
        this.llOther = llOther;
        this.loginBtn = loginBtn;
        this.loginFindpwdTv = loginFindpwdTv;
        this.pwdLayout = pwdLayout;
        this.tvHostType = tvHostType;
        this.tvLoginCodeTip = tvLoginCodeTip;
        this.tvTypeTitle = tvTypeTitle;
        this.userAgreenTv = userAgreenTv;
    }

    @NonNull
    public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLoginNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_new, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityLoginNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_new, null, false, component);
    }

    public static ActivityLoginNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginNewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginNewBinding) bind(component, view, R.layout.activity_login_new);
    }
}

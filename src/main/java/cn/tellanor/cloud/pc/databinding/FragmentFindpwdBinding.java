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

public abstract class FragmentFindpwdBinding extends ViewDataBinding {
    @NonNull
    public final cn.tellanor.cloud.pc.widget.TellanorEditText accountLayout;

    @NonNull
    public final android.widget.Button nextBtn;

    protected FragmentFindpwdBinding(Object _bindingComponent, View _root, int _localFieldCount
            , cn.tellanor.cloud.pc.widget.TellanorEditText accountLayout
            , android.widget.Button nextBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountLayout = accountLayout;
        this.nextBtn = nextBtn;
    }

    @NonNull
    public static FragmentFindpwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFindpwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentFindpwdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_findpwd, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFindpwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFindpwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentFindpwdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_findpwd, null, false, component);
    }

    public static FragmentFindpwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFindpwdBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFindpwdBinding) bind(component, view, R.layout.fragment_findpwd);
    }
}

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

public abstract class ViewLoginOtherIncludeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llLoginType1;

    @NonNull
    public final android.widget.LinearLayout llLoginType2;

    @NonNull
    public final android.widget.LinearLayout llLoginType3;

    @NonNull
    public final android.widget.TextView tvLoginType1;

    @NonNull
    public final android.widget.TextView tvLoginType2;

    @NonNull
    public final android.widget.TextView tvLoginType3;

    @NonNull
    public final android.view.View vLoginType1;

    @NonNull
    public final android.view.View vLoginType2;

    @NonNull
    public final android.view.View vLoginType3;

    protected ViewLoginOtherIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout llLoginType1
            , android.widget.LinearLayout llLoginType2
            , android.widget.LinearLayout llLoginType3
            , android.widget.TextView tvLoginType1
            , android.widget.TextView tvLoginType2
            , android.widget.TextView tvLoginType3
            , android.view.View vLoginType1
            , android.view.View vLoginType2
            , android.view.View vLoginType3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLoginType1 = llLoginType1;
        this.llLoginType2 = llLoginType2;
        this.llLoginType3 = llLoginType3;
        this.tvLoginType1 = tvLoginType1;
        this.tvLoginType2 = tvLoginType2;
        this.tvLoginType3 = tvLoginType3;
        this.vLoginType1 = vLoginType1;
        this.vLoginType2 = vLoginType2;
        this.vLoginType3 = vLoginType3;
    }

    @NonNull
    public static ViewLoginOtherIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewLoginOtherIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewLoginOtherIncludeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_login_other_include, root, attachToRoot, component);
    }

    @NonNull
    public static ViewLoginOtherIncludeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewLoginOtherIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewLoginOtherIncludeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_login_other_include, null, false, component);
    }

    public static ViewLoginOtherIncludeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewLoginOtherIncludeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewLoginOtherIncludeBinding) bind(component, view, R.layout.view_login_other_include);
    }
}

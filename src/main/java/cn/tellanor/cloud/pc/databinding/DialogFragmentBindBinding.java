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

public abstract class DialogFragmentBindBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v4.view.ViewPager activityLoginViewpager;

    @NonNull
    public final android.widget.Button btnClose;

    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

    protected DialogFragmentBindBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.support.v4.view.ViewPager activityLoginViewpager
            , android.widget.Button btnClose
            , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityLoginViewpager = activityLoginViewpager;
        this.btnClose = btnClose;
        this.magicIndicator = magicIndicator;
    }

    @NonNull
    public static DialogFragmentBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFragmentBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogFragmentBindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_bind, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFragmentBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFragmentBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogFragmentBindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_bind, null, false, component);
    }

    public static DialogFragmentBindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogFragmentBindBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogFragmentBindBinding) bind(component, view, R.layout.dialog_fragment_bind);
    }
}

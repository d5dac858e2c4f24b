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

public abstract class DialogChooseRegionPopBinding extends ViewDataBinding {
    @NonNull
    public final cn.tellanor.cloud.pc.widget.SaveManagerItem itemCancel;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.SaveManagerItem itemChoose;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.SaveManagerItem itemSpeedTest;

    protected DialogChooseRegionPopBinding(Object _bindingComponent, View _root, int _localFieldCount
            , cn.tellanor.cloud.pc.widget.SaveManagerItem itemCancel
            , cn.tellanor.cloud.pc.widget.SaveManagerItem itemChoose
            , cn.tellanor.cloud.pc.widget.SaveManagerItem itemSpeedTest) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCancel = itemCancel;
        this.itemChoose = itemChoose;
        this.itemSpeedTest = itemSpeedTest;
    }

    @NonNull
    public static DialogChooseRegionPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChooseRegionPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogChooseRegionPopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_choose_region_pop, root, attachToRoot, component);
    }

    @NonNull
    public static DialogChooseRegionPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChooseRegionPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogChooseRegionPopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_choose_region_pop, null, false, component);
    }

    public static DialogChooseRegionPopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogChooseRegionPopBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogChooseRegionPopBinding) bind(component, view, R.layout.dialog_choose_region_pop);
    }
}

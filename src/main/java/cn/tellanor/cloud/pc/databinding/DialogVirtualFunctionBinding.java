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

public abstract class DialogVirtualFunctionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView virtualPadCancelSaveBtn;

    @NonNull
    public final android.widget.LinearLayout virtualPadCancelSaveLayout;

    @NonNull
    public final android.widget.TextView virtualPadCancelSaveTv;

    @NonNull
    public final android.widget.ImageView virtualPadMoreSettingBtn;

    @NonNull
    public final android.widget.LinearLayout virtualPadMoreSettingLayout;

    @NonNull
    public final android.widget.TextView virtualPadMoreSettingTv;

    @NonNull
    public final android.widget.ImageView virtualPadSaveBtn;

    @NonNull
    public final android.widget.LinearLayout virtualPadSaveLayout;

    @NonNull
    public final android.widget.TextView virtualPadSaveTv;

    @NonNull
    public final android.widget.ImageView virtualPadSetDefaultBtn;

    @NonNull
    public final android.widget.LinearLayout virtualPadSetDefaultLayout;

    @NonNull
    public final android.widget.TextView virtualPadSetDefaultTv;

    @NonNull
    public final android.widget.ImageView virtualRecoveryBtn;

    @NonNull
    public final android.widget.LinearLayout virtualRecoveryLayout;

    @NonNull
    public final android.widget.TextView virtualRecoveryTv;

    protected DialogVirtualFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView virtualPadCancelSaveBtn
            , android.widget.LinearLayout virtualPadCancelSaveLayout
            , android.widget.TextView virtualPadCancelSaveTv
            , android.widget.ImageView virtualPadMoreSettingBtn
            , android.widget.LinearLayout virtualPadMoreSettingLayout
            , android.widget.TextView virtualPadMoreSettingTv
            , android.widget.ImageView virtualPadSaveBtn
            , android.widget.LinearLayout virtualPadSaveLayout
            , android.widget.TextView virtualPadSaveTv
            , android.widget.ImageView virtualPadSetDefaultBtn
            , android.widget.LinearLayout virtualPadSetDefaultLayout
            , android.widget.TextView virtualPadSetDefaultTv
            , android.widget.ImageView virtualRecoveryBtn
            , android.widget.LinearLayout virtualRecoveryLayout
            , android.widget.TextView virtualRecoveryTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.virtualPadCancelSaveBtn = virtualPadCancelSaveBtn;
        this.virtualPadCancelSaveLayout = virtualPadCancelSaveLayout;
        this.virtualPadCancelSaveTv = virtualPadCancelSaveTv;
        this.virtualPadMoreSettingBtn = virtualPadMoreSettingBtn;
        this.virtualPadMoreSettingLayout = virtualPadMoreSettingLayout;
        this.virtualPadMoreSettingTv = virtualPadMoreSettingTv;
        this.virtualPadSaveBtn = virtualPadSaveBtn;
        this.virtualPadSaveLayout = virtualPadSaveLayout;
        this.virtualPadSaveTv = virtualPadSaveTv;
        this.virtualPadSetDefaultBtn = virtualPadSetDefaultBtn;
        this.virtualPadSetDefaultLayout = virtualPadSetDefaultLayout;
        this.virtualPadSetDefaultTv = virtualPadSetDefaultTv;
        this.virtualRecoveryBtn = virtualRecoveryBtn;
        this.virtualRecoveryLayout = virtualRecoveryLayout;
        this.virtualRecoveryTv = virtualRecoveryTv;
    }

    @NonNull
    public static DialogVirtualFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVirtualFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogVirtualFunctionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_virtual_function, root, attachToRoot, component);
    }

    @NonNull
    public static DialogVirtualFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVirtualFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogVirtualFunctionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_virtual_function, null, false, component);
    }

    public static DialogVirtualFunctionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogVirtualFunctionBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogVirtualFunctionBinding) bind(component, view, R.layout.dialog_virtual_function);
    }
}

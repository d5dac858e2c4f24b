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

public abstract class DialogRecoveryVirtualPadBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout aLayout;

    @NonNull
    public final android.widget.LinearLayout bLayout;

    @NonNull
    public final android.widget.LinearLayout backLayout;

    @NonNull
    public final android.widget.ImageView closeIcon;

    @NonNull
    public final android.widget.LinearLayout directionLayout;

    @NonNull
    public final android.widget.LinearLayout lLayout;

    @NonNull
    public final android.widget.LinearLayout lbLayout;

    @NonNull
    public final android.widget.LinearLayout ltLayout;

    @NonNull
    public final android.widget.LinearLayout rLayout;

    @NonNull
    public final android.widget.LinearLayout rbLayout;

    @NonNull
    public final android.widget.LinearLayout rsLayout;

    @NonNull
    public final android.widget.LinearLayout rtLayout;

    @NonNull
    public final android.widget.LinearLayout startLayout;

    @NonNull
    public final android.widget.LinearLayout xLayout;

    @NonNull
    public final android.widget.LinearLayout yLayout;

    protected DialogRecoveryVirtualPadBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout aLayout
            , android.widget.LinearLayout bLayout
            , android.widget.LinearLayout backLayout
            , android.widget.ImageView closeIcon
            , android.widget.LinearLayout directionLayout
            , android.widget.LinearLayout lLayout
            , android.widget.LinearLayout lbLayout
            , android.widget.LinearLayout ltLayout
            , android.widget.LinearLayout rLayout
            , android.widget.LinearLayout rbLayout
            , android.widget.LinearLayout rsLayout
            , android.widget.LinearLayout rtLayout
            , android.widget.LinearLayout startLayout
            , android.widget.LinearLayout xLayout
            , android.widget.LinearLayout yLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aLayout = aLayout;
        this.bLayout = bLayout;
        this.backLayout = backLayout;
        this.closeIcon = closeIcon;
        this.directionLayout = directionLayout;
        this.lLayout = lLayout;
        this.lbLayout = lbLayout;
        this.ltLayout = ltLayout;
        this.rLayout = rLayout;
        this.rbLayout = rbLayout;
        this.rsLayout = rsLayout;
        this.rtLayout = rtLayout;
        this.startLayout = startLayout;
        this.xLayout = xLayout;
        this.yLayout = yLayout;
    }

    @NonNull
    public static DialogRecoveryVirtualPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRecoveryVirtualPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogRecoveryVirtualPadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_recovery_virtual_pad, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRecoveryVirtualPadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRecoveryVirtualPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogRecoveryVirtualPadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_recovery_virtual_pad, null, false, component);
    }

    public static DialogRecoveryVirtualPadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogRecoveryVirtualPadBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogRecoveryVirtualPadBinding) bind(component, view, R.layout.dialog_recovery_virtual_pad);
    }
}

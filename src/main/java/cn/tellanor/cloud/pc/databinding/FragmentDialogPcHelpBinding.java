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

public abstract class FragmentDialogPcHelpBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnClose;

    @NonNull
    public final android.widget.ImageView ivHelp;

    @NonNull
    public final cn.tellanor.models.common.widget.pageview.MZBannerView mzBanner;

    protected FragmentDialogPcHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnClose
            , android.widget.ImageView ivHelp
            , cn.tellanor.models.common.widget.pageview.MZBannerView mzBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.ivHelp = ivHelp;
        this.mzBanner = mzBanner;
    }

    @NonNull
    public static FragmentDialogPcHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogPcHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentDialogPcHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_pc_help, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogPcHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogPcHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentDialogPcHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_pc_help, null, false, component);
    }

    public static FragmentDialogPcHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogPcHelpBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDialogPcHelpBinding) bind(component, view, R.layout.fragment_dialog_pc_help);
    }
}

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

public abstract class FragmentDialogPcRunningConfigBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnClose;

    @NonNull
    public final android.widget.Button btnHelp;

    @NonNull
    public final android.widget.Button btnOff;

    @NonNull
    public final android.widget.Button btnTime;

    @NonNull
    public final android.widget.Button btnVideo;

    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

    @NonNull
    public final android.support.v4.view.ViewPager vPager;

    protected FragmentDialogPcRunningConfigBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnClose
            , android.widget.Button btnHelp
            , android.widget.Button btnOff
            , android.widget.Button btnTime
            , android.widget.Button btnVideo
            , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
            , android.support.v4.view.ViewPager vPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnHelp = btnHelp;
        this.btnOff = btnOff;
        this.btnTime = btnTime;
        this.btnVideo = btnVideo;
        this.magicIndicator = magicIndicator;
        this.vPager = vPager;
    }

    @NonNull
    public static FragmentDialogPcRunningConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogPcRunningConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentDialogPcRunningConfigBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_pc_running_config, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogPcRunningConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogPcRunningConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentDialogPcRunningConfigBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_pc_running_config, null, false, component);
    }

    public static FragmentDialogPcRunningConfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogPcRunningConfigBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDialogPcRunningConfigBinding) bind(component, view, R.layout.fragment_dialog_pc_running_config);
    }
}

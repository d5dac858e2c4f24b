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

public abstract class FragmentDialogPcRunningKeyboardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnBuy;

    @NonNull
    public final android.widget.Button btnClose;

    @NonNull
    public final cn.tellanor.models.common.widget.StateRecyclerView rv;

    @NonNull
    public final android.view.View touchOutside;

    protected FragmentDialogPcRunningKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnBuy
            , android.widget.Button btnClose
            , cn.tellanor.models.common.widget.StateRecyclerView rv
            , android.view.View touchOutside) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuy = btnBuy;
        this.btnClose = btnClose;
        this.rv = rv;
        this.touchOutside = touchOutside;
    }

    @NonNull
    public static FragmentDialogPcRunningKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogPcRunningKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentDialogPcRunningKeyboardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_pc_running_keyboard, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogPcRunningKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogPcRunningKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentDialogPcRunningKeyboardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_pc_running_keyboard, null, false, component);
    }

    public static FragmentDialogPcRunningKeyboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogPcRunningKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDialogPcRunningKeyboardBinding) bind(component, view, R.layout.fragment_dialog_pc_running_keyboard);
    }
}

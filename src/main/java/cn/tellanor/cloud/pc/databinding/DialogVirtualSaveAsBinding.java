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

public abstract class DialogVirtualSaveAsBinding extends ViewDataBinding {
    @NonNull
    public final cn.tellanor.models.common.widget.StateRecyclerView gamepadRv;

    protected DialogVirtualSaveAsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , cn.tellanor.models.common.widget.StateRecyclerView gamepadRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gamepadRv = gamepadRv;
    }

    @NonNull
    public static DialogVirtualSaveAsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVirtualSaveAsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogVirtualSaveAsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_virtual_save_as, root, attachToRoot, component);
    }

    @NonNull
    public static DialogVirtualSaveAsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVirtualSaveAsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogVirtualSaveAsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_virtual_save_as, null, false, component);
    }

    public static DialogVirtualSaveAsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogVirtualSaveAsBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogVirtualSaveAsBinding) bind(component, view, R.layout.dialog_virtual_save_as);
    }
}

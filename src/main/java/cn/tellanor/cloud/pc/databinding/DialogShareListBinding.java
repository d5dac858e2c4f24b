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

public abstract class DialogShareListBinding extends ViewDataBinding {
    @NonNull
    public final cn.tellanor.cloud.pc.share.ShareListView shareListView;

    protected DialogShareListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , cn.tellanor.cloud.pc.share.ShareListView shareListView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareListView = shareListView;
    }

    @NonNull
    public static DialogShareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogShareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogShareListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_share_list, root, attachToRoot, component);
    }

    @NonNull
    public static DialogShareListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogShareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogShareListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_share_list, null, false, component);
    }

    public static DialogShareListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogShareListBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogShareListBinding) bind(component, view, R.layout.dialog_share_list);
    }
}

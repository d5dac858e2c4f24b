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

public abstract class FragmentShareCenterBinding extends ViewDataBinding {
    @NonNull
    public final cn.tellanor.cloud.pc.share.ShareListView shareListView;

    @NonNull
    public final android.widget.TextView tvClose;

    protected FragmentShareCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , cn.tellanor.cloud.pc.share.ShareListView shareListView
            , android.widget.TextView tvClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareListView = shareListView;
        this.tvClose = tvClose;
    }

    @NonNull
    public static FragmentShareCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShareCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentShareCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_share_center, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentShareCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShareCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentShareCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_share_center, null, false, component);
    }

    public static FragmentShareCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShareCenterBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentShareCenterBinding) bind(component, view, R.layout.fragment_share_center);
    }
}

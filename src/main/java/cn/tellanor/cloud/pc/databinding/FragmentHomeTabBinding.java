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

public abstract class FragmentHomeTabBinding extends ViewDataBinding {
    @NonNull
    public final cn.tellanor.models.common.widget.listview.FooterRecyclerView svView;

    protected FragmentHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount
            , cn.tellanor.models.common.widget.listview.FooterRecyclerView svView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.svView = svView;
    }

    @NonNull
    public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentHomeTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_tab, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentHomeTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_tab, null, false, component);
    }

    public static FragmentHomeTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeTabBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHomeTabBinding) bind(component, view, R.layout.fragment_home_tab);
    }
}

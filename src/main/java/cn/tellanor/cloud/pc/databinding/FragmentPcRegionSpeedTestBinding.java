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

public abstract class FragmentPcRegionSpeedTestBinding extends ViewDataBinding {
    @NonNull
    public final cn.tellanor.models.common.widget.StateRecyclerView rv;

    protected FragmentPcRegionSpeedTestBinding(Object _bindingComponent, View _root, int _localFieldCount
            , cn.tellanor.models.common.widget.StateRecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
    }

    @NonNull
    public static FragmentPcRegionSpeedTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPcRegionSpeedTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentPcRegionSpeedTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pc_region_speed_test, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPcRegionSpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPcRegionSpeedTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentPcRegionSpeedTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pc_region_speed_test, null, false, component);
    }

    public static FragmentPcRegionSpeedTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPcRegionSpeedTestBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPcRegionSpeedTestBinding) bind(component, view, R.layout.fragment_pc_region_speed_test);
    }
}

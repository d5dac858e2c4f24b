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

public abstract class FragmentGameListBinding extends ViewDataBinding {
    protected FragmentGameListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentGameListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentGameListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_list, null, false, component);
    }

    public static FragmentGameListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGameListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentGameListBinding) bind(component, view, R.layout.fragment_game_list);
    }
}

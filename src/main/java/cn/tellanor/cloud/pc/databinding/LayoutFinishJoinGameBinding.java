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

public abstract class LayoutFinishJoinGameBinding extends ViewDataBinding {
    protected LayoutFinishJoinGameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutFinishJoinGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutFinishJoinGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutFinishJoinGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_finish_join_game, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutFinishJoinGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutFinishJoinGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutFinishJoinGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_finish_join_game, null, false, component);
    }

    public static LayoutFinishJoinGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutFinishJoinGameBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutFinishJoinGameBinding) bind(component, view, R.layout.layout_finish_join_game);
    }
}

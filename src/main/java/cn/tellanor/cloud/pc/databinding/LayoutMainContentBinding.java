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

public abstract class LayoutMainContentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flContent;

    @NonNull
    public final cn.tellanor.cloud.pc.common.widget.PCTabLayoutView tlView;

    protected LayoutMainContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout flContent
            , cn.tellanor.cloud.pc.common.widget.PCTabLayoutView tlView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.tlView = tlView;
    }

    @NonNull
    public static LayoutMainContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMainContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutMainContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_main_content, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMainContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMainContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutMainContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_main_content, null, false, component);
    }

    public static LayoutMainContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMainContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutMainContentBinding) bind(component, view, R.layout.layout_main_content);
    }
}

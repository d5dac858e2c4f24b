package cn.tellanor.gloudutils.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.tellanor.gloudutils.R;

public abstract class ItemWindowListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvText;

    @Bindable
    protected java.lang.String mText;

    protected ItemWindowListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvText = tvText;
    }

    public abstract void setText(@Nullable java.lang.String text);

    @Nullable
    public java.lang.String getText() {
        return mText;
    }

    @NonNull
    public static ItemWindowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWindowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemWindowListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_window_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWindowListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWindowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemWindowListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_window_list, null, false, component);
    }

    public static ItemWindowListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemWindowListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemWindowListBinding) bind(component, view, R.layout.item_window_list);
    }
}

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

public abstract class ItemForegroundImageBinding extends ViewDataBinding {
    @NonNull
    public final cn.tellanor.cloud.pc.widget.ForegroundImageLayout flLayout;

    @Bindable
    protected java.lang.String mBackgroundUrl;

    @Bindable
    protected java.lang.String mForegroundName;

    @Bindable
    protected java.lang.String mForegroundUrl;

    @Bindable
    protected java.lang.String mHeadUrl;

    protected ItemForegroundImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , cn.tellanor.cloud.pc.widget.ForegroundImageLayout flLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flLayout = flLayout;
    }

    public abstract void setBackgroundUrl(@Nullable java.lang.String backgroundUrl);

    @Nullable
    public java.lang.String getBackgroundUrl() {
        return mBackgroundUrl;
    }

    public abstract void setForegroundName(@Nullable java.lang.String foregroundName);

    @Nullable
    public java.lang.String getForegroundName() {
        return mForegroundName;
    }

    public abstract void setForegroundUrl(@Nullable java.lang.String foregroundUrl);

    @Nullable
    public java.lang.String getForegroundUrl() {
        return mForegroundUrl;
    }

    public abstract void setHeadUrl(@Nullable java.lang.String headUrl);

    @Nullable
    public java.lang.String getHeadUrl() {
        return mHeadUrl;
    }

    @NonNull
    public static ItemForegroundImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemForegroundImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemForegroundImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_foreground_image, root, attachToRoot, component);
    }

    @NonNull
    public static ItemForegroundImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemForegroundImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemForegroundImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_foreground_image, null, false, component);
    }

    public static ItemForegroundImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemForegroundImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemForegroundImageBinding) bind(component, view, R.layout.item_foreground_image);
    }
}

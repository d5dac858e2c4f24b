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

public abstract class ActivityPhotoviewBinding extends ViewDataBinding {
    @NonNull
    public final cn.tellanor.models.common.util.photoview.ViewPagerPhotoView vpViews;

    protected ActivityPhotoviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , cn.tellanor.models.common.util.photoview.ViewPagerPhotoView vpViews) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vpViews = vpViews;
    }

    @NonNull
    public static ActivityPhotoviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPhotoviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_photoview, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPhotoviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityPhotoviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_photoview, null, false, component);
    }

    public static ActivityPhotoviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPhotoviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPhotoviewBinding) bind(component, view, R.layout.activity_photoview);
    }
}

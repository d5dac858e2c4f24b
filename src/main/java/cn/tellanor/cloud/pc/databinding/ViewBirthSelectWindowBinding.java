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

public abstract class ViewBirthSelectWindowBinding extends ViewDataBinding {
    @NonNull
    public final cn.tellanor.models.common.widget.picker.WheelView wvDay;

    @NonNull
    public final cn.tellanor.models.common.widget.picker.WheelView wvMonth;

    @NonNull
    public final cn.tellanor.models.common.widget.picker.WheelView wvYear;

    @Bindable
    protected cn.tellanor.cloud.pc.my.MyEditPresenter.BirthSelectPopWindow mContext;

    protected ViewBirthSelectWindowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , cn.tellanor.models.common.widget.picker.WheelView wvDay
            , cn.tellanor.models.common.widget.picker.WheelView wvMonth
            , cn.tellanor.models.common.widget.picker.WheelView wvYear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wvDay = wvDay;
        this.wvMonth = wvMonth;
        this.wvYear = wvYear;
    }

    public abstract void setContext(@Nullable cn.tellanor.cloud.pc.my.MyEditPresenter.BirthSelectPopWindow context);

    @Nullable
    public cn.tellanor.cloud.pc.my.MyEditPresenter.BirthSelectPopWindow getContext() {
        return mContext;
    }

    @NonNull
    public static ViewBirthSelectWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBirthSelectWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewBirthSelectWindowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_birth_select_window, root, attachToRoot, component);
    }

    @NonNull
    public static ViewBirthSelectWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBirthSelectWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewBirthSelectWindowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_birth_select_window, null, false, component);
    }

    public static ViewBirthSelectWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewBirthSelectWindowBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewBirthSelectWindowBinding) bind(component, view, R.layout.view_birth_select_window);
    }
}

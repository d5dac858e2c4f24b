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

public abstract class ViewMyEditSexListBinding extends ViewDataBinding {
    @NonNull
    public final cn.tellanor.models.common.widget.picker.WheelView wvSex;

    @Bindable
    protected cn.tellanor.cloud.pc.my.MyEditPresenter.SexSelectPopWindow mContext;

    protected ViewMyEditSexListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , cn.tellanor.models.common.widget.picker.WheelView wvSex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wvSex = wvSex;
    }

    public abstract void setContext(@Nullable cn.tellanor.cloud.pc.my.MyEditPresenter.SexSelectPopWindow context);

    @Nullable
    public cn.tellanor.cloud.pc.my.MyEditPresenter.SexSelectPopWindow getContext() {
        return mContext;
    }

    @NonNull
    public static ViewMyEditSexListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMyEditSexListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewMyEditSexListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_my_edit_sex_list, root, attachToRoot, component);
    }

    @NonNull
    public static ViewMyEditSexListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMyEditSexListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewMyEditSexListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_my_edit_sex_list, null, false, component);
    }

    public static ViewMyEditSexListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewMyEditSexListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewMyEditSexListBinding) bind(component, view, R.layout.view_my_edit_sex_list);
    }
}

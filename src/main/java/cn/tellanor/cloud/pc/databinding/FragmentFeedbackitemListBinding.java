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

public abstract class FragmentFeedbackitemListBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView list;

    protected FragmentFeedbackitemListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.support.v7.widget.RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    @NonNull
    public static FragmentFeedbackitemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFeedbackitemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentFeedbackitemListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feedbackitem_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFeedbackitemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFeedbackitemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentFeedbackitemListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feedbackitem_list, null, false, component);
    }

    public static FragmentFeedbackitemListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFeedbackitemListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFeedbackitemListBinding) bind(component, view, R.layout.fragment_feedbackitem_list);
    }
}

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

public abstract class FragmentCloudPcDetailBinding extends ViewDataBinding {
    @NonNull
    public final cn.tellanor.models.common.widget.pageview.MZBannerView bannerNormal;

    @Bindable
    protected cn.tellanor.cloud.pc.bean.detail.PCDetailBean mDetail;

    protected FragmentCloudPcDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , cn.tellanor.models.common.widget.pageview.MZBannerView bannerNormal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerNormal = bannerNormal;
    }

    public abstract void setDetail(@Nullable cn.tellanor.cloud.pc.bean.detail.PCDetailBean detail);

    @Nullable
    public cn.tellanor.cloud.pc.bean.detail.PCDetailBean getDetail() {
        return mDetail;
    }

    @NonNull
    public static FragmentCloudPcDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCloudPcDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentCloudPcDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cloud_pc_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCloudPcDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCloudPcDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentCloudPcDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cloud_pc_detail, null, false, component);
    }

    public static FragmentCloudPcDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCloudPcDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCloudPcDetailBinding) bind(component, view, R.layout.fragment_cloud_pc_detail);
    }
}

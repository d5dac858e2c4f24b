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

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout backdrop;

    @NonNull
    public final cn.tellanor.models.common.widget.LoadingLayout loadingLayout;

    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

    @NonNull
    public final com.scwang.smartrefresh.header.MaterialHeader mdHeader;

    @NonNull
    public final cn.tellanor.models.common.widget.pageview.MZBannerView mzBanner;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final android.view.View statusMarginBar;

    @NonNull
    public final android.widget.RelativeLayout titleBarLayout;

    @NonNull
    public final cn.tellanor.cloud.pc.common.widget.viewpager.AutoHeightViewPager vPager;

    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout backdrop
            , cn.tellanor.models.common.widget.LoadingLayout loadingLayout
            , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
            , com.scwang.smartrefresh.header.MaterialHeader mdHeader
            , cn.tellanor.models.common.widget.pageview.MZBannerView mzBanner
            , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
            , android.view.View statusMarginBar
            , android.widget.RelativeLayout titleBarLayout
            , cn.tellanor.cloud.pc.common.widget.viewpager.AutoHeightViewPager vPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backdrop = backdrop;
        this.loadingLayout = loadingLayout;
        this.magicIndicator = magicIndicator;
        this.mdHeader = mdHeader;
        this.mzBanner = mzBanner;
        this.refreshLayout = refreshLayout;
        this.statusMarginBar = statusMarginBar;
        this.titleBarLayout = titleBarLayout;
        this.vPager = vPager;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHomeBinding) bind(component, view, R.layout.fragment_home);
    }
}

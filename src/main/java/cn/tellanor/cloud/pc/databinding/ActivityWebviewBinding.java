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

public abstract class ActivityWebviewBinding extends ViewDataBinding {
    @NonNull
    public final cn.tellanor.models.common.widget.LoadingLayout llLayout;

    @NonNull
    public final android.widget.ProgressBar pbBar;

    @NonNull
    public final android.widget.TextView tvQuestion;

    @NonNull
    public final cn.tellanor.cloud.pc.webView.X5WebView webview;

    protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , cn.tellanor.models.common.widget.LoadingLayout llLayout
            , android.widget.ProgressBar pbBar
            , android.widget.TextView tvQuestion
            , cn.tellanor.cloud.pc.webView.X5WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLayout = llLayout;
        this.pbBar = pbBar;
        this.tvQuestion = tvQuestion;
        this.webview = webview;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityWebviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityWebviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, null, false, component);
    }

    public static ActivityWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWebviewBinding) bind(component, view, R.layout.activity_webview);
    }
}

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

public abstract class ItemGameingShareVirtualListBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View clickBtn;

    @NonNull
    public final android.widget.TextView gamepadNameTv;

    @NonNull
    public final android.widget.FrameLayout gamepadView;

    @NonNull
    public final android.widget.TextView tvGameAuthorName;

    @NonNull
    public final android.widget.TextView tvZan;

    protected ItemGameingShareVirtualListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View clickBtn
            , android.widget.TextView gamepadNameTv
            , android.widget.FrameLayout gamepadView
            , android.widget.TextView tvGameAuthorName
            , android.widget.TextView tvZan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickBtn = clickBtn;
        this.gamepadNameTv = gamepadNameTv;
        this.gamepadView = gamepadView;
        this.tvGameAuthorName = tvGameAuthorName;
        this.tvZan = tvZan;
    }

    @NonNull
    public static ItemGameingShareVirtualListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGameingShareVirtualListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemGameingShareVirtualListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_gameing_share_virtual_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGameingShareVirtualListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGameingShareVirtualListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemGameingShareVirtualListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_gameing_share_virtual_list, null, false, component);
    }

    public static ItemGameingShareVirtualListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGameingShareVirtualListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemGameingShareVirtualListBinding) bind(component, view, R.layout.item_gameing_share_virtual_list);
    }
}

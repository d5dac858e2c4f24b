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

public abstract class ItemGameingVirtualListBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View clickBtn;

    @NonNull
    public final android.widget.ImageView editIcon;

    @NonNull
    public final android.widget.TextView gamepadNameTv;

    @NonNull
    public final android.widget.FrameLayout gamepadView;

    @NonNull
    public final android.widget.ImageView selectIcon;

    @NonNull
    public final android.widget.ImageView shareIcon;

    @NonNull
    public final android.widget.ImageView virtualAddIcon;

    protected ItemGameingVirtualListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View clickBtn
            , android.widget.ImageView editIcon
            , android.widget.TextView gamepadNameTv
            , android.widget.FrameLayout gamepadView
            , android.widget.ImageView selectIcon
            , android.widget.ImageView shareIcon
            , android.widget.ImageView virtualAddIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickBtn = clickBtn;
        this.editIcon = editIcon;
        this.gamepadNameTv = gamepadNameTv;
        this.gamepadView = gamepadView;
        this.selectIcon = selectIcon;
        this.shareIcon = shareIcon;
        this.virtualAddIcon = virtualAddIcon;
    }

    @NonNull
    public static ItemGameingVirtualListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGameingVirtualListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemGameingVirtualListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_gameing_virtual_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGameingVirtualListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGameingVirtualListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemGameingVirtualListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_gameing_virtual_list, null, false, component);
    }

    public static ItemGameingVirtualListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGameingVirtualListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemGameingVirtualListBinding) bind(component, view, R.layout.item_gameing_virtual_list);
    }
}

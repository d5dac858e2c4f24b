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

public abstract class DialogVirtualMoreSetBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeIcon;

    @NonNull
    public final android.widget.Button customBtn;

    @NonNull
    public final android.widget.TextView dialogTitle;

    @NonNull
    public final cn.tellanor.models.common.widget.GameSettingChooseOneWidget leftJoystickWidget;

    @NonNull
    public final android.widget.Button renameBtn;

    @NonNull
    public final cn.tellanor.models.common.widget.GameSettingChooseOneWidget rightJoystickWidget;

    @NonNull
    public final android.widget.LinearLayout seekLayout;

    @NonNull
    public final android.widget.SeekBar virtualPadSessSeekbar;

    @NonNull
    public final android.widget.TextView virtualPadSessValuseTv;

    @NonNull
    public final android.widget.SeekBar virtualPadTranSeekbar;

    @NonNull
    public final android.widget.TextView virtualPadTranValTv;

    protected DialogVirtualMoreSetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView closeIcon
            , android.widget.Button customBtn
            , android.widget.TextView dialogTitle
            , cn.tellanor.models.common.widget.GameSettingChooseOneWidget leftJoystickWidget
            , android.widget.Button renameBtn
            , cn.tellanor.models.common.widget.GameSettingChooseOneWidget rightJoystickWidget
            , android.widget.LinearLayout seekLayout
            , android.widget.SeekBar virtualPadSessSeekbar
            , android.widget.TextView virtualPadSessValuseTv
            , android.widget.SeekBar virtualPadTranSeekbar
            , android.widget.TextView virtualPadTranValTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.customBtn = customBtn;
        this.dialogTitle = dialogTitle;
        this.leftJoystickWidget = leftJoystickWidget;
        this.renameBtn = renameBtn;
        this.rightJoystickWidget = rightJoystickWidget;
        this.seekLayout = seekLayout;
        this.virtualPadSessSeekbar = virtualPadSessSeekbar;
        this.virtualPadSessValuseTv = virtualPadSessValuseTv;
        this.virtualPadTranSeekbar = virtualPadTranSeekbar;
        this.virtualPadTranValTv = virtualPadTranValTv;
    }

    @NonNull
    public static DialogVirtualMoreSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVirtualMoreSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogVirtualMoreSetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_virtual_more_set, root, attachToRoot, component);
    }

    @NonNull
    public static DialogVirtualMoreSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVirtualMoreSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogVirtualMoreSetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_virtual_more_set, null, false, component);
    }

    public static DialogVirtualMoreSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogVirtualMoreSetBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogVirtualMoreSetBinding) bind(component, view, R.layout.dialog_virtual_more_set);
    }
}

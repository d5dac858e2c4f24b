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

public abstract class FragmentSettingBinding extends ViewDataBinding {
    @NonNull
    public final cn.tellanor.cloud.pc.widget.SettingItem changePwdItem;

    @NonNull
    public final android.widget.TextView exitTv;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.SettingItem settingitemAbout;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.SettingItem settingitemAutoChooseRegion;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.SettingItem settingitemAutoSpeed;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.SettingItem settingitemClear;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.SettingItem settingitemDebug;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.SettingItem settingitemRegion;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.SettingItem settingitemTest;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.SettingItem settingitemTimmerOff;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.SettingItem settingitemVideoQuality;

    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , cn.tellanor.cloud.pc.widget.SettingItem changePwdItem
            , android.widget.TextView exitTv
            , cn.tellanor.cloud.pc.widget.SettingItem settingitemAbout
            , cn.tellanor.cloud.pc.widget.SettingItem settingitemAutoChooseRegion
            , cn.tellanor.cloud.pc.widget.SettingItem settingitemAutoSpeed
            , cn.tellanor.cloud.pc.widget.SettingItem settingitemClear
            , cn.tellanor.cloud.pc.widget.SettingItem settingitemDebug
            , cn.tellanor.cloud.pc.widget.SettingItem settingitemRegion
            , cn.tellanor.cloud.pc.widget.SettingItem settingitemTest
            , cn.tellanor.cloud.pc.widget.SettingItem settingitemTimmerOff
            , cn.tellanor.cloud.pc.widget.SettingItem settingitemVideoQuality) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changePwdItem = changePwdItem;
        this.exitTv = exitTv;
        this.settingitemAbout = settingitemAbout;
        this.settingitemAutoChooseRegion = settingitemAutoChooseRegion;
        this.settingitemAutoSpeed = settingitemAutoSpeed;
        this.settingitemClear = settingitemClear;
        this.settingitemDebug = settingitemDebug;
        this.settingitemRegion = settingitemRegion;
        this.settingitemTest = settingitemTest;
        this.settingitemTimmerOff = settingitemTimmerOff;
        this.settingitemVideoQuality = settingitemVideoQuality;
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
    }

    public static FragmentSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSettingBinding) bind(component, view, R.layout.fragment_setting);
    }
}

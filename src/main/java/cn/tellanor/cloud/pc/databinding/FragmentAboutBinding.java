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

public abstract class FragmentAboutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView aboutAppIcon;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.SettingItem aboutCurrentVersion;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.SettingItem aboutCurrentVersionItem;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.SettingItem aboutMailItem;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.SettingItem aboutQqItem;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.SettingItem aboutWebsiteItem;

    @NonNull
    public final cn.tellanor.cloud.pc.widget.SettingItem userAgreenItem;

    protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView aboutAppIcon
            , cn.tellanor.cloud.pc.widget.SettingItem aboutCurrentVersion
            , cn.tellanor.cloud.pc.widget.SettingItem aboutCurrentVersionItem
            , cn.tellanor.cloud.pc.widget.SettingItem aboutMailItem
            , cn.tellanor.cloud.pc.widget.SettingItem aboutQqItem
            , cn.tellanor.cloud.pc.widget.SettingItem aboutWebsiteItem
            , cn.tellanor.cloud.pc.widget.SettingItem userAgreenItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutAppIcon = aboutAppIcon;
        this.aboutCurrentVersion = aboutCurrentVersion;
        this.aboutCurrentVersionItem = aboutCurrentVersionItem;
        this.aboutMailItem = aboutMailItem;
        this.aboutQqItem = aboutQqItem;
        this.aboutWebsiteItem = aboutWebsiteItem;
        this.userAgreenItem = userAgreenItem;
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentAboutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAboutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about, null, false, component);
    }

    public static FragmentAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAboutBinding) bind(component, view, R.layout.fragment_about);
    }
}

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

public abstract class DialogViewVideoMoreBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvDel;

    @NonNull
    public final android.widget.TextView tvDown;

    @NonNull
    public final android.widget.TextView tvGame;

    @NonNull
    public final android.widget.TextView tvRename;

    @NonNull
    public final android.widget.TextView tvReport;

    protected DialogViewVideoMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvDel
            , android.widget.TextView tvDown
            , android.widget.TextView tvGame
            , android.widget.TextView tvRename
            , android.widget.TextView tvReport) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDel = tvDel;
        this.tvDown = tvDown;
        this.tvGame = tvGame;
        this.tvRename = tvRename;
        this.tvReport = tvReport;
    }

    @NonNull
    public static DialogViewVideoMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogViewVideoMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogViewVideoMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_view_video_more, root, attachToRoot, component);
    }

    @NonNull
    public static DialogViewVideoMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogViewVideoMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogViewVideoMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_view_video_more, null, false, component);
    }

    public static DialogViewVideoMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogViewVideoMoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogViewVideoMoreBinding) bind(component, view, R.layout.dialog_view_video_more);
    }
}

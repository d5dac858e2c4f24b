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

public abstract class LayoutTestSpeedDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnCancel1;

    @NonNull
    public final android.widget.Button btnCancel2;

    @NonNull
    public final android.widget.Button btnOk;

    @NonNull
    public final android.widget.LinearLayout llNetStatus;

    @NonNull
    public final android.widget.LinearLayout llSpeedTest;

    @NonNull
    public final android.widget.LinearLayout llTestResult;

    @NonNull
    public final android.widget.LinearLayout llTip;

    @NonNull
    public final android.widget.RelativeLayout rlPro;

    @NonNull
    public final android.widget.TextView tvContent1;

    @NonNull
    public final android.widget.TextView tvContent2;

    @NonNull
    public final android.widget.TextView tvNetDelay;

    @NonNull
    public final android.widget.TextView tvNetSpeed;

    @NonNull
    public final android.widget.TextView tvProgress;

    @NonNull
    public final android.widget.TextView tvQueuePos;

    @NonNull
    public final android.widget.TextView tvTip;

    @NonNull
    public final android.view.View vPro;

    @NonNull
    public final android.view.View vStatus;

    protected LayoutTestSpeedDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnCancel1
            , android.widget.Button btnCancel2
            , android.widget.Button btnOk
            , android.widget.LinearLayout llNetStatus
            , android.widget.LinearLayout llSpeedTest
            , android.widget.LinearLayout llTestResult
            , android.widget.LinearLayout llTip
            , android.widget.RelativeLayout rlPro
            , android.widget.TextView tvContent1
            , android.widget.TextView tvContent2
            , android.widget.TextView tvNetDelay
            , android.widget.TextView tvNetSpeed
            , android.widget.TextView tvProgress
            , android.widget.TextView tvQueuePos
            , android.widget.TextView tvTip
            , android.view.View vPro
            , android.view.View vStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel1 = btnCancel1;
        this.btnCancel2 = btnCancel2;
        this.btnOk = btnOk;
        this.llNetStatus = llNetStatus;
        this.llSpeedTest = llSpeedTest;
        this.llTestResult = llTestResult;
        this.llTip = llTip;
        this.rlPro = rlPro;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvNetDelay = tvNetDelay;
        this.tvNetSpeed = tvNetSpeed;
        this.tvProgress = tvProgress;
        this.tvQueuePos = tvQueuePos;
        this.tvTip = tvTip;
        this.vPro = vPro;
        this.vStatus = vStatus;
    }

    @NonNull
    public static LayoutTestSpeedDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTestSpeedDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutTestSpeedDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_test_speed_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutTestSpeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTestSpeedDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutTestSpeedDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_test_speed_dialog, null, false, component);
    }

    public static LayoutTestSpeedDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTestSpeedDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutTestSpeedDialogBinding) bind(component, view, R.layout.layout_test_speed_dialog);
    }
}

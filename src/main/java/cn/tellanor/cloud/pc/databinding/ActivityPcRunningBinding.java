/*
 * Abstract binding for the activity_pc_running layout that exposes 17 Button fields and one
 * LinearLayout named touch, and declares no bindable variables. The protected constructor stores
 * each view it is handed in a final field, so callers reach the views through this object rather
 * than by looking them up. The static inflate and bind methods all resolve to
 * ViewDataBinding.inflateInternal or bind with this layout id, and the overloads without a
 * component supply DataBindingUtil.getDefaultComponent(). Because the constructor takes 18 views
 * by position, any change to the fields has to keep the parameter order, the assignments and the
 * caller's arguments aligned.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

public abstract class ActivityPcRunningBinding extends ViewDataBinding {

    /**
     * The 17 Button fields follow in alphabetical order of name, with btnConfig first, and the
     * constructor takes them in that same order.
     */
    @NonNull
    public final Button btnConfig;
    @NonNull
    public final Button btnLoginCode;
    @NonNull
    public final Button btnLoginPwd;
    @NonNull
    public final Button btnTestAlipay;
    @NonNull
    public final Button btnTestClearPush;
    @NonNull
    public final Button btnTestHelp;
    @NonNull
    public final Button btnTestIme;
    @NonNull
    public final Button btnTestKeyboard;
    @NonNull
    public final Button btnTestOff;
    @NonNull
    public final Button btnTestPush;
    @NonNull
    public final Button btnTestQueueDialog;
    @NonNull
    public final Button btnTestRechargeDialog;
    @NonNull
    public final Button btnTestScreenshot;
    @NonNull
    public final Button btnTestScreenshotDialog;
    @NonNull
    public final Button btnTestShareDialog;
    @NonNull
    public final Button btnTestUpdateDialog;
    @NonNull
    public final Button btnTestWxpay;
    /**
     * The only non-button view held here; it is the last constructor argument.
     */
    @NonNull
    public final LinearLayout touch;

    /**
     * Arguments are positional and several share the Button type, so swapping two of them still
     * compiles but wires each field to the wrong view.
     */
    protected ActivityPcRunningBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnConfig
        , Button btnLoginCode
        , Button btnLoginPwd
        , Button btnTestAlipay
        , Button btnTestClearPush
        , Button btnTestHelp
        , Button btnTestIme
        , Button btnTestKeyboard
        , Button btnTestOff
        , Button btnTestPush
        , Button btnTestQueueDialog
        , Button btnTestRechargeDialog
        , Button btnTestScreenshot
        , Button btnTestScreenshotDialog
        , Button btnTestShareDialog
        , Button btnTestUpdateDialog
        , Button btnTestWxpay
        , LinearLayout touch
    ) {
        // The superclass receives the component, root and local field count before any view field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfig = btnConfig;
        this.btnLoginCode = btnLoginCode;
        this.btnLoginPwd = btnLoginPwd;
        this.btnTestAlipay = btnTestAlipay;
        this.btnTestClearPush = btnTestClearPush;
        this.btnTestHelp = btnTestHelp;
        this.btnTestIme = btnTestIme;
        this.btnTestKeyboard = btnTestKeyboard;
        this.btnTestOff = btnTestOff;
        this.btnTestPush = btnTestPush;
        this.btnTestQueueDialog = btnTestQueueDialog;
        this.btnTestRechargeDialog = btnTestRechargeDialog;
        this.btnTestScreenshot = btnTestScreenshot;
        this.btnTestScreenshotDialog = btnTestScreenshotDialog;
        this.btnTestShareDialog = btnTestShareDialog;
        this.btnTestUpdateDialog = btnTestUpdateDialog;
        this.btnTestWxpay = btnTestWxpay;
        // After this assignment every field refers to the view passed in; none is checked for null
        // here, despite the NonNull annotations.
        this.touch = touch;
    }

    @NonNull
    public static ActivityPcRunningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and hands off to the overload that performs the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPcRunningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_pc_running into root, attaching it only when attachToRoot is true, and
        // returns the binding for the new hierarchy.
        return ViewDataBinding.<ActivityPcRunningBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.activity_pc_running, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPcRunningBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPcRunningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached hierarchy, which the caller
        // must add to a parent or set as content.
        return ViewDataBinding.<ActivityPcRunningBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.activity_pc_running, null, false, bindingComponent);
    }
    public static ActivityPcRunningBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPcRunningBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from activity_pc_running; a binding for
        // another layout cannot be cast to this type.
        return (ActivityPcRunningBinding)bind(bindingComponent, view, cn.tellanor.cloud.pc.R.layout.activity_pc_running);
    }
}

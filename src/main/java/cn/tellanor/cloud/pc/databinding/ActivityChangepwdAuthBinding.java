/*
 * Data binding class for activity_changepwd_auth, exposing a verify button, an account text view
 * and a tip text view. The inflate and bind helpers fetch the default component where none is
 * given and delegate to ViewDataBinding with R.layout.activity_changepwd_auth.
 * ActivityChangepwdAuthBindingImpl fills the three fields.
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
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;

public abstract class ActivityChangepwdAuthBinding extends ViewDataBinding {

    @NonNull
    public final Button btnVerify;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvTip;

    /**
     * Receives the three views already cast by the subclass from its mapped bindings array, in
     * field-name order.
     */
    protected ActivityChangepwdAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnVerify
        , TextView tvAccount
        , TextView tvTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVerify = btnVerify;
        this.tvAccount = tvAccount;
        this.tvTip = tvTip;
    }

    @NonNull
    public static ActivityChangepwdAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityChangepwdAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the layout is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivityChangepwdAuthBinding>inflateInternal(inflater, R.layout.activity_changepwd_auth, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangepwdAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChangepwdAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the result is detached.
        return ViewDataBinding.<ActivityChangepwdAuthBinding>inflateInternal(inflater, R.layout.activity_changepwd_auth, null, false, component);
    }

    public static ActivityChangepwdAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityChangepwdAuthBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind for R.layout.activity_changepwd_auth; the view
        // must come from that layout.
        return (ActivityChangepwdAuthBinding)bind(component, view, R.layout.activity_changepwd_auth);
    }
}

/*
 * Holds the fifteen id-carrying views of the fragment_verifycode layout: four EditTexts, a
 * PwdEditText, a PwdKeyboardView, seven LinearLayouts and two TextViews, each in a final field.
 * The factories fetch DataBindingUtil's default component and forward it to deprecated overloads.
 * Those overloads inflate or bind through ViewDataBinding with the fixed layout id and cast the
 * result to this type. Only the protected constructor, called by the subclass, assigns the fields.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.widget.keyboard.pwd.PwdEditText;
import cn.tellanor.cloud.pc.widget.keyboard.pwd.PwdKeyboardView;

public abstract class FragmentVerifycodeBinding extends ViewDataBinding {

    @NonNull
    public final EditText edit1;
    @NonNull
    public final EditText edit2;
    @NonNull
    public final EditText edit3;
    @NonNull
    public final EditText edit4;
    @NonNull
    public final PwdEditText editPwd;
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final LinearLayout ll2;
    @NonNull
    public final LinearLayout ll3;
    @NonNull
    public final LinearLayout ll4;
    @NonNull
    public final LinearLayout llInput;
    @NonNull
    public final LinearLayout llTipRetry;
    @NonNull
    public final LinearLayout llTipTime;
    @NonNull
    public final PwdKeyboardView pwdKeyboard;
    @NonNull
    public final TextView tvSendTime;
    @NonNull
    public final TextView tvTip;

    /**
     * Argument order follows the alphabetical field order. edit1 to edit4 share a type, as do the
     * seven LinearLayouts, so a swap among them compiles yet binds the wrong views.
     */
    protected FragmentVerifycodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText edit1
        , EditText edit2
        , EditText edit3
        , EditText edit4
        , PwdEditText editPwd
        , LinearLayout ll1
        , LinearLayout ll2
        , LinearLayout ll3
        , LinearLayout ll4
        , LinearLayout llInput
        , LinearLayout llTipRetry
        , LinearLayout llTipTime
        , PwdKeyboardView pwdKeyboard
        , TextView tvSendTime
        , TextView tvTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edit1 = edit1;
        this.edit2 = edit2;
        this.edit3 = edit3;
        this.edit4 = edit4;
        this.editPwd = editPwd;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.ll4 = ll4;
        this.llInput = llInput;
        this.llTipRetry = llTipRetry;
        this.llTipTime = llTipTime;
        this.pwdKeyboard = pwdKeyboard;
        this.tvSendTime = tvSendTime;
        this.tvTip = tvTip;
    }

    @NonNull
    public static FragmentVerifycodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches DataBindingUtil's default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVerifycodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_verifycode into the given parent. The cast fails with
        // ClassCastException if the returned binding is of another type.
        return (FragmentVerifycodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_verifycode, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentVerifycodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVerifycodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the inflated view detached, so the caller must attach it.
        return (FragmentVerifycodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_verifycode, null, false, component);
    }

    public static FragmentVerifycodeBinding bind(@NonNull View view) {
        // Use this on a view already inflated from fragment_verifycode. The default component is
        // fetched here and passed on.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVerifycodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the static ViewDataBinding.bind with the fixed layout id and casts the
        // result.
        return (FragmentVerifycodeBinding)bind(component, view, R.layout.fragment_verifycode);
    }
}

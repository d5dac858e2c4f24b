/*
 * Wraps the five identified views of fragment_loginusecode, which are three TellanorEditText
 * fields, loginBtn and sendtipsTv, behind a typed API. Callers either inflate the layout or bind
 * an already inflated root. The no-component overloads add DataBindingUtil.getDefaultComponent()
 * and delegate to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The views enter only
 * through the protected constructor.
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
import cn.tellanor.cloud.pc.widget.TellanorEditText;

/**
 * Typed holder for the views of R.layout.fragment_loginusecode. accountLayout, codeLayout and
 * pwdLayout are all TellanorEditText. Fields are final and set once.
 */
public abstract class FragmentLoginusecodeBinding extends ViewDataBinding {
  @NonNull
  public final TellanorEditText accountLayout;

  @NonNull
  public final TellanorEditText codeLayout;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TellanorEditText pwdLayout;

  @NonNull
  public final TextView sendtipsTv;

  /**
   * accountLayout, codeLayout and pwdLayout share a type, so the subclass must pass bindings[2],
   * [3] and [4] in exactly that order, or the fields point at the wrong inputs.
   */
  protected FragmentLoginusecodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TellanorEditText accountLayout, TellanorEditText codeLayout, Button loginBtn,
      TellanorEditText pwdLayout, TextView sendtipsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLayout = accountLayout;
    this.codeLayout = codeLayout;
    this.loginBtn = loginBtn;
    this.pwdLayout = pwdLayout;
    this.sendtipsTv = sendtipsTv;
  }

  @NonNull
  public static FragmentLoginusecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginusecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Returns the binding created for the inflated fragment_loginusecode, and the view is not
    // added to root when attachToRoot is false.
    return ViewDataBinding.<FragmentLoginusecodeBinding>inflateInternal(inflater, R.layout.fragment_loginusecode, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentLoginusecodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginusecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the caller has to attach the root view itself.
    return ViewDataBinding.<FragmentLoginusecodeBinding>inflateInternal(inflater, R.layout.fragment_loginusecode, null, false, bindingComponent);
  }

  public static FragmentLoginusecodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginusecodeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Works only for a view inflated from fragment_loginusecode, and the result is cast to this
    // type.
    return (FragmentLoginusecodeBinding)bind(bindingComponent, view, R.layout.fragment_loginusecode);
  }
}

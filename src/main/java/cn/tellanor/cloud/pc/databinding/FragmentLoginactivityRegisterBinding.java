/*
 * Holds the five identified views of fragment_loginactivity_register and provides static ways to
 * obtain the binding. The inflate overloads that lack a component supply
 * DataBindingUtil.getDefaultComponent() and call the component-taking overload, which inflates
 * this layout through ViewDataBinding.inflateInternal. bind(View) routes through
 * ViewDataBinding.bind for a hierarchy that already exists. The views are set only in the
 * protected constructor, from whatever a subclass passes in.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.widget.TellanorEditText;

/**
 * Typed holder for the views of R.layout.fragment_loginactivity_register, including a ProgressBar
 * and a TellanorEditText. Each field is final and assigned once.
 */
public abstract class FragmentLoginactivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TellanorEditText accountLayout;

  @NonNull
  public final TextView loginVisitaLoginTv;

  @NonNull
  public final ProgressBar pbBar;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final TextView userAgreenTv;

  /**
   * Parameters follow alphabetical field order, not slot order. The subclass maps bindings[3] to
   * loginVisitaLoginTv and bindings[5] to userAgreenTv, and both are TextView, so the compiler
   * would not catch an order mismatch.
   */
  protected FragmentLoginactivityRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TellanorEditText accountLayout, TextView loginVisitaLoginTv,
      ProgressBar pbBar, Button registerBtn, TextView userAgreenTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLayout = accountLayout;
    this.loginVisitaLoginTv = loginVisitaLoginTv;
    this.pbBar = pbBar;
    this.registerBtn = registerBtn;
    this.userAgreenTv = userAgreenTv;
  }

  @NonNull
  public static FragmentLoginactivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginactivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated root is added to root or only takes layout
    // parameters from it.
    return ViewDataBinding.<FragmentLoginactivityRegisterBinding>inflateInternal(inflater, R.layout.fragment_loginactivity_register, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentLoginactivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginactivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes null and false, which produces a detached view tree.
    return ViewDataBinding.<FragmentLoginactivityRegisterBinding>inflateInternal(inflater, R.layout.fragment_loginactivity_register, null, false, bindingComponent);
  }

  public static FragmentLoginactivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginactivityRegisterBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Expects a view inflated from fragment_loginactivity_register, and the returned binding is
    // cast to this type.
    return (FragmentLoginactivityRegisterBinding)bind(bindingComponent, view, R.layout.fragment_loginactivity_register);
  }
}

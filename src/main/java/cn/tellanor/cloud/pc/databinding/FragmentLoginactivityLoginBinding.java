/*
 * Exposes the six identified views of fragment_loginactivity_login through static factories. The
 * three-argument and one-argument inflate overloads each supply
 * DataBindingUtil.getDefaultComponent() and defer to a component-taking overload. That overload
 * calls ViewDataBinding.inflateInternal with this layout id and returns the binding it creates.
 * bind(View) works the same way through ViewDataBinding.bind for a view already inflated from this
 * layout. Views reach the fields only through the protected constructor, which a subclass calls
 * after it has looked them up.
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
 * Typed holder for the views of R.layout.fragment_loginactivity_login. accountLayout and pwdLayout
 * are TellanorEditText. Every field is final and set once in the constructor.
 */
public abstract class FragmentLoginactivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TellanorEditText accountLayout;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TextView loginCodeLoginTv;

  @NonNull
  public final TextView loginFindpwdTv;

  @NonNull
  public final TellanorEditText pwdLayout;

  @NonNull
  public final TextView tvOnekeyLogin;

  /**
   * Arguments come in the order accountLayout, loginBtn, loginCodeLoginTv, loginFindpwdTv,
   * pwdLayout, tvOnekeyLogin. The three TextView parameters share a type, so swapping them still
   * compiles but binds the wrong views.
   */
  protected FragmentLoginactivityLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TellanorEditText accountLayout, Button loginBtn,
      TextView loginCodeLoginTv, TextView loginFindpwdTv, TellanorEditText pwdLayout,
      TextView tvOnekeyLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLayout = accountLayout;
    this.loginBtn = loginBtn;
    this.loginCodeLoginTv = loginCodeLoginTv;
    this.loginFindpwdTv = loginFindpwdTv;
    this.pwdLayout = pwdLayout;
    this.tvOnekeyLogin = tvOnekeyLogin;
  }

  @NonNull
  public static FragmentLoginactivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginactivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates R.layout.fragment_loginactivity_login under root and adds the result to root only
    // if attachToRoot is true.
    return ViewDataBinding.<FragmentLoginactivityLoginBinding>inflateInternal(inflater, R.layout.fragment_loginactivity_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentLoginactivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginactivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the returned root view is detached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<FragmentLoginactivityLoginBinding>inflateInternal(inflater, R.layout.fragment_loginactivity_login, null, false, bindingComponent);
  }

  public static FragmentLoginactivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginactivityLoginBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must have been inflated from fragment_loginactivity_login, and the result is cast to
    // this type.
    return (FragmentLoginactivityLoginBinding)bind(bindingComponent, view, R.layout.fragment_loginactivity_login);
  }
}

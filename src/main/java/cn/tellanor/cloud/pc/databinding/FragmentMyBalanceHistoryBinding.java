/*
 * Provides a typed handle to the single identified view of fragment_my_balance_history, a
 * StateRecyclerView named rv, along with static factories. The inflate overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to overloads that call
 * ViewDataBinding.inflateInternal with this layout id. The bind pair attaches to an existing view
 * through ViewDataBinding.bind in the same way.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.widget.StateRecyclerView;

public abstract class FragmentMyBalanceHistoryBinding extends ViewDataBinding {
  @NonNull
  public final StateRecyclerView rv;

  /**
   * rv is set once here, by whichever subclass calls this protected constructor, and is never
   * reassigned.
   */
  protected FragmentMyBalanceHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StateRecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragmentMyBalanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBalanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only provides layout parameters and the view stays
    // detached.
    return ViewDataBinding.<FragmentMyBalanceHistoryBinding>inflateInternal(inflater, R.layout.fragment_my_balance_history, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMyBalanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBalanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, the inflated tree is returned detached.
    return ViewDataBinding.<FragmentMyBalanceHistoryBinding>inflateInternal(inflater, R.layout.fragment_my_balance_history, null, false, bindingComponent);
  }

  public static FragmentMyBalanceHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBalanceHistoryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from fragment_my_balance_history, and the result is cast to this type.
    return (FragmentMyBalanceHistoryBinding)bind(bindingComponent, view, R.layout.fragment_my_balance_history);
  }
}

/*
 * Typed view holder for dialog_paytypelist, exposing a SwipeMenuRecyclerView and three TextViews
 * named for title, price and price unit. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which builds the concrete subclass. That subclass hands views to the protected
 * constructor in parameter order. Overloads without a component use DataBindingUtil's default
 * component, which is null unless one has been set.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public abstract class DialogPaytypelistBinding extends ViewDataBinding {
  @NonNull
  public final SwipeMenuRecyclerView paytypeRv;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assignment is positional: the subclass passes bindings[4], [2], [3] and [1] in that order.
   * Parameter order therefore differs from slot order, and both must be changed together.
   */
  protected DialogPaytypelistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeMenuRecyclerView paytypeRv, TextView tvPrice, TextView tvPriceUnit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paytypeRv = paytypeRv;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true, the tree is added under root; with false, root only lends its layout
   * params.
   */
  @NonNull
  public static DialogPaytypelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPaytypelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPaytypelistBinding>inflateInternal(inflater, R.layout.dialog_paytypelist, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPaytypelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPaytypelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return ViewDataBinding.<DialogPaytypelistBinding>inflateInternal(inflater, R.layout.dialog_paytypelist, null, false, component);
  }

  public static DialogPaytypelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base lookup result for a view inflated from dialog_paytypelist.
   */
  @Deprecated
  public static DialogPaytypelistBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPaytypelistBinding)bind(component, view, R.layout.dialog_paytypelist);
  }
}

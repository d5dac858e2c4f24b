/*
 * Exposes the views of the item_payhistory_recharge layout as typed, final fields and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in ViewDataBinding, which builds the concrete binding for the layout resource
 * and passes the located views into the protected constructor. Overloads without a component
 * argument fill in DataBindingUtil's default component. No bindable variables are declared, so the
 * six view fields are the binding's whole surface.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;

public abstract class ItemPayhistoryRechargeBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView orderIdTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView typeIcon;

  /**
   * Each view argument is stored once and never reassigned; _localFieldCount goes to the base
   * class, which sizes its tracking of observable fields from it.
   */
  protected ItemPayhistoryRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, TextView moneyTv, TextView nameTv, TextView orderIdTv,
      TextView timeTv, ImageView typeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.moneyTv = moneyTv;
    this.nameTv = nameTv;
    this.orderIdTv = orderIdTv;
    this.timeTv = timeTv;
    this.typeIcon = typeIcon;
  }

  @NonNull
  public static ItemPayhistoryRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPayhistoryRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the layout's own root layout params are not resolved against a parent, and
    // attachToRoot only takes effect when root is non-null.
    return ViewDataBinding.<ItemPayhistoryRechargeBinding>inflateInternal(inflater, R.layout.item_payhistory_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayhistoryRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPayhistoryRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPayhistoryRechargeBinding>inflateInternal(inflater, R.layout.item_payhistory_recharge, null, false, component);
  }

  public static ItemPayhistoryRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPayhistoryRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPayhistoryRechargeBinding)bind(component, view, R.layout.item_payhistory_recharge);
  }
}

/*
 * Holds the name text and icon of the item_paytype layout as final fields and supplies static
 * factories that inflate the layout or attach to an already inflated view of it. All factories
 * route through ViewDataBinding with the layout resource, and the overloads lacking a component
 * argument pass DataBindingUtil's default one.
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

public abstract class ItemPaytypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView typeIcon;

  /**
   * Both views arrive already looked up from the inflated root and are kept for the binding's
   * lifetime.
   */
  protected ItemPaytypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameTv, ImageView typeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTv = nameTv;
    this.typeIcon = typeIcon;
  }

  @NonNull
  public static ItemPaytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPaytypeBinding>inflateInternal(inflater, R.layout.item_paytype, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaytypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the returned root view is not yet in any
    // hierarchy.
    return ViewDataBinding.<ItemPaytypeBinding>inflateInternal(inflater, R.layout.item_paytype, null, false, component);
  }

  public static ItemPaytypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaytypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of item_paytype instead of creating one.
    return (ItemPaytypeBinding)bind(component, view, R.layout.item_paytype);
  }
}

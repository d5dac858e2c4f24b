/*
 * Declares the binding type for item_keyboard_key, which exposes the single Button from that
 * layout and has no bindable variables. Static inflate overloads create the layout either inside a
 * given parent or detached, and bind overloads wrap a view already inflated from it. The overloads
 * without a component fetch DataBindingUtil's default component before forwarding. Every path ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind using the item_keyboard_key layout
 * id.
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

import cn.tellanor.cloud.pc.R;

public abstract class ItemKeyboardKeyBinding extends ViewDataBinding {
  @NonNull
  public final Button keyBtn;

  protected ItemKeyboardKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button keyBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyBtn = keyBtn;
  }

  @NonNull
  public static ItemKeyboardKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the parent and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemKeyboardKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemKeyboardKeyBinding>inflateInternal(inflater, R.layout.item_keyboard_key, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKeyboardKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemKeyboardKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent; the caller attaches the returned root view.
    return ViewDataBinding.<ItemKeyboardKeyBinding>inflateInternal(inflater, R.layout.item_keyboard_key, null, false, component);
  }

  public static ItemKeyboardKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKeyboardKeyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_keyboard_key layout for this cast to hold.
    return (ItemKeyboardKeyBinding)bind(component, view, R.layout.item_keyboard_key);
  }
}

/*
 * Typed view holder for the dialog_keyboard layout, exposing a root LinearLayout, a MagicIndicator
 * and a support ViewPager. The static inflate and bind methods hand the layout id to
 * ViewDataBinding. ViewDataBinding creates the concrete subclass and passes the views to the
 * protected constructor in a fixed order. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.tellanor.cloud.pc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class DialogKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout keyboardRootLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager virtualKeyboardPageview;

  /**
   * Arguments are assigned by position, and the subclass passes bindings[0], [1] and [2] in that
   * order, so reordering these parameters needs the matching change there.
   */
  protected DialogKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout keyboardRootLayout, MagicIndicator magicIndicator,
      ViewPager virtualKeyboardPageview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyboardRootLayout = keyboardRootLayout;
    this.magicIndicator = magicIndicator;
    this.virtualKeyboardPageview = virtualKeyboardPageview;
  }

  /**
   * With attachToRoot true, the tree is added under root; with false, root is used only for layout
   * params.
   */
  @NonNull
  public static DialogKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogKeyboardBinding>inflateInternal(inflater, R.layout.dialog_keyboard, root, attachToRoot, component);
  }

  /**
   * Returns a detached tree with no parent layout params; the caller must attach
   * keyboardRootLayout itself.
   */
  @NonNull
  public static DialogKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogKeyboardBinding>inflateInternal(inflater, R.layout.dialog_keyboard, null, false, component);
  }

  /**
   * For a view already inflated from dialog_keyboard; the cast in the next overload relies on
   * that.
   */
  public static DialogKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogKeyboardBinding)bind(component, view, R.layout.dialog_keyboard);
  }
}

/*
 * Exposes the views of the keyboard-config item layout as final fields, including a
 * KeyboardConfigView, a selection container and two selection markers. It also declares two
 * bindable values, a KeyboardConfigBean and a Drawable. Each value has a protected field, an
 * abstract setter left to the concrete binding, and a getter that returns the field. Static
 * factories inflate item_pc_running_keyboard or attach to an existing view of it, all going
 * through ViewDataBinding with the layout resource, using DataBindingUtil's default component when
 * none is passed.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.gamecontrol.bean.KeyboardConfigBean;
import cn.tellanor.gamecontrol.view.KeyboardConfigView;

public abstract class ItemPcRunningKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icDefaultBg;

  @NonNull
  public final KeyboardConfigView keyboard;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView vSelected;

  @NonNull
  public final View vSelectedLeftTop;

  /**
   * Read back by getData; null until a subclass's setData stores a value.
   */
  @Bindable
  protected KeyboardConfigBean mData;

  /**
   * Holds a Drawable, which getImgPlaceUrl returns unchanged; null until set.
   */
  @Bindable
  protected Drawable mImgPlaceUrl;

  /**
   * Parameters follow field-name order, so a subclass must pass views in that order, not in the
   * order it found them.
   */
  protected ItemPcRunningKeyboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icDefaultBg, KeyboardConfigView keyboard,
      RelativeLayout rlSelect, TextView tvName, ImageView vSelected, View vSelectedLeftTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icDefaultBg = icDefaultBg;
    this.keyboard = keyboard;
    this.rlSelect = rlSelect;
    this.tvName = tvName;
    this.vSelected = vSelected;
    this.vSelectedLeftTop = vSelectedLeftTop;
  }

  /**
   * Abstract so the concrete binding decides what storing the bean does; null is allowed.
   */
  public abstract void setData(@Nullable KeyboardConfigBean Data);

  @Nullable
  public KeyboardConfigBean getData() {
    return mData;
  }

  /**
   * Same pattern as setData: the concrete binding supplies the body, and null is accepted.
   */
  public abstract void setImgPlaceUrl(@Nullable Drawable ImgPlaceUrl);

  @Nullable
  public Drawable getImgPlaceUrl() {
    return mImgPlaceUrl;
  }

  @NonNull
  public static ItemPcRunningKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPcRunningKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<ItemPcRunningKeyboardBinding>inflateInternal(inflater, R.layout.item_pc_running_keyboard, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPcRunningKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPcRunningKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPcRunningKeyboardBinding>inflateInternal(inflater, R.layout.item_pc_running_keyboard, null, false, component);
  }

  public static ItemPcRunningKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPcRunningKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout.
    return (ItemPcRunningKeyboardBinding)bind(component, view, R.layout.item_pc_running_keyboard);
  }
}

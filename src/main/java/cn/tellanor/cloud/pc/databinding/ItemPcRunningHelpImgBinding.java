/*
 * Exposes the banner ImageView of the help-image item layout and one bindable string, the image
 * URL, through an abstract setter and a concrete getter. Static factories inflate
 * item_pc_running_help_img or attach to an existing view of it. They pass through ViewDataBinding
 * with the layout resource and use DataBindingUtil's default component when none is given.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.tellanor.cloud.pc.R;

public abstract class ItemPcRunningHelpImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  /**
   * Backs getImgUrl; only a subclass's setImgUrl writes it, and it stays null until then.
   */
  @Bindable
  protected String mImgUrl;

  protected ItemPcRunningHelpImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
  }

  /**
   * Abstract so the concrete binding decides what storing the URL does; null is accepted.
   */
  public abstract void setImgUrl(@Nullable String ImgUrl);

  @Nullable
  public String getImgUrl() {
    return mImgUrl;
  }

  @NonNull
  public static ItemPcRunningHelpImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPcRunningHelpImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<ItemPcRunningHelpImgBinding>inflateInternal(inflater, R.layout.item_pc_running_help_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPcRunningHelpImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPcRunningHelpImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPcRunningHelpImgBinding>inflateInternal(inflater, R.layout.item_pc_running_help_img, null, false, component);
  }

  public static ItemPcRunningHelpImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPcRunningHelpImgBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating a new one.
    return (ItemPcRunningHelpImgBinding)bind(component, view, R.layout.item_pc_running_help_img);
  }
}

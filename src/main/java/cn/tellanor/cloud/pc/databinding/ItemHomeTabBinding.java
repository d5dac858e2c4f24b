/*
 * Declares the binding type for item_home_tab. It has three final view fields (the image, its
 * enclosing LinearLayout and a View named vClick) and three bindable values: a Boolean, a Drawable
 * and a HomeTabListBean. Each value has a getter here and an abstract setter implemented by the
 * concrete binding, which handles dirty bits and rebinds. The inflate and bind overloads without a
 * component take DataBindingUtil's default one and forward, ending in inflateInternal or bind with
 * the item_home_tab layout id.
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
import android.widget.LinearLayout;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.home.HomeTabListBean;
import cn.tellanor.cloud.pc.widget.OosImageView;

public abstract class ItemHomeTabBinding extends ViewDataBinding {
  @NonNull
  public final OosImageView ivImg;

  @NonNull
  public final LinearLayout layoutImg;

  @NonNull
  public final View vClick;

  @Bindable
  protected Boolean mAaa;

  /**
   * Passed by the concrete binding to setNetImg together with the bean's picture on each image
   * refresh.
   */
  @Bindable
  protected Drawable mImgPlaceUrl;

  /**
   * Supplies the picture and title that the concrete binding shows; when it is null, both are
   * passed on as null.
   */
  @Bindable
  protected HomeTabListBean mBean;

  protected ItemHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OosImageView ivImg, LinearLayout layoutImg, View vClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.layoutImg = layoutImg;
    this.vClick = vClick;
  }

  public abstract void setAaa(@Nullable Boolean aaa);

  @Nullable
  public Boolean getAaa() {
    return mAaa;
  }

  public abstract void setImgPlaceUrl(@Nullable Drawable imgPlaceUrl);

  @Nullable
  public Drawable getImgPlaceUrl() {
    return mImgPlaceUrl;
  }

  public abstract void setBean(@Nullable HomeTabListBean bean);

  @Nullable
  public HomeTabListBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot pass through unchanged; only the layout id is fixed.
    return ViewDataBinding.<ItemHomeTabBinding>inflateInternal(inflater, R.layout.item_home_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent; the caller attaches the returned root view.
    return ViewDataBinding.<ItemHomeTabBinding>inflateInternal(inflater, R.layout.item_home_tab, null, false, component);
  }

  public static ItemHomeTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_home_tab layout for this cast to hold.
    return (ItemHomeTabBinding)bind(component, view, R.layout.item_home_tab);
  }
}

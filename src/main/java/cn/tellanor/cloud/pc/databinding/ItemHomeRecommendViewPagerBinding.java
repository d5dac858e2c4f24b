/*
 * Declares the binding type for item_home_recommend_view_pager, exposing its banner view and
 * status bar widget as final fields, with no bindable variables. Static inflate overloads build
 * that layout either inside a given parent or detached, and bind overloads wrap a view already
 * inflated from it. The overloads without a component supply DataBindingUtil's default one. All
 * paths reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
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
import cn.tellanor.models.common.widget.StatusMarginBar;
import cn.tellanor.models.common.widget.pageview.MZBannerView;

public abstract class ItemHomeRecommendViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final MZBannerView bannerNormal;

  @NonNull
  public final StatusMarginBar statusMarginBar;

  /**
   * Receives the two views already located and cast by the subclass; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected ItemHomeRecommendViewPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MZBannerView bannerNormal, StatusMarginBar statusMarginBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerNormal = bannerNormal;
    this.statusMarginBar = statusMarginBar;
  }

  @NonNull
  public static ItemHomeRecommendViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeRecommendViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to the parent; with false, the parent
    // only supplies layout parameters.
    return ViewDataBinding.<ItemHomeRecommendViewPagerBinding>inflateInternal(inflater, R.layout.item_home_recommend_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeRecommendViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeRecommendViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent; the caller attaches the returned root view.
    return ViewDataBinding.<ItemHomeRecommendViewPagerBinding>inflateInternal(inflater, R.layout.item_home_recommend_view_pager, null, false, component);
  }

  public static ItemHomeRecommendViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeRecommendViewPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_home_recommend_view_pager layout for this cast to hold.
    return (ItemHomeRecommendViewPagerBinding)bind(component, view, R.layout.item_home_recommend_view_pager);
  }
}

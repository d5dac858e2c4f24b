/*
 * Base type for the demo entry layout: it exposes no view fields and carries two bindable inputs,
 * an InfoBean describing the entry and an int visibility for one of its views. Callers inflate or
 * bind the layout and then set both values; the subclass turns the bean's picture, title,
 * description and VIP type into view content and applies the visibility directly.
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

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.home.HomeRecommendBean;

public abstract class ItemHomeRecommendDemoItemBinding extends ViewDataBinding {
  @Bindable
  protected HomeRecommendBean.GameBannerInfoBean.ItemsBeanX.ItemsBean.InfoBean mBean;

  /**
   * Holds a View visibility value; it is 0 until setDeliverVisibility runs, and 0 is View.VISIBLE,
   * so the view is shown by default.
   */
  @Bindable
  protected int mDeliverVisibility;

  protected ItemHomeRecommendDemoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable HomeRecommendBean.GameBannerInfoBean.ItemsBeanX.ItemsBean.InfoBean bean);

  public abstract void setDeliverVisibility(int deliverVisibility);

  /**
   * Returns the last bean given to setBean, or null before any call.
   */
  @Nullable
  public HomeRecommendBean.GameBannerInfoBean.ItemsBeanX.ItemsBean.InfoBean getBean() {
    return mBean;
  }

  public int getDeliverVisibility() {
    return mDeliverVisibility;
  }

  @NonNull
  public static ItemHomeRecommendDemoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeRecommendDemoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeRecommendDemoItemBinding>inflateInternal(inflater, R.layout.item_home_recommend_demo_item, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and no attach, so the caller adds the root view itself.
   */
  @NonNull
  public static ItemHomeRecommendDemoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeRecommendDemoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeRecommendDemoItemBinding>inflateInternal(inflater, R.layout.item_home_recommend_demo_item, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemHomeRecommendDemoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeRecommendDemoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemHomeRecommendDemoItemBinding)bind(component, view, R.layout.item_home_recommend_demo_item);
  }
}

/*
 * Holds the RecyclerView and the more TextView of the history action item layout, along with a
 * bindable tag name, and exposes static factories that inflate that layout or wrap a view already
 * inflated from it. A caller gets an instance through inflate or bind and then supplies the tag
 * name through setTagName, which a subclass implements.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;

public abstract class ItemHomeRecommendHistoryActionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView tvMore;

  /**
   * Tag name last supplied through setTagName, null until then; getTagName simply returns it.
   */
  @Bindable
  protected String mTagName;

  /**
   * Both view references are fixed at construction and never change afterwards.
   */
  protected ItemHomeRecommendHistoryActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvView, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvView = rvView;
    this.tvMore = tvMore;
  }

  public abstract void setTagName(@Nullable String tagName);

  @Nullable
  public String getTagName() {
    return mTagName;
  }

  /**
   * Uses the default binding component, then inflates the layout into root, attaching it only when
   * attachToRoot is true.
   */
  @NonNull
  public static ItemHomeRecommendHistoryActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeRecommendHistoryActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeRecommendHistoryActionBinding>inflateInternal(inflater, R.layout.item_home_recommend_history_action, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeRecommendHistoryActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeRecommendHistoryActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeRecommendHistoryActionBinding>inflateInternal(inflater, R.layout.item_home_recommend_history_action, null, false, component);
  }

  /**
   * Binds to an existing view from this layout instead of inflating a new one.
   */
  public static ItemHomeRecommendHistoryActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeRecommendHistoryActionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemHomeRecommendHistoryActionBinding)bind(component, view, R.layout.item_home_recommend_history_action);
  }
}

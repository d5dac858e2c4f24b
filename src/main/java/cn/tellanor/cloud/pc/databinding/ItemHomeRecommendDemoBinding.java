/*
 * Holds the RecyclerView and the more TextView of the demo section item layout, plus a bindable
 * tag name, and supplies static factories that inflate that layout or wrap an existing view. The
 * subclass writes the tag name into a separate TextView that is not exposed as a field, so neither
 * rvView nor tvMore receives it.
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

public abstract class ItemHomeRecommendDemoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView tvMore;

  /**
   * Null until setTagName runs; getTagName returns whatever value was last set.
   */
  @Bindable
  protected String mTagName;

  /**
   * rvView and tvMore come in already cast from the bindings array and stay fixed for the
   * binding's lifetime.
   */
  protected ItemHomeRecommendDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvView, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvView = rvView;
    this.tvMore = tvMore;
  }

  public abstract void setTagName(@Nullable String tagName);

  @Nullable
  public String getTagName() {
    return mTagName;
  }

  @NonNull
  public static ItemHomeRecommendDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeRecommendDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeRecommendDemoBinding>inflateInternal(inflater, R.layout.item_home_recommend_demo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeRecommendDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached.
   */
  @Deprecated
  @NonNull
  public static ItemHomeRecommendDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeRecommendDemoBinding>inflateInternal(inflater, R.layout.item_home_recommend_demo, null, false, component);
  }

  /**
   * Reuses a view already inflated from this layout instead of creating one.
   */
  public static ItemHomeRecommendDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeRecommendDemoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeRecommendDemoBinding)bind(component, view, R.layout.item_home_recommend_demo);
  }
}

/*
 * Holds the views of the category pager item layout (a SeekBar, a RecyclerView and a title
 * TextView) together with a bindable tag name, and supplies static factories that either inflate
 * that layout or wrap a view already inflated from it. Callers obtain an instance from inflate or
 * bind, then call setTagName; the concrete subclass records the value and writes it into the title
 * view on the next binding pass.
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
import android.widget.SeekBar;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;

public abstract class ItemHomeRecommendCategoryPagerBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar pbBar;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Current tag name; it stays null until setTagName runs, and both getTagName and the subclass's
   * binding pass read it from here.
   */
  @Bindable
  protected String mTagName;

  /**
   * The three view references arrive already located and cast by the subclass; being final, they
   * point at the same views for the whole life of the binding.
   */
  protected ItemHomeRecommendCategoryPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SeekBar pbBar, RecyclerView rvView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbBar = pbBar;
    this.rvView = rvView;
    this.tvTitle = tvTitle;
  }

  public abstract void setTagName(@Nullable String tagName);

  @Nullable
  public String getTagName() {
    return mTagName;
  }

  @NonNull
  public static ItemHomeRecommendCategoryPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeRecommendCategoryPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeRecommendCategoryPagerBinding>inflateInternal(inflater, R.layout.item_home_recommend_category_pager, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached and the
   * caller must add it to a container itself.
   */
  @NonNull
  public static ItemHomeRecommendCategoryPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeRecommendCategoryPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeRecommendCategoryPagerBinding>inflateInternal(inflater, R.layout.item_home_recommend_category_pager, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout's hierarchy instead of inflating a new one.
   */
  public static ItemHomeRecommendCategoryPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeRecommendCategoryPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemHomeRecommendCategoryPagerBinding)bind(component, view, R.layout.item_home_recommend_category_pager);
  }
}

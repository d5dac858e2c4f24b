/*
 * Declares the binding type for the item_home_recommend_top_item layout. It holds the OosImageView
 * found in that layout and one bindable picture string, and offers static factories that either
 * inflate the layout or attach to a view already inflated from it. The inflate and bind overloads
 * without a component fetch DataBindingUtil's default component and forward to the overloads that
 * take one. Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * same layout id. Subclasses must supply setPic, which is where the value is stored and a rebind
 * is scheduled.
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
import cn.tellanor.cloud.pc.widget.OosImageView;

public abstract class ItemHomeRecommendTopItemBinding extends ViewDataBinding {
  @NonNull
  public final OosImageView ivImage;

  /**
   * Backing value for getPic; in the shown subclass, setPic writes it before requesting a rebind.
   */
  @Bindable
  protected String mPic;

  protected ItemHomeRecommendTopItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OosImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  public abstract void setPic(@Nullable String pic);

  @Nullable
  public String getPic() {
    return mPic;
  }

  @NonNull
  public static ItemHomeRecommendTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeRecommendTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeRecommendTopItemBinding>inflateInternal(inflater, R.layout.item_home_recommend_top_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeRecommendTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeRecommendTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the layout detached, so the caller must add the returned
    // root view itself.
    return ViewDataBinding.<ItemHomeRecommendTopItemBinding>inflateInternal(inflater, R.layout.item_home_recommend_top_item, null, false, component);
  }

  public static ItemHomeRecommendTopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeRecommendTopItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_home_recommend_top_item layout for this cast to hold.
    return (ItemHomeRecommendTopItemBinding)bind(component, view, R.layout.item_home_recommend_top_item);
  }
}

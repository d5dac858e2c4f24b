/*
 * Abstract binding for the view_window_pop_list layout, exposing its title TextView and
 * RecyclerView as final fields. Every inflate and bind overload passes
 * R.layout.view_window_pop_list and a binding component to the ViewDataBinding helpers, then casts
 * the result to this type. The non-deprecated overloads only add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, so all paths end in
 * inflateInternal or bind. The cast means the layout must resolve to a subclass such as
 * ViewWindowPopListBindingImpl.
 */
package cn.tellanor.gloudutils.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.tellanor.gloudutils.R;

public abstract class ViewWindowPopListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * ViewWindowPopListBindingImpl passes 0. Both views are fixed here and never reassigned.
   */
  protected ViewWindowPopListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvView = rvView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewWindowPopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root may be null. The new view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewWindowPopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ViewWindowPopListBinding)inflateInternal(inflater, R.layout.view_window_pop_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewWindowPopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewWindowPopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewWindowPopListBinding)inflateInternal(inflater, R.layout.view_window_pop_list, null, false, bindingComponent);
  }

  /**
   * The result is cast to this type, so the view passed in should be the root of a
   * view_window_pop_list layout.
   */
  public static ViewWindowPopListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewWindowPopListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ViewWindowPopListBinding)bind(bindingComponent, view, R.layout.view_window_pop_list);
  }
}

/*
 * Presents the region speed-test item layout as six typed view fields: region title, status,
 * speed, delay, queue position and a selection view. Static factories inflate
 * item_pc_region_speed_test or attach to an existing view of it. Each factory goes through
 * ViewDataBinding with the layout resource, and overloads lacking a component use
 * DataBindingUtil's default. No variables are declared, so anything shown in these views has to be
 * set on them directly.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;

public abstract class ItemPcRegionSpeedTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNetDelay;

  @NonNull
  public final TextView tvNetSpeed;

  @NonNull
  public final TextView tvQueuePos;

  @NonNull
  public final TextView tvRegionTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vSelect;

  /**
   * Views are stored once. The parameter order follows field names, and subclasses must pass views
   * in that order.
   */
  protected ItemPcRegionSpeedTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvNetDelay, TextView tvNetSpeed, TextView tvQueuePos,
      TextView tvRegionTitle, TextView tvStatus, View vSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNetDelay = tvNetDelay;
    this.tvNetSpeed = tvNetSpeed;
    this.tvQueuePos = tvQueuePos;
    this.tvRegionTitle = tvRegionTitle;
    this.tvStatus = tvStatus;
    this.vSelect = vSelect;
  }

  @NonNull
  public static ItemPcRegionSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPcRegionSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching happens only when root is non-null and attachToRoot is true; otherwise root, if
    // given, only supplies layout params.
    return ViewDataBinding.<ItemPcRegionSpeedTestBinding>inflateInternal(inflater, R.layout.item_pc_region_speed_test, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPcRegionSpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPcRegionSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPcRegionSpeedTestBinding>inflateInternal(inflater, R.layout.item_pc_region_speed_test, null, false, component);
  }

  public static ItemPcRegionSpeedTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPcRegionSpeedTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view inflated from this layout rather than inflating a new one.
    return (ItemPcRegionSpeedTestBinding)bind(component, view, R.layout.item_pc_region_speed_test);
  }
}

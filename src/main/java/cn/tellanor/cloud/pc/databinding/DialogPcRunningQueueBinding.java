/*
 * Typed view holder for dialog_pc_running_queue. It exposes exit and small-screen buttons, two
 * LinearLayouts named for loading and position, and TextViews for queue name and queue position.
 * The static inflate and bind methods give the layout id to ViewDataBinding, which builds the
 * concrete subclass and passes views to the protected constructor by position. Overloads without a
 * component use DataBindingUtil's default component.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;

public abstract class DialogPcRunningQueueBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnSmallScreen;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llPosition;

  @NonNull
  public final TextView tvQueueName;

  @NonNull
  public final TextView tvQueuePosition;

  /**
   * Fields are set by position, so two parameters of the same type, such as llLoading and
   * llPosition or tvQueueName and tvQueuePosition, could be swapped without a compile error.
   */
  protected DialogPcRunningQueueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnExit, Button btnSmallScreen, LinearLayout llLoading, LinearLayout llPosition,
      TextView tvQueueName, TextView tvQueuePosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.btnSmallScreen = btnSmallScreen;
    this.llLoading = llLoading;
    this.llPosition = llPosition;
    this.tvQueueName = tvQueueName;
    this.tvQueuePosition = tvQueuePosition;
  }

  /**
   * With attachToRoot true, the tree is added under root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static DialogPcRunningQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPcRunningQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPcRunningQueueBinding>inflateInternal(inflater, R.layout.dialog_pc_running_queue, root, attachToRoot, component);
  }

  /**
   * Gives a detached result with no parent layout params.
   */
  @NonNull
  public static DialogPcRunningQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPcRunningQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach mean the caller must add the returned root view itself.
    return ViewDataBinding.<DialogPcRunningQueueBinding>inflateInternal(inflater, R.layout.dialog_pc_running_queue, null, false, component);
  }

  /**
   * Binds a view already inflated from dialog_pc_running_queue, using the default component.
   */
  public static DialogPcRunningQueueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads are marked deprecated; this one casts what the base bind returns for
   * this layout id.
   */
  @Deprecated
  public static DialogPcRunningQueueBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPcRunningQueueBinding)bind(component, view, R.layout.dialog_pc_running_queue);
  }
}

/*
 * Holds typed references to the views of the dialog_gameing_virtual_more_set layout, so callers
 * can reach its buttons, seek bars, text views and the two GameSettingChooseOneWidget instances
 * without calling findViewById. The static inflate and bind methods go through ViewDataBinding,
 * which builds the concrete subclass and passes each view to the protected constructor. That
 * constructor stores each view in a final field. Use inflate to create a new view tree, or bind
 * for a view already inflated from this layout; both are tied to
 * R.layout.dialog_gameing_virtual_more_set.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.widget.GameSettingChooseOneWidget;

public abstract class DialogGameingVirtualMoreSetBinding extends ViewDataBinding {
  @NonNull
  public final Button btDel;

  @NonNull
  public final Button btRename;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final Button customBtn;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RelativeLayout gamepadLayout;

  @NonNull
  public final View leftCloseIcon;

  /**
   * leftJoystickWidget and rightJoystickWidget have the same type, so only the constructor's
   * positional order keeps them apart.
   */
  @NonNull
  public final GameSettingChooseOneWidget leftJoystickWidget;

  @NonNull
  public final ImageView renameBtn;

  @NonNull
  public final View rightCloseIcon;

  @NonNull
  public final GameSettingChooseOneWidget rightJoystickWidget;

  @NonNull
  public final RelativeLayout seekLayout;

  @NonNull
  public final TextView virtualPadSessLab;

  @NonNull
  public final SeekBar virtualPadSessSeekbar;

  @NonNull
  public final TextView virtualPadSessValuseTv;

  @NonNull
  public final TextView virtualPadTranLab;

  @NonNull
  public final SeekBar virtualPadTranSeekbar;

  @NonNull
  public final TextView virtualPadTranValTv;

  /**
   * Fields are assigned by position, so the parameter order must match the order of the casts in
   * the subclass constructor. Swapping two arguments of the same type, such as btDel and btRename,
   * still compiles but wires the wrong views.
   */
  protected DialogGameingVirtualMoreSetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btDel, Button btRename, LinearLayout btnLayout,
      ImageView closeIcon, Button customBtn, TextView dialogTitle, RelativeLayout gamepadLayout,
      View leftCloseIcon, GameSettingChooseOneWidget leftJoystickWidget, ImageView renameBtn,
      View rightCloseIcon, GameSettingChooseOneWidget rightJoystickWidget,
      RelativeLayout seekLayout, TextView virtualPadSessLab, SeekBar virtualPadSessSeekbar,
      TextView virtualPadSessValuseTv, TextView virtualPadTranLab, SeekBar virtualPadTranSeekbar,
      TextView virtualPadTranValTv) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0
    // because this layout observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.btDel = btDel;
    this.btRename = btRename;
    this.btnLayout = btnLayout;
    this.closeIcon = closeIcon;
    this.customBtn = customBtn;
    this.dialogTitle = dialogTitle;
    this.gamepadLayout = gamepadLayout;
    this.leftCloseIcon = leftCloseIcon;
    this.leftJoystickWidget = leftJoystickWidget;
    this.renameBtn = renameBtn;
    this.rightCloseIcon = rightCloseIcon;
    this.rightJoystickWidget = rightJoystickWidget;
    this.seekLayout = seekLayout;
    this.virtualPadSessLab = virtualPadSessLab;
    this.virtualPadSessSeekbar = virtualPadSessSeekbar;
    this.virtualPadSessValuseTv = virtualPadSessValuseTv;
    this.virtualPadTranLab = virtualPadTranLab;
    this.virtualPadTranSeekbar = virtualPadTranSeekbar;
    this.virtualPadTranValTv = virtualPadTranValTv;
  }

  /**
   * Uses the app-wide default component from DataBindingUtil, which is null unless one has been
   * set.
   */
  @NonNull
  public static DialogGameingVirtualMoreSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the new tree is added under root; with false, root only supplies
   * layout params. This overload and the other component-taking ones are marked deprecated, and
   * the plain overloads delegate to them with the default component.
   */
  @Deprecated
  @NonNull
  public static DialogGameingVirtualMoreSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGameingVirtualMoreSetBinding>inflateInternal(inflater, R.layout.dialog_gameing_virtual_more_set, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with no parent, so the tree gets no parent layout params.
   */
  @NonNull
  public static DialogGameingVirtualMoreSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameingVirtualMoreSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the returned root is attached nowhere and the caller must add it
    // to a parent or window.
    return ViewDataBinding.<DialogGameingVirtualMoreSetBinding>inflateInternal(inflater, R.layout.dialog_gameing_virtual_more_set, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static DialogGameingVirtualMoreSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameingVirtualMoreSetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type, which relies on the view coming from
    // dialog_gameing_virtual_more_set.
    return (DialogGameingVirtualMoreSetBinding)bind(component, view, R.layout.dialog_gameing_virtual_more_set);
  }
}

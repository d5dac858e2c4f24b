/*
 * Base type for the profile-editing screen's binding. It holds nine view fields, two bindable
 * variables (a MyEditPresenter and an EditInfo), and static inflate and bind factories tied to
 * activity_my_edit. The setters are abstract, so the subclass decides how a new value marks dirty
 * state and triggers a rebind. The getters only return the stored fields. Factories without a
 * component parameter fall back to DataBindingUtil's default component.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.my.EditInfo;
import cn.tellanor.cloud.pc.my.MyEditPresenter;
import cn.tellanor.cloud.pc.widget.ForegroundImageLayout;

public abstract class ActivityMyEditBinding extends ViewDataBinding {
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etQq;
    @NonNull
    public final EditText etSign;
    @NonNull
    public final ForegroundImageLayout fiLayout;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final TextView tvChangeHeadOut;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final TextView tvTime;
     @Bindable
    protected MyEditPresenter mPresenter;
     /**
      * Holds the data whose values fill the screen's text and image views.
      */
     @Bindable
    protected EditInfo mEInfo;
    /**
     * The subclass chooses the local field count; ActivityMyEditBindingImpl passes 1 so that
     * EditInfo can be observed.
     */
    protected ActivityMyEditBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etName, EditText etQq, EditText etSign, ForegroundImageLayout fiLayout, ImageView ivBg, TextView tvChangeHeadOut, TextView tvSave, TextView tvSex, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.etQq = etQq;
        this.etSign = etSign;
        this.fiLayout = fiLayout;
        this.ivBg = ivBg;
        this.tvChangeHeadOut = tvChangeHeadOut;
        this.tvSave = tvSave;
        this.tvSex = tvSex;
        this.tvTime = tvTime;
    }
    /**
     * Null is accepted; with no presenter set, the subclass's click handler ignores every click.
     */
    public abstract void setPresenter(@Nullable MyEditPresenter presenter);
    @Nullable
    public MyEditPresenter getPresenter() {
        // Returns the last value given to setPresenter, or null if it was never called.
        return mPresenter;
    }
    /**
     * Null is accepted; the subclass then writes null into the bound text views.
     */
    public abstract void setEInfo(@Nullable EditInfo eInfo);
    @Nullable
    public EditInfo getEInfo() {
        // Returns the last value given to setEInfo, or null.
        return mEInfo;
    }
    @NonNull
    public static ActivityMyEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMyEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyEditBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.activity_my_edit, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMyEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMyEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the view starts detached.
        return ViewDataBinding.<ActivityMyEditBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.activity_my_edit, null, false, component);
    }
    public static ActivityMyEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyEditBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view already inflated from activity_my_edit; the cast relies on that layout
        // id.
        return (ActivityMyEditBinding)bind(component, view, cn.tellanor.cloud.pc.R.layout.activity_my_edit);
    }
}

/*
 * Holds four view handles for the item_gameing_functionmenu layout: the buygameBtn button, the
 * buygameTv and tipsTv texts and the flUnMsgBg frame. It declares no bindable values, so it only
 * gives callers typed access to those views. The static inflate and bind methods create the
 * binding from a LayoutInflater or attach it to an existing root, falling back to
 * DataBindingUtil's default component.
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
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class ItemGameingFunctionmenuBinding extends ViewDataBinding {
    @NonNull
    public final Button buygameBtn;
    @NonNull
    public final TextView buygameTv;
    @NonNull
    public final FrameLayout flUnMsgBg;
    @NonNull
    public final TextView tipsTv;

    /**
     * The handles are final and set once here, from views the implementation has already located
     * and cast.
     */
    protected ItemGameingFunctionmenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buygameBtn
        , TextView buygameTv
        , FrameLayout flUnMsgBg
        , TextView tipsTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buygameBtn = buygameBtn;
        this.buygameTv = buygameTv;
        this.flUnMsgBg = flUnMsgBg;
        this.tipsTv = tipsTv;
    }
    /**
     * When attachToParent is true, the inflated root is added to parent; otherwise parent only
     * supplies layout parameters.
     */
    @NonNull
    public static ItemGameingFunctionmenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemGameingFunctionmenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemGameingFunctionmenuBinding)ViewDataBinding.inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_gameing_functionmenu, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ItemGameingFunctionmenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attaching, so the root comes back detached.
     */
    @Deprecated
    @NonNull
    public static ItemGameingFunctionmenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemGameingFunctionmenuBinding)ViewDataBinding.inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_gameing_functionmenu, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated root of this layout instead of inflating a new one.
     */
    public static ItemGameingFunctionmenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGameingFunctionmenuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemGameingFunctionmenuBinding)bind(bindingComponent, view, cn.tellanor.cloud.pc.R.layout.item_gameing_functionmenu);
    }
}

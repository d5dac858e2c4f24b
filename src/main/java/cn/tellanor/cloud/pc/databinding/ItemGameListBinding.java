/*
 * Declares the bindable state and the creation entry points for the item_game_list layout. Six
 * protected fields hold the last values given to the setters, and the getters return them. The
 * setters are abstract, so dirty tracking and view updates belong to the concrete subclass. The
 * static inflate overloads build a new view hierarchy from the layout, and bind wraps a view that
 * already exists; each uses the default component when none is passed.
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

public abstract class ItemGameListBinding extends ViewDataBinding {
    @Bindable
    protected String mDesc;
    @Bindable
    protected String mImg;
    @Bindable
    protected String mTag;
    @Bindable
    protected String mTitle;
    @Bindable
    protected Integer mTransType;
    @Bindable
    protected Integer mVipType;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * ItemGameListBindingImpl passes 0.
     */
    protected ItemGameListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setDesc(@Nullable String Desc);
    @Nullable
    public String getDesc() {
        // Returns the value last given to setDesc, or null before the first call.
        return mDesc;
    }
    public abstract void setImg(@Nullable String Img);
    @Nullable
    public String getImg() {
        return mImg;
    }
    public abstract void setTag(@Nullable String Tag);
    @Nullable
    public String getTag() {
        return mTag;
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public abstract void setTransType(@Nullable Integer TransType);
    @Nullable
    public Integer getTransType() {
        return mTransType;
    }
    public abstract void setVipType(@Nullable Integer VipType);
    @Nullable
    public Integer getVipType() {
        return mVipType;
    }

    @NonNull
    public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so the view is attached to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemGameListBinding) ViewDataBinding.inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_game_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the new view is never attached, and the caller must add the returned root
        // itself.
        return (ItemGameListBinding) ViewDataBinding.inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_game_list, null, false, component);
    }
    public static ItemGameListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGameListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the view's binding is not this type, for example
        // when it came from another layout.
        return (ItemGameListBinding)bind(component, view, cn.tellanor.cloud.pc.R.layout.item_game_list);
    }
}

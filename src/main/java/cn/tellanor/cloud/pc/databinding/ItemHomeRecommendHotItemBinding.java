/*
 * Declares the typed handle for the hot-item layout, item_home_recommend_hot_item, with no view
 * fields and two bindable strings, pic and title, whose setters a subclass supplies. The static
 * inflate and bind overloads create or attach an instance. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated ones.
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

public abstract class ItemHomeRecommendHotItemBinding extends ViewDataBinding {
    /**
     * Both fields hold the last value the subclass setter stored, null before that; the getters
     * return them unchanged.
     */
    @Bindable
    protected String mPic;
    @Bindable
    protected String mTitle;

    /**
     * No views are passed, so callers reach none through fields.
     */
    protected ItemHomeRecommendHotItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setPic(@Nullable String Pic);
    @Nullable
    public String getPic() {
        return mPic;
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    @NonNull
    public static ItemHomeRecommendHotItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeRecommendHotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and false give a detached view tree.
        return ViewDataBinding.<ItemHomeRecommendHotItemBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_home_recommend_hot_item, null, false, bindingComponent);
    }
    @NonNull
    public static ItemHomeRecommendHotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeRecommendHotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // attachToParent true adds the root to parent; false uses parent only for layout
        // parameters.
        return ViewDataBinding.<ItemHomeRecommendHotItemBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_home_recommend_hot_item, parent, attachToParent, bindingComponent);
    }
    public static ItemHomeRecommendHotItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeRecommendHotItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects a view inflated from the hot-item layout; the result is cast to this type.
        return (ItemHomeRecommendHotItemBinding)bind(bindingComponent, view, cn.tellanor.cloud.pc.R.layout.item_home_recommend_hot_item);
    }
}

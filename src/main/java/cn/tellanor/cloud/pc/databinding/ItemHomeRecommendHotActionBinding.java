/*
 * Declares the typed handle for the hot-action item layout: it exposes the ivBanner image view and
 * two bindable strings, imgUrl and title, whose setters a subclass must supply. The static inflate
 * and bind methods create or attach an instance for that layout. The overloads without a component
 * argument fill in DataBindingUtil's default component and delegate to the deprecated overloads.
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

import cn.tellanor.cloud.pc.widget.OosImageView;

public abstract class ItemHomeRecommendHotActionBinding extends ViewDataBinding {
    @NonNull
    public final OosImageView ivBanner;

    /**
     * Holds what the subclass setter last stored; null until then.
     */
    @Bindable
    protected String mImgUrl;
    @Bindable
    protected String mTitle;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the subclass in
     * this package passes 0.
     */
    protected ItemHomeRecommendHotActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OosImageView ivBanner
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBanner = ivBanner;
    }
    /**
     * Implementations store the value, set a dirty bit and schedule a rebind; getImgUrl just reads
     * the field.
     */
    public abstract void setImgUrl(@Nullable String ImgUrl);
    @Nullable
    public String getImgUrl() {
        return mImgUrl;
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    @NonNull
    public static ItemHomeRecommendHotActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeRecommendHotActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view comes back unattached.
        return ViewDataBinding.<ItemHomeRecommendHotActionBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_home_recommend_hot_action, null, false, bindingComponent);
    }
    @NonNull
    public static ItemHomeRecommendHotActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeRecommendHotActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemHomeRecommendHotActionBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_home_recommend_hot_action, parent, attachToParent, bindingComponent);
    }
    /**
     * Attaches to a view already inflated from item_home_recommend_hot_action; the cast assumes
     * that layout.
     */
    public static ItemHomeRecommendHotActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeRecommendHotActionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemHomeRecommendHotActionBinding)bind(bindingComponent, view, cn.tellanor.cloud.pc.R.layout.item_home_recommend_hot_action);
    }
}

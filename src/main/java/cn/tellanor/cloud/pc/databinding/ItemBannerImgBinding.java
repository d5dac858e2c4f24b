/*
 * Gives typed access to the ivBanner image and the vClick view of the item_banner_img layout, and
 * carries two bindable values: an image URL string and a placeholder Drawable. Their setters are
 * abstract, so the concrete subclass decides how a new value reaches the views. The getters return
 * the protected fields that the subclass fills. Factories forward the default component to
 * deprecated overloads that inflate or bind through ViewDataBinding and cast the result.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.tellanor.cloud.pc.R;

public abstract class ItemBannerImgBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBanner;
    @NonNull
    public final View vClick;

    @Bindable
    protected String mImgUrl;
    @Bindable
    protected Drawable mImgPlaceUrl;

    protected ItemBannerImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBanner
        , View vClick
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBanner = ivBanner;
        this.vClick = vClick;
    }

    /**
     * Implemented by the concrete subclass. getImgUrl only reads mImgUrl, so it reflects whatever
     * that implementation stored.
     */
    public abstract void setImgUrl(@Nullable String imgUrl);
    @Nullable
    public String getImgUrl() {
        return mImgUrl;
    }
    public abstract void setImgPlaceUrl(@Nullable Drawable imgPlaceUrl);
    @Nullable
    public Drawable getImgPlaceUrl() {
        return mImgPlaceUrl;
    }

    @NonNull
    public static ItemBannerImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBannerImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemBannerImgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_banner_img, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBannerImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBannerImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the item view detached, for a caller that adds it to a
        // container itself.
        return (ItemBannerImgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_banner_img, null, false, component);
    }

    public static ItemBannerImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBannerImgBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBannerImgBinding)bind(component, view, R.layout.item_banner_img);
    }
}

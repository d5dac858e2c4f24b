/*
 * Typed handle for the item_home_recommend_action_item layout, which shows one InfoBean taken from
 * the home recommendation data. The bean lives in the bindable field mBean. setBean is left
 * abstract so the concrete class can store the bean, mark itself dirty and schedule a rebind,
 * while getBean simply returns the last value set. The static inflate and bind factories all
 * resolve to the same layout id through ViewDataBinding and hand back the library-chosen subclass
 * typed as this class.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.tellanor.cloud.pc.common.bean.home.HomeRecommendBean;

public abstract class ItemHomeRecommendActionItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Protected so the subclass setter can write it directly. It is announced to observers under
     * property id 26 whenever it changes.
     */
    @Bindable
    protected HomeRecommendBean.GameBannerInfoBean.ItemsBeanX.ItemsBean.InfoBean mBean;

    /**
     * No views are passed up here; the subclass keeps its image and text views private.
     */
    protected ItemHomeRecommendActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the bean and request a rebind. A null bean is allowed, and the bound
     * views then receive null title, pic and desc values.
     */
    public abstract void setBean(@Nullable HomeRecommendBean.GameBannerInfoBean.ItemsBeanX.ItemsBean.InfoBean Bean);

    @Nullable
    public HomeRecommendBean.GameBannerInfoBean.ItemsBeanX.ItemsBean.InfoBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemHomeRecommendActionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHomeRecommendActionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemHomeRecommendActionItemBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_home_recommend_action_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeRecommendActionItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, for callers that add the view themselves.
     */
    @Deprecated
    @NonNull
    public static ItemHomeRecommendActionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemHomeRecommendActionItemBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_home_recommend_action_item, null, false, bindingComponent);
    }
    public static ItemHomeRecommendActionItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from item_home_recommend_action_item.
     */
    @Deprecated
    public static ItemHomeRecommendActionItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemHomeRecommendActionItemBinding)bind(bindingComponent, view, cn.tellanor.cloud.pc.R.layout.item_home_recommend_action_item);
    }
}

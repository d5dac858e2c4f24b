/*
 * Typed handle for the item_home_recommend_action layout. It exposes the layout's single
 * RecyclerView and offers static factories that either inflate the layout or wrap a view that is
 * already inflated. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the same layout id. The object returned is whichever concrete binding the data binding
 * library maps to that layout, but callers only ever see it as this abstract type.
 */
package cn.tellanor.cloud.pc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ItemHomeRecommendActionBinding extends android.databinding.ViewDataBinding {

    /**
     * Assigned once, by the constructor, from the view the subclass cast out of its mapped array.
     */
    @NonNull
    public final RecyclerView rvView;

    protected ItemHomeRecommendActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvView = rvView;
    }

    /**
     * Uses the default component held by DataBindingUtil, which is the usual choice when no custom
     * binding component exists.
     */
    @NonNull
    public static ItemHomeRecommendActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHomeRecommendActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemHomeRecommendActionBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_home_recommend_action, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so nothing is attached and the root's layout params are not
     * resolved against any container.
     */
    @NonNull
    public static ItemHomeRecommendActionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHomeRecommendActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemHomeRecommendActionBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_home_recommend_action, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view. The cast in the overload below assumes the view really was inflated
     * from item_home_recommend_action.
     */
    public static ItemHomeRecommendActionBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeRecommendActionBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemHomeRecommendActionBinding)bind(bindingComponent, view, cn.tellanor.cloud.pc.R.layout.item_home_recommend_action);
    }
}

/*
 * Typed handle for the item_home_recommend_category_hor_child layout, which shows an icon and a
 * title driven by the string variables img and name. The OosImageView and TextView come in through
 * the constructor as public final fields, already cast from the subclass's mapped views. Each
 * bindable string is written by an abstract setter, whose implementation flags the change and
 * schedules a rebind. The static inflate and bind factories all reach ViewDataBinding with the
 * same layout id and return the result typed as this class.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ItemHomeRecommendCategoryHorChildBinding extends android.databinding.ViewDataBinding {

    /**
     * Image string handed to setNetImg for ivIcon; observers see changes under property id 6.
     */
    @Bindable
    protected String mImg;
    /**
     * String written into tvTitle; observers see changes under property id 38.
     */
    @Bindable
    protected String mName;

    /**
     * Takes the two views the subclass pulled from slots 1 and 2. Because the fields are final,
     * this is their only assignment.
     */
    protected ItemHomeRecommendCategoryHorChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.tellanor.cloud.pc.widget.OosImageView ivIcon
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public final cn.tellanor.cloud.pc.widget.OosImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The implementation marks dirty bit 0x1 and schedules a rebind; null is accepted and
     * forwarded to the image adapter.
     */
    public abstract void setImg(@Nullable String Img);

    @Nullable
    public String getImg() {
        return mImg;
    }

    /**
     * The implementation marks dirty bit 0x2 and schedules a rebind; null reaches setText
     * unchanged.
     */
    public abstract void setName(@Nullable String Name);

    @Nullable
    public String getName() {
        return mName;
    }

    @NonNull
    public static ItemHomeRecommendCategoryHorChildBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHomeRecommendCategoryHorChildBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemHomeRecommendCategoryHorChildBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_home_recommend_category_hor_child, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeRecommendCategoryHorChildBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with no parent container.
     */
    @Deprecated
    @NonNull
    public static ItemHomeRecommendCategoryHorChildBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemHomeRecommendCategoryHorChildBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_home_recommend_category_hor_child, null, false, bindingComponent);
    }
    public static ItemHomeRecommendCategoryHorChildBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from item_home_recommend_category_hor_child.
     */
    @Deprecated
    public static ItemHomeRecommendCategoryHorChildBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemHomeRecommendCategoryHorChildBinding)bind(bindingComponent, view, cn.tellanor.cloud.pc.R.layout.item_home_recommend_category_hor_child);
    }
}

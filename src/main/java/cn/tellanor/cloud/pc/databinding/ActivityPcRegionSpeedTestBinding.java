/*
 * Abstract binding for the activity_pc_region_speed_test layout that exposes a LoadingLayout, a
 * MagicIndicator and an AutoHeightViewPager and declares no bindable variables. Each static
 * inflate and bind method resolves to ViewDataBinding.inflateInternal or bind with that layout id,
 * and the overloads without a component take DataBindingUtil.getDefaultComponent(). The concrete
 * subclass supplies the three views in constructor order.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.tellanor.cloud.pc.common.widget.viewpager.AutoHeightViewPager;
import cn.tellanor.models.common.widget.LoadingLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityPcRegionSpeedTestBinding extends ViewDataBinding {

    /**
     * The loading container is the layout root and occupies slot 0 in the concrete subclass.
     */
    @NonNull
    public final LoadingLayout llLoading;
    @NonNull
    public final MagicIndicator magicIndicator;
    /**
     * The indicator and pager are found by id and sit in slots 1 and 2.
     */
    @NonNull
    public final AutoHeightViewPager vp;

    /**
     * The views must arrive in the order loading layout, indicator, pager, which is the order the
     * subclass casts its slots.
     */
    protected ActivityPcRegionSpeedTestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadingLayout llLoading
        , MagicIndicator magicIndicator
        , AutoHeightViewPager vp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLoading = llLoading;
        this.magicIndicator = magicIndicator;
        this.vp = vp;
    }

    @NonNull
    public static ActivityPcRegionSpeedTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and defers to the overload that inflates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPcRegionSpeedTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout into root when attachToRoot is true; otherwise root only supplies
        // the layout parameters, as with LayoutInflater.
        return ViewDataBinding.<ActivityPcRegionSpeedTestBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.activity_pc_region_speed_test, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPcRegionSpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPcRegionSpeedTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false leave the returned root unattached, so the caller
        // must add it to a parent.
        return ViewDataBinding.<ActivityPcRegionSpeedTestBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.activity_pc_region_speed_test, null, false, bindingComponent);
    }
    public static ActivityPcRegionSpeedTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPcRegionSpeedTestBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated hierarchy; the cast relies on that view having come from this
        // layout.
        return (ActivityPcRegionSpeedTestBinding)bind(bindingComponent, view, cn.tellanor.cloud.pc.R.layout.activity_pc_region_speed_test);
    }
}

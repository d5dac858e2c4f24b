/*
 * Base type for the balance screen's binding. It exposes nine views as public final fields and
 * offers static inflate and bind factories. Every factory ends in inflateInternal or bind with the
 * activity_my_balance layout id. ActivityMyBalanceBindingImpl locates the views and passes them to
 * the protected constructor. Overloads without a component argument use DataBindingUtil's default
 * component; the deprecated ones take it explicitly.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.widget.viewpager.AutoHeightViewPager;
import cn.tellanor.cloud.pc.widget.ForegroundImageLayout;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMyBalanceBinding extends ViewDataBinding {
    @NonNull
    public final Button btnRecharge;
    @NonNull
    public final ForegroundImageLayout fiLayout;
    @NonNull
    public final LinearLayout llIcon;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final MaterialHeader mdHeader;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final AutoHeightViewPager vp;
    /**
     * Each field is assigned once here. The subclass passes the views in this parameter order from
     * its own slot indices, so the order must match that mapping.
     */
    protected ActivityMyBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRecharge, ForegroundImageLayout fiLayout, LinearLayout llIcon, MagicIndicator magicIndicator, MaterialHeader mdHeader, SmartRefreshLayout refreshLayout, TextView tvBalance, TextView tvNickname, AutoHeightViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRecharge = btnRecharge;
        this.fiLayout = fiLayout;
        this.llIcon = llIcon;
        this.magicIndicator = magicIndicator;
        this.mdHeader = mdHeader;
        this.refreshLayout = refreshLayout;
        this.tvBalance = tvBalance;
        this.tvNickname = tvNickname;
        this.vp = vp;
    }
    @NonNull
    public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this factory to activity_my_balance, and the result is typed as this
        // base class.
        return ViewDataBinding.<ActivityMyBalanceBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.activity_my_balance, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is inflated detached and no parent layout
        // params are applied.
        return ViewDataBinding.<ActivityMyBalanceBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.activity_my_balance, null, false, component);
    }
    public static ActivityMyBalanceBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of creating one; the view must come from
        // activity_my_balance.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyBalanceBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class, and the cast to this type relies on that id
        // resolving to it.
        return (ActivityMyBalanceBinding)bind(component, view, cn.tellanor.cloud.pc.R.layout.activity_my_balance);
    }
}

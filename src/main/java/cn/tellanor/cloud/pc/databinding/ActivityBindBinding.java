/*
 * Data binding class for activity_bind, exposing eight views: a top layout, a ViewPager, a close
 * button, a background image, a MagicIndicator and three welcome text views. Instances come from
 * the static inflate and bind methods, which resolve the default DataBindingComponent where none
 * is given and delegate to ViewDataBinding with R.layout.activity_bind. ActivityBindBindingImpl
 * fills the fields from its mapped view array.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityBindBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout activityLoginTopLayout;

    @NonNull
    public final ViewPager activityLoginViewpager;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TextView tvWelcome1;

    @NonNull
    public final TextView tvWelcome2;

    @NonNull
    public final TextView tvWelcome3;

    /**
     * The parameters follow field-name order, not layout order; the subclass picks each one from
     * its own bindings index.
     */
    protected ActivityBindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout activityLoginTopLayout
        , ViewPager activityLoginViewpager
        , Button btnClose
        , ImageView ivBg
        , MagicIndicator magicIndicator
        , TextView tvWelcome1
        , TextView tvWelcome2
        , TextView tvWelcome3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityLoginTopLayout = activityLoginTopLayout;
        this.activityLoginViewpager = activityLoginViewpager;
        this.btnClose = btnClose;
        this.ivBg = ivBg;
        this.magicIndicator = magicIndicator;
        this.tvWelcome1 = tvWelcome1;
        this.tvWelcome2 = tvWelcome2;
        this.tvWelcome3 = tvWelcome3;
    }

    @NonNull
    public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityBindBinding>inflateInternal(inflater, R.layout.activity_bind, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned binding's root is
        // detached.
        return ViewDataBinding.<ActivityBindBinding>inflateInternal(inflater, R.layout.activity_bind, null, false, component);
    }

    public static ActivityBindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityBindBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind for R.layout.activity_bind; the view must have
        // been inflated from that layout.
        return (ActivityBindBinding)bind(component, view, R.layout.activity_bind);
    }
}

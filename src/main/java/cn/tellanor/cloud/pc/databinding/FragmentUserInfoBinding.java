/*
 * Exposes the fifteen id-carrying views of the fragment_user_info layout as final fields, among
 * them a SmartRefreshLayout, a MaterialHeader, a StateRecyclerView and several text views. The
 * factories fetch DataBindingUtil's default component and pass it to the deprecated overloads.
 * Those overloads call ViewDataBinding with the fixed layout id and cast the returned binding to
 * this type. A subclass locates the views and hands them to the protected constructor, which is
 * the only place these fields are set.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.widget.ForegroundImageLayout;
import cn.tellanor.models.common.widget.StateRecyclerView;
import cn.tellanor.models.common.widget.StatusMarginBar;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentUserInfoBinding extends ViewDataBinding {

    @NonNull
    public final ForegroundImageLayout fiLayout;
    @NonNull
    public final RelativeLayout llMyBalance;
    @NonNull
    public final MaterialHeader mdHeader;
    /**
     * Filled from slot 0 of the subclass's mapped views, which is the slot used for the layout's
     * root.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final StateRecyclerView rv;
    @NonNull
    public final StatusMarginBar statusBar;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUserid;
    @NonNull
    public final View vG;
    @NonNull
    public final RelativeLayout vMsg;
    @NonNull
    public final View vMyBalance;
    @NonNull
    public final TextView vRed;
    @NonNull
    public final View vRight;

    /**
     * Parameters follow the fields in alphabetical order and must be passed in that order. Many
     * share a type (five TextViews, three Views, two RelativeLayouts), so swapping two of them
     * still compiles but binds the wrong view.
     */
    protected FragmentUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ForegroundImageLayout fiLayout
        , RelativeLayout llMyBalance
        , MaterialHeader mdHeader
        , SmartRefreshLayout refreshLayout
        , StateRecyclerView rv
        , StatusMarginBar statusBar
        , TextView tvBalance
        , TextView tvNickname
        , TextView tvTime
        , TextView tvUserid
        , View vG
        , RelativeLayout vMsg
        , View vMyBalance
        , TextView vRed
        , View vRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fiLayout = fiLayout;
        this.llMyBalance = llMyBalance;
        this.mdHeader = mdHeader;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
        this.statusBar = statusBar;
        this.tvBalance = tvBalance;
        this.tvNickname = tvNickname;
        this.tvTime = tvTime;
        this.tvUserid = tvUserid;
        this.vG = vG;
        this.vMsg = vMsg;
        this.vMyBalance = vMyBalance;
        this.vRed = vRed;
        this.vRight = vRight;
    }

    @NonNull
    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the binding returned for fragment_user_info is not of this
        // type.
        return (FragmentUserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the root is inflated detached and its XML layout
        // parameters are not applied against any parent.
        return (FragmentUserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_info, null, false, component);
    }

    public static FragmentUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the static ViewDataBinding.bind with the given view and the fixed layout id, then
        // casts the result.
        return (FragmentUserInfoBinding)bind(component, view, R.layout.fragment_user_info);
    }
}

/*
 * Pairs the item_my_msg_list views with one bindable value, a MyMsgListBean held in mData. Callers
 * inflate or bind through the static methods, then call setData. Its implementation stores the
 * bean and schedules a rebind that copies the bean's title and content into two text views.
 * getData returns the last bean set, or null before any set. The views are final fields filled
 * once by the subclass constructor, and methods without a component argument use DataBindingUtil's
 * default component.
 */
package cn.tellanor.cloud.pc.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.bean.my.MyMsgListBean;

/**
 * 消息列表页面
 */
@SuppressWarnings({"unchecked"})
public abstract class ItemMyMsgListBinding extends ViewDataBinding {
    
    // bindable set property Start-----------------------------------------------------------
    @Bindable
    protected MyMsgListBean mData;
    // bindable set property End-----------------------------------------------------------
    //generated
    @NonNull
    public final LinearLayout llGoDetail;
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vLine;
    @NonNull
    public final View vLineBottom;
    @NonNull
    public final View vRed;

    // Views are stored once here. The bean is not set by the constructor, so mData stays null
    // until setData runs.
    protected ItemMyMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llGoDetail
        , LinearLayout llItem
        , TextView tvContent
        , TextView tvDetail
        , TextView tvTime
        , TextView tvTitle
        , View vLine
        , View vLineBottom
        , View vRed
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        
        //generated
        this.llGoDetail = llGoDetail;
        this.llItem = llItem;
        this.tvContent = tvContent;
        this.tvDetail = tvDetail;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
        this.vLineBottom = vLineBottom;
        this.vRed = vRed;
    }
    
    // bindable start----------------------------------------------------------------------

    /**
     *  获取 property data
     */
    @Nullable
    public MyMsgListBean getData() {
        // Returns null until setData is first called, and again after setData(null).
        return mData;
    }
    // bindable end------------------------------------------------------------------------
    
    //generated
    @NonNull
    public static ItemMyMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, a given root only supplies layout parameters.
        return ViewDataBinding.<ItemMyMsgListBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_my_msg_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMyMsgListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMyMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated without a parent; the caller attaches the view and then supplies a bean.
        return ViewDataBinding.<ItemMyMsgListBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.item_my_msg_list, null, false, bindingComponent);
    }
    //generated
    public static ItemMyMsgListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMyMsgListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing item_my_msg_list view. Title and content are filled from a bean only
        // after setData is called.
        return (ItemMyMsgListBinding)bind(bindingComponent, view, cn.tellanor.cloud.pc.R.layout.item_my_msg_list);
    }
    
    // bindable set property Start-----------------------------------------------------------
    public abstract void setData(@Nullable MyMsgListBean Data);
    // bindable set property End-----------------------------------------------------------
    
}

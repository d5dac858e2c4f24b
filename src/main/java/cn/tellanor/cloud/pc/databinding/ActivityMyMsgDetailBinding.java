/*
 * Abstract binding for the activity_my_msg_detail layout that exposes its four views and a
 * bindable MyMsgListBean. The static inflate and bind methods all lead to
 * ViewDataBinding.inflateInternal or bind with that layout id, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). A subclass supplies setDetail, which
 * stores the bean and schedules the rebind that copies its text into the views.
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
import android.widget.Button;
import android.widget.TextView;

import cn.tellanor.cloud.pc.bean.my.MyMsgListBean;

public abstract class ActivityMyMsgDetailBinding extends ViewDataBinding {

    @NonNull
    public final Button btnOk;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvContentTime;
    @NonNull
    public final TextView tvTitle;
    /**
     * The detail value that the concrete subclass reads when it rebinds; getDetail returns it as
     * it stands, and it stays null until setDetail is called.
     */
    @Bindable
    protected MyMsgListBean mDetail;

    /**
     * The view arguments come from the subclass's binding slots in the order shown, and each is
     * kept in a final field for the life of the binding.
     */
    protected ActivityMyMsgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnOk
        , TextView tvContent
        , TextView tvContentTime
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.tvContent = tvContent;
        this.tvContentTime = tvContentTime;
        this.tvTitle = tvTitle;
    }
    /**
     * Implementations are expected to store the bean, mark it dirty and schedule a rebind.
     */
    public abstract void setDetail(@Nullable MyMsgListBean detail);
    @Nullable
    public MyMsgListBean getDetail() {
        return mDetail;
    }

    @NonNull
    public static ActivityMyMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the default component so callers need not pass one; the four-argument overload
        // does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMyMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout into root and returns the binding attached to it,
        // honouring attachToRoot as LayoutInflater does.
        return ViewDataBinding.<ActivityMyMsgDetailBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.activity_my_msg_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMyMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false gives a detached hierarchy, which the caller must
        // add to a window or parent.
        return ViewDataBinding.<ActivityMyMsgDetailBinding>inflateInternal(inflater, cn.tellanor.cloud.pc.R.layout.activity_my_msg_detail, null, false, bindingComponent);
    }
    public static ActivityMyMsgDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyMsgDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing hierarchy; the cast relies on the view having been inflated from
        // activity_my_msg_detail.
        return (ActivityMyMsgDetailBinding)bind(bindingComponent, view, cn.tellanor.cloud.pc.R.layout.activity_my_msg_detail);
    }
}

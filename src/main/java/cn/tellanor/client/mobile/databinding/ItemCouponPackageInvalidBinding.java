package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.tellanor.models.common.bean.my.MyCouponPackageBean;

/** Binding of item_coupon_package_invalid: holds the row's coupon, its state and picture. */
public class ItemCouponPackageInvalidBinding extends ViewDataBinding {
    public int state;
    public MyCouponPackageBean.ResultBean.ItemBean item;
    public String asherPic;

    public ItemCouponPackageInvalidBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    public void setState(int state) { this.state = state; }
    public void setItem(MyCouponPackageBean.ResultBean.ItemBean item) { this.item = item; }
    public void setAsherPic(String asherPic) { this.asherPic = asherPic; }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() { }
}

package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.bean.my.MyCouponPackageBean;

/** Binding of item_coupon_package_invalid: shows the row's coupon (title, description, validity); holds its state and picture. */
public class ItemCouponPackageInvalidBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final TextView tvDesc;
    public final TextView tvTime;
    public int state;
    public MyCouponPackageBean.ResultBean.ItemBean item;
    public String asherPic;
    private boolean dirty = true;

    public ItemCouponPackageInvalidBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tvTitle = root.findViewById(R.id.tv_title);
        tvDesc = root.findViewById(R.id.tv_desc);
        tvTime = root.findViewById(R.id.tv_time);
        root.setTag(null);
        setRootTag(root);
    }

    public void setState(int state) { this.state = state; dirty = true; requestRebind(); }
    public void setItem(MyCouponPackageBean.ResultBean.ItemBean item) { this.item = item; dirty = true; requestRebind(); }
    public void setAsherPic(String asherPic) { this.asherPic = asherPic; }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { dirty = true; requestRebind(); }
    @Override public boolean hasPendingBindings() { return dirty; }

    @Override
    protected void executeBindings() {
        dirty = false;
        tvTitle.setText(item == null ? null : item.getTitle());
        tvDesc.setText(item == null ? null : item.getDesc());
        tvTime.setText(item == null ? null : item.getTime_str());
    }
}

package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.bean.my.MyCouponPackageBean;

/** Binding of item_coupon_package_list: the coupon's title, description and validity, its new tag and the footer link. */
public class ItemCouponPackageListBinding extends ViewDataBinding {
    public final TextView footerLink;
    public final TextView newTag;
    public final TextView titleText;
    public final TextView descText;
    public final TextView timeText;
    public MyCouponPackageBean.ResultBean.ItemBean item;
    private boolean dirty;

    public ItemCouponPackageListBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        footerLink = root.findViewById(R.id.footer_link);
        newTag = root.findViewById(R.id.new_tag);
        titleText = root.findViewById(R.id.title_text);
        descText = root.findViewById(R.id.desc_text);
        timeText = root.findViewById(R.id.time_text);
        root.setTag(null);
        setRootTag(root);
    }

    public void setItem(MyCouponPackageBean.ResultBean.ItemBean item) {
        this.item = item;
        dirty = true;
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { dirty = true; requestRebind(); }
    @Override public boolean hasPendingBindings() { return dirty; }

    @Override
    protected void executeBindings() {
        dirty = false;
        if (item == null) return;
        titleText.setText(item.getTitle());
        descText.setText(item.getDesc());
        timeText.setText(item.getTime_str());
    }
}

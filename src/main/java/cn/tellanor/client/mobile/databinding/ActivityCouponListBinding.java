package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.widget.TabLayoutViewPager;

/** Binding of activity_coupon_list: the wallet's tabs and the cover shown after an exchange. */
public class ActivityCouponListBinding extends ViewDataBinding {
    public final TabLayoutViewPager couponPager;
    public final TextView coverView;

    public ActivityCouponListBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        couponPager = root.findViewById(R.id.coupon_pager);
        coverView = root.findViewById(R.id.cover_view);
        root.setTag(null);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() { }
}

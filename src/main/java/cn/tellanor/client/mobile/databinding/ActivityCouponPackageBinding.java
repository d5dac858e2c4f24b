package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.widget.StateRecyclerView;

/** Binding of activity_coupon_package. */
public class ActivityCouponPackageBinding extends ViewDataBinding {
    public final StateRecyclerView recyclerView;

    public ActivityCouponPackageBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        recyclerView = root.findViewById(R.id.recycler_view);
        root.setTag(null);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() { }
}

package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.widget.TabLayoutViewPager;

/** Binding of activity_payhistory: the bill history's tabs. */
public class PayHistoryBinding extends ViewDataBinding {
    public final TabLayoutViewPager pagerLayout;

    public PayHistoryBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        pagerLayout = root.findViewById(R.id.pager_layout);
        root.setTag(null);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() { }
}

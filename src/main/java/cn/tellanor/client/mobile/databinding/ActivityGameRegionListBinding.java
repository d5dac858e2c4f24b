package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;

/** Binding of activity_game_region_list: the regions to pick from, and a line shown when there are none. */
public class ActivityGameRegionListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView tvState;

    public ActivityGameRegionListBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        recyclerView = root.findViewById(R.id.recycler_view);
        tvState = root.findViewById(R.id.tv_state);
        root.setTag(null);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() { }
}

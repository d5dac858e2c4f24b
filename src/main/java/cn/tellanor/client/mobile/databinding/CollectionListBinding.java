package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.widget.StateRecyclerView;

/** Binding of activity_collection_list. */
public class CollectionListBinding extends ViewDataBinding {
    public final StateRecyclerView stateRecyclerView;

    public CollectionListBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        stateRecyclerView = root.findViewById(R.id.state_recycler_view);
        root.setTag(null);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() { }
}

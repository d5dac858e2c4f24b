package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.widget.StateRecyclerView;

/** Binding of activity_recent_game. */
public class ActivityRecentGameBinding extends ViewDataBinding {
    public final StateRecyclerView gameList;
    public final TextView retryView;

    public ActivityRecentGameBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        gameList = root.findViewById(R.id.game_list);
        retryView = root.findViewById(R.id.retry_view);
        root.setTag(null);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() { }
}

package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import cn.tellanor.cloud.pc.R;

/** Binding of activity_game_extend: the current serial's card, the used and the unused sections. */
public class ActivityGameExtendBinding extends ViewDataBinding {
    public final ItemGameExtendSerialBinding currentSerial;
    public final LinearLayout usedLayout;
    public final LinearLayout noUsedLayout;
    public final RecyclerView usedList;
    public final RecyclerView noUsedList;

    public ActivityGameExtendBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        currentSerial = new ItemGameExtendSerialBinding(component, root.findViewById(R.id.current_serial));
        usedLayout = root.findViewById(R.id.used_layout);
        noUsedLayout = root.findViewById(R.id.no_used_layout);
        usedList = root.findViewById(R.id.used_list);
        noUsedList = root.findViewById(R.id.no_used_list);
        root.setTag(null);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() { }
}

package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.widget.StateRecyclerView;

/** Binding of activity_excludesive_game_extend: the extension list and the buy-all bar. */
public class ActivityExcludesiveGameExtendBinding extends ViewDataBinding {
    public final StateRecyclerView listView;
    public final LinearLayout bottomLayout;
    public final TextView totalPriceText;
    public final TextView originPriceText;
    public final Button buyAllButton;

    public ActivityExcludesiveGameExtendBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        listView = root.findViewById(R.id.list_view);
        bottomLayout = root.findViewById(R.id.bottom_layout);
        totalPriceText = root.findViewById(R.id.total_price_text);
        originPriceText = root.findViewById(R.id.origin_price_text);
        buyAllButton = root.findViewById(R.id.buy_all_button);
        root.setTag(null);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() { }
}

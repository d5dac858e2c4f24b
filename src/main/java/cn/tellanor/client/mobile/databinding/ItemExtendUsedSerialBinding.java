package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;

/** Binding of item_extend_used_serial: an owned extension. */
public class ItemExtendUsedSerialBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView stateText;
    public final TextView subTitleText;
    public final ImageView coverImage;

    public ItemExtendUsedSerialBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        nameText = root.findViewById(R.id.name_text);
        stateText = root.findViewById(R.id.state_text);
        subTitleText = root.findViewById(R.id.sub_title_text);
        coverImage = root.findViewById(R.id.cover_image);
        root.setTag(null);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() { }
}

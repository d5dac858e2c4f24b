package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;

/** Binding of item_extend_no_used_serial: an extension not yet owned, with its price. */
public class ItemExtendNoUsedSerialBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView subTitleText;
    public final TextView priceText;
    public final ImageView coverImage;

    public ItemExtendNoUsedSerialBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        nameText = root.findViewById(R.id.name_text);
        subTitleText = root.findViewById(R.id.sub_title_text);
        priceText = root.findViewById(R.id.price_text);
        coverImage = root.findViewById(R.id.cover_image);
        root.setTag(null);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() { }
}

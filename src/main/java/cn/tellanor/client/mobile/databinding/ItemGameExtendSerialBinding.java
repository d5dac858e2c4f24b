package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import cn.tellanor.cloud.pc.R;

/** Binding of item_game_extend_serial: a serial's cover, name, discount and short description, and its button. */
public class ItemGameExtendSerialBinding extends ViewDataBinding {
    public final ImageView coverImage;
    public final TextView nameText;
    public final TextView subTitleText;
    public final TextView descText;
    public final Button stateButton;

    public ItemGameExtendSerialBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        coverImage = root.findViewById(R.id.cover_image);
        nameText = root.findViewById(R.id.name_text);
        subTitleText = root.findViewById(R.id.sub_title_text);
        descText = root.findViewById(R.id.desc_text);
        stateButton = root.findViewById(R.id.state_button);
        root.setTag(null);
        setRootTag(root);
    }

    public void setName(String name) { nameText.setText(name); }
    public void setDesc(String desc) { descText.setText(desc); }
    public void setSubTitle(String subTitle) {
        subTitleText.setText(subTitle);
        subTitleText.setVisibility(subTitle == null || subTitle.isEmpty() ? View.GONE : View.VISIBLE);
    }
    public void setImage(String image) { Glide.with(coverImage).load(image).into(coverImage); }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() { }
}

package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;

/** Binding of activity_teenager_mode. */
public class ActivityTeenagerModeBinding extends ViewDataBinding {
    public final TextView forgetPwdView;
    public final Button switchButton;
    public final ImageView stateImage;
    public final TextView stateText;

    public ActivityTeenagerModeBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        forgetPwdView = root.findViewById(R.id.forget_pwd_view);
        switchButton = root.findViewById(R.id.switch_button);
        stateImage = root.findViewById(R.id.state_image);
        stateText = root.findViewById(R.id.state_text);
        root.setTag(null);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() { }
}

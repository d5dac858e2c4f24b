package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import cn.tellanor.client.mobile.widget.VerificationCodeInput;
import cn.tellanor.cloud.pc.R;

/** Binding of activity_set_and_input_pwd. */
public class ActivitySetAndInputPwdBinding extends ViewDataBinding {
    public final VerificationCodeInput codeInput;
    public final TextView titleView;
    public final TextView tipView;
    public final TextView forgetPwdView;

    public ActivitySetAndInputPwdBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        codeInput = root.findViewById(R.id.code_input);
        titleView = root.findViewById(R.id.title_view);
        tipView = root.findViewById(R.id.tip_view);
        forgetPwdView = root.findViewById(R.id.forget_pwd_view);
        root.setTag(null);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() { }
}

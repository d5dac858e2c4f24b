package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;

/** Binding of fragment_account_secury. */
public class FragmentAccountSecuryBinding extends ViewDataBinding {
    public final TextView phoneItem;
    public final TextView emailItem;
    public final TextView questionItem;
    public final TextView pwdItem;

    public FragmentAccountSecuryBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        phoneItem = root.findViewById(R.id.phone_item);
        emailItem = root.findViewById(R.id.email_item);
        questionItem = root.findViewById(R.id.question_item);
        pwdItem = root.findViewById(R.id.pwd_item);
        root.setTag(null);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() { }
}

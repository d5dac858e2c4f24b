package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;

/** Binding of fragment_account_bind_input. */
public class FragmentAccountBindInputBinding extends ViewDataBinding {
    public final TextView tvTip;
    public final EditText etAccount;
    public final EditText etCode;
    public final Button btnCode;
    public final Button btnSubmit;

    public FragmentAccountBindInputBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tvTip = root.findViewById(R.id.tv_tip);
        etAccount = root.findViewById(R.id.et_account);
        etCode = root.findViewById(R.id.et_code);
        btnCode = root.findViewById(R.id.btn_code);
        btnSubmit = root.findViewById(R.id.btn_submit);
        root.setTag(null);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() { }
}

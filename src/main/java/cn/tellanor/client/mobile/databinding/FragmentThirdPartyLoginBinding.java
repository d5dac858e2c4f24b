package cn.tellanor.client.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import cn.tellanor.cloud.pc.R;

/** Binding of fragment_third_party_login. */
public class FragmentThirdPartyLoginBinding extends ViewDataBinding {
    public final Button btnQq;
    public final Button btnWechat;

    public FragmentThirdPartyLoginBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        btnQq = root.findViewById(R.id.btn_qq);
        btnWechat = root.findViewById(R.id.btn_wechat);
        root.setTag(null);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() { }
}

/*
 * Fragment for the bind-phone code step. newInstance packs the phone account and a change-bind
 * flag into the arguments. onCreate reads them back, and initData fills the tip text once the view
 * binding exists.
 */
package cn.tellanor.cloud.pc.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.databinding.FragmentRegisterbindBinding;
import cn.tellanor.models.common.base.BaseFragment;

public class RegisterBindInputCode extends BaseFragment<FragmentRegisterbindBinding> implements View.OnClickListener {

    private static final String ARG_ISCHANGEBIND = "ARG_ISCHANGEBIND";
    private static final String ARG_ACCOUNT = "ARG_ACCOUNT";
    // 是否需要进行验证码界面
    private boolean mIsChangeBind = false;
    // 手机账号
    private String mAccount;

    /**
     * Arguments go through a Bundle, so they are restored when the fragment is recreated.
     */
    public static RegisterBindInputCode newInstance(String account, boolean isChangeBind) {
        RegisterBindInputCode fragment = new RegisterBindInputCode();
        Bundle args = new Bundle();

        args.putBoolean(ARG_ISCHANGEBIND, isChangeBind);
        args.putString(ARG_ACCOUNT, account);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the account stays null and the flag stays false.
        if (getArguments() != null) {
            mAccount = getArguments().getString(ARG_ACCOUNT);
            mIsChangeBind = getArguments().getBoolean(ARG_ISCHANGEBIND, false);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_registerbind;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The tip view is filled with the about_bottom_inc string resource.
        getBind().sendtipsTv.setText(R.string.about_bottom_inc);
    }

    @Override
    public void onClick(View v) {

    }
}

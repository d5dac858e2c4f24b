package cn.tellanor.client.mobile.accountsecury;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.tellanor.client.mobile.databinding.FragmentAccountSecuryBinding;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseFragment;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.http.UserApi;
import cn.tellanor.models.common.util.StringUtil;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

/** The account-security entries (phone, email, security question, password), each opening its secondary screen. */
public class AccountSecuryFragment extends BaseFragment<FragmentAccountSecuryBinding> implements View.OnClickListener {

    @Override
    public int getLayoutID() {
        return R.layout.fragment_account_secury;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        SetTitleBarTitle(getString(R.string.account_secury_title));
        getBind().phoneItem.setOnClickListener(this);
        getBind().emailItem.setOnClickListener(this);
        getBind().questionItem.setOnClickListener(this);
        getBind().pwdItem.setOnClickListener(this);
        getBind().questionItem.setText(R.string.account_secury_question);
        showInfo();
    }

    /** Shows the bound phone and email again after a secondary screen may have changed them. */
    @Override
    public void onResume() {
        super.onResume();
        UserApi.getInstance().getInfo(new RequestCallBack<UserInfoBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(NetResponse<UserInfoBean> response) {
                if (getActivity() != null) showInfo();
            }

            @Override
            public void onError(NetError error) {
            }
        });
    }

    private void showInfo() {
        UserInfoBean user = UserInfoUtils.getInstances(mContext).GetUserinfo();
        String phone = user == null ? null : user.getBind_phone();
        String email = user == null ? null : user.getBind_email();
        getBind().phoneItem.setText(getString(R.string.account_secury_phone,
                TextUtils.isEmpty(phone) ? getString(R.string.account_secury_unbound) : StringUtil.stringReplace(phone, "*", 3, 6)));
        getBind().emailItem.setText(getString(R.string.account_secury_email,
                TextUtils.isEmpty(email) ? getString(R.string.account_secury_unbound) : email));
    }

    @Override
    public void onClick(View v) {
        AccountSecurySecondaryActivity.ActionType action;
        if (v == getBind().phoneItem) {
            action = AccountSecurySecondaryActivity.ActionType.ACTION_NUMBER;
        } else if (v == getBind().emailItem) {
            action = AccountSecurySecondaryActivity.ActionType.ACTION_EMAIL;
        } else if (v == getBind().questionItem) {
            action = AccountSecurySecondaryActivity.ActionType.ACTION_QUESTION;
        } else {
            action = AccountSecurySecondaryActivity.ActionType.ACTION_PWD;
        }
        AccountSecurySecondaryActivity.start(getActivity(), action.ordinal());
    }
}

package cn.tellanor.client.mobile.my.teenagermode;

import android.os.Bundle;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseFragment;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;
import cn.tellanor.cloud.pc.common.bean.register.GetVerifyCodeBean;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.databinding.FragmentVerifycodeBinding;
import cn.tellanor.cloud.pc.http.RegistApi;
import cn.tellanor.cloud.pc.widget.keyboard.pwd.PwdEditText;
import cn.tellanor.cloud.pc.widget.keyboard.pwd.PwdKeyboardView;
import cn.tellanor.models.common.snack.Prompt;
import cn.tellanor.models.common.snack.TSnackbar;
import cn.tellanor.models.common.util.StringUtil;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

/**
 * Sends a code of the given type to the account's bound phone; the code typed in opens the teenager password screen,
 * which sets the new password with it.
 */
public class VerifyPhoneFragment extends BaseFragment<FragmentVerifycodeBinding> {

    public static VerifyPhoneFragment newInstance(int type) {
        VerifyPhoneFragment fragment = new VerifyPhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_verifycode;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        UserInfoBean user = UserInfoUtils.getInstances(getActivity()).GetUserinfo();
        String phone = user == null ? "" : user.getBind_phone();
        getBind().tvTip.setText(String.format(getString(R.string.login_send_code_tip), StringUtil.stringReplace(getString(R.string.mobile_phone_code_cn) + " " + phone, "*", 7, 10)));
        getBind().editPwd.setOnTextInputListener(new PwdEditText.OnTextInputListener() {
            @Override
            public void onComplete(String result) {
                InputPwdActivity.startWithVerifyCode(getActivity(), InputPwdActivity.TYPE_SET_PWD_VERIFIED, false, result);
                getActivity().finish();
            }
        });
        getBind().pwdKeyboard.setOnKeyListener(new PwdKeyboardView.OnKeyListener() {
            @Override
            public void onInput(String text) {
                getBind().editPwd.append(text);
            }

            @Override
            public void onDelete() {
                String content = getBind().editPwd.getText().toString();
                if (content.length() > 0) {
                    getBind().editPwd.setText(content.substring(0, content.length() - 1));
                }
            }
        });
        RegistApi.getInstance().getVerifyCode(getArguments().getInt("type"), phone, new RequestCallBack<GetVerifyCodeBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(NetResponse<GetVerifyCodeBean> response) {
                if (!response.isOk()) {
                    TSnackbar.make(getActivity(), response.netMessage.msg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                }
            }

            @Override
            public void onError(NetError error) {
                TSnackbar.make(getActivity(), error.errMsg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
            }
        });
    }
}

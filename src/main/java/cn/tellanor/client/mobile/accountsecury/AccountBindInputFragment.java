package cn.tellanor.client.mobile.accountsecury;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.google.gson.JsonObject;

import java.util.HashMap;

import cn.tellanor.client.mobile.MobileApi;
import cn.tellanor.client.mobile.databinding.FragmentAccountBindInputBinding;
import cn.tellanor.client.mobile.register.VerifyCodeRequester;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseFragment;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.http.HttpCallBack;
import cn.tellanor.cloud.pc.http.UserApi;
import cn.tellanor.models.common.snack.Prompt;
import cn.tellanor.models.common.snack.TSnackbar;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

/**
 * The account-security pages the program has none of: the identity check (a type 5 code sent to the bound phone or
 * email), binding an email by a code sent to it, and setting the security question.
 */
public class AccountBindInputFragment extends BaseFragment<FragmentAccountBindInputBinding>
        implements View.OnClickListener, VerifyCodeRequester.Callback {
    static final int MODE_VERIFY = 0;
    static final int MODE_EMAIL = 1;
    static final int MODE_QUESTION = 2;

    private int mode;
    private boolean isEmail;
    private int type;

    static AccountBindInputFragment newInstance(int mode, boolean isEmail, int type) {
        AccountBindInputFragment fragment = new AccountBindInputFragment();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putBoolean("isEmail", isEmail);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_account_bind_input;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mode = getArguments().getInt("mode");
        isEmail = getArguments().getBoolean("isEmail");
        type = getArguments().getInt("type");
        getBind().btnCode.setOnClickListener(this);
        getBind().btnSubmit.setOnClickListener(this);
        if (mode == MODE_VERIFY) {
            SetTitleBarTitle(getString(R.string.account_secury_change_auth_title));
            getBind().etAccount.setVisibility(View.GONE);
            getBind().btnCode.setText(R.string.register_re_getverifycode);
            getBind().btnSubmit.setText(R.string.account_secury_next);
            requestCode();
        } else if (mode == MODE_EMAIL) {
            SetTitleBarTitle(getString(R.string.account_secury_bind_email));
            getBind().etAccount.setHint(R.string.register_please_input_mail_hint);
            getBind().btnSubmit.setText(R.string.bind_title);
        } else {
            SetTitleBarTitle(getString(R.string.account_secury_question));
            getBind().etAccount.setHint(R.string.account_secury_question_hint);
            getBind().etCode.setHint(R.string.account_secury_answer_hint);
            getBind().btnCode.setVisibility(View.GONE);
            getBind().btnSubmit.setText(R.string.my_edit_save);
        }
    }

    private AccountSecurySecondaryActivity host() {
        return (AccountSecurySecondaryActivity) getActivity();
    }

    /** The identity check sends to the bound account; an email to bind gets the entry's code type. */
    private void requestCode() {
        if (mode == MODE_VERIFY) {
            host().requestVerifyCode(this);
            return;
        }
        String email = getBind().etAccount.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            getBind().etAccount.setError(getString(R.string.resiger_mail_format_error));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "User");
        map.put("a", "get_verify_code");
        map.put("type", String.valueOf(type));
        map.put("username", email);
        new VerifyCodeRequester().request(map, this, mContext);
    }

    @Override
    public void onCodeSent() {
        if (getActivity() == null) return;
        String to = mode == MODE_VERIFY ? boundAccount() : getBind().etAccount.getText().toString().trim();
        getBind().tvTip.setText(getString(R.string.login_send_code_tip, to));
    }

    @Override
    public void onCodeFailed(String msg) {
        if (getActivity() != null) TSnackbar.make(getActivity(), msg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
    }

    private String boundAccount() {
        UserInfoBean user = UserInfoUtils.getInstances(mContext).GetUserinfo();
        return TextUtils.isEmpty(user.getBind_phone()) ? user.getBind_email() : user.getBind_phone();
    }

    @Override
    public void onClick(View v) {
        if (v == getBind().btnCode) {
            requestCode();
            return;
        }
        String first = getBind().etAccount.getText().toString().trim();
        String second = getBind().etCode.getText().toString().trim();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "User");
        if (mode == MODE_QUESTION) {
            if (TextUtils.isEmpty(first) || TextUtils.isEmpty(second)) {
                getBind().etCode.setError(getString(R.string.account_secury_question_empty));
                return;
            }
            map.put("a", "set_question");
            map.put("question", first);
            map.put("answer", second);
        } else if (TextUtils.isEmpty(second)) {
            getBind().etCode.setError(getString(R.string.register_code_empty_tips));
            return;
        } else if (mode == MODE_VERIFY) {
            map.put("a", "check_verify_code");
            map.put("type", "5");
            map.put("username", boundAccount());
            map.put("verify_code", second);
        } else {
            map.put("a", "bind_email");
            map.put("email", first);
            map.put("verify_code", second);
        }
        MobileApi.get(map).callBack(new HttpCallBack<JsonObject>(new RequestCallBack<JsonObject>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(NetResponse<JsonObject> response) {
                if (getActivity() == null) return;
                if (!response.isOk()) {
                    getBind().etCode.setText("");
                    TSnackbar.make(getActivity(), response.netMessage.msg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                } else if (mode == MODE_VERIFY) {
                    host().openPage(isEmail, type);
                } else {
                    TSnackbar.make(getActivity(), getString(mode == MODE_EMAIL ? R.string.tip_bind_suc : R.string.tip_modify_suc), TSnackbar.LENGTH_SHORT)
                            .setPromptThemBackground(Prompt.SUCCESS).show();
                    UserApi.getInstance().getInfo(null);
                    getActivity().finish();
                }
            }

            @Override
            public void onError(NetError error) {
                if (getActivity() != null) TSnackbar.make(getActivity(), error.errMsg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
            }
        }) {
        });
    }
}

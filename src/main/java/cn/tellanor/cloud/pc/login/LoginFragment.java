/*
 * Shows the phone-and-password login page, used both in the login activity's pager and inside a
 * BindDialogFragment. initData reads type and username from the arguments, pre-fills the account
 * field and wires the login button, the code-login and forgot-password links, the enter key and
 * one-key login. LoginFuncion checks the input locally, then calls LoginApi. On success it either
 * closes the host (type 4) or opens MainActivity on the home tab. On failure it maps server codes
 * to field errors and shows a toast inside the bind dialog or a snackbar elsewhere.
 */
package cn.tellanor.cloud.pc.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import cn.tellanor.cloud.pc.MainActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bind.BindDialogFragment;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.base.BaseFragment;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.common.util.toast.ToastUtil;
import cn.tellanor.cloud.pc.databinding.FragmentLoginactivityLoginBinding;
import cn.tellanor.cloud.pc.http.LoginApi;
import cn.tellanor.cloud.pc.register.InRegisterType;
import cn.tellanor.cloud.pc.register.view.RegisterActivity;
import cn.tellanor.cloud.pc.utils.LoginUtil;
import cn.tellanor.models.common.snack.Prompt;
import cn.tellanor.models.common.snack.TSnackbar;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.ToolsUtils;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.config.ServerStatusCodes;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

/**
 * @描述 登录
 */
public class LoginFragment extends BaseFragment<FragmentLoginactivityLoginBinding> {
    private final String TAG = "LoginFragment";
    private String mUserName;
    /**
     * Read from the "type" argument in initData; it stays 2 when there are no arguments or no such
     * key.
     */
    private int mType = 2;//2 登录 4登录绑定

    public LoginFragment() {

    }

    /**
     * initData reads the "type" and "username" arguments stored here; a non-empty username is
     * pre-filled into the account field.
     */
    public static LoginFragment newInstance(int type, String username) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("username", username);
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no username argument, the account field starts empty.
     */
    public static LoginFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        SetTitleBarVisible(View.GONE);
        if (getArguments() != null) {
            mType = getArguments().getInt("type", 2);
            mUserName = getArguments().getString("username");
            if (!TextUtils.isEmpty(mUserName)) {
                getBind().accountLayout.setText(mUserName);
                // Puts the cursor at the end of the pre-filled number so the user can keep typing.
                getBind().accountLayout.getEdittext().setSelection(mUserName.length());
            }
        }
        getBind().loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.setSingleClickView(v);
                LoginFuncion();
            }
        });

        //验证码登录
        getBind().loginCodeLoginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at click time, so the next screen gets what the user typed, not
                // the username from the arguments.
                mUserName = getBind().accountLayout.getText();
                ViewUtils.setSingleClickView(v);
                // Launched from the fragment with request code 1, so the result comes back to
                // onActivityResult here, where the bind dialog host is dismissed.
                IntentUtil.instance().build(LoginFragment.this)
                        .toClass(RegisterActivity.class)
                        .bundle(new IntentUtil.DataBuilder()
                                .putInt("type", 2)
                                .putString("username", mUserName)
                                .build()
                        )
                        .requestCode(1)
                        .start();
            }
        });

        // 忘记密码
        getBind().loginFindpwdTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserName = getBind().accountLayout.getText();
                ViewUtils.setSingleClickView(v);
                // No request code here, so returning from this flow does not reach
                // onActivityResult.
                RegisterActivity.navigator(mContext, InRegisterType.FORGETPWD, mUserName);
            }
        });

        //键盘 确定 点击登陆
        getBind().pwdLayout.getEdittext().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on key-up clicks the login button, so the same validation runs; returning
                // false lets the key event carry on to the field.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {//是回车键
                    getBind().loginBtn.performClick();
                }
                return false;
            }
        });

        getBind().tvOnekeyLogin.setVisibility(View.VISIBLE);
        getBind().tvOnekeyLogin.setOnClickListener(v -> {
            // mType == 4 tells LoginUtil whether this page is in bind mode.
            new LoginUtil(((BaseActivity) getActivity()), mType == 4).oneKeyLogin();
        });

        getBind().pwdLayout.getEdittext().setImeOptions(EditorInfo.IME_ACTION_SEND);
    }


    //登录请求
    private void LoginFuncion() {
        // Reads both fields again on each attempt rather than keeping earlier values.
        mUserName = getBind().accountLayout.getText();
        String pwd = getBind().pwdLayout.getText();

        // Checks run in order and only the first failure is shown: empty account, then a number
        // ToolsUtils.isMobile rejects, then empty password, then a length outside 6 to 16
        // inclusive; for example, a valid number with password "12345" (length 5) gets
        // pwd_len_error and no request is sent.
        if (TextUtils.isEmpty(mUserName)) {
            getBind().accountLayout.SetErrorMessage(getString(R.string.register_mobile_empty_tips));
        } else if (!ToolsUtils.isMobile(mUserName)) {
            getBind().accountLayout.SetErrorMessage(getString(R.string.register_phone_format_error));
        } else if (TextUtils.isEmpty(pwd)) {
            getBind().pwdLayout.SetErrorMessage(getString(R.string.register_pwd_empty_tips));
        } else if (pwd.length() < 6 || pwd.length() > 16) {
            getBind().pwdLayout.SetErrorMessage(getString(R.string.pwd_len_error));
        } else {

            LoginApi.getInstance().login(mUserName, pwd, new RequestCallBack<LoginBean>() {
                @Override
                public void onStart() {
                    // The loading indicator shown here is hidden at the start of onFinish and at
                    // the end of onError.
                    showLoading();
                }

                @Override
                public void onFinish(NetResponse<LoginBean> response) {
                    dismissLoading();
                    if (response.isOk()) {
                        // Bind mode only closes its host: the parent dialog if there is one,
                        // otherwise the activity.
                        if (mType == 4) {
                            if (getParentFragment() instanceof BindDialogFragment) {
                                ((BindDialogFragment) getParentFragment()).dismiss();
                            } else {
                                if (getActivity() != null)
                                    getActivity().finish();
                            }
                        } else {
                            // Normal login opens MainActivity on the home tab, then finishes the
                            // host so back does not return to this page.
                            IntentUtil.instance().build(mContext)
                                    .toClass(MainActivity.class)
                                    .bundle(new IntentUtil.DataBuilder()
                                            .putString("action", MainActivity.ACTION_SHOW_HOME_TAB))
                                    .start();


                            if (getActivity() != null)
                                getActivity().finish();
                        }


                    } else {
                        // When not registered, the error becomes clickable and leads to the
                        // register tab (position 0) with the typed username.
                        if (response.netMessage.code == ServerStatusCodes.NO_REGIST) {//未注册
                            getBind().accountLayout.SetErrorMessage(getString(R.string.register_to_register));
                            getBind().accountLayout.SetErrorMessageClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Inside LoginActivity the pager just switches to the register
                                    // page; in other hosts that host is closed and LoginActivity
                                    // is opened at position 0 with the typed username.
                                    if (getActivity() instanceof LoginActivity) {
                                        ((LoginActivity) getActivity()).getBind().activityLoginViewpager.setCurrentItem(0);
                                    } else if (getParentFragment() instanceof BindDialogFragment) {
                                        ((BindDialogFragment) getParentFragment()).dismiss();
                                        LoginActivity.navigator(mContext, mUserName, 0);
                                    } else {
                                        if (getActivity() != null)
                                            getActivity().finish();
                                        LoginActivity.navigator(mContext, mUserName, 0);
                                    }
                                }
                            });

                        } else if (response.netMessage.code == -107) {// 密码错误
                            // Puts the error on the password field and also shows a message, a
                            // toast inside the bind dialog or a snackbar on the activity
                            // otherwise.
                            getBind().pwdLayout.SetErrorMessage(getString(R.string.pwd_error));
                            if (getParentFragment() instanceof BindDialogFragment) {
                                ToastUtil.getInstances().showShort(R.string.pwd_error);
                            } else {
                                TSnackbar.make(getActivity(), getString(R.string.pwd_error), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                            }
                        } else if (response.netMessage.code == -106) {// 账号错误
                            // Same pattern as the password case, with the error placed on the
                            // account field.
                            getBind().accountLayout.SetErrorMessage(getString(R.string.account_error));
                            if (getParentFragment() instanceof BindDialogFragment) {
                                ToastUtil.getInstances().showShort(R.string.account_error);
                            } else {
                                TSnackbar.make(getActivity(), getString(R.string.account_error), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                            }
                        } else {
                            // Any other failure code shows the server's own message, with no field
                            // error.
                            if (getParentFragment() instanceof BindDialogFragment) {
                                ToastUtil.getInstances().showShort(response.netMessage.msg);
                            } else {
                                TSnackbar.make(getActivity(), response.netMessage.msg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();

                            }
                        }
                    }
                }

                @Override
                public void onError(NetError e) {
                    // Transport failures show e.errMsg the same way, toast inside the bind dialog
                    // or snackbar otherwise, and then hide the loading indicator.
                    if (getParentFragment() instanceof BindDialogFragment) {
                        ToastUtil.getInstances().showShort(e.errMsg);
                    } else {
                        TSnackbar.make(getActivity(), e.errMsg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();

                    }
                    dismissLoading();
                }
            });

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the code-login launch above; only a bind dialog parent is
        // dismissed, and resultCode and data are not examined.
        if (requestCode == 1 && getParentFragment() instanceof BindDialogFragment) {
            ((BindDialogFragment) getParentFragment()).dismiss();
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_loginactivity_login;
    }
}

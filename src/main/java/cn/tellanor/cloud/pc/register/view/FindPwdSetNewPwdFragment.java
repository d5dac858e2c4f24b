/*
 * Final step of a password reset: it takes the username and verification code handed in as
 * fragment arguments, checks the new password the user types, and sends a reset request. When the
 * reset succeeds it shows a success snackbar and at once logs in with the new password. A
 * successful login opens the home tab of MainActivity and closes this activity along with
 * RegisterActivity and LoginNewActivity. A failed login or network error sends the user to
 * LoginActivity in mode 1 with the username. Errors from checking or from the reset call are shown
 * on the password field, most of them also as a snackbar.
 */
package cn.tellanor.cloud.pc.register.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.tellanor.cloud.pc.MainActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseFragment;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.databinding.FragmentFindpwdSetpwdBinding;
import cn.tellanor.cloud.pc.http.LoginApi;
import cn.tellanor.cloud.pc.http.RegistApi;
import cn.tellanor.cloud.pc.login.LoginActivity;
import cn.tellanor.cloud.pc.login.LoginNewActivity;
import cn.tellanor.cloud.pc.register.InRegisterType;
import cn.tellanor.models.common.snack.Prompt;
import cn.tellanor.models.common.snack.TSnackbar;
import cn.tellanor.models.common.util.AppManager;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.StringUtil;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

public class FindPwdSetNewPwdFragment extends BaseFragment<FragmentFindpwdSetpwdBinding> implements View.OnClickListener {

    private String mUserName;
    private String mCode;

    /**
     * Stores both values under the keys "username" and "verifycode", which onCreate reads back, so
     * the two places must use the same key strings.
     */
    public static FindPwdSetNewPwdFragment newIntance(String userName, String verifyCode) {
        FindPwdSetNewPwdFragment findPwdSetNewPwdFragment = new FindPwdSetNewPwdFragment();
        Bundle bundle = new Bundle();
        bundle.putString("username", userName);
        bundle.putString("verifycode", verifyCode);
        findPwdSetNewPwdFragment.setArguments(bundle);
        return findPwdSetNewPwdFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mUserName and mCode stay null and are passed to the reset and login
        // calls as they are.
        if (getArguments() != null) {
            mUserName = getArguments().getString("username");
            mCode = getArguments().getString("verifycode");
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        SetTitleBarTitle("");
        // Only the OK button is wired here; onClick reacts to no other view.
        getBind().okBtn.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        ViewUtils.setSingleClickView(view);

        if (view == getBind().okBtn) {
            final String password = getBind().pwdLayout.getText();

            // Checks run in order (empty, length, special characters) and stop at the first
            // failure, so only one error message shows at a time.
            if (TextUtils.isEmpty(password)) {
                TSnackbar.make(getActivity(), getString(R.string.register_pwd_empty_tips), TSnackbar.LENGTH_LONG).setPromptThemBackground(Prompt.ERROR).show();
                getBind().pwdLayout.SetErrorMessage(getString(R.string.register_pwd_empty_tips));
                return;
            }


            // The length must be 6 to 16 inclusive: 5 or 17 characters are rejected, while 6 and
            // 16 pass. This check sets only the field error and shows no snackbar.
            if (password.length() < 6 || password.length() > 16) {
                getBind().pwdLayout.SetErrorMessage(getString(R.string.pwd_len_error));
                return;
            }

            // Rejection depends on StringUtil.isHasSpecialChar alone; the field error repeats the
            // snackbar text.
            if (StringUtil.isHasSpecialChar(password)) {
                TSnackbar.make(getActivity(), getString(R.string.pwd_char_error), TSnackbar.LENGTH_LONG).setPromptThemBackground(Prompt.ERROR).show();
                getBind().pwdLayout.SetErrorMessage(getString(R.string.pwd_char_error));
                return;

            }

            // password is final so the nested login callback below can send the same value after
            // the reset succeeds.
            RegistApi.getInstance().resetPwd(InRegisterType.FORGETPWD, mUserName, password, mCode, new RequestCallBack<String>() {
                @Override
                public void onStart() {
                    showLoading();
                }

                @Override
                public void onFinish(NetResponse<String> response) {
                    dismissLoading();
                    if (response.isOk()) {
                        TSnackbar.make(mContext, getString(R.string.loginfragment_find_pwd_suc), TSnackbar.LENGTH_SHORT)
                                .setPromptThemBackground(Prompt.SUCCESS).show();

                        // If the fragment has been detached by now, the reset stays done but no
                        // automatic login is attempted.
                        if (getActivity() == null) {
                            return;
                        }

                        // Log in automatically with the new password
                        LoginApi.getInstance().login(mUserName, password, new RequestCallBack<LoginBean>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onFinish(NetResponse<LoginBean> response) {

                                // A failed login response and a network error in onError both lead
                                // to the same fallback of LoginActivity in mode 1 with the
                                // username.
                                if (response.isOk()) {
                                    // The home screen is started from the context kept at
                                    // create, so it opens even when the user has left this screen
                                    // while the login ran.
                                    IntentUtil.instance().build(mContext)
                                            .toClass(MainActivity.class)
                                            .bundle(new IntentUtil.DataBuilder().putString("action", MainActivity.ACTION_SHOW_HOME_TAB))
                                            .start();

                                    // The activity may already be gone, so the result and finish
                                    // are skipped then, while MainActivity has been started either
                                    // way.
                                    if (getActivity() != null) {
                                        getActivity().setResult(Activity.RESULT_OK);
                                        getActivity().finish();
                                    }

                                    // AppManager is also asked to finish RegisterActivity and
                                    // LoginNewActivity, so those screens are not left open behind
                                    // the home screen.
                                    AppManager.getAppManager().finishBaseActivity(RegisterActivity.class);
                                    AppManager.getAppManager().finishBaseActivity(LoginNewActivity.class);
                                } else {

                                    // The reset itself succeeded, so only the login step is left
                                    // for the user to repeat on the login screen.
                                    LoginActivity.navigator(mContext, mUserName, 1);
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                }

                            }

                            @Override
                            public void onError(NetError e) {
                                LoginActivity.navigator(mContext, mUserName, 1);
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            }
                        });

                    } else {
                        // The server's own message text is shown both in the snackbar and under
                        // the password field, and the typed password is left in place for another
                        // try.
                        TSnackbar.make(mContext, response.netMessage.msg, TSnackbar.LENGTH_SHORT)
                                .setPromptThemBackground(Prompt.ERROR).show();
                        getBind().pwdLayout.SetErrorMessage(response.netMessage.msg);
                    }
                }

                @Override
                public void onError(NetError e) {
                    // Loading is dismissed on both the finish and error paths, so the spinner
                    // never stays up after a request ends.
                    dismissLoading();
                    TSnackbar.make(mContext, e.errMsg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR)
                            .show();

                    getBind().pwdLayout.SetErrorMessage(e.errMsg);
                }
            });
        }

    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_findpwd_setpwd;
    }
}

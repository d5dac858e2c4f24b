/*
 * Drives the verification-code step for four flows picked by mType: registration (1), password
 * recovery (7), code-only check (6) and phone binding (4). newIntance packs the arguments and
 * onCreate reads them back. initData then fills the screen and calls CutDownTime, which stores the
 * remaining seconds through GeneralUtils and starts mCutDownRunable ticking once a second on
 * mHandler. When the count reaches zero, the resend button is re-enabled and routed to onClick,
 * which requests a new code and restarts the count at 60. The submit button validates the input,
 * sends the request that matches mType and navigates on success.
 */
package cn.tellanor.cloud.pc.register.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import cn.tellanor.cloud.pc.MainActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseFragment;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.common.bean.register.GetVerifyCodeBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.databinding.FragmentRegisterBinding;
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
import cn.tellanor.pc.http.config.ServerStatusCodes;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

/**
 * getBind, mContext, showLoading, dismissLoading and SetTitleBarTitle are inherited from
 * BaseFragment; this class declares none of them.
 */
public class RegisterInputCodeFragment extends BaseFragment<FragmentRegisterBinding> implements View.OnClickListener {
    /**
     * Bundle keys shared by newIntance and onCreate; each value written by one is read back under
     * the same key by the other.
     */
    private static final String ARG_USERNAME = "ARG_USERNAME";
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_COUNTIME = "ARG_COUNTIME";
    private static final String ARG_TYPE = "ARG_TYPE";
    private String mUserName;
    private String mTitleStr;
    /**
     * Seconds the countdown starts from: 60 unless the arguments supply another value, and set
     * back to 60 after a successful resend.
     */
    private int mCountTime = 60;
    /**
     * Seconds still left. mCutDownRunable lowers it and CutDownTime persists it. The initialiser
     * copies mCountTime, so both start at 60 when no arguments are set.
     */
    private int mCurrentLastTime = mCountTime;
    /**
     * Selects the flow (1, 7, 6 or 4 as described above); it stays 1 when the fragment has no
     * arguments.
     */
    private int mType = 1;

    /**
     * Values go into the argument bundle rather than fields, so Android hands them back to a
     * fragment it re-creates.
     */
    public static RegisterInputCodeFragment newIntance(String title, String userName, int countTime, int type) {
        RegisterInputCodeFragment fragment = new RegisterInputCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_USERNAME, userName);
        bundle.putString(ARG_TITLE, title);
        bundle.putInt(ARG_COUNTIME, countTime);
        bundle.putInt(ARG_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field defaults remain: 60 seconds, type 1, and null user name and
        // title.
        if (getArguments() != null) {
            mUserName = getArguments().getString(ARG_USERNAME);
            mTitleStr = getArguments().getString(ARG_TITLE);
            mType = getArguments().getInt(ARG_TYPE);
            mCountTime = getArguments().getInt(ARG_COUNTIME);
            // The remaining time must follow the argument value, because the field initialiser
            // already copied the default 60.
            mCurrentLastTime = mCountTime;
        }
    }

    /**
     * Handler bound to the looper of the thread that constructs the fragment; the runnable it runs
     * updates views.
     */
    private Handler mHandler = new Handler();
    /**
     * One tick per second. Traced from 60: each tick lowers the count and shows it, so after 60
     * seconds the button reads 0s and one more tick is posted. That tick finds 0, then enables the
     * button and restores its text and listener, so resend opens about 61 seconds after the start.
     */
    private Runnable mCutDownRunable = new Runnable() {
        @Override
        public void run() {
            // Ends the chain once the host activity is gone or closing, so no later tick reaches
            // the binding.
            if (getActivity() == null || getActivity().isFinishing()) {
                mHandler.removeCallbacks(this);
                return;
            }
            if (mCurrentLastTime > 0) {
                mCurrentLastTime--;
                // Shows the count followed by the tip string, for example 59s and then the tip
                // text.
                getBind().codeLayout.GetRightButton().setText(mCurrentLastTime + "s" + getString(R.string.register_re_getverifycode_tip));
                // Reposts itself; the chain continues only while the count is above zero.
                mHandler.postDelayed(mCutDownRunable, 1000);
            } else {
                mHandler.removeCallbacks(this);
                getBind().codeLayout.GetRightButton().setEnabled(true);
                getBind().codeLayout.GetRightButton().setText(R.string.register_re_getverifycode);
                // This fragment attaches itself as the resend button's listener at this point,
                // after the countdown has run out.
                getBind().codeLayout.GetRightButton().setOnClickListener(RegisterInputCodeFragment.this);
            }
        }
    };

    @Override
    protected void initData(Bundle savedInstanceState) {
        SetTitleBarTitle(mTitleStr);
        // The user name is run through StringUtil.stringReplace with "*", 0 and 6, then inserted
        // into the tip format string. The result is parsed as HTML so that markup in the string
        // resource is rendered.
        getBind().sendtipsTv.setText(Html.fromHtml(String.format(getString(R.string.register_send_code_tips), StringUtil.stringReplace(mUserName, "*", 0, 6))));
        // Restricts the code field to numeric input.
        getBind().codeLayout.setEdittextInputType(InputType.TYPE_CLASS_NUMBER);
        getBind().registerBtn.setOnClickListener(this);

        // 添加文字
        if (mType == 7) {
            // Types 7 and 6 and any unlisted type share the register_finish label; only type 1
            // gets register_finish_lab.
            getBind().registerBtn.setText(getString(R.string.register_finish));
        } else if (mType == 1) {
            getBind().registerBtn.setText(getString(R.string.register_finish_lab));
        } else if (mType == 6) {
            // Type 6 needs no password, so its field is hidden and onClick skips every password
            // check for this type.
            getBind().pwdLayout.setVisibility(View.GONE);
            getBind().registerBtn.setText(getString(R.string.register_finish));
        } else {
            getBind().registerBtn.setText(getString(R.string.register_finish));
        }
        // Starts the countdown at once from the seconds taken from the arguments.
        CutDownTime();
    }

    /**
     * Persists the remaining seconds with the current time, disables the resend button and
     * schedules the first tick. Type 7 is stored as 3, matching the type the resend request uses.
     * Pending ticks are not cancelled here, so a caller that may still have a chain running must
     * remove mCutDownRunable first; otherwise two chains would each decrement every second.
     */
    private void CutDownTime() {
        //先保存时间
        GeneralUtils.saveGetVerfyCodeRemainTime(mContext, mUserName, mType == 7 ? 3 : mType, mCurrentLastTime, System.currentTimeMillis());

        // 开启倒计时
        getBind().codeLayout.GetRightButton().setEnabled(false);
        // The first decrement happens one second from now, not immediately.
        mHandler.postDelayed(mCutDownRunable, 1000);
    }


    @Override
    public void onClick(View v) {
        ViewUtils.setSingleClickView(v);
        if (v == getBind().codeLayout.GetRightButton()) {
            // Type 7 is sent as 3, the same mapping CutDownTime uses when it saves; every other
            // type is passed unchanged.
            RegistApi.getInstance().getVerifyCode(mType == 7 ? 3 : mType, mUserName, new RequestCallBack<GetVerifyCodeBean>() {
                @Override
                public void onStart() {
                    showLoading();
                }

                @Override
                public void onFinish(NetResponse<GetVerifyCodeBean> response) {
                    dismissLoading();
                    // The reply can arrive after the fragment has lost its activity; in that case
                    // nothing on screen is touched.
                    if (getActivity() != null) {
                        if (response.isOk()) {
                            // A successful resend restarts from 60, whatever count the arguments
                            // supplied, and disables the button again through CutDownTime.
                            mCountTime = 60;
                            mCurrentLastTime = mCountTime;
                            CutDownTime();
                        } else {
                            // ERROR_VERIFYCODE_MAX_COUNT gets only a fixed inline message; any
                            // other failure shows the server text both inline and as a snackbar.
                            if (response.netMessage.code == ServerStatusCodes.ERROR_VERIFYCODE_MAX_COUNT) {
                                getBind().codeLayout.SetErrorMessage(getString(R.string.tip_register_verifycode_max_count));
                            } else {
                                getBind().codeLayout.SetErrorMessage(response.netMessage.msg);
                                TSnackbar.make(getActivity(), response.netMessage.msg, TSnackbar.LENGTH_LONG).setPromptThemBackground(Prompt.ERROR).show();
                            }
                        }
                    }
                }

                @Override
                public void onError(NetError e) {
                    dismissLoading();
                    // Transport failure: the error text appears both inline on the code field and
                    // as a snackbar.
                    getBind().codeLayout.SetErrorMessage(e.errMsg);
                    TSnackbar.make(getActivity(), e.errMsg, TSnackbar.LENGTH_LONG).setPromptThemBackground(Prompt.ERROR).show();
                }
            });
        } else if (v == getBind().registerBtn) {
            // Both fields are read for every type; type 6 uses only the code.
            final String code = getBind().codeLayout.getText();
            String pwd = getBind().pwdLayout.getText();
            // Type 6 first checks the code on the server, then passes the code on to
            // SetChangeNewPwdActivity.
            if (mType == 6) {
                if (TextUtils.isEmpty(code)) {
                    TSnackbar.make(getActivity(), getString(R.string.register_code_empty_tips), TSnackbar.LENGTH_LONG).setPromptThemBackground(Prompt.ERROR).show();
                    getBind().codeLayout.SetErrorMessage(getString(R.string.register_code_empty_tips));
                } else {
                    // mType is sent as it is here, without the 7-to-3 mapping used for the resend
                    // request.
                    RegistApi.getInstance().checkVerifyCode(mType, code, mUserName, new RequestCallBack<GetVerifyCodeBean>() {
                        @Override
                        public void onStart() {
                            showLoading();
                        }

                        @Override
                        public void onFinish(NetResponse<GetVerifyCodeBean> response) {
                            dismissLoading();
                            if (response.isOk()) {
                                if (getActivity() != null) {
                                    // The host activity is finished before the next screen opens,
                                    // and mContext rather than the activity starts it.
                                    getActivity().finish();
                                }
                                SetChangeNewPwdActivity.navigator(mContext, code);
                            } else {
                                // Check failures show the server message twice, as a snackbar and
                                // under the code field.
                                TSnackbar.make(mContext, response.netMessage.msg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                                getBind().codeLayout.SetErrorMessage(response.netMessage.msg);
                            }
                        }

                        @Override
                        public void onError(NetError e) {
                            dismissLoading();
                            // Known status codes map to fixed local strings, and any other code
                            // falls back to the generic server error text.
                            switch (e.statusCode) {
                                case ServerStatusCodes.SYSTEM_ERROR:
                                    getBind().codeLayout.SetErrorMessage(getString(R.string.tip_server_request_error));
                                    break;
                                case ServerStatusCodes.NO_NET://网络不可用
                                    getBind().codeLayout.SetErrorMessage(getString(R.string.tip_no_net));
                                    break;
                                case ServerStatusCodes.TIMEOUT://超时
                                    getBind().codeLayout.SetErrorMessage(getString(R.string.tip_server_request_timout));
                                    break;
                                case ServerStatusCodes.VERIFY_CODE_TIMMING: {
                                    // extMsg 为剩余的倒计时秒数
                                    int last_count_time = Integer.valueOf(e.extMsg).intValue();
                                    // For example, extMsg "42" sets both counts to 42 and the
                                    // button counts down from there. extMsg must hold a decimal
                                    // int, because Integer.valueOf throws NumberFormatException on
                                    // anything else.
                                    mCountTime = last_count_time;
                                    mCurrentLastTime = mCountTime;
                                    // The running chain is cancelled before CutDownTime posts a
                                    // new one, so only one chain ticks afterwards.
                                    mHandler.removeCallbacks(mCutDownRunable);
                                    CutDownTime();
                                }
                                break;
                                default:
                                    getBind().codeLayout.SetErrorMessage(getString(R.string.tip_server_request_error));
                            }
                        }
                    });
                }

            } else if (TextUtils.isEmpty(code) || TextUtils.isEmpty(pwd)) {
                // Both fields are required for every type other than 6. The snackbar is shown
                // once, while each empty field gets its own inline message.
                TSnackbar.make(getActivity(), getString(R.string.code_pwd_empty_tips), TSnackbar.LENGTH_LONG).setPromptThemBackground(Prompt.ERROR).show();
                if (TextUtils.isEmpty(code)) {
                    getBind().codeLayout.SetErrorMessage(getString(R.string.register_code_empty_tips));
                }
                if (TextUtils.isEmpty(pwd)) {
                    getBind().pwdLayout.SetErrorMessage(getString(R.string.register_pwd_empty_tips));
                }
            } else if (pwd.length() < 6 || pwd.length() > 16) {
                // Length is checked inclusively: 6 and 16 characters pass, while 5 or 17 fail.
                getBind().pwdLayout.SetErrorMessage(getString(R.string.pwd_len_error));
            } else if (StringUtil.isHasSpecialChar(pwd)) {
                // This runs only after the length check has passed; a password that
                // StringUtil.isHasSpecialChar flags is rejected with both a snackbar and an inline
                // message.
                TSnackbar.make(getActivity(), getString(R.string.pwd_char_error), TSnackbar.LENGTH_LONG).setPromptThemBackground(Prompt.ERROR).show();
                getBind().pwdLayout.SetErrorMessage(getString(R.string.pwd_char_error));
            } else if (mType == 1) { //注册
                // Registration reports its errors on the password field, while the reset and bind
                // flows use the code field.
                RegistApi.getInstance().regist(mUserName, pwd, code, new RequestCallBack<LoginBean>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onFinish(NetResponse<LoginBean> response) {
                        dismissLoading();
                        if (response.isOk()) {
                            if (getActivity() != null) {
                                // Stops the countdown before the screen closes.
                                mHandler.removeCallbacks(mCutDownRunable);
                                getActivity().finish();
                                // LoginActivity and LoginNewActivity are closed as well so that
                                // Back from the main screen does not land on login.
                                AppManager.getAppManager().finishBaseActivity(LoginActivity.class);
                                AppManager.getAppManager().finishBaseActivity(LoginNewActivity.class);
                                // getActivity() is still set right after finish(), so it can start
                                // MainActivity, whose action extra asks for the home tab.
                                IntentUtil.instance().build(getActivity()).toClass(MainActivity.class).bundle(
                                        new IntentUtil.DataBuilder().putString("action", MainActivity.ACTION_SHOW_HOME_TAB)
                                ).start();
                            }
                        } else {
                            if (response.netMessage.code == ServerStatusCodes.ERROR_VERIFYCODE_MAX_COUNT) {
                                getBind().pwdLayout.SetErrorMessage(getString(R.string.tip_register_verifycode_max_count));
                            } else if (response.netMessage.code == ServerStatusCodes.HAS_REGIST) {
                                // Already registered: the inline error becomes a link that closes
                                // this screen and opens LoginActivity with the user name.
                                getBind().pwdLayout.SetErrorMessage(getString(R.string.register_to_login));
                                getBind().pwdLayout.SetErrorMessageClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ViewUtils.setSingleClickView(v);
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                        LoginActivity.navigator(mContext, mUserName, 1);
                                    }
                                });
                            } else {
                                TSnackbar.make(mContext, response.netMessage.msg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                                getBind().pwdLayout.SetErrorMessage(response.netMessage.msg);
                            }
                        }

                    }

                    @Override
                    public void onError(NetError e) {
                        dismissLoading();
                        // Transport failures show e.errMsg as a short snackbar and under the
                        // password field.
                        TSnackbar.make(mContext, e.errMsg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                        getBind().pwdLayout.SetErrorMessage(e.errMsg);
                    }
                });
            } else if (mType == 7) { //找回密码
                // Password reset always uses FORGETPWD, the same type that requested the code.
                RegistApi.getInstance().resetPwd(InRegisterType.FORGETPWD, mUserName, pwd, code, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onFinish(NetResponse<String> response) {
                        dismissLoading();
                        if (response.isOk()) {
                            // After a successful reset, the new password is used at once to sign
                            // in, so the user does not type it again.
                            TSnackbar.make(mContext, getString(R.string.loginfragment_find_pwd_suc), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.SUCCESS).show();
                            //接下来登录
                            if (getActivity() != null) {
                                mHandler.removeCallbacks(mCutDownRunable);
                                // No loading indicator is shown for this login: its onStart is
                                // empty and neither outcome calls dismissLoading.
                                LoginApi.getInstance().login(mUserName, pwd, new RequestCallBack<LoginBean>() {
                                    @Override
                                    public void onFinish(NetResponse<LoginBean> response) {
                                        // Login success opens MainActivity and returns RESULT_OK
                                        // to the caller of the host activity; any failure falls
                                        // back to LoginActivity with the user name.
                                        if (response.isOk()) {
                                            IntentUtil.instance().build(mContext).toClass(MainActivity.class).bundle(
                                                    new IntentUtil.DataBuilder().putString("action", MainActivity.ACTION_SHOW_HOME_TAB)
                                            ).start();
                                            if (getActivity() != null) {
                                                getActivity().setResult(Activity.RESULT_OK);
                                                getActivity().finish();
                                            }
                                        } else {
                                            LoginActivity.navigator(mContext, mUserName, 1);
                                            if (getActivity() != null) {
                                                getActivity().finish();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(NetError e) {
                                        // A network error during the follow-up login takes the
                                        // same fallback as a rejected login.
                                        LoginActivity.navigator(mContext, mUserName, 1);
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    }

                                    @Override
                                    public void onStart() {

                                    }
                                });
                            }
                        } else {
                            // Reset failures are shown on the code field, with the fixed message
                            // for ERROR_VERIFYCODE_MAX_COUNT and the server text otherwise.
                            if (response.netMessage.code == ServerStatusCodes.ERROR_VERIFYCODE_MAX_COUNT) {
                                getBind().codeLayout.SetErrorMessage(getString(R.string.tip_register_verifycode_max_count));
                            } else {
                                TSnackbar.make(mContext, response.netMessage.msg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                                getBind().codeLayout.SetErrorMessage(response.netMessage.msg);
                            }
                        }

                    }

                    @Override
                    public void onError(NetError e) {
                        dismissLoading();
                        TSnackbar.make(mContext, e.errMsg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                        getBind().codeLayout.SetErrorMessage(e.errMsg);
                    }
                });
            } else if (mType == 4) { //绑定手机号
                // Binding sends the user name, password and code in one request.
                RegistApi.getInstance().bind(mUserName, pwd, code, new RequestCallBack<LoginBean>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onFinish(NetResponse<LoginBean> response) {
                        dismissLoading();
                        if (response.isOk()) {
                            if (getActivity() != null) {
                                // RESULT_OK tells whoever started the host activity that binding
                                // succeeded; the success snackbar is then built from mContext
                                // after the finish call.
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            }
                            TSnackbar.make(mContext, getString(R.string.tip_bind_suc), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.SUCCESS).show();
                        } else {
                            if (response.netMessage.code == ServerStatusCodes.ERROR_VERIFYCODE_MAX_COUNT) {
                                getBind().codeLayout.SetErrorMessage(getString(R.string.tip_register_verifycode_max_count));
                            } else if (response.netMessage.code == ServerStatusCodes.HAS_REGIST || response.netMessage.code == ServerStatusCodes.HAS_USED) {
                                getBind().codeLayout.SetErrorMessage(getString(R.string.register_to_login));
                                getBind().codeLayout.SetErrorMessageClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ViewUtils.setSingleClickView(v);
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                        LoginActivity.navigator(mContext, mUserName, 1);
                                    }
                                });
                            } else {
                                TSnackbar.make(mContext, response.netMessage.msg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                                getBind().codeLayout.SetErrorMessage(response.netMessage.msg);
                            }
                        }

                    }

                    @Override
                    public void onError(NetError e) {
                        dismissLoading();
                        TSnackbar.make(mContext, e.errMsg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                        getBind().codeLayout.SetErrorMessage(e.errMsg);
                    }
                });
            }
        }
    }

    @Override
    public int getLayoutID() {
        // Layout for this screen; FragmentRegisterBinding is the binding class generated from it.
        return R.layout.fragment_register;
    }

}

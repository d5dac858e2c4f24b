/*
 * Lets a user log in with a one-time verification code instead of a password. The user enters an
 * account, checked as an email if it contains "@" and otherwise as a phone number. The right
 * button of the code field requests a code of type 2 and then starts a countdown, run once per
 * second by mHandler and mCutDownRunable, that keeps that button disabled. The login button starts
 * disabled and is enabled only after a code request succeeds or the server reports a code is still
 * pending. Login sends the account and code. Success stops the countdown, closes this activity and
 * LoginActivity, and opens the home tab. Failures are mapped from server status codes to messages
 * on the account or code field.
 */
package cn.tellanor.cloud.pc.register.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import cn.tellanor.cloud.pc.MainActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseFragment;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.common.bean.register.GetVerifyCodeBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.databinding.FragmentLoginusecodeBinding;
import cn.tellanor.cloud.pc.http.LoginApi;
import cn.tellanor.cloud.pc.http.RegistApi;
import cn.tellanor.cloud.pc.login.LoginActivity;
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

public class LoginUseCodeFragment extends BaseFragment<FragmentLoginusecodeBinding> implements View.OnClickListener {


    /**
     * Argument key for the title bar text; the username uses the literal key "username".
     */
    private static final String ARG_TITLE = "ARG_TITLE";
    private String mTitleStr;
    private String mUsername;
    /**
     * A Handler made with no arguments is bound to the looper of the thread that builds the
     * fragment, so the countdown ticks run on that thread and can touch the views.
     */
    private Handler mHandler = new Handler();
    /**
     * mCountTime is the full countdown in seconds. mCurrentLastTime holds the seconds left, is
     * reset to mCountTime after each successful code request, and is overwritten with the server's
     * remaining time when a code is still pending.
     */
    private int mCountTime = 60;
    private int mCurrentLastTime = mCountTime;


    /**
     * Both values are read in initData, not onCreate, so they are applied when the view is bound.
     */
    public static LoginUseCodeFragment newInstance(String titleStr, String userName) {
        LoginUseCodeFragment fragment = new LoginUseCodeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, titleStr);
        args.putString("username", userName);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mTitleStr = getArguments().getString(ARG_TITLE);
            mUsername = getArguments().getString("username");
            // Prefills the account and puts the cursor at its end, e.g. an 11-digit number gets
            // selection 11, after the last digit.
            if (!TextUtils.isEmpty(mUsername)) {
                getBind().accountLayout.setText(mUsername);
                getBind().accountLayout.getEdittext().setSelection(mUsername.length());
            }
        }
        // mTitleStr is null here when no arguments were given.
        SetTitleBarTitle(mTitleStr);

        getBind().loginBtn.setOnClickListener(this);
        // The login button stays disabled until a code has been sent (request succeeds, or
        // VERIFY_CODE_TIMMING: already sent).
        getBind().loginBtn.setEnabled(false);

        // Both the login button and the code button share this fragment as listener, and onClick
        // tells them apart by view identity.
        getBind().codeLayout.GetRightButton().setOnClickListener(this);
        getBind().codeLayout.GetRightButton().setText(R.string.register_get_verify_code);
    }


    // Ticks once per second until the verify code can be requested again
    private Runnable mCutDownRunable = new Runnable() {
        @Override
        public void run() {
            // Once the fragment is detached the tick returns without reposting, so the chain stops
            // and no binding or resource lookup runs without an activity.
            if (getActivity() == null) {
                return;
            }

            // The count is lowered before it is shown. Starting from 60, the first tick, 1 s after
            // start, shows "59s" and the sixtieth shows "0s". The 61st tick, at about 61 s, takes
            // the else branch and re-enables the button.
            if (mCurrentLastTime > 0) {
                mCurrentLastTime--;
                getBind().codeLayout.GetRightButton().setText(mCurrentLastTime + "s" + getString(R.string.register_re_getverifycode_tip));
                mHandler.postDelayed(mCutDownRunable, 1000);
            } else {
                // Drops any other queued run of this same runnable, so no further tick follows
                // after the button is restored.
                mHandler.removeCallbacks(this);
                getBind().codeLayout.GetRightButton().setEnabled(true);
                getBind().codeLayout.GetRightButton().setText(R.string.register_re_getverifycode);
                // Sets the fragment as the button's listener again so the next tap goes back into
                // onClick's code-request branch.
                getBind().codeLayout.GetRightButton().setOnClickListener(LoginUseCodeFragment.this);
            }

        }
    };


    /**
     * Saves the seconds left at the start of the countdown with type 2 and the current time
     * through GeneralUtils. It then shows the sent-code tip, disables the code button and
     * schedules the first tick one second later. The callers set mCurrentLastTime first.
     */
    private void CutDownTime() {
        GeneralUtils.saveGetVerfyCodeRemainTime(mContext, mUsername,
                2, mCurrentLastTime, System.currentTimeMillis());
        getBind().sendtipsTv.setVisibility(View.VISIBLE);
        // The username goes through StringUtil.stringReplace with "*", 0 and 6 before it is
        // formatted into the tip. The result is parsed as HTML so markup in the string resource is
        // rendered.
        getBind().sendtipsTv.setText(Html.fromHtml(String.format(getString(R.string.register_send_code_tips), StringUtil.stringReplace(mUsername, "*", 0, 6))));
        getBind().codeLayout.GetRightButton().setEnabled(false);
        mHandler.postDelayed(mCutDownRunable, 1000);
    }


    @Override
    public void onClick(View view) {
        ViewUtils.setSingleClickView(view);

        // The account is read from the field on every click, so edits after initData reach both
        // branches and the later NO_REGIST click handler, which sees the same field.
        mUsername = getBind().accountLayout.getText();

        if (view == getBind().loginBtn) {

            final String verfyCode = getBind().codeLayout.getText();

            if (TextUtils.isEmpty(mUsername)) {
                getBind().accountLayout.SetErrorMessage(getString(R.string.register_mobile_empty_tips));
                TSnackbar.make(getActivity(), getString(R.string.register_mobile_empty_tips), TSnackbar.LENGTH_LONG).setPromptThemBackground(Prompt.ERROR).show();
                return;
            }

            if (TextUtils.isEmpty(verfyCode)) {
                getBind().codeLayout.SetErrorMessage(getString(R.string.register_code_empty_tips));
                TSnackbar.make(getActivity(), getString(R.string.register_code_empty_tips), TSnackbar.LENGTH_LONG).setPromptThemBackground(Prompt.ERROR).show();
                return;
            }

            // The typed code is sent even when no code was requested in this session, as long as
            // the login button has been enabled.
            LoginApi.getInstance().loginWithVerifyCode(mUsername, verfyCode, new RequestCallBack<LoginBean>() {
                @Override
                public void onStart() {
                    showLoading();
                }

                @Override
                public void onFinish(NetResponse<LoginBean> response) {
                    dismissLoading();
                    if (response.isOk()) {
                        // Stops the countdown before leaving, so no tick is queued against a
                        // fragment that is about to go away.
                        mHandler.removeCallbacks(mCutDownRunable);

                        if (getActivity() != null) {
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }

                        // MainActivity is started from mContext after the activities are finished,
                        // so it still opens when getActivity() has already returned null.
                        AppManager.getAppManager().finishBaseActivity(LoginActivity.class);


                        IntentUtil.instance().build(mContext)
                                .toClass(MainActivity.class)
                                .bundle(new IntentUtil.DataBuilder().putString("action", MainActivity.ACTION_SHOW_HOME_TAB))
                                .start();
                    } else {

                        // For NO_REGIST the error text becomes clickable. It closes this screen and
                        // opens the login screen in mode 0 with the username.
                        if (response.netMessage.code == ServerStatusCodes.NO_REGIST) {

                            getBind().accountLayout.SetErrorMessage(getString(R.string.register_to_register));
                            getBind().accountLayout.SetErrorMessageClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ViewUtils.setSingleClickView(view);
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                    LoginActivity.navigator(mContext, mUsername, 0);
                                }
                            });
                        } else if (response.netMessage.code == ServerStatusCodes.ERROR_VERIFYCODE_MAX_COUNT) {
                            // On login this limit error goes on the account field; the
                            // code-request path shows the same text on the code field.
                            getBind().accountLayout.SetErrorMessage(getString(R.string.tip_register_verifycode_max_count));
                        } else {
                            // Any other business error shows the server's message text under the
                            // code field.
                            getBind().codeLayout.SetErrorMessage(response.netMessage.msg);
                        }


                    }
                }

                @Override
                public void onError(NetError e) {
                    dismissLoading();
                    // Only SYSTEM_ERROR, TIMEOUT and NO_NET show a message here. Any other status
                    // just dismisses the loading view.
                    switch (e.statusCode) {
                        case ServerStatusCodes.SYSTEM_ERROR:
                            getBind().codeLayout.SetErrorMessage(getString(R.string.tip_server_request_error));
                            break;
                        case ServerStatusCodes.NO_NET:
                            getBind().codeLayout.SetErrorMessage(getString(R.string.tip_no_net));
                            break;
                        case ServerStatusCodes.TIMEOUT:
                            getBind().codeLayout.SetErrorMessage(getString(R.string.tip_server_request_timout));
                            break;
                    }
                }
            });


        } else if (view == getBind().codeLayout.GetRightButton()) {

            // An account containing "@" must pass CheckMail, and any other must pass CheckPhone.
            // The empty case is handled in the final else, and each failure stops before a request
            // is sent.
            if (!TextUtils.isEmpty(mUsername)) {
                if (mUsername.contains("@")) {
                    if (!GeneralUtils.CheckMail(mUsername)) {
                        getBind().accountLayout.SetErrorMessage(getString(R.string.resiger_mail_format_error));
                        TSnackbar.make(getActivity(), getString(R.string.resiger_mail_format_error), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                        return;
                    }
                } else {
                    if (!GeneralUtils.CheckPhone(mUsername)) {
                        getBind().accountLayout.SetErrorMessage(getString(R.string.register_phone_format_error));
                        TSnackbar.make(getActivity(), getString(R.string.register_phone_format_error), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                        return;
                    }
                }
            } else {
                getBind().accountLayout.SetErrorMessage(getString(R.string.input_empty_tips));
                TSnackbar.make(getActivity(), getString(R.string.input_empty_tips), TSnackbar.LENGTH_LONG).setPromptThemBackground(Prompt.ERROR).show();
                return;
            }

            // Type 2 matches the type saved in CutDownTime.
            RegistApi.getInstance().getVerifyCode(2, mUsername, new RequestCallBack<GetVerifyCodeBean>() {
                @Override
                public void onStart() {
                    showLoading();
                }

                @Override
                public void onFinish(NetResponse<GetVerifyCodeBean> response) {
                    dismissLoading();
                    // Enables login, restarts the count from mCountTime (60) and starts the
                    // countdown, in that order, since CutDownTime saves and counts down whatever
                    // mCurrentLastTime holds.
                    if (response.isOk()) {
                        getBind().loginBtn.setEnabled(true);
                        mCurrentLastTime = mCountTime;
                        CutDownTime();
                        getBind().codeLayout.GetRightButton().setEnabled(false);
                    } else {

                        // Unlike login, a NO_REGIST reply here gets the same clickable account
                        // error, which closes this screen and opens LoginActivity in mode 0.
                        if (response.netMessage.code == ServerStatusCodes.ERROR_VERIFYCODE_MAX_COUNT) {
                            getBind().codeLayout.SetErrorMessage(getString(R.string.tip_register_verifycode_max_count));
                        } else if (response.netMessage.code == ServerStatusCodes.NO_REGIST) {
                            getBind().accountLayout.SetErrorMessage(getString(R.string.register_to_register));
                            getBind().accountLayout.SetErrorMessageClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ViewUtils.setSingleClickView(view);
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                    LoginActivity.navigator(mContext, mUsername, 0);
                                }
                            });
                        } else {
                            getBind().codeLayout.SetErrorMessage(response.netMessage.msg);
                        }
                    }
                }

                @Override
                public void onError(NetError e) {
                    dismissLoading();
                    switch (e.statusCode) {
                        case ServerStatusCodes.SYSTEM_ERROR:
                            getBind().codeLayout.SetErrorMessage(getString(R.string.tip_server_request_error));
                            break;
                        case ServerStatusCodes.NO_NET:
                            getBind().codeLayout.SetErrorMessage(getString(R.string.tip_no_net));
                            break;
                        case ServerStatusCodes.TIMEOUT:
                            getBind().codeLayout.SetErrorMessage(getString(R.string.tip_server_request_timout));
                            break;
                        case ServerStatusCodes.VERIFY_CODE_TIMMING:
                            // A code was already sent; resume the countdown with the remaining seconds
                            int lefttime = Integer.valueOf(e.extMsg);

                            // e.extMsg must hold a decimal integer number of seconds, or
                            // Integer.valueOf throws NumberFormatException. For example "42"
                            // resumes the countdown at 42, and its first tick shows "41s".
                            mCurrentLastTime = lefttime;
                            // A pending code counts as sent, so login is enabled here just as
                            // after a successful request.
                            getBind().loginBtn.setEnabled(true);
                            CutDownTime();
                            TSnackbar.make(getActivity(), getString(R.string.tip_register_verifycode_time_no_finish), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                            break;
                        // Unlike the login onError, any other status code here shows the generic
                        // server error, on the account field.
                        default:
                            getBind().accountLayout.SetErrorMessage(getString(R.string.tip_server_request_error));
                            break;
                    }
                }
            });
        }

    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_loginusecode;
    }
}

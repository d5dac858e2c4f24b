/*
 * Takes an account entered on a login pager page, asks the server for a verify code, and on
 * success opens RegisterActivity with the account and the type. The type comes from the fragment
 * arguments and changes several paths: type 4 hides the guest link and launches the verify page
 * for a result, while other types start it plainly. The second action, guest login, calls LoginApi
 * and opens MainActivity's home tab. mType and mUsername are shared between the click handler and
 * the asynchronous callbacks. onActivityResult closes the parent dialog or the host page once the
 * verify page reports success.
 */
package cn.tellanor.cloud.pc.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import cn.tellanor.cloud.pc.MainActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bind.BindDialogFragment;
import cn.tellanor.cloud.pc.common.base.BaseFragment;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.common.bean.register.GetVerifyCodeBean;
import cn.tellanor.cloud.pc.common.util.PCDialogFactory;
import cn.tellanor.cloud.pc.common.util.toast.ToastUtil;
import cn.tellanor.cloud.pc.common.widget.dialog.CommonTipDialog;
import cn.tellanor.cloud.pc.databinding.FragmentLoginactivityRegisterBinding;
import cn.tellanor.cloud.pc.http.LoginApi;
import cn.tellanor.cloud.pc.http.RegistApi;
import cn.tellanor.cloud.pc.http.ServerBaseUrl;
import cn.tellanor.cloud.pc.register.view.RegisterActivity;
import cn.tellanor.cloud.pc.webView.WebViewActivity;
import cn.tellanor.models.common.snack.Prompt;
import cn.tellanor.models.common.snack.TSnackbar;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.config.ServerStatusCodes;
import cn.tellanor.pc.http.http.okhttp.utils.GsonUtil;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

public class RegisterFragment extends BaseFragment<FragmentLoginactivityRegisterBinding> implements View.OnClickListener {
    /**
     * Tag for every LogUtils line written by this fragment.
     */
    private final String TAG = "注册Frag";
    /**
     * Stays 1 when there are no arguments or no "type" key. Only the values 1 and 4 have their own
     * branches below; any other value takes the shared paths.
     */
    private int mType = 1;

    /**
     * Carries a username so initData can prefill the account field with it.
     */
    public static RegisterFragment newInstance(int type, String username) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("username", username);
        RegisterFragment f = new RegisterFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Without a "username" key, getString returns null, TextUtils.isEmpty is true and the account
     * field stays empty.
     */
    public static RegisterFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        RegisterFragment f = new RegisterFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Only used to prefill the field once in initData.
     */
    private String mDefaultUserName;
    /**
     * Refreshed from the field on every click. The callbacks read this field when they run, not a
     * captured copy, so a later click that changes it before a response arrives changes what they
     * send on.
     */
    private String mUsername;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The title bar from BaseFragment is hidden for this page.
        SetTitleBarVisible(View.GONE);
        if (getArguments() != null) {
            mType = getArguments().getInt("type", 1);
            // With type 4 the guest link cannot be tapped, so only the register button reaches
            // onClick.
            if (mType == 4) {
                getBind().loginVisitaLoginTv.setVisibility(View.GONE);
            }

            //设置默认用户名
            mDefaultUserName = getArguments().getString("username");
            if (!TextUtils.isEmpty(mDefaultUserName)) {
                getBind().accountLayout.setText(mDefaultUserName);
                // Puts the cursor after the prefilled text, e.g. a 5-character name gives
                // setSelection(5).
                getBind().accountLayout.getEdittext().setSelection(mDefaultUserName.length());
            }
            LogUtils.i(TAG, "绑定布局");
        }
        // Logged even when there are no arguments, in which case null is printed.
        LogUtils.i(TAG, "绑定布局" + getArguments());
        //设置点击事件
        getBind().accountLayout.getEdittext().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of ENTER calls performClick. Returning false leaves the event
                // unconsumed for the EditText.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    getBind().registerBtn.performClick();
                }
                return false;
            }
        });
        getBind().accountLayout.getEdittext().setImeOptions(EditorInfo.IME_ACTION_SEND);

        getBind().loginVisitaLoginTv.setOnClickListener(this);
        getBind().registerBtn.setOnClickListener(this);
        //设置用户协议
        getBind().userAgreenTv.setText(Html.fromHtml(getString(R.string.register_user_agreen_lab)));
        getBind().userAgreenTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the protocol page whose address ServerBaseUrl builds from the context.
                WebViewActivity.navigator(mContext, ServerBaseUrl.getProtocol(mContext));
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Read before the branch because both buttons need it: the register button sends it, and
        // the guest link uses it to decide whether to ask for confirmation first.
        mUsername = getBind().accountLayout.getText();

        if (view == getBind().registerBtn) {
            ViewUtils.setSingleClickView(view);
            // An empty account shows an inline error and sends no request.
            if (TextUtils.isEmpty(mUsername)) {
                getBind().accountLayout.SetErrorMessage(getString(R.string.register_mobile_empty_tips));
                return;
            }
            // The request sends the type and the account. onStart shows the loading view, and
            // onFinish and onError each dismiss it first, before any message or navigation.
            RegistApi.getInstance().getVerifyCode(mType, mUsername, new RequestCallBack<GetVerifyCodeBean>() {
                @Override
                public void onStart() {
                    showLoading();
                }

                @Override
                public void onFinish(NetResponse<GetVerifyCodeBean> data) {
                    dismissLoading();
                    LogUtils.i(TAG, "获取验证码返回" + GsonUtil.getInstance().toJson(data));
                    // On success the verify page opens with the same "type" and "username" keys.
                    // Only type 4 goes through startForResult, so only type 4 can lead back into
                    // onActivityResult below.
                    if (data.isOk()) {
                        if (mType == 4) {
                            IntentUtil.startForResult(RegisterFragment.this,
                                    RegisterActivity.class,
                                    new IntentUtil.DataBuilder().
                                            putInt("type", mType).
                                            putString("username", mUsername).build(),
                                    2,
                                    null,
                                    null,
                                    false, 1);
                        } else {
                            // Plain start for the other types: no result comes back to this
                            // fragment.
                            IntentUtil.instance()
                                    .build(mContext).toClass(RegisterActivity.class).bundle(new IntentUtil.DataBuilder().
                                            putInt("type", mType).
                                            putString("username", mUsername)).start();
                        }
                    } else {//请求失败
                        // ERROR_VERIFYCODE_MAX_COUNT is checked before the type-specific codes, so
                        // the verify-code limit message is shown for every type.
                        if (data.netMessage.code == ServerStatusCodes.ERROR_VERIFYCODE_MAX_COUNT) {
                            // The limit text replaces any earlier error on the account field.
                            getBind().accountLayout.SetErrorMessage(getString(R.string.tip_register_verifycode_max_count));
                        } else {
                            // Type 1 treats HAS_REGIST, and type 4 treats HAS_USED, as "go to
                            // login". The error text becomes clickable and moves the login pager to
                            // page 1. The click only does something while the host is
                            // LoginActivity. Any other code shows the server message as is.
                            if (mType == 1 && data.netMessage.code == ServerStatusCodes.HAS_REGIST) {
                                // The shared "go to login" text is used for both type 1 and type
                                // 4.
                                getBind().accountLayout.SetErrorMessage(getString(R.string.register_to_login));
                                getBind().accountLayout.SetErrorMessageClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (getActivity() instanceof LoginActivity) {
                                            ((LoginActivity) getActivity()).getBind().activityLoginViewpager.setCurrentItem(1);
                                        }
                                    }
                                });
                            } else if (mType == 4 && data.netMessage.code == ServerStatusCodes.HAS_USED) {
                                getBind().accountLayout.SetErrorMessage(getString(R.string.register_to_login));
                                getBind().accountLayout.SetErrorMessageClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (getActivity() instanceof LoginActivity) {
                                            ((LoginActivity) getActivity()).getBind().activityLoginViewpager.setCurrentItem(1);
                                        }
                                    }
                                });
                            } else {
                                // Falls back to the raw server message for codes with no special
                                // handling.
                                getBind().accountLayout.SetErrorMessage(data.netMessage.msg);
                            }
                        }
                    }
                }

                @Override
                public void onError(NetError error) {
                    dismissLoading();
                    // NO_NET, TIMEOUT and SYSTEM_ERROR get the no network, timeout and request
                    // error texts. Any other code gets the generic request error text.
                    switch (error.statusCode) {
                        case ServerStatusCodes.NO_NET: {
                            getBind().accountLayout.SetErrorMessage(getString(R.string.tip_no_net));
                            break;
                        }
                        case ServerStatusCodes.TIMEOUT: {
                            getBind().accountLayout.SetErrorMessage(getString(R.string.tip_server_request_timout));
                            break;
                        }
                        case ServerStatusCodes.SYSTEM_ERROR: {
                            getBind().accountLayout.SetErrorMessage(getString(R.string.tip_server_request_error));
                            break;
                        }
                        // A VERIFY_CODE_TIMMING error carries the remaining countdown in extMsg.
                        // Instead of showing an error, the verify-code page opens directly and
                        // receives that value as "countdowntime". extMsg must hold an integer
                        // string, or Integer.valueOf throws.
                        case ServerStatusCodes.VERIFY_CODE_TIMMING: {
                            //携带倒计时跳转验证码页
                            int countTime = Integer.valueOf(error.extMsg);
                            // Same keys as the success path plus the countdown. For example,
                            // extMsg "45" gives countTime 45 under "countdowntime".
                            Bundle data = new IntentUtil.DataBuilder().
                                    putInt("type", mType).
                                    putString("username", mUsername).
                                    putInt("countdowntime", countTime).build();
                            // Type 4 again uses startForResult with the same arguments as the
                            // success path, so the bind result still returns here.
                            if (mType == 4) {
                                IntentUtil.startForResult(RegisterFragment.this,
                                        RegisterActivity.class,
                                        data,
                                        2,
                                        null,
                                        null,
                                        false, 1);
                            } else {
                                // Other types use IntentUtil.goTo, which returns no result to this
                                // fragment.
                                IntentUtil.goTo(mContext, RegisterActivity.class, data);
                            }
                            break;
                        }
                        default: {
                            // Unknown status codes get the same text as SYSTEM_ERROR.
                            getBind().accountLayout.SetErrorMessage(getString(R.string.tip_server_request_error));
                            break;
                        }

                    }
                }
            });
        }
        else {
            // With an empty account, guest login starts at once. With text typed, a confirm dialog
            // comes first, and only its OK button starts guest login.
            if (TextUtils.isEmpty(mUsername)) {
                goVisitaLoginAction();
            } else {
                ViewUtils.setSingleClickView(view);
                //弹窗
                mLoginGuestTipDialog = PCDialogFactory
                        .getConfirmDialog(mContext,
                                getString(R.string.use_visita_login_tips),
                                getString(R.string.cancel),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mLoginGuestTipDialog != null) {
                                            mLoginGuestTipDialog.dismiss();
                                        }
                                    }
                                }, getString(R.string.ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Guest login starts before the dialog is dismissed. Its
                                        // callbacks then restore the link, not the dialog.
                                        goVisitaLoginAction();
                                        if (mLoginGuestTipDialog != null) {
                                            mLoginGuestTipDialog.dismiss();
                                        }
                                    }
                                });
            }
        }
    }

    /**
     * Holds the most recent confirm dialog built in onClick, or null before the first one.
     */
    private CommonTipDialog mLoginGuestTipDialog;

    /**
     * 游客登录跳转首页
     */
    public void goVisitaLoginAction() {
        getBind().loginVisitaLoginTv.setText(R.string.register_login_loadding_title);
        getBind().pbBar.setVisibility(View.VISIBLE);
        getBind().loginVisitaLoginTv.setEnabled(false);
        LoginApi.getInstance().loginWithGuest(new RequestCallBack<LoginBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFinish(NetResponse<LoginBean> data) {
                dismissLoading();
                // Hidden before the result check so that both the success branch and the failure
                // branch start with the bar gone.
                getBind().pbBar.setVisibility(View.GONE);
                if (data.isOk()) {
                    resetVisitaLoginUI();
                    // Type 4 closes the parent BindDialogFragment when there is one, opens the
                    // home tab, and finishes the host only when it is not MainActivity, so a
                    // MainActivity host stays alive.
                    if (mType == 4) {
                        if (getParentFragment() instanceof BindDialogFragment) {
                            ((BindDialogFragment) getParentFragment()).dismiss();
                        }
                        IntentUtil.instance().build(mContext).toClass(MainActivity.class).bundle(new IntentUtil.DataBuilder().
                                putString("action", MainActivity.ACTION_SHOW_HOME_TAB)).start();
                        if (!(getActivity() instanceof MainActivity) && getActivity() != null) {
                            getActivity().finish();
                        }
                    } else {
                        // Other types always finish the host after starting MainActivity, when it
                        // is still attached.
                        IntentUtil.instance().build(mContext).toClass(MainActivity.class).bundle(new IntentUtil.DataBuilder().
                                putString("action", MainActivity.ACTION_SHOW_HOME_TAB)).start();
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                } else {
                    // The failure branch restores the link by hand, matching resetVisitaLoginUI,
                    // since the bar is already hidden above.
                    getBind().loginVisitaLoginTv.setEnabled(true);
                    getBind().loginVisitaLoginTv.setText(R.string.visitor_login);
                    // Inside the bind dialog the message appears as a toast; otherwise a TSnackbar
                    // styled as an error is shown on the activity.
                    if (getParentFragment() instanceof BindDialogFragment) {
                        ToastUtil.getInstances().showShort(data.netMessage.msg);
                    } else {
                        TSnackbar.make(getActivity(), data.netMessage.msg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                    }
                }
            }

            @Override
            public void onError(NetError error) {
                dismissLoading();
                // onError resets the same three link states as the failure branch of onFinish.
                getBind().loginVisitaLoginTv.setEnabled(true);
                getBind().loginVisitaLoginTv.setText(R.string.visitor_login);
                getBind().pbBar.setVisibility(View.GONE);
                if (getParentFragment() instanceof BindDialogFragment) {
                    ToastUtil.getInstances().showShort(error.errMsg);
                } else {
                    // Here the snackbar is built from mContext, whereas the onFinish failure
                    // branch uses getActivity().
                    TSnackbar.make(mContext, error.errMsg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                }
            }
        });
    }

    /**
     * 重置游客登录的UI
     */
    public void resetVisitaLoginUI() {
        getBind().loginVisitaLoginTv.setText(R.string.visitor_login);
        getBind().pbBar.setVisibility(View.GONE);
        getBind().loginVisitaLoginTv.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is called first so that BaseFragment's own handling still runs before the checks
        // below.
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 1 (a bind done) closes the parent BindDialogFragment,
        // or the host page outside the dialog. Any other result leaves them open.
        if (resultCode== Activity.RESULT_OK){
            if(requestCode==1){
                if(getParentFragment() instanceof BindDialogFragment){
                    ((BindDialogFragment)getParentFragment()).dismiss();
                } else if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }
    }

    @Override
    public int getLayoutID() {
        // Layout whose generated binding is the type argument of BaseFragment.
        return R.layout.fragment_loginactivity_register;
    }

    /**
     * One-method callback for a failed login, nested in this fragment.
     */
    public interface ILoginStateBack {
        void onLoginFail();
    }
}

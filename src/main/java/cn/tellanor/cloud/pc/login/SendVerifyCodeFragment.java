/*
 * Runs the verification-code screen for a phone number. On setup it asks the server for a code for
 * the given username and type, then runs a one-second countdown that swaps a timer label for a
 * retry link. It collects the typed code through a custom keypad. When the code box reports a full
 * code, next() routes by type: type 2 logs in with the code, while types 3 and 6 check the code
 * with the server and then open the registration or new-password screen. mHandler, mCutDownRunable
 * and mCurrentLastTime are shared: getVerifyCode sets the seconds, cutDownTime starts the chain,
 * and the runnable counts down until retry shows.
 */
package cn.tellanor.cloud.pc.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.MainActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bind.BindDialogFragment;
import cn.tellanor.cloud.pc.common.CacheConstants;
import cn.tellanor.cloud.pc.common.base.BaseFragment;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.common.bean.register.GetVerifyCodeBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.toast.ToastUtil;
import cn.tellanor.cloud.pc.databinding.FragmentVerifycodeBinding;
import cn.tellanor.cloud.pc.http.LoginApi;
import cn.tellanor.cloud.pc.http.RegistApi;
import cn.tellanor.cloud.pc.register.InRegisterType;
import cn.tellanor.cloud.pc.register.view.RegisterActivity;
import cn.tellanor.cloud.pc.register.view.SetChangeNewPwdActivity;
import cn.tellanor.cloud.pc.widget.keyboard.pwd.PwdEditText;
import cn.tellanor.cloud.pc.widget.keyboard.pwd.PwdKeyboardView;
import cn.tellanor.models.common.snack.Prompt;
import cn.tellanor.models.common.snack.TSnackbar;
import cn.tellanor.models.common.util.AppManager;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.StringUtil;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.config.ServerStatusCodes;
import cn.tellanor.pc.http.http.okhttp.utils.SharedPreferenceUtils;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

/**
 * Arguments arrive only through newInstance. Of the three listener interfaces, only onClick does
 * any work, and only for the retry link.
 */
public class SendVerifyCodeFragment extends BaseFragment<FragmentVerifycodeBinding> implements View.OnFocusChangeListener, View.OnClickListener, View.OnKeyListener {

    private final String TAG = "登录-验证码获取" ;
    private String mUserName;
    /**
     * Request type sent with every server call. next() acts on 2, 3 and 6, and cutDownTime saves
     * type 7 under 3.
     */
    private int mType;
    private int mCountTime = 60;
    /**
     * Seconds left on the countdown. It is set to 60 after a fresh code, or to the server's
     * remaining seconds during a running wait, and the countdown ends once it reaches 1.
     */
    private int mCurrentLastTime = mCountTime ;
    /**
     * Last complete code from the input box. It is emptied after every failed check or login,
     * along with the box itself.
     */
    private String mVerifyCode;
    /**
     * Carries the one-second posts of mCutDownRunable, both the first post from cutDownTime and
     * each repost by the runnable itself.
     */
    private Handler mHandler = new Handler();
    /**
     * Each run lowers the count by one and reposts itself. Starting from 60, cutDownTime shows
     * 60s, and the runs then show 59s down to 1s. The run one second after 1s shows retry, so
     * retry appears 60 seconds after the first label.
     */
    private Runnable mCutDownRunable = new Runnable() {

        @Override
        public void run() {
            // The countdown stops without touching the views once the host activity is gone or
            // finishing, because getBind would no longer point at a live screen.
            if (null == getActivity() || getActivity().isFinishing()){
                mHandler.removeCallbacks(this);
                return;
            }
            // A count of exactly 1 ends the chain here rather than showing 0s. The repost is
            // skipped, so no further ticks run.
            if (mCurrentLastTime > 1){
                showTime();
                mCurrentLastTime -= 1;
                getBind().tvSendTime.setText(mCurrentLastTime+"s");
                mHandler.postDelayed(mCutDownRunable, 1000);
            }else {
                showRetry();
                mHandler.removeCallbacks(this);
            }
        }
    };

    /**
     * Packs username and type into the arguments that initData reads back. Both values are needed
     * for every request this screen sends.
     */
    public static SendVerifyCodeFragment newInstance(int type, String username) {
        SendVerifyCodeFragment fragment = new SendVerifyCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("username", username);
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
        SetTitleBarVisible(View.VISIBLE);
        if (getArguments() != null) {
            mUserName = getArguments().getString("username");
            // The type falls back to 2 (login) when the key is missing. With no arguments at all,
            // mUserName stays null and mType stays 0, so next() does nothing on completion.
            mType = getArguments().getInt("type",2);
        }

        // The tip shows the phone prefix string plus the username, passed through
        // StringUtil.stringReplace with "*" and positions 7 and 10.
        getBind().tvTip.setText(String.format(getString(R.string.login_send_code_tip), StringUtil.stringReplace(getString(R.string.mobile_phone_code_cn)+" "+mUserName, "*", 7, 10)));

        // The input box calls onComplete once the code is fully entered. That call is the only
        // path into next(), so checks and logins start without a confirm button.
        getBind().editPwd.setOnTextInputListener(new PwdEditText.OnTextInputListener() {
            @Override
            public void onComplete(String result) {
                mVerifyCode = result;
                LogUtils.i(TAG, "onComplete");
                next();
            }
        });

        getBind().llTipRetry.setOnClickListener(this);
        // The on-screen keypad writes straight into the code box. Appending text is what
        // eventually triggers onComplete above.
        getBind().pwdKeyboard.setOnKeyListener(new PwdKeyboardView.OnKeyListener() {
            @Override
            public void onInput(String text) {
                LogUtils.i(TAG, "onInput");
                getBind().editPwd.append(text);
                LogUtils.i(TAG, "onInput: length = "+getBind().editPwd.getText().length());
            }

            @Override
            public void onDelete() {
                LogUtils.i(TAG, "onDelete: " );
                String content = getBind().editPwd.getText().toString();
                // A delete on an empty box is ignored instead of throwing on substring.
                if (content.length() > 0) {
                    getBind().editPwd.setText(content.substring(0, content.length() - 1));
                }
            }
        });

        // A code is requested as soon as the screen is set up, so the countdown begins without the
        // user tapping retry.
        getVerifyCode();

    }

    private void getVerifyCode() {

        // Asks the server to send a code. The outcome picks between starting a countdown and
        // showing the retry link. The retry link calls this method again.
        RegistApi.getInstance().getVerifyCode(mType, mUserName, new RequestCallBack<GetVerifyCodeBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFinish(NetResponse<GetVerifyCodeBean> response) {
                dismissLoading();
                // A successful send always restarts from a full 60 seconds, whatever count was
                // left before.
                if (response.isOk()) {
                    mCurrentLastTime = 60;
                    cutDownTime();
                }else {
                    // Every non-OK code shows retry and the server's message. The three branches
                    // differ only in the order of these two steps.
                    if (response.netMessage.code == ServerStatusCodes.NO_REGIST){
                        showRetry();
                        TSnackbar.make(getActivity(), response.netMessage.msg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                    }
                    else if (response.netMessage.code == ServerStatusCodes.ERROR_VERIFYCODE_MAX_COUNT){
                        showRetry();
                        TSnackbar.make(getActivity(), response.netMessage.msg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                    }else {
                        TSnackbar.make(getActivity(), response.netMessage.msg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                        showRetry();
                    }
                }
            }
            @Override
            public void onError(NetError error) {
                dismissLoading();
                try{
                    // VERIFY_CODE_TIMMING means a wait is still running. extMsg is parsed as the
                    // remaining seconds. A null or non-numeric extMsg throws, and the catch below
                    // shows retry instead.
                    if (error.statusCode == ServerStatusCodes.VERIFY_CODE_TIMMING) {
                        // For example, an extMsg of "45" starts the countdown at 45s, and retry
                        // appears 45 seconds later.
                        int time = Integer.valueOf(error.extMsg);
                        mCurrentLastTime =  time;
                        cutDownTime();
                    } else {
                        showRetry();
                        TSnackbar.make(getActivity(), error.errMsg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                    }
                }catch (Exception e){
                    showRetry();
                    e.printStackTrace();
                    TSnackbar.make(getActivity(), error.errMsg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                }

            }
        });
    }

    /**
     * Callers must set mCurrentLastTime first. The label shows that value at once, and the same
     * value is saved with the current time before the first tick is queued one second out.
     */
    private void cutDownTime() {
        showTime();
        getBind().tvSendTime.setText(mCurrentLastTime +"s");
        // type 7 keeps its remaining time under type 3
        GeneralUtils.saveGetVerfyCodeRemainTime(mContext, mUserName, mType == 7 ? 3 : mType, mCurrentLastTime, System.currentTimeMillis());
        mHandler.postDelayed(mCutDownRunable, 1000);
    }

    /**
     * Hides and disables the retry link while counting, so onClick cannot request another code
     * until showRetry runs.
     */
    private void showTime(){
        getBind().llTipTime.setVisibility(View.VISIBLE);
        getBind().llTipRetry.setVisibility(View.GONE);
        getBind().llTipRetry.setEnabled(false);
    }

    /**
     * Undoes showTime. It is used when the countdown ends and after every failed code request.
     */
    private void showRetry(){

        getBind().llTipTime.setVisibility(View.GONE);
        getBind().llTipRetry.setVisibility(View.VISIBLE);
        getBind().llTipRetry.setEnabled(true);
    }

    /**
     * Routes a complete code by mType. Types 3 and 6 need a server check before moving on, type 2
     * goes straight to login, and any other value does nothing.
     */
    private void next(){
        if (mType == 3){
            RegistApi.getInstance().checkVerifyCode(mType,mVerifyCode, mUserName, new RequestCallBack<GetVerifyCodeBean>() {
                @Override
                public void onStart() {
                    showLoading();
                }

                @Override
                public void onFinish(NetResponse<GetVerifyCodeBean> response) {
                    dismissLoading();
                    if (response.isOk()){
                        /* 走注册流程 */
                        RegisterActivity.navigator(mContext,InRegisterType.FORGETPWD_VERIFYCODE,mUserName,mVerifyCode);
                        TellanorApplication.getContext().getMainHandler().postDelayed(()->{
                            if (getActivity() != null) getActivity().finish();
                        },500L);
                    }else {
                        // A rejected code clears both the box and mVerifyCode. The user then types
                        // a fresh code, which fires onComplete again.
                        getBind().editPwd.getText().clear();
                        mVerifyCode = "";
                        TSnackbar.make(mContext,response.netMessage.msg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                    }
                }

                @Override
                public void onError(NetError error) {
                    dismissLoading();
                    getBind().editPwd.getText().clear();
                    mVerifyCode = "";
                    // NO_NET and TIMEOUT get their own text. SYSTEM_ERROR and any other status
                    // share the generic server error text.
                    switch (error.statusCode)
                    {
                        case ServerStatusCodes.NO_NET:
                            TSnackbar.make(mContext,getString(R.string.tip_no_net), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                            break;
                        case ServerStatusCodes.TIMEOUT:
                            TSnackbar.make(mContext,getString(R.string.tip_server_request_timout), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                            break;
                        case ServerStatusCodes.SYSTEM_ERROR:
                            TSnackbar.make(mContext,getString(R.string.tip_server_request_error), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                            break;
                        default:
                            TSnackbar.make(mContext,getString(R.string.tip_server_request_error), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                            break;
                    }

                }
            });

        }else if (mType == 2) {
            login();
        }else if (mType == 6) {
            RegistApi.getInstance().checkVerifyCode(mType,mVerifyCode, mUserName, new RequestCallBack<GetVerifyCodeBean>() {
                @Override
                public void onStart() {
                    showLoading();
                }

                @Override
                public void onFinish(NetResponse<GetVerifyCodeBean> response) {
                    dismissLoading();
                    if (response.isOk()){
                        /*修改密码*/
                        TellanorApplication.getContext().getMainHandler().postDelayed(()->{
                            if (getActivity() != null) getActivity().finish();
                        },500L);
                        SetChangeNewPwdActivity.navigator(mContext,mVerifyCode);
                    }else {
                        getBind().editPwd.getText().clear();
                        mVerifyCode = "";
                        TSnackbar.make(mContext,response.netMessage.msg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                    }
                }

                @Override
                public void onError(NetError error) {
                    dismissLoading();
                    getBind().editPwd.getText().clear();
                    mVerifyCode = "";
                    switch (error.statusCode)
                    {
                        case ServerStatusCodes.NO_NET:
                            TSnackbar.make(mContext,getString(R.string.tip_no_net), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                            break;
                        case ServerStatusCodes.TIMEOUT:
                            TSnackbar.make(mContext,getString(R.string.tip_server_request_timout), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                            break;
                        case ServerStatusCodes.SYSTEM_ERROR:
                            TSnackbar.make(mContext,getString(R.string.tip_server_request_error), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                            break;
                        default:
                            TSnackbar.make(mContext,getString(R.string.tip_server_request_error), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                            break;
                    }

                }
            });

        }

    }


    private void login() {
        // Guards login against an empty code and shows a tip without sending a request.
        if (TextUtils.isEmpty(mVerifyCode)){
            TSnackbar.make(mContext,getString(R.string.register_code_empty_tips), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
        }else {
            LoginApi.getInstance().loginWithVerifyCode(mUserName, mVerifyCode, new RequestCallBack<LoginBean>() {
                @Override
                public void onStart() {
                    showLoading();
                }
                @Override
                public void onFinish(NetResponse<LoginBean> response) {
                    dismissLoading();
                    if (response.isOk()){
                        LogUtils.i(TAG ,"存储登录类型"+ 1);
                        // Saves login tab position 1 before MainActivity opens on its home tab.
                        SharedPreferenceUtils.put(mContext, CacheConstants.LOGIN_TAB_POSITION,1);

                        IntentUtil.instance().build(mContext)
                                .toClass(MainActivity.class)
                                .bundle(new IntentUtil.DataBuilder().putString("action", MainActivity.ACTION_SHOW_HOME_TAB))
                                .start();
                        // After 500 ms, both the host activity and LoginNewActivity are closed, so
                        // going back does not return to either login screen.
                        TellanorApplication.getContext().getMainHandler().postDelayed(()->{
                            if (getActivity() != null) getActivity().finish();
                            AppManager.getAppManager().finishBaseActivity(LoginNewActivity.class);
                        },500L);
                    }
                    else if (response.netMessage.code == ServerStatusCodes.NO_REGIST){
                        getBind().editPwd.getText().clear();
                        mVerifyCode = "";
                        TSnackbar.make(getActivity(),response.netMessage.msg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                    }else {
                        getBind().editPwd.getText().clear();
                        mVerifyCode = "";
                        // Inside a BindDialogFragment the message appears as a toast. Everywhere
                        // else it appears as a snackbar on the activity. onError below follows the
                        // same rule.
                        if (getParentFragment() instanceof BindDialogFragment) {
                            ToastUtil.getInstances().showShort(response.netMessage.msg);
                        }
                        else
                            TSnackbar.make(getActivity(),response.netMessage.msg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                    }
                }

                @Override
                public void onError(NetError error) {
                    dismissLoading();
                    getBind().editPwd.getText().clear();
                    mVerifyCode = "";
                    if (getParentFragment() instanceof BindDialogFragment) {
                        ToastUtil.getInstances().showShort(error.errMsg);
                    }
                    else
                    TSnackbar.make(getActivity(),error.errMsg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                }
            });
        }

    }

    @Override
    public void onFocusChange(View view, boolean isFocus) {
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Returning false leaves every key event unconsumed, so normal handling continues.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the retry link is handled here. It stays disabled while the countdown shows, so a
        // new code is requested only after the wait ends or a request fails.
        if (v == getBind().llTipRetry){
            getVerifyCode();
        }
    }
}

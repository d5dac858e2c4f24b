/*
 * Runs several teenager-mode password steps on one screen of code boxes, chosen by the "type"
 * extra: setting a password, entering it to switch the mode, setting one with a phone verification
 * code, and changing it by entering the old one and then a new one. When the boxes are full,
 * onComplete sends the request for the current type with a PwdCallback subclass for that type. On
 * success the callback updates the cached run mode where the step changes it and finishes; on
 * failure it shows the server's message and clears the boxes. Only the change step stays open:
 * OldPwdVerifyCallback keeps the old password and switches type to TYPE_SET_PWD_NEW, so the next
 * completion sends both.
 */
package cn.tellanor.client.mobile.my.teenagermode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cn.tellanor.client.mobile.AdManager;
import cn.tellanor.client.mobile.databinding.ActivitySetAndInputPwdBinding;
import cn.tellanor.client.mobile.widget.VerificationCodeInput;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.models.common.bean.game.GameRunModeBean;
import cn.tellanor.models.common.snack.Prompt;
import cn.tellanor.models.common.snack.TSnackbar;
import cn.tellanor.models.common.util.ToolsUtils;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

public class InputPwdActivity extends BaseActivity<ActivitySetAndInputPwdBinding> implements VerificationCodeInput.InputCompleteListener{

    public static final int TYPE_SET_PWD = 0;

    public static final int TYPE_INPUT_PWD = 1;

    public static final int TYPE_SET_PWD_VERIFIED=2;

    public static final int TYPE_OLD_PWD=3;

    public static final int TYPE_SET_PWD_NEW=4;


    /**
     * 0设置密码  1 输入密码    2 通过验证码设置密码
     */
    int type = 0;

    /**
     * Read only by the TYPE_SET_PWD_VERIFIED request.
     */
    private String verifyCode;

    /**
     * Neither start method puts a "title" extra, so screens they open use the default
     * teenager-mode title.
     */
    private String title;

    /**
     * The mode state asked for, sent with the check request and written to the cache on success;
     * TeenagerModeActivity passes the opposite of the current state when the switch is used.
     */
    boolean openState;

    /**
     * Holds the verified old password until the new one is entered, when both go to
     * changeTeenagerPwd.
     */
    String firstPassword;

    /**
     * Clears every box and puts the cursor in the first, ready for a fresh entry.
     */
    final void resetInput() {
        getBind().codeInput.reset();
        getBind().codeInput.requestEditFocus(0);
    }

    final void updateViewByType() {
        // TYPE_SET_PWD, TYPE_SET_PWD_VERIFIED and TYPE_SET_PWD_NEW share the set-password texts
        // and hide the forgot link; TYPE_INPUT_PWD and TYPE_OLD_PWD ask for an existing password
        // and show it. Any other value leaves the layout's own texts.
        switch (type) {
            case TYPE_SET_PWD:
                getBind().titleView.setText(R.string.teenager_mode_pwd_set_pwd);
                getBind().tipView.setText(R.string.teenager_mode_pwd_input_pwd_set_tip);
                getBind().forgetPwdView.setVisibility(View.GONE);
                break;
            case TYPE_INPUT_PWD:
                getBind().titleView.setText(R.string.teenager_mode_pwd_input_pwd);
                getBind().tipView.setText(R.string.teenager_mode_pwd_input_pwd_tip);
                getBind().forgetPwdView.setVisibility(View.VISIBLE);
                break;
            case TYPE_SET_PWD_VERIFIED:
                getBind().titleView.setText(R.string.teenager_mode_pwd_set_pwd);
                getBind().tipView.setText(R.string.teenager_mode_pwd_input_pwd_set_tip);
                getBind().forgetPwdView.setVisibility(View.GONE);
                break;
            case TYPE_OLD_PWD:
                getBind().titleView.setText(R.string.teenager_mode_pwd_old_pwd);
                getBind().tipView.setText(R.string.teenager_mode_pwd_input_pwd_tip);
                getBind().forgetPwdView.setVisibility(View.VISIBLE);
                break;
            case TYPE_SET_PWD_NEW:
                getBind().titleView.setText(R.string.teenager_mode_pwd_set_pwd);
                getBind().tipView.setText(R.string.teenager_mode_pwd_input_pwd_set_tip);
                getBind().forgetPwdView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void finish() {
        // The keyboard opened for the code boxes is hidden before the screen closes, on every path
        // that finishes it.
        ToolsUtils.hidenInputMethod(getWindow().getDecorView());
        super.finish();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_set_and_input_pwd;
    }

    public static void start(Context context, int type, boolean state) {
        Intent intent = new Intent(context, InputPwdActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isOpen", state);
        context.startActivity(intent);
    }

    /**
     * The verify code travels as an extra and is used only when type is TYPE_SET_PWD_VERIFIED.
     */
    public static void startWithVerifyCode(Context context, int type, boolean state, String verifyCode) {
        Intent intent = new Intent(context, InputPwdActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isOpen", state);
        intent.putExtra("verifyCode", verifyCode);
        context.startActivity(intent);
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        // A missing extra gives 0, TYPE_SET_PWD.
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");
        openState = getIntent().getBooleanExtra("isOpen", false);
        verifyCode = getIntent().getStringExtra("verifyCode");
        if (!TextUtils.isEmpty(title)) {
            setBarTitle(title);
        } else {
            setBarTitle(getString(R.string.teenager_mode_title));
        }

        // FocusRunnable runs 300 ms later on the main thread, not at once.
        new Handler().postDelayed(new FocusRunnable(this), 300);

        getBind().codeInput.setOnCompleteListener(this);

        getBind().forgetPwdView.setOnClickListener(new ForgotPwdClickListener(this));

        // Set last so the texts match the type read above.
        updateViewByType();

    }

    @Override
    public void onComplete(String pwd) {
        // An empty entry just clears the boxes and sends nothing.
        if (TextUtils.isEmpty(pwd)) {
            getBind().codeInput.reset();
            return;
        }

        switch (type) {
            case TYPE_SET_PWD:
                // Setting and entering send the same check request; they differ only in the
                // callback, since setting also records that a password now exists.
                AdManager.getInstance().checkTeenagerPwd(mContext, pwd, openState, new SetPwdCallback(this));
                break;
            case TYPE_INPUT_PWD:
                AdManager.getInstance().checkTeenagerPwd(mContext, pwd, openState, new InputPwdCallback(this));
                break;
            case TYPE_SET_PWD_VERIFIED:
                AdManager.getInstance().setTeenagerPwdByCode(mContext, verifyCode, pwd, new SetPwdVerifiedCallback(this));
                break;
            case TYPE_OLD_PWD:
                AdManager.getInstance().checkTeenagerPwd(mContext, pwd, openState, new OldPwdVerifyCallback(this,pwd));
                break;
            case TYPE_SET_PWD_NEW:
                // The old password verified earlier goes with the new one just entered.
                AdManager.getInstance().changeTeenagerPwd(mContext,firstPassword,pwd,new SetNewPwdCallback(this));
                break;
            default:
                break;
        }
    }

    /** The cached run mode's teenager fields after a password call succeeded (-1 leaves one as it is). */
    final void updateRunMode(int open, int hasHistory) {
        // Changes the cached bean in place; if nothing is cached, the change is skipped. Example:
        // SetPwdCallback with openState true calls (1, 1) and sets both fields;
        // SetPwdVerifiedCallback calls (-1, 1) and leaves the open flag as it was.
        GameRunModeBean bean = UserInfoUtils.getInstances(this).getGameRunModeBean();
        if (bean == null || bean.getData() == null) return;
        if (open >= 0) bean.getData().setProtect_teenagers_open(open);
        if (hasHistory >= 0) bean.getData().setProtect_teenagers_has_history(hasHistory);
    }

    /** Puts the cursor in the code boxes once the screen is up. */
    static class FocusRunnable implements Runnable {
        final InputPwdActivity activity;

        FocusRunnable(InputPwdActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // If the screen is already closing when the delay ends, the boxes are left alone.
            if (!activity.isFinishing()) activity.resetInput();
        }
    }

    /** Forgot password: a code sent to the bound phone lets a new one be set. */
    static class ForgotPwdClickListener implements View.OnClickListener {
        final InputPwdActivity activity;

        ForgotPwdClickListener(InputPwdActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            VerifyPhoneActivity.start(activity, 6);
            // This screen closes, so the verification flow replaces it rather than returning here.
            activity.finish();
        }
    }

    /** A password call: success goes to onOk; a refusal shows the server's message and clears the boxes. */
    abstract static class PwdCallback implements RequestCallBack<Object> {
        final InputPwdActivity activity;

        PwdCallback(InputPwdActivity activity) {
            this.activity = activity;
        }

        /**
         * Called only when the response is ok; each subclass decides whether the screen closes.
         */
        abstract void onOk();

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<Object> response) {
            if (response.isOk()) {
                onOk();
            } else {
                fail(response.netMessage.msg);
            }
        }

        @Override
        public void onError(NetError error) {
            // Network errors are shown the same way as a refusal from the server.
            fail(error.errMsg);
        }

        void fail(String msg) {
            TSnackbar.make(activity, msg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
            // Clearing after the message lets the user type again straight away without deleting
            // digits.
            activity.resetInput();
        }
    }

    static class SetPwdCallback extends PwdCallback {
        SetPwdCallback(InputPwdActivity activity) {
            super(activity);
        }

        @Override
        void onOk() {
            // Recording history as 1 makes TeenagerModeActivity open the next toggle with
            // TYPE_INPUT_PWD instead of asking to set a password again.
            activity.updateRunMode(activity.openState ? 1 : 0, 1);
            activity.finish();
        }
    }

    static class InputPwdCallback extends PwdCallback {
        InputPwdCallback(InputPwdActivity activity) {
            super(activity);
        }

        @Override
        void onOk() {
            // Only the open flag changes; -1 leaves the history as it was.
            activity.updateRunMode(activity.openState ? 1 : 0, -1);
            activity.finish();
        }
    }

    static class SetPwdVerifiedCallback extends PwdCallback {
        SetPwdVerifiedCallback(InputPwdActivity activity) {
            super(activity);
        }

        @Override
        void onOk() {
            // The verified path records that a password exists but leaves the mode state
            // unchanged.
            activity.updateRunMode(-1, 1);
            activity.finish();
        }
    }

    /** The old password is right: it is kept, and the same boxes now take the new one. */
    static class OldPwdVerifyCallback extends PwdCallback {
        final String pwd;

        OldPwdVerifyCallback(InputPwdActivity activity, String pwd) {
            super(activity);
            this.pwd = pwd;
        }

        @Override
        void onOk() {
            activity.firstPassword = pwd;
            // The order matters: the type changes first, so the texts are updated and the next
            // onComplete takes the TYPE_SET_PWD_NEW branch with firstPassword already set.
            activity.type = TYPE_SET_PWD_NEW;
            activity.updateViewByType();
            activity.resetInput();
        }
    }

    static class SetNewPwdCallback extends PwdCallback {
        SetNewPwdCallback(InputPwdActivity activity) {
            super(activity);
        }

        @Override
        void onOk() {
            // A changed password alters neither cached field, so no run-mode update is made.
            activity.finish();
        }
    }

}

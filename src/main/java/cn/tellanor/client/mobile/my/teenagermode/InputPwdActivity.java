package cn.tellanor.client.mobile.my.teenagermode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.tellanor.client.mobile.AdManager;
import cn.tellanor.client.mobile.TellanorApplication;
import cn.tellanor.client.mobile.databinding.ActivitySetAndInputPwdBinding;
import cn.tellanor.client.mobile.helper.ActivityNavigator;
import cn.tellanor.client.mobile.widget.VerificationCodeInput;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.BaseActivity;

import lib.app.common.base.util.KeyboardUtils;

/**
 * One screen serves five password flows, chosen by the "type" extra. Completing the code input
 * sends the request for that flow.
 */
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

    private String verifyCode;

    private String title;

    boolean openState;

    /**
     * Sent as the old password to changeTeenagerPwd in TYPE_SET_PWD_NEW, so it must be set before
     * input completes in that flow.
     */
    String firstPassword;

    /**
     * Clears all digits and puts focus back on the first box, index 0.
     */
    final void resetInput() {
        getBind().codeInput.reset();
        getBind().codeInput.requestEditFocus(0);
    }

    /**
     * The forgot-password link is visible only in the flows that check an existing password,
     * TYPE_INPUT_PWD and TYPE_OLD_PWD.
     */
    final void updateViewByType() {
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
        // Hides the soft keyboard before closing so it does not stay up over the previous screen.
        KeyboardUtils.hideKeyboard(getWindow().getDecorView());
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
        ActivityNavigator.startActivity(context, intent);
    }

    /**
     * Used for TYPE_SET_PWD_VERIFIED, whose request needs the code. With plain start, verifyCode
     * stays null.
     */
    public static void startWithVerifyCode(Context context, int type, boolean state, String verifyCode) {
        Intent intent = new Intent(context, InputPwdActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isOpen", state);
        intent.putExtra("verifyCode", verifyCode);
        ActivityNavigator.startActivity(context, intent);
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        // A missing extra means TYPE_SET_PWD.
        type = getIntent().getIntExtra("type", 0);
        // A missing or empty title falls back to the teenager mode title.
        title = getIntent().getStringExtra("title");
        // The on/off state being requested. It is passed unchanged to checkTeenagerPwd.
        openState = getIntent().getBooleanExtra("isOpen", false);
        verifyCode = getIntent().getStringExtra("verifyCode");
        if (!TextUtils.isEmpty(title)) {
            setBarTitle(title);
        } else {
            setBarTitle(getString(R.string.teenager_mode_title));
        }

        // FocusRunnable runs 300 ms later on the application handler, not at once.
        TellanorApplication.getInstance().getHandler().postDelayed(new FocusRunnable(this), 300);

        getBind().codeInput.setOnCompleteListener(this);

        getBind().forgetPwdView.setOnClickListener(new ForgotPwdClickListener(this));

        updateViewByType();

    }

    @Override
    public void onComplete(String pwd) {
        // An empty code only clears the boxes and sends no request.
        if (TextUtils.isEmpty(pwd)) {
            getBind().codeInput.reset();
            return;
        }

        // An unknown type sends nothing, and updateViewByType leaves the default texts in place.
        switch (type) {
            case TYPE_SET_PWD:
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
                AdManager.getInstance().changeTeenagerPwd(mContext,firstPassword,pwd,new SetNewPwdCallback(this));
                break;
            default:
                break;
        }
    }

}

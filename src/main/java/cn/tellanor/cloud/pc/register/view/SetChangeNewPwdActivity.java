/*
 * Lets the signed-in user set a new password using a code handed to the screen. navigator starts
 * the activity with the code under the "data" extra, which onViewCreate reads back into mCode. On
 * a button tap, onClick checks the first field, then the second, then that both match, and writes
 * the first failure under the field it concerns. Only when every check passes does it load the
 * stored user and call RegistApi.resetPwd. The callback of that call drives the loading indicator
 * and the snackbars, and closes the screen on success.
 */
package cn.tellanor.cloud.pc.register.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.databinding.ActivitySetPwdBinding;
import cn.tellanor.cloud.pc.http.RegistApi;
import cn.tellanor.cloud.pc.setting.AppUtil;
import cn.tellanor.models.common.snack.Prompt;
import cn.tellanor.models.common.snack.TSnackbar;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.StringUtil;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

/**
 * <p>设置新密码</p>
 */

public class SetChangeNewPwdActivity extends BaseActivity<ActivitySetPwdBinding> implements View.OnClickListener {

    /**
     * The code passed in by navigator; it is sent unchanged to resetPwd and is null if the extra
     * was not set.
     */
    private String mCode;

    public static void navigator(Context context, String code) {
        // The key "data" must match the one read back in onViewCreate.
        IntentUtil.instance().build(context).toClass(SetChangeNewPwdActivity.class).bundle(new IntentUtil.DataBuilder().putString("data", code)).start();
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarTitle(getString(R.string.account_secury_change_pwd));
        SetBarTransparent(true);
        mCode = getIntent().getStringExtra("data");
        getBind().btnChangePwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ViewUtils.setSingleClickView(v);

        if (v == getBind().btnChangePwd) {
            String pwd1 = getBind().pwd1Layout.getText();
            String pwd2 = getBind().pwd2Layout.getText();
            // The checks run in a fixed order and stop at the first failure: empty, then special
            // characters, then length. The second field is not examined until the first one passes
            // all three.
            if (TextUtils.isEmpty(pwd1)) {
                getBind().pwd1Layout.SetErrorMessage(getString(R.string.account_new_empty_tips));
            } else if (StringUtil.isHasSpecialChar(pwd1)) {
                getBind().pwd1Layout.SetErrorMessage(getString(R.string.pwd_char_error));
            } else if (pwd1.length() >= 6 && pwd1.length() <= 16) {
                if (TextUtils.isEmpty(pwd2)) {
                    getBind().pwd2Layout.SetErrorMessage(getString(R.string.account_again_pwd_null_tip));
                } else if (StringUtil.isHasSpecialChar(pwd2)) {
                    getBind().pwd2Layout.SetErrorMessage(getString(R.string.pwd_char_error));
                } else if (pwd2.length() >= 6 && pwd2.length() <= 16) {
                    // Passing every check is not enough: the two fields must also be identical, or
                    // the mismatch message goes under the second field.
                    if (TextUtils.equals(pwd1, pwd2)) {
                        UserInfoBean userInfoBean = UserInfoUtils.getInstances(mContext).GetUserinfo();
                        // Without stored user info there is no bound phone to send, so the user is
                        // logged out instead of the API being called.
                        if (userInfoBean == null) {
                            AppUtil.logout(mContext);
                        } else {
                            //调用修改密码的接口
                            RegistApi.getInstance()
                                    .resetPwd(6, userInfoBean.getBind_phone() , pwd1  , mCode , new RequestCallBack<String>() {
                                        @Override
                                        public void onStart() {
                                            // onStart shows the loading indicator, and both
                                            // onFinish and onError dismiss it before doing
                                            // anything else.
                                            showLoading();
                                        }

                                        @Override
                                        public void onFinish(NetResponse<String> response) {
                                            dismissLoading();
                                            if (response.isOk()) {
                                                // Skips the success snackbar and the finish call
                                                // when the activity is already closing.
                                                if (!SetChangeNewPwdActivity.this.isFinishing()) {
                                                    TSnackbar.make(mContext, getString(R.string.tip_modify_suc), TSnackbar.LENGTH_SHORT)
                                                            .setPromptThemBackground(Prompt.SUCCESS).show();
                                                    finish();
                                                }
                                            } else {
                                                // A rejected request shows the server's message both
                                                // as a snackbar and under the second password field,
                                                // and the screen stays open for another try.
                                                TSnackbar.make(mContext, response.netMessage.msg, TSnackbar.LENGTH_SHORT)
                                                        .setPromptThemBackground(Prompt.ERROR).show();
                                                getBind().pwd2Layout.SetErrorMessage(response.netMessage.msg);
                                            }
                                        }

                                        @Override
                                        public void onError(NetError e) {
                                            dismissLoading();
                                            // A network failure is reported the same way as a
                                            // server rejection, using the error's own message.
                                            TSnackbar.make(mContext, e.errMsg, TSnackbar.LENGTH_SHORT)
                                                    .setPromptThemBackground(Prompt.ERROR).show();
                                            getBind().pwd2Layout.SetErrorMessage(e.errMsg);
                                        }
                                    });
                        }
                    } else {
                        getBind().pwd2Layout.SetErrorMessage(getString(R.string.account_pwd_not_same_tip));
                    }
                } else {
                    getBind().pwd2Layout.SetErrorMessage(getString(R.string.pwd_len_error));
                }
            } else {
                getBind().pwd1Layout.SetErrorMessage(getString(R.string.pwd_len_error));
            }
        }

    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_set_pwd;
    }
}

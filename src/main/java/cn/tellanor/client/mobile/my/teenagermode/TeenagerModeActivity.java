/*
 * Shows whether teenager mode is on, read from the cached run mode, and routes the switch button
 * and the password link to InputPwdActivity. refreshState runs on every resume, so changes
 * InputPwdActivity made to the cached bean appear on return. If nothing is cached, it asks the
 * server once per activity instance; RunModeCallback stores the reply and calls refreshState
 * again. Using the switch needs a bound email or phone; without either, the user is sent to bind
 * one first.
 */
package cn.tellanor.client.mobile.my.teenagermode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.tellanor.client.mobile.AdManager;
import cn.tellanor.client.mobile.databinding.ActivityTeenagerModeBinding;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bind.BindActivity;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.models.common.bean.game.GameRunModeBean;
import cn.tellanor.models.common.snack.Prompt;
import cn.tellanor.models.common.snack.TSnackbar;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

/**
 * description： 青少年模式
 */
public class TeenagerModeActivity extends BaseActivity<ActivityTeenagerModeBinding> implements View.OnClickListener{

    /**
     * Re-read from the cache on each refreshState; null until a run mode is cached, and while null
     * the switch does nothing.
     */
    private GameRunModeBean runModeBean;

    //已开启
    private boolean protectOpen;

    //是否已经请求过，默认为false
    private boolean requested;

    @Override
    public void onClick(View v) {
        if (v == getBind().forgetPwdView) {
            // Changing the password starts from the old one; the current state is passed
            // unchanged.
            InputPwdActivity.start(mContext, InputPwdActivity.TYPE_OLD_PWD, protectOpen);
        } else if (v == getBind().switchButton) {//按钮
            if (runModeBean != null) {
                UserInfoBean userInfoBean = UserInfoUtils.getInstances(mContext).GetUserinfo();
                if (userInfoBean != null) {
                    // Either a bound email or a bound phone is enough; only both empty blocks the
                    // switch.
                    boolean noEmailOrPhone = (TextUtils.isEmpty(userInfoBean.getBind_email())) && TextUtils.isEmpty(userInfoBean.getBind_phone());
                    //如果未绑定手机号，则需要前往绑定
                    if (noEmailOrPhone) {
                        TSnackbar.make(mContext, getString(R.string.teenager_mode_bind_phone_tip), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.SUCCESS).show();
                        BindActivity.navigator(mContext);
                        return;
                    }

                    // A history of 1 means a password exists and must be entered; otherwise one is
                    // set. Either way the opposite of the current state is requested; for example,
                    // with the mode off and a password set, TYPE_INPUT_PWD is opened asking for
                    // on.
                    if (runModeBean.getData().getProtect_teenagers_has_history() == 1) {
                        InputPwdActivity.start(mContext, InputPwdActivity.TYPE_INPUT_PWD, !protectOpen);
                    } else {
                        InputPwdActivity.start(mContext, InputPwdActivity.TYPE_SET_PWD, !protectOpen);
                    }
                }
            }
        }
    }

    /**
     * 刷新各种状态
     */
    final void refreshState() {
        // Read fresh each time, so updates InputPwdActivity made to the cached bean are picked up.
        runModeBean = UserInfoUtils.getInstances(mContext).getGameRunModeBean();

        if (runModeBean != null) {
            // The cached bean's data is used without a null check here.
            if (runModeBean.getData().getProtect_teenagers_open() == 1) {
                getBind().stateImage.setImageResource(R.drawable.ic_teenager_opened);
                getBind().stateText.setText(R.string.teenager_mode_opened);
                getBind().switchButton.setText(R.string.teenager_mode_btn_close);
                protectOpen = true;
            } else {
                protectOpen = false;
                if (runModeBean.getData().getProtect_teenagers_has_history() == 1) {
                    // The link is shown only while the mode is off and a password exists; when the
                    // mode is on, its visibility is left as it was.
                    getBind().forgetPwdView.setVisibility(View.VISIBLE);
                } else {
                    getBind().forgetPwdView.setVisibility(View.GONE);
                }
                getBind().stateImage.setImageResource(R.drawable.ic_teenager_closed);
                getBind().stateText.setText(R.string.teenager_mode_closed);
                getBind().switchButton.setText(R.string.teenager_mode_btn_open);
            }
        } else {
            // no cached run mode yet: request it once
            if (!requested) {
                // Set before the request, so resumes while it is pending send no second one; a
                // failed request is not repeated by this activity instance.
                requested = true;
                AdManager.getInstance().getGameRunMode(mContext, -1, new RunModeCallback(this));
            }
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_teenager_mode;
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshState();
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarTitle(getString(R.string.teenager_mode_title));

        getBind().forgetPwdView.setOnClickListener(this);
        getBind().switchButton.setOnClickListener(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, TeenagerModeActivity.class));
    }

    /** Keeps the fetched run mode for the screens that read it, then shows its state. */
    static class RunModeCallback implements RequestCallBack<GameRunModeBean.DataBean> {
        final TeenagerModeActivity activity;

        RunModeCallback(TeenagerModeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<GameRunModeBean.DataBean> response) {
            if (!response.isOk() || response.data == null) {
                // A refused or empty reply shows the server's message and leaves the cache empty.
                TSnackbar.make(activity, response.netMessage.msg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                return;
            }
            // The reply is wrapped in a new bean and cached, so refreshState and the password
            // screen find it.
            GameRunModeBean bean = new GameRunModeBean();
            bean.setData(response.data);
            UserInfoUtils.getInstances(activity).setGameRunModeBean(bean);
            activity.refreshState();
        }

        @Override
        public void onError(NetError error) {
            TSnackbar.make(activity, error.errMsg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
        }
    }

}

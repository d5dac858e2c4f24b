package cn.tellanor.client.mobile.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import cn.tellanor.client.mobile.AdManager;
import cn.tellanor.client.mobile.databinding.FragmentThirdPartyLoginBinding;
import cn.tellanor.cloud.pc.MainActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseFragment;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.share.ShareListPopDialog;
import cn.tellanor.models.common.snack.Prompt;
import cn.tellanor.models.common.snack.TSnackbar;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

/**
 * Sign-in (or, in bind mode, binding) with a QQ or WeChat account: QQ through the QQ sign-in page, WeChat through its
 * authorization here; the token goes to the union sign-in.
 */
public class ThirdPartyLoginFragment extends BaseFragment<FragmentThirdPartyLoginBinding> implements View.OnClickListener {

    public ThirdPartyLoginFragment() {
    }

    public ThirdPartyLoginFragment(boolean bind) {
        Bundle args = new Bundle();
        args.putBoolean("bind", bind);
        setArguments(args);
    }

    private boolean bind() {
        return getArguments() != null && getArguments().getBoolean("bind");
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_third_party_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        SetTitleBarTitle(getString(bind() ? R.string.third_login_bind_title : R.string.third_login_title));
        getBind().btnQq.setOnClickListener(this);
        getBind().btnWechat.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == getBind().btnQq) {
            QQLoginProxyActivity.start(getActivity(), bind());
        } else if (!ShareListPopDialog.checkAppInstall(getActivity(), "com.tencent.mm")) {
            showError(getString(R.string.share_error_install_weixin));
        } else {
            UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN, new WechatAuthListener());
        }
    }

    void showError(String msg) {
        if (getActivity() != null) TSnackbar.make(getActivity(), msg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
    }

    /** WeChat's authorization: its token goes to the union sign-in; a failure or cancel is shown here. */
    class WechatAuthListener implements UMAuthListener {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            String token = data == null ? null : data.get("access_token");
            if (TextUtils.isEmpty(token)) {
                showError(getString(R.string.third_login_failed));
                return;
            }
            AdManager.getInstance().loginWithToken(getActivity(), data.get("openid"), token, data.get("unionid"), new RequestCallBack<LoginBean>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onFinish(NetResponse<LoginBean> response) {
                    if (!response.isOk() || response.data == null || getActivity() == null) {
                        onError(null);
                        return;
                    }
                    UserInfoUtils.getInstances(getActivity()).saveLoginInfo(response.data);
                    new IntentUtil.Builder(getActivity()).toClass(MainActivity.class)
                            .bundle(new IntentUtil.DataBuilder().putString("action", MainActivity.ACTION_SHOW_HOME_TAB)).start();
                    getActivity().finish();
                }

                @Override
                public void onError(NetError error) {
                    showError(error == null || TextUtils.isEmpty(error.errMsg) ? getString(R.string.third_login_failed) : error.errMsg);
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            showError(getString(R.string.third_login_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            showError(getString(R.string.third_login_failed));
        }
    }
}

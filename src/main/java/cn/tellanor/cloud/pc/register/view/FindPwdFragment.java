/*
 * First step of password recovery. It shows the account passed in through the arguments, and on
 * "next" it asks the server for a FORGETPWD verification code. On success, or when the server says
 * a code is still counting down, the host RegisterActivity gets a countdown and switches to the
 * FORGETPWD_VERIFYCODE page. Other results become inline errors on the account field or a general
 * error shown by the host activity.
 */
package cn.tellanor.cloud.pc.register.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.base.BaseFragment;
import cn.tellanor.cloud.pc.common.bean.register.GetVerifyCodeBean;
import cn.tellanor.cloud.pc.common.util.toast.ToastUtil;
import cn.tellanor.cloud.pc.databinding.FragmentFindpwdBinding;
import cn.tellanor.cloud.pc.http.RegistApi;
import cn.tellanor.cloud.pc.login.LoginActivity;
import cn.tellanor.cloud.pc.register.InRegisterType;
import cn.tellanor.models.common.snack.TSnackbar;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.config.ServerStatusCodes;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

public class FindPwdFragment extends BaseFragment<FragmentFindpwdBinding> {

    private static final String TYPE = "FRAGMENT_TYPE";
    private static final String TITLE = "FRAGMENT_TITLE";
    private String mTitleStr;
    private String mUsername;

    public static FindPwdFragment newInstance(String mTitleStr, String username) {
        FindPwdFragment fragment = new FindPwdFragment();
        Bundle bd = new Bundle();
        bd.putString(TITLE, mTitleStr);
        // The literal "username" key must match the key initData reads.
        bd.putString("username", username);
        fragment.setArguments(bd);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_findpwd;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        SetTitleBarVisible(View.VISIBLE);

        if (getArguments() != null) {
            mTitleStr = getArguments().getString(TITLE);
            mUsername = getArguments().getString("username");

            if (!TextUtils.isEmpty(mUsername)) {
                getBind().accountLayout.setText(mUsername);
                // Puts the cursor after the prefilled account.
                getBind().accountLayout.getEdittext().setSelection(mUsername.length());
            }
        }

        SetTitleBarTitle(mTitleStr);

        getBind().nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.setSingleClickView(v);

                // Reads the field again on every tap, so edits made after the prefill are used.
                mUsername = getBind().accountLayout.getText();

                if (!TextUtils.isEmpty(mUsername)) {
                    // 验证当前的手机账号是否存在

                    RegistApi.getInstance().getVerifyCode(InRegisterType.FORGETPWD, mUsername, new RequestCallBack<GetVerifyCodeBean>() {
                        @Override
                        public void onStart() {
                            // Each path through onFinish and onError calls dismissLoading, so the
                            // indicator never stays up.
                            showLoading();
                        }

                        @Override
                        public void onFinish(NetResponse<GetVerifyCodeBean> response) {
                            dismissLoading();
                            if (response.isOk()) {
                                // 跳转到填写验证码的界面
                                if (getActivity() == null) {
                                    return;
                                }
                                ((RegisterActivity) getActivity()).setRemaindTime(60);
                                ((RegisterActivity) getActivity()).changePage(InRegisterType.FORGETPWD_VERIFYCODE, mUsername);
                            } else {
                                // NO_REGIST shows the register_to_register message. Tapping
                                // it closes this screen and opens login with the typed account.
                                if (response.netMessage.code == ServerStatusCodes.NO_REGIST) {
                                    getBind().accountLayout.SetErrorMessage(getString(R.string.register_to_register));
                                    getBind().accountLayout.SetErrorMessageClick(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ViewUtils.setSingleClickView(v);
                                            if (getActivity() != null) {
                                                getActivity().finish();
                                            }
                                            LoginActivity.navigator(mContext, mUsername, 0);
                                        }
                                    });
                                } else if (response.netMessage.code == ServerStatusCodes.ERROR_VERIFYCODE_MAX_COUNT) {
                                    getBind().accountLayout.SetErrorMessage(getString(R.string.tip_register_verifycode_max_count));
                                } else {
                                    // The cast needs a BaseActivity host; if it fails, the
                                    // exception is only printed and no message is shown.
                                    try {
                                        ((BaseActivity) getContext()).showError(response.netMessage.msg);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(NetError e) {
                            dismissLoading();
                            try {
                                // VERIFY_CODE_TIMMING carries the remaining countdown seconds in
                                // extMsg. The flow goes on to the code-entry page with that
                                // countdown instead of failing.
                                if (e.statusCode == ServerStatusCodes.VERIFY_CODE_TIMMING) {
                                    // A non-numeric extMsg throws here and ends in the catch
                                    // below, so the page does not change and no error is shown.
                                    int t = Integer.valueOf(e.extMsg);
                                    // 跳转到填写验证码的界面
                                    ((RegisterActivity) getActivity()).setRemaindTime(t);
                                    ((RegisterActivity) getActivity()).changePage(InRegisterType.FORGETPWD_VERIFYCODE, mUsername);
                                } else {
                                    ((BaseActivity) getContext()).showError(e.errMsg);
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
                } else {
                    // Empty input is reported three ways: inline on the field, as a snackbar and
                    // as a toast.
                    getBind().accountLayout.SetErrorMessage(getString(R.string.register_mobile_empty_tips));
                    TSnackbar.make(getContext(), getString(R.string.register_mobile_empty_tips), TSnackbar.LENGTH_SHORT).show();
                    ToastUtil.getInstances().showShort(R.string.register_mobile_empty_tips);
                }
            }
        });

    }
}

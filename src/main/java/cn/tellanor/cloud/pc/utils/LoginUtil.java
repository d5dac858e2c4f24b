package cn.tellanor.cloud.pc.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.tellanor.cloud.pc.MainActivity;
import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.bean.login.OneKeyLoginInitResultBean;
import cn.tellanor.cloud.pc.common.CacheConstants;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.common.util.toast.ToastUtil;
import cn.tellanor.cloud.pc.http.LoginApi;
import cn.tellanor.cloud.pc.login.LoginNewActivity;
import cn.tellanor.cloud.pc.login.OneKeyLoginInitListener;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.http.okhttp.utils.SharedPreferenceUtils;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;

import org.json.JSONObject;

/**
 * One-key login (Shanyan auth page, then "Flash_login"). When the SDK is not ready or fails, the
 * app's own LoginNewActivity opens instead, in the mode of the last successful login.
 */
public class LoginUtil {
    private static final String TAG = "一键登录";
    private static final int CODE_SUC = 1000;
    private static final int CODE_USER_CANCEL = 1011;

    private final Context mContext;
    //是否是换绑账号
    private final boolean mIsBind;

    public interface OnOneKeyLoginCallback {
        void onSuc();

        void onFailed();
    }

    public LoginUtil(Context context) {
        this(context, false);
    }

    public LoginUtil(Context context, boolean isBind) {
        mContext = context;
        mIsBind = isBind;
    }

    public void oneKeyLogin() {
        oneKeyLogin(true, true);
    }

    public void oneKeyLogin(boolean toLoginPage) {
        oneKeyLogin(toLoginPage, true);
    }

    /**
     * @param toLoginPage on failure open LoginNewActivity; otherwise only the reason is shown
     * @param finishPage  finish the calling activity once the user has been sent on
     */
    public void oneKeyLogin(boolean toLoginPage, boolean finishPage) {
        start(toLoginPage, finishPage, null);
    }

    /**
     * onSuc: the auth page opened; onFailed: the login page opened instead.
     */
    public void oneKeyLogin(OnOneKeyLoginCallback callback) {
        start(true, false, callback);
    }

    private void start(boolean toLoginPage, boolean finishPage, OnOneKeyLoginCallback callback) {
        TellanorApplication app = TellanorApplication.getContext();
        if (app.isOneKeyLoginPreSuc()) {
            openAuth(toLoginPage, finishPage, callback);
            return;
        }
        // Not ready yet: init and pre-fetch again, then open the auth page.
        app.initOneKeyLogin(new OneKeyLoginInitListener() {
            @Override
            public void onSuc() {
                openAuth(toLoginPage, finishPage, callback);
            }

            @Override
            public void onFailed(OneKeyLoginInitResultBean error) {
                failed(toLoginPage, finishPage, callback, error == null ? null : error.getResultDesc());
            }
        });
    }

    private void openAuth(boolean toLoginPage, boolean finishPage, OnOneKeyLoginCallback callback) {
        OneKeyLoginManager.getInstance().openLoginAuth(true, (code, result) -> {
            LogUtils.i(TAG, "拉起授权页 code=" + code + " result=" + result);
            if (code != CODE_SUC) {
                failed(toLoginPage, finishPage, callback, desc(result));
            } else if (callback != null) {
                callback.onSuc();
            }
        }, (code, result) -> {
            LogUtils.i(TAG, "一键登录 code=" + code + " result=" + result);
            if (code == CODE_SUC) {
                flashLogin(token(result), toLoginPage, finishPage);
            } else if (code != CODE_USER_CANCEL) {
                failed(toLoginPage, finishPage, null, desc(result));
            }
        });
    }

    private void flashLogin(String token, boolean toLoginPage, boolean finishPage) {
        LoginApi.getInstance().onekeyLogin(token, new RequestCallBack<LoginBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(NetResponse<LoginBean> response) {
                if (!response.isOk()) {
                    failed(toLoginPage, finishPage, null, response.netMessage.msg);
                    return;
                }
                // Binding keeps the user where they are; a new login opens the home tab.
                if (!mIsBind) {
                    IntentUtil.instance().build(mContext)
                            .toClass(MainActivity.class)
                            .bundle(new IntentUtil.DataBuilder().putString("action", MainActivity.ACTION_SHOW_HOME_TAB))
                            .start();
                }
                finishPage(finishPage);
            }

            @Override
            public void onError(NetError error) {
                failed(toLoginPage, finishPage, null, error.errMsg);
            }
        });
    }

    private void failed(boolean toLoginPage, boolean finishPage, OnOneKeyLoginCallback callback, String desc) {
        LogUtils.i(TAG, "一键登录不可用 " + desc);
        if (toLoginPage) {
            int lastType = (int) SharedPreferenceUtils.get(mContext, CacheConstants.LOGIN_TAB_POSITION, 0);
            LoginNewActivity.navigator(mContext, lastType, mIsBind);
            finishPage(finishPage);
        } else if (!TextUtils.isEmpty(desc)) {
            ToastUtil.getInstances().showShort(desc);
        }
        if (callback != null) {
            callback.onFailed();
        }
    }

    private void finishPage(boolean finishPage) {
        if (finishPage && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            ((Activity) mContext).finish();
        }
    }

    private static String token(String result) {
        try {
            return new JSONObject(result).optString("token");
        } catch (Exception e) {
            return "";
        }
    }

    private static String desc(String result) {
        try {
            return new JSONObject(result).optString("resultDesc", result);
        } catch (Exception e) {
            return result;
        }
    }
}

/*
 * Sends each kind of login (password, SMS code, guest, saved token and one-key) to the login base
 * URL. The endpoint name is appended to that URL, and the path argument is empty. Every request
 * routes its reply through UserApi's getLoginAutoGetInfoRequestCallBack, wrapped around the
 * caller's callback and placed inside HttpCallBack. All login styles therefore share the same
 * post-login handling and the same token-invalid logout.
 */
package cn.tellanor.cloud.pc.http;

import android.text.TextUtils;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.models.common.util.Base64;
import cn.tellanor.models.common.util.MD5;
import cn.tellanor.pc.http.HttpManager;
import cn.tellanor.pc.http.callback.RequestCallBack;

public class LoginApi {

    private static LoginApi mInstance;

    public static synchronized LoginApi getInstance() {
        if (mInstance == null) {
            synchronized (LoginApi.class) {
                if (mInstance == null) {
                    mInstance = new LoginApi();
                }
            }
        }
        return mInstance;
    }

    private LoginApi() {
    }


    public void login(String userName, String pwd, RequestCallBack<LoginBean> callBack) {
        // The password is not sent as typed; it goes out as the MD5 digest of its bytes in the
        // platform default charset. A null pwd throws before any request is built.
        HttpManager.getInstances().post(ServerBaseUrl.getLoginApiUrl(TellanorApplication.getContext()) + "Password_login", "")
                .param("phone", userName)
                .param("pwd", MD5.getMessageDigest(pwd.getBytes()))
                .callBack(new HttpCallBack<LoginBean>(UserApi.getInstance().getLoginAutoGetInfoRequestCallBack(callBack)) {
                });
    }

    public void loginWithVerifyCode(String userName, String code, RequestCallBack<LoginBean> callBack) {
        // The SMS code is sent unchanged under verify_code, unlike the hashed password in login.
        HttpManager.getInstances().post(ServerBaseUrl.getLoginApiUrl(TellanorApplication.getContext()) + "Phone_login", "")
                .param("phone", userName)
                .param("verify_code", code)
                .callBack(new HttpCallBack<LoginBean>(UserApi.getInstance().getLoginAutoGetInfoRequestCallBack(callBack)) {
                });
    }

    public void loginWithGuest(RequestCallBack<LoginBean> callBack) {
        // Before an anonymous login, a stored login record keeps its other fields but has
        // device_uuid and login_token set to empty strings and is saved back. The earlier user's
        // device id and token are therefore no longer kept.
        LoginBean loginBean = UserInfoUtils.getInstances(TellanorApplication.getContext()).getLogininfo();
        if (loginBean != null) {
            loginBean.setDevice_uuid("");
            loginBean.setLogin_token("");
            UserInfoUtils.getInstances(TellanorApplication.getContext()).saveLoginInfo(loginBean);
        }

        HttpManager.getInstances().post(ServerBaseUrl.getLoginApiUrl(TellanorApplication.getContext()) + "Anony_login", "")
                .callBack(new HttpCallBack<LoginBean>(UserApi.getInstance().getLoginAutoGetInfoRequestCallBack(callBack)) {
                });
    }

    public void loginWithToken(RequestCallBack<LoginBean> callBack) {
        // Posts Token_login with no parameters of its own.
        HttpManager.getInstances().post(ServerBaseUrl.getLoginApiUrl(TellanorApplication.getContext()) + "Token_login", "")
                .callBack(new HttpCallBack<LoginBean>(UserApi.getInstance().getLoginAutoGetInfoRequestCallBack(callBack)) {
                });
    }

    public void onekeyLogin(String token, RequestCallBack<LoginBean> callBack) {
        HttpManager.SuperRequest req = HttpManager.getInstances()
                .post(ServerBaseUrl.getLoginApiUrl(TellanorApplication.getContext()) + "Flash_login", "");
        // The data field is added only for a non-empty token and is sent Base64-encoded. A null or
        // empty token posts Flash_login with no parameters.
        if (!TextUtils.isEmpty(token)) {
            req.param("data", Base64.encode(token.getBytes()));
        }
        req.callBack(new HttpCallBack<LoginBean>(UserApi.getInstance().getLoginAutoGetInfoRequestCallBack(callBack)) {
        });
    }

}

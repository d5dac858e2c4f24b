/*
 * Wraps the account endpoints of the login API: requesting and checking verification codes,
 * registering, resetting a password and binding a phone. Each method builds a POST to the login
 * base URL from ServerBaseUrl plus an endpoint name, adds form parameters, and passes the reply to
 * an HttpCallBack that wraps the caller's callback. Passwords are sent only as MD5 digests.
 * getVerifyCode first checks a locally tracked countdown and reports the remaining time as an
 * error instead of sending. regist and bind route their result through UserApi's login callback,
 * which stores the login and loads user info before the caller is told.
 */
package cn.tellanor.cloud.pc.http;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.common.bean.register.GetVerifyCodeBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.models.common.util.MD5;
import cn.tellanor.pc.http.HttpManager;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.config.ServerStatusCodes;
import cn.tellanor.pc.http.model.NetError;

/**
 * Holds no state besides the shared instance, so all callers use the same object through
 * getInstance.
 */
public class RegistApi {
    private static RegistApi mInstance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static synchronized RegistApi getInstance() {
        if (mInstance == null) {
            synchronized (RegistApi.class) {
                if (mInstance == null) {
                    mInstance = new RegistApi();
                }
            }
        }
        return mInstance;
    }

    private RegistApi() {
    }


    /**
     * 获取验证码
     *
     * @param phone 	手机号
     * @param type  	验证码类型
     * @param callBack  回调
     */
    public void getVerifyCode(int type,String phone, RequestCallBack<GetVerifyCodeBean> callBack) {
        // Remaining wait for this phone and code type as computed by GeneralUtils; zero means a
        // new code may be requested now.
        int GetRemain = GeneralUtils.getVerfyCodeRemainTime(TellanorApplication.getContext(),phone ,type);
        // Only a remaining value of zero sends the request; for example, a value of 30 skips the
        // network and takes the else branch.
        if (GetRemain == 0)
            HttpManager.getInstances().post(ServerBaseUrl.getLoginApiUrl(TellanorApplication.getContext()) + "Get_vcode", "")
                    .param("type", type)
                    .param("phone", phone)
                    .callBack(new HttpCallBack<GetVerifyCodeBean>(callBack) {
                    });
        else{
            // With a null callback a throttled call does nothing at all.
            if(callBack != null) {
                NetError e = new NetError();
                e.statusCode = ServerStatusCodes.VERIFY_CODE_TIMMING;
                e.errMsg = "";
                // The remaining wait travels as a decimal string in extMsg under
                // VERIFY_CODE_TIMMING, for example 30 becomes "30", so the caller can show a
                // countdown.
                e.extMsg = GetRemain +"";
                callBack.onError(e);
            }
        }
    }

    /**
     * 在验证用户输入的验证码是否正确
     *
     * @param phone     手机号
     * @param type 		验证码类型
     * @param verifyCode 	验证码
     * @param callBack 		回调
     */
    public void checkVerifyCode(int type,String verifyCode,String phone, RequestCallBack<GetVerifyCodeBean> callBack) {
        // Validity is decided by the server. Note the argument order: verifyCode comes before
        // phone here, unlike in getVerifyCode.
        HttpManager.getInstances().post(ServerBaseUrl.getLoginApiUrl(TellanorApplication.getContext()) + "Check_vcode", "")
                .param("type", type)
                .param("verify_code", verifyCode)
                .param("phone",phone)
                .callBack(new HttpCallBack<GetVerifyCodeBean>(callBack) {
                });
    }

    /**
     * 注册
     *
     * @param phone 手机号
     * @param pwd 	密码
     * @param verifyCode 	验证码
     * @param callBack 		回调
     */
    public void regist(String phone, String pwd,String verifyCode, RequestCallBack<LoginBean> callBack) {

        // pwd must not be null; its bytes in the platform default charset are MD5-hashed before
        // sending. On success the wrapped UserApi callback saves the login and fetches user info
        // before callBack.onFinish runs.
        HttpManager.getInstances().post(ServerBaseUrl.getLoginApiUrl(TellanorApplication.getContext()) + "Register", "")
                .param("phone", phone)
                .param("pwd", MD5.getMessageDigest(pwd.getBytes()))
                .param("verify_code", verifyCode)
                .callBack(new HttpCallBack<LoginBean>(UserApi.getInstance().getLoginAutoGetInfoRequestCallBack(callBack)) {
                });
    }

    /**
     * 重置密码
     *  @param type 	    验证码类型
     * @param phone 	手机号
     * @param pwd 	    密码
     * @param verifyCode 	验证码
     * @param callBack 		回调
     */
    public void resetPwd(int type,String phone, String pwd,String verifyCode, RequestCallBack<String> callBack) {
        // The result goes straight to callBack with no login handling, unlike regist and bind; the
        // password is hashed the same way.
        HttpManager.getInstances().post(ServerBaseUrl.getLoginApiUrl(TellanorApplication.getContext()) + "Reset_pwd", "")
                .param("type", type)
                .param("phone", phone)
                .param("pwd", MD5.getMessageDigest(pwd.getBytes()))
                .param("verify_code", verifyCode)
                .callBack(new HttpCallBack<String>(callBack) {
                });
    }

    /**
     * 绑定手机号
     *
     * @param phone     手机号
     * @param pwd 	    密码
     * @param verifyCode 	验证码
     * @param callBack 回调
     */
    public void bind(String phone, String pwd,String verifyCode, RequestCallBack<LoginBean> callBack) {
        // Same flow as regist: a successful reply is saved as the login, and user info is fetched
        // before callBack sees the response.
        HttpManager.getInstances().post(ServerBaseUrl.getLoginApiUrl(TellanorApplication.getContext()) + "Bind", "")
                .param("phone", phone)
                .param("pwd", MD5.getMessageDigest(pwd.getBytes()))
                .param("verify_code", verifyCode)
                .callBack(new HttpCallBack<LoginBean>(UserApi.getInstance().getLoginAutoGetInfoRequestCallBack(callBack)) {
                });
    }
}

// Stand-in for the mobile client's API facade (cn.tellanor.client.mobile.AdManager): its QQ union sign-in has no server
// in this program, so loginWithToken always fails.
package cn.tellanor.client.mobile;

import android.content.Context;

import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loginWithToken(Context context, String openId, String token, String unionId, RequestCallBack<LoginBean> callBack) {
        NetError error = new NetError();
        error.errMsg = "QQ sign-in is not available";
        callBack.onError(error);
    }
}

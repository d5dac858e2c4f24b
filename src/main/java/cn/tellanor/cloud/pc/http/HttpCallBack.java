/*
 * Puts an app-wide status check in front of every reply that the API classes route through it. A
 * token-invalid code makes the check fail and logs the user out.
 */
package cn.tellanor.cloud.pc.http;

import android.app.Activity;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.util.toast.ToastUtil;
import cn.tellanor.cloud.pc.setting.AppUtil;
import cn.tellanor.models.common.util.AppMediator;
import cn.tellanor.pc.http.callback.BaseHttpCallBack;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.config.ServerStatusCodes;
import cn.tellanor.pc.http.model.NetMessage;

public class HttpCallBack<T> extends BaseHttpCallBack<T> {

    public HttpCallBack(RequestCallBack<T> callBack) {
        super(callBack);
    }

    /**
     * Returns false only for ServerStatusCodes.TOKEN_INVALID and true for every other code. On
     * that code, a foreground activity gets a short toast before logging out; with none, logout
     * runs on the application context without a toast.
     */
    @Override
    protected boolean isCanResponse(NetMessage message) {
        if (message.code == ServerStatusCodes.TOKEN_INVALID) {
            Activity activity = AppMediator.getCurrentActivity();
            if (activity != null) {
                ToastUtil.getInstances().showShort(R.string.login_token_invalid);
                AppUtil.logout(activity);
            } else {
                AppUtil.logout(TellanorApplication.getContext());
            }
            return false;
        }
        return true;
    }
}

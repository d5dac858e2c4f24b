/*
 * Starts a WeChat login through the open SDK. If the app is missing it shows a toast and stops;
 * otherwise it registers APP_ID and sends an authorization request for the userinfo scope.
 */
package cn.tellanor.models.common.util;

import android.content.Context;
import android.widget.Toast;

import cn.tellanor.gloudutils.R;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxLoginUtils {

    public static void WxLogin(Context context, String APP_ID) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, false);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, R.string.wx_uninstall_tips, Toast.LENGTH_LONG).show();
            return;
        }
        api.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value is echoed back with the response.
        req.state = "TellanorWxLogin";
        api.sendReq(req);
    }
}

package cn.tellanor.client.mobile.register;

import android.content.Context;

import com.google.gson.JsonObject;

import java.util.Map;

import cn.tellanor.client.mobile.MobileApi;
import cn.tellanor.cloud.pc.http.HttpCallBack;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

/** Sends a get_verify_code request (its params as the caller built them) and tells the view whether the code went out. */
public class VerifyCodeRequester {

    public interface Callback {
        void onCodeSent();

        void onCodeFailed(String msg);
    }

    public void request(Map<String, String> params, final Callback callback, Context context) {
        MobileApi.get(params).callBack(new HttpCallBack<JsonObject>(new RequestCallBack<JsonObject>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(NetResponse<JsonObject> response) {
                if (response.isOk()) {
                    callback.onCodeSent();
                } else {
                    callback.onCodeFailed(response.netMessage.msg);
                }
            }

            @Override
            public void onError(NetError error) {
                callback.onCodeFailed(error.errMsg);
            }
        }) {
        });
    }
}

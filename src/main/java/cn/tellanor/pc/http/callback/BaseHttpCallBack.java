/*
 * Turns a raw string response into a NetResponse and hands it to a RequestCallBack. finish reads
 * the JSON envelope's "ret" and "msg" and asks the subclass, through isCanResponse, whether to
 * deliver. If so, it parses either the "data" field or the whole body with Gson into the
 * subclass's type argument and calls onCahce or onFinish, depending on isCache. Failures go
 * through error, which builds a NetError and splits on isCache the same way, sending it to
 * onCahceError or onError. Cache results only reach callbacks that also implement
 * RequestCacheCallBack.
 */
package cn.tellanor.pc.http.callback;

import android.app.Dialog;
import android.content.Context;

import cn.tellanor.pc.http.HttpManager;
import cn.tellanor.pc.http.config.Constant;
import cn.tellanor.pc.http.config.ServerStatusCodes;
import cn.tellanor.pc.http.http.okgo.model.Response;
import cn.tellanor.pc.http.http.okhttp.utils.GsonUtil;
import cn.tellanor.pc.http.http.okhttp.utils.HLogF;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetMessage;
import cn.tellanor.pc.http.model.NetResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONObject;

/*
 * Title : BaseHttpCallBack
 *
 * Description: 基本网络请求回调，包括头和数据内容
 */
public abstract class BaseHttpCallBack<T> {
    /** 请求等待 dialog */
    private Dialog mProgressDialog = null;
    /** 上下文 context */
    private Context mContext = null;

    /**
     * May be null; every delivery path checks for null, or uses instanceof, which is false for
     * null.
     */
    private RequestCallBack<T> mRequestCallBack = null;

    /*
     * Title: 构造方法
     */
    public BaseHttpCallBack(RequestCallBack<T> requestCallBack) {
        mRequestCallBack = requestCallBack;
        mContext = HttpManager.getInstances().getContext();
    }

    /** 开启 */
    public void start() {
        if (mRequestCallBack != null) {
            mRequestCallBack.onStart();
        }
    }

    /** 结束 */
    public void finish(boolean isCache, Response<String> response) {

        NetResponse<T> netResponse = new NetResponse<>();
        // statusCode carries the HTTP status; the server's own result code goes into
        // netMessage.code below.
        netResponse.statusCode = response.code();
        Type type = null;
        try {
            // T is read from this object's direct generic superclass, so the callback must be a
            // concrete or anonymous subclass with a real type argument, such as new
            // BaseHttpCallBack<User>(cb){...}. With a raw subclass the cast to ParameterizedType
            // throws, and the outer catch reports SYSTEM_ERROR.
            Type superclass = this.getClass().getGenericSuperclass();
            type = ((ParameterizedType) superclass).getActualTypeArguments()[0];// 注意位置
            // A body that is not a JSON object throws JSONException here and ends in the outer
            // catch as error -1 "数据格式错误".
            JSONObject jObject = new JSONObject(response.body());
            NetMessage netMessage = new NetMessage();
            // A missing "ret" reads as 0 and a missing "msg" as an empty string, so isCanResponse
            // always gets a populated NetMessage.
            netMessage.code = jObject.optInt("ret");
            netMessage.msg = jObject.optString("msg");
            // When the subclass rejects the message, nothing is delivered: neither onFinish nor
            // any error callback runs.
            if (isCanResponse(netMessage)) {
                netResponse.netMessage = netMessage;
                // 解析data
                if (jObject.has("data")) {
                    // For a nested object, optString returns its JSON text, so {"data":{"id":3}}
                    // hands {"id":3} to Gson.
                    String data = jObject.optString("data");
                    // A failed parse of data is reported as error -1 and the response is not
                    // delivered.
                    try {
                        netResponse.data = GsonUtil.getInstance().toClass(data, type);
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            netResponse.data = null;
                            HLogF.e(Constant.HTTPTAG, "data数据解析失败：\n" + e2.getMessage() + "\n" + e2.getCause());
                        }
                        error(isCache, ServerStatusCodes.SYSTEM_ERROR, "数据格式错误");
                        return;
                    }
                } else {
                    try {
                        // With no "data" key, the whole body is parsed as T. If that fails, the
                        // error is logged and the response is still delivered with data null;
                        // error is reported only if the logging itself throws.
                        netResponse.data = GsonUtil.getInstance().toClass(response.body(), type);
                    } catch (Exception e) {
                        try {
                            HLogF.e(Constant.HTTPTAG, "data不存在：\n" + e.getMessage() + "\n" + e.getCause());
                            netResponse.data = null;
                        } catch (Exception e2) {
                            error(isCache, ServerStatusCodes.SYSTEM_ERROR, "数据格式错误");
                            e2.printStackTrace();
                            return;
                        }
                    }
                }
                // A cached result given to a plain RequestCallBack is dropped without any
                // callback.
                if (isCache) {
                    if (mRequestCallBack instanceof RequestCacheCallBack) {
                        ((RequestCacheCallBack<T>) mRequestCallBack).onCahce(netResponse);
                    }
                } else {
                    if (mRequestCallBack != null) {
                        mRequestCallBack.onFinish(netResponse);
                    }
                }
            }
        } catch (Exception e) {
            // This catch also covers exceptions thrown from the caller's onFinish or onCahce,
            // which are likewise reported as error -1.
            error(isCache, ServerStatusCodes.SYSTEM_ERROR, "数据格式错误");
            e.printStackTrace();
            return;
        }
    }

    /**
     * Decides from the parsed ret/msg whether finish delivers the response; returning false
     * silently drops it.
     */
    protected abstract boolean isCanResponse(NetMessage netMessage);

    /** 加载失败 */
    public void error(int statusCode, String errMsg) {
        // Short form for failures with no cache involved; always routed to onError.
        error(false, statusCode, errMsg);
    }

    public void error(boolean isCache, int statusCode, String errMsg) {
        HLogF.d(Constant.HTTPTAG, "数据解析失败：\n" + errMsg);
        NetError netError = new NetError();
        netError.statusCode = statusCode;
        netError.errMsg = errMsg;
        // Same isCache routing as finish: cache errors reach only RequestCacheCallBack
        // implementers.
        if (isCache) {
            if (mRequestCallBack instanceof RequestCacheCallBack) {
                ((RequestCacheCallBack<T>) mRequestCallBack).onCahceError(netError);
            }
        } else {
            if (mRequestCallBack != null) {
                mRequestCallBack.onError(netError);
            }
        }
    }

}

/*
 * Requests payment orders for WeChat, Alipay and QQ from the pay base URL. Each posts the price
 * tag under price and gets that provider's own reply bean through HttpCallBack. The three methods
 * differ only in the type query string inside the endpoint path and in the reply type.
 */
package cn.tellanor.cloud.pc.http;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.models.common.bean.Pay.AliPayRespon;
import cn.tellanor.models.common.bean.Pay.QQPayRespon;
import cn.tellanor.models.common.bean.Pay.WxPayRespon;
import cn.tellanor.pc.http.HttpManager;
import cn.tellanor.pc.http.callback.RequestCallBack;

public class PayApi {

    private static PayApi mInstance;

    public static synchronized PayApi getInstance() {
        if (mInstance == null) {
            synchronized (PayApi.class) {
                if (mInstance == null) {
                    mInstance = new PayApi();
                }
            }
        }
        return mInstance;
    }

    private PayApi() {
    }

    public void requestWxPay(String costTag, RequestCallBack<WxPayRespon.WxpayBean.AppPayBean> callBack) {
        // The provider is chosen by the type value fixed inside the path string, not by a form
        // field. costTag is passed through unchanged.
        HttpManager.getInstances().post(ServerBaseUrl.getPay(TellanorApplication.getContext()), "Pay/Index?type=wechat")
                .param("price", costTag)
                .callBack(new HttpCallBack<WxPayRespon.WxpayBean.AppPayBean>(callBack) {
                });
    }

    public void requestAliPay(String costTag, RequestCallBack<AliPayRespon.AlipayBean> callBack) {
        // Same request as requestWxPay apart from the type value in the path and the Alipay reply
        // bean.
        HttpManager.getInstances().post(ServerBaseUrl.getPay(TellanorApplication.getContext()), "Pay/Index?type=aliwap")
                .param("price", costTag)
                .callBack(new HttpCallBack<AliPayRespon.AlipayBean>(callBack) {
                });
    }

    public void requestQQPay(String costTag, RequestCallBack<QQPayRespon.QQpayInfo> callBack) {
        // Same request again with the QQ type value; the reply is mapped to QQPayRespon.QQpayInfo.
        HttpManager.getInstances().post(ServerBaseUrl.getPay(TellanorApplication.getContext()), "Pay/Index?type=qq")
                .param("price", costTag)
                .callBack(new HttpCallBack<QQPayRespon.QQpayInfo>(callBack) {
                });
    }
}

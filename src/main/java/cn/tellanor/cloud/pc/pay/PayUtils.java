/*
 * Starts in-app payments through WeChat, Alipay and QQ wallet, and reports the outcome back to the
 * app. Each get*Order method posts the price to the pay server, hands the returned signed fields
 * to that provider's SDK when the response is ok, and then forwards the response to the caller's
 * RequestCallBack. The outcome reaches OnPayResultListener in two ways: WeChat's through a local
 * broadcast caught by the receiver that the constructor registers, and Alipay's through a worker
 * thread that posts to mHandler. The QQ outcome goes to QQPayCallbackActivity instead. Call
 * setListener before paying and onDestory when done, so that the receiver is unregistered; the
 * Alipay paths cast mContext to Activity.
 */
package cn.tellanor.cloud.pc.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.pay.AliPayBean;
import cn.tellanor.cloud.pc.http.HttpCallBack;
import cn.tellanor.cloud.pc.http.ServerBaseUrl;
import cn.tellanor.models.common.bean.Pay.QQPayRespon;
import cn.tellanor.models.common.bean.Pay.WxPayRespon;
import cn.tellanor.models.common.snack.Prompt;
import cn.tellanor.models.common.snack.TSnackbar;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.PayResult;
import cn.tellanor.pc.http.HttpManager;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.http.okhttp.utils.GsonUtil;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.pay.PayApi;

import java.util.Map;

public class PayUtils {
    private final String TAG = "支付";
    private final String HOST = "pay-host.example";
    // QQ wallet callback scheme: "mqqwallet" followed by the QQ app id
    private final String callbackScheme = "mqqwalletYOUR_QQ_APP_ID";
    /**
     * Replaced on every QQPay call with an instance built for the app id the server returned.
     */
    IOpenApi openApi;
    private Context mContext;
    private OnPayResultListener mOnPayResultListener;
    /**
     * Reacts only to intents that carry the boolean extra "data"; other intents on the same action
     * are ignored. A missing listener also suppresses the snackbar, because both sit inside the
     * listener check.
     */
    private BroadcastReceiver mWxPayResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("data")) {
                // The default of false is never used, because hasExtra was checked just above.
                boolean b = intent.getBooleanExtra("data", false);
                LogUtils.i(TAG, "微信支付 结果" + b);

                if (mOnPayResultListener != null) {
                    if (b) {
                        TSnackbar.make(mContext, mContext.getString(R.string.pay_suc), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.SUCCESS).show();
                        mOnPayResultListener.onSuc();
                    } else {
                        TSnackbar.make(mContext, mContext.getString(R.string.pay_failed), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                        mOnPayResultListener.onFailed();
                    }
                }
            }
        }
    };


    /**
     * Registration happens here rather than in setListener, so any local broadcast with action
     * "ACCOUNT_STATUS_CHANGE" and a "data" extra is treated as a WeChat result for as long as this
     * object lives.
     */
    public PayUtils(Context context) {
        mContext = context;
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACCOUNT_STATUS_CHANGE");
        LocalBroadcastManager.getInstance(context).registerReceiver(mWxPayResultReceiver, filter);
    }

    public void setListener(OnPayResultListener listener) {
        this.mOnPayResultListener = listener;
    }

    /**
     * The field is set where it is declared, so this check always passes; it unregisters the
     * receiver from the constructor.
     */
    public void onDestory() {
        if (mWxPayResultReceiver != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mWxPayResultReceiver);
        }
    }

    /**
     * Both methods run on the main thread for WeChat, and on mHandler's thread for Alipay.
     */
    public interface OnPayResultListener {
        public void onSuc();

        public void onFailed();
    }

    //------------------------------------------------------------------------------wxpay----------------------------------------------------------

    public void getWxPayOrder(int user_id, final double price, int userPkgs, int i, final RequestCallBack<WxPayRespon.WxpayBean.AppPayBean> callBack) {
        // Only the price goes to the server, as its Double.toString form, e.g. 6.0 becomes "6.0"
        // and 0.1 becomes "0.1".
        requestWxPay("" + price, new RequestCallBack<WxPayRespon.WxpayBean.AppPayBean>() {
            @Override
            public void onFinish(NetResponse<WxPayRespon.WxpayBean.AppPayBean> response) {
                // The SDK is launched before callBack.onFinish, and callBack hears the response in
                // both branches.
                if (response.isOk()) {
                    final WxPayRespon.WxpayBean.AppPayBean value = response.data;
                    wxPay(mContext, value.getAppid(), value.getNoncestr(), value.getPackageX(), value.getPartnerid(), value.getPrepayid(), value.getSign(), value.getTimestamp());
                } else {
                    TSnackbar.make(mContext, response.netMessage.msg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                }

                if (callBack != null) callBack.onFinish(response);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(NetError error) {
                // The caller is told first, then the error text is shown.
                if (callBack != null) callBack.onError(error);

                TSnackbar.make(mContext, error.errMsg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
            }
        });
    }

    /**
     * The mContext parameter hides the field: the SDK uses the parameter, while the not-installed
     * snackbar uses the field through this.mContext.
     */
    public void wxPay(Context mContext, String appid, String noncestr, String packageX, String partnerid, String prepayid, String sign, String timestamp) {
        final String TAG = "支付";
        LogUtils.i(TAG, "微信支付------>" + appid+"---"+noncestr + "---" + packageX+"---"+partnerid + "---" + prepayid+"---"+sign + "---" + timestamp);
      IWXAPI api = WXAPIFactory.createWXAPI(mContext, appid, false);
      // If WeChat is missing, no request is sent and the listener is never called.
      if (!api.isWXAppInstalled()) {
          TSnackbar.make(this.mContext,this.mContext.getString(R.string.pay_wx_not_install), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
          return;
      }
        // Registers the server-supplied appid before sendReq.
        api.registerApp(appid);

        PayReq payReq = new PayReq();
        payReq.appId = appid;
        payReq.partnerId = partnerid;

        payReq.prepayId = prepayid;
        payReq.packageValue = packageX;
        payReq.nonceStr = noncestr;
        payReq.timeStamp = timestamp;
        payReq.sign = sign;

        LogUtils.i(TAG, "微信支付  打印参数" + GsonUtil.getInstance().toJson(payReq));

        // Only hands the request to WeChat; this class learns the outcome later, through
        // mWxPayResultReceiver.
        api.sendReq(payReq);
    }

    //------------------------------------------------------------------------------alipay----------------------------------------------------------

    private static final int SDK_PAY_FLAG = 1;
    /**
     * mHandler's switch has no case for this value.
     */
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * @return the SDK version. 获取支付宝支付SDK版本号
     */
    public String getSDKVersion() {
        // Throws ClassCastException if the constructor was given a Context that is not an
        // Activity.
        PayTask payTask = new PayTask((Activity) mContext);
        String version = payTask.getVersion();
        return version;
    }

    public void getAliPayOrder(int user_id, final double price, int userPkg, int payType, final RequestCallBack<AliPayBean> callBack) {
        requestAliPay("" + price, new RequestCallBack<AliPayBean>() {
            @Override
            public void onFinish(NetResponse<AliPayBean> response) {
                if (response.isOk()) {
                    LogUtils.i(TAG, "支付宝支付 返回" + GsonUtil.getInstance().toJson(response.data));

                    // The bean's sign field carries the whole order string that payV2 expects.
                    aliPay(response.data.getSign());
                } else {
                    TSnackbar.make((Activity) mContext, response.netMessage.msg, TSnackbar.LENGTH_LONG).setPromptThemBackground(Prompt.ERROR).show();
                }

                if (callBack != null) callBack.onFinish(response);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(NetError error) {
                if (callBack != null) callBack.onError(error);
                TSnackbar.make(mContext, error.errMsg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
            }
        });
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its result to
     * mHandler. If it throws, a failure message is shown, and the listener hears nothing.
     */
    public void aliPay(String orderInfo) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                Log.e("ZQ", "orderInfo====>" + orderInfo);
                try {
                    // Built inside the worker thread, so a bad cast also ends up in the catch
                    // below.
                    PayTask alipay = new PayTask((Activity) mContext);
                    Map<String, String> map = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    // This value selects the only branch that mHandler handles.
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = map;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Posted so that the snackbar is shown on the handler's thread rather than the
                    // worker.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            TSnackbar.make(mContext, mContext.getString(R.string.pay_failed), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                        }
                    });
                }

            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds PayUtils, which is
     * where the listener methods for Alipay run.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    LogUtils.i(TAG, "SDK_PAY_FLAG==");
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // The status string alone picks the branch below.
                    String resultStatus = payResult.getResultStatus();
                    LogUtils.i(TAG, "resultInfo==" + resultInfo + "--resultStatus:" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        LogUtils.i(TAG, "支付宝支付 成功");
                        TSnackbar.make(mContext, mContext.getString(R.string.pay_suc), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.SUCCESS).show();

                        try {
                            // Holds the handler thread for one second after the success snackbar,
                            // before onSuc runs.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (mOnPayResultListener != null) {
                            mOnPayResultListener.onSuc();
                        }

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // A status of "8000" only shows a tip; neither listener method is called.
                        LogUtils.i(TAG, mContext.getString(R.string.pay_alipay_tip));
                        TSnackbar.make(mContext, mContext.getString(R.string.pay_alipay_tip), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                        // "支付结果确认中";
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        LogUtils.i(TAG, "支付宝支付 失败 " + resultStatus);
                        // onFailed runs before the snackbar, whose text is looked up in
                        // PayResult.sResultStatus by the status code.
                        if (mOnPayResultListener != null) {
                            mOnPayResultListener.onFailed();
                        }

                        TSnackbar.make(mContext, PayResult.sResultStatus.get(resultStatus), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                        // "支付失败";
                    }
                    break;
            }
        }

        ;
    };

    //---------------QQPAY
    public void getQQPayOrder(int user_id, double price, int userPkg, int payType, final RequestCallBack<QQPayRespon.QQpayInfo> callBack) {
        // Like the other providers, only the price string is sent.
        requestQQPay("" + price, new RequestCallBack<QQPayRespon.QQpayInfo>() {
            @Override
            public void onFinish(NetResponse<QQPayRespon.QQpayInfo> response) {
                Log.i("ZQ", "获取返回值==" + GsonUtil.getInstance().toJson(response.data));
                if (response.isOk()) {
                    // The server's order_id becomes the SDK serial number; every other field comes
                    // from app_pay.
                    QQPay(mContext, response.data.getApp_pay().getAppId(), response.data.getApp_pay().getBargainorId(),
                            response.data.getOrder_id(), response.data.getApp_pay().getTokenId(), response.data.getApp_pay().getSign(),
                            response.data.getApp_pay().getSignType(), response.data.getApp_pay().getNonce());
                } else {
                    TSnackbar.make(mContext, response.netMessage.msg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
                }

                if (callBack != null) callBack.onFinish(response);
            }

            @Override
            public void onStart() {


            }

            @Override
            public void onError(NetError error) {
                if (callBack != null) callBack.onError(error);

                TSnackbar.make(mContext, error.errMsg, TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
            }
        });
    }

    //--------------QQPAY
    public void QQPay(Context context, String appId, String bargainorId, String Order_id, String tokenId, String sign, String signType, String nonce) {
        openApi = OpenApiFactory.getInstance(context, appId);
        Log.i("ZQ", "QQPayUtils");
        // Installed is checked first, then support for the "pay" API; either failure shows a
        // snackbar and stops without notifying anyone.
        if (!openApi.isMobileQQInstalled()) {
            TSnackbar.make(mContext, mContext.getString(R.string.pay_qq_not_install), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
            return;
        }
        if (!openApi.isMobileQQSupportApi("pay")) {
            TSnackbar.make(mContext, mContext.getString(R.string.pay_qq_not_support), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.ERROR).show();
            return;
        }
        Log.i("ZQ", "QQPayUtils 1");
        final PayApi api = new PayApi();
        api.appId = appId;
        api.serialNumber = Order_id;
        api.callbackScheme = callbackScheme;
        api.tokenId = tokenId;
        api.pubAcc = "";
        api.pubAccHint = "";
        api.nonce = nonce;
        // The timestamp is in seconds from the device clock, e.g. 1700000000123 ms becomes
        // 1700000000.
        api.timeStamp = System.currentTimeMillis() / 1000;
        api.bargainorId = bargainorId;
        Log.i("ZQ", "sign=" + sign);
        Log.i("ZQ", "signType=" + signType);
        api.sig = sign;
        api.sigType = signType;
        Log.i("ZQ", "QQPayUtils =" + api.checkParams());
        // If the parameters fail the check, nothing is sent, and only the log line above records
        // it.
        if (api.checkParams()) {
            openApi.execApi(api);
        }
    }

    //-------返回值接口
    private void requestWxPay(String price, RequestCallBack<WxPayRespon.WxpayBean.AppPayBean> back) {
        // Wechat and QQ post to "Pay/Index" while Alipay uses "Pay/index"; each differs only in
        // the type parameter and the response type.
        HttpManager.getInstances().post(ServerBaseUrl.getPay(mContext) + "Pay/Index", "").param("type", "wechat").param("price", price)
                .callBack(new HttpCallBack<WxPayRespon.WxpayBean.AppPayBean>(back) {
                });
    }

    private void requestAliPay(String price, RequestCallBack<AliPayBean> back) {
        HttpManager.getInstances().post(ServerBaseUrl.getPay(mContext) + "Pay/index", "").param("type", "aliwap").param("price", price)
                .callBack(new HttpCallBack<AliPayBean>(back) {
                });
    }

    private void requestQQPay(String price, RequestCallBack<QQPayRespon.QQpayInfo> back) {
        HttpManager.getInstances().post(ServerBaseUrl.getPay(mContext) + "Pay/Index", "").param("type", "qq").param("price", price)
                .callBack(new HttpCallBack<QQPayRespon.QQpayInfo>(back) {
                });
    }

}

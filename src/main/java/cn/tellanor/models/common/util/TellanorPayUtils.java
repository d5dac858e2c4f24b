/*
 * Starts payments through several third-party SDKs from one instance bound to a Context. AliPay
 * runs the SDK's blocking payV2 on a new thread and sends the result map back through mHandler,
 * which turns the status code into a toast. WxPay and QQPay check that the needed app is
 * installed, fill a request object from the fields the caller passes, and hand it to the SDK
 * without waiting for a result. The pay-type constants are plain int codes that this class does
 * not branch on.
 */
package cn.tellanor.models.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.tellanor.gloudutils.R;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.pay.PayApi;

import java.util.Map;

/**
 * @description: 处理支付所有的平台和支付方式，依赖于第三方的SDK库
 */
public class TellanorPayUtils {
    /**
     * 支付类型
     */
    public static final int ALIPAY = 0; //支付宝支付
    public static final int WEIXINPAY = 1;//微信支付
    public static final int PHONECARD = 2;//话费卡支付
    public static final int TAOBAO = 3;//淘宝支付
    public static final int RECHARGE_CARD = 4;//充值卡
    public static final int QQPAY = 5;//QQ钱包支付
    public static final int PAYPAL = 6;//PayPal支付方式(使用SDK库)
    public static final int CHANNEL_PAY = 7;//渠道商支付方式(改接口-vip有关的渠道商品) SDK目前由cp自行处理
    public static final int GOOGLE_PAY = 8;//谷歌海外支付方式

    /**
     * Aliases ALIPAY, so changing that value changes the default too.
     */
    public static final int DEFAULT_PAY = ALIPAY; //默认支付方式 ==支付宝方式

    /**
     * Message codes for mHandler: SDK_PAY_FLAG carries a payV2 result map, and SDK_CHECK_FLAG
     * carries an object shown as text.
     */
    private static final int SDK_CHECK_FLAG = 2;

    private final String HOST = "pay.example";
    private final String callbackScheme = "mqqwalletYOUR_QQ_APP_ID";

    /**
     * Used for every toast and cast to Activity for PayTask, so AliPay and getSDKVersion need an
     * Activity here.
     */
    private Context mContext;
    private static final int SDK_PAY_FLAG = 1;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so
     * instances must be created on a Looper thread, and the toasts run there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    LogUtils.i("ZQ", "SDK_PAY_FLAG==");
                    // msg.obj must be the Map from payV2; any other object fails the cast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    LogUtils.i("ZQ", "resultInfo==" + resultInfo + "--resultStatus:" + resultStatus);
                    // Codes other than the two checked here take their message text from
                    // PayResult.sResultStatus.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(mContext,
                                R.string.recharge_success_tips, Toast.LENGTH_SHORT).show();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(mContext, PayResult.sResultStatus.get(resultStatus), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    Toast.makeText(mContext, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };

    public TellanorPayUtils(Context context) {
        this.mContext = context;
    }

    /**
     * @param appId
     * @param nonceStr
     * @param partnerid
     * @param prepayid
     * @param sign
     * @description 参数说明：appId：公众号ID, nonceStr：随机串, packageValue：扩展字段, partnerid：商户ID, prepayid：预支付交易会话ID, sign：签名, timeStamp：时间戳'
     */
    public void WxPay(Context context, String appId, String nonceStr, String packageValue, String partnerid, String prepayid, String sign, String timeStamp) {
        LogUtils.i("ZQ", "------>" + appId + "---" + nonceStr + "---" + packageValue + "---" + partnerid + "---" + prepayid + "---" + sign + "---" + timeStamp);
        // 微信支付：第二个参数是开发者appid就是公众号id
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, appId, false);
        // Without the app installed the request cannot be delivered, so the method stops after a
        // tip.
        boolean flag = msgApi.isWXAppInstalled();
        if (!flag) {
            Toast.makeText(context, R.string.wx_uninstall_tips, Toast.LENGTH_LONG).show();
            return;
        }
        // 将该app注册到微信
        msgApi.registerApp(appId);
        // Each field is copied unchanged from the caller; nothing is signed or validated here, and
        // the result of sendReq is not checked.
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        request.packageValue = packageValue;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        msgApi.sendReq(request);
    }

    /**
     * 获取SDK版本号
     */
    public String getSDKVersion() {
        PayTask payTask = new PayTask((Activity) mContext);
        String version = payTask.getVersion();
        return version;
    }

    /**
     * @param rpk
     */
    public void AliPay(final String rpk) {
        /**
         * 在app后台开发服务端SDK向支付宝发起支付API请求获取到 orderInfo（商户订单参数）
         */
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                LogUtils.e("ZQ", "orderInfo====>" + rpk);
                try {
                    PayTask alipay = new PayTask((Activity) mContext);
                    // payV2 blocks until payment ends, which is why it runs on payThread rather
                    // than the caller's thread.
                    Map<String, String> result = alipay.payV2(rpk, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // The result goes through mHandler so the toasts run on the handler's thread,
                    // not this worker.
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Errors, including a non-Activity mContext failing the cast above, end in a
                    // toast posted to the handler's thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Holds the API object from the latest QQPay call; each call replaces it.
     */
    IOpenApi openApi;

    /**
     * @param context
     * @param appID
     * @param bargainorID
     * @param serialNumber
     * @param tokenID
     * @param sign
     * @param sigType
     * @param nonce
     * @description QQ钱包支付
     */
    public void QQPay(Context context, String appID, String bargainorID, String serialNumber, String tokenID, String sign, String sigType, String nonce) {
        openApi = OpenApiFactory.getInstance(context, appID);
        Log.i("ZQ", "QQPayUtils");
        if (!openApi.isMobileQQInstalled()) {
            Toast.makeText(context, R.string.qq_not_install_tips, Toast.LENGTH_LONG).show();
            return;
        }
        // The installed app must also report support for the "pay" API.
        boolean isSupportApi = openApi.isMobileQQSupportApi("pay");
        if (!isSupportApi) {
            Toast.makeText(context, R.string.qq_not_support_pay_tips, Toast.LENGTH_LONG).show();
            return;
        }
        Log.i("ZQ", "QQPayUtils 1");
        PayApi api = new PayApi();
        api.appId = appID;  //你申请的应用的APPID
        api.serialNumber = serialNumber;  //支付的流水号 ,产生交易订单前需重新生成。
        api.callbackScheme = "mqqwalletYOUR_QQ_APP_ID"; //回调URL的scheme ,应用的appid
        api.tokenId = tokenID;  //授权的令牌,生成订单的时候获取。
        api.pubAcc = "";    //公众号的ID ，从公众号的后台获取    //选填
        api.pubAccHint = "";  //公众号的报留字符串（选填）
        api.nonce = nonce;
        // Whole seconds, taken at call time rather than supplied by the caller.
        api.timeStamp = System.currentTimeMillis() / 1000;
        api.bargainorId = bargainorID;  //商家ID
        Log.i("ZQ", "sign=" + sign);
        Log.i("ZQ", "signType=" + sigType);
        api.sig = sign;    //签名
        api.sigType = sigType;  // 第2步获取到的签名类型
        Log.i("ZQ", "QQPayUtils =" + api.checkParams());
        // checkParams runs twice, once for the log; if it fails, no payment starts and the caller
        // is not told.
        if (api.checkParams()) {
            openApi.execApi(api);
        }

    }

}

package cn.tellanor.models.common.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The result map of the Alipay SDK's payV2 (keys resultStatus, result, memo).
 */
public class PayResult {
    public static final Map<String, String> sResultStatus = new HashMap<>();

    static {
        sResultStatus.put("9000", "订单支付成功");
        sResultStatus.put("8000", "正在处理中");
        sResultStatus.put("4000", "订单支付失败");
        sResultStatus.put("5000", "重复请求");
        sResultStatus.put("6001", "用户中途取消");
        sResultStatus.put("6002", "网络连接出错");
        sResultStatus.put("6004", "支付结果未知");
    }

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}

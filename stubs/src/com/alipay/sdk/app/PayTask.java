// Stand-in for the Alipay SDK (com.alipay.sdk.app, not on Maven Central): billing, always unpaid. payV2 answers
// resultStatus 4000 (payment failed), never 9000.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "Alipay is not available in this build");
        return result;
    }

    public String getVersion() {
        return "stand-in";
    }
}

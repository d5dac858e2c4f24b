package cn.tellanor.cloud.pc.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/** Test-only: lets a test choose the Alipay SDK's answer (the build's stand-in always answers unpaid). */
@Implements(PayTask.class)
public class ShadowPayTask {
    public static String status = "4000";

    @Implementation
    protected void __constructor__(Activity activity) {
    }

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        return result;
    }
}

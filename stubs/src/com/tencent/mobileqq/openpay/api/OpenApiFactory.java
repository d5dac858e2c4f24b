// Stand-in for the QQ wallet SDK (com.tencent.mobileqq.openpay, not on Maven Central): billing, always unpaid. QQ
// counts as not installed and not supporting payment, nothing is sent, and any returning intent is answered with a
// failed payment.
package com.tencent.mobileqq.openpay.api;

import android.content.Context;
import android.content.Intent;

import com.tencent.mobileqq.openpay.data.pay.PayApi;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

public class OpenApiFactory {
    public static IOpenApi getInstance(Context context, String appId) {
        return new IOpenApi() {
            @Override
            public boolean isMobileQQInstalled() {
                return false;
            }

            @Override
            public boolean isMobileQQSupportApi(String apiName) {
                return false;
            }

            @Override
            public boolean execApi(PayApi api) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IOpenApiListener listener) {
                if (intent == null || listener == null) return false;
                PayResponse response = new PayResponse();
                response.apiName = "pay";
                response.retMsg = "QQ wallet is not available in this build";
                listener.onOpenResponse(response);
                return true;
            }
        };
    }
}

/*
 * Receives the intent that QQ wallet sends back after a payment and lets the QQ open SDK parse it;
 * the SDK then reports through onOpenResponse. A successful payment shows a toast, every result is
 * logged, and the activity finishes in all cases. PayUtils' listener is not informed from here.
 */
package cn.tellanor.cloud.pc.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;

import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

public class QQPayCallbackActivity extends Activity implements IOpenApiListener {

    private IOpenApi openApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must use the same app id that the payment was started with, for handleIntent to accept
        // the result.
        openApi = OpenApiFactory.getInstance(QQPayCallbackActivity.this, GeneralUtils.GetQQAppId(QQPayCallbackActivity.this));
        openApi.handleIntent(getIntent(), this);
        Log.i("ZQ", "QQPayCallbackActivity==");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that a reused instance handles the latest result rather than
        // the first.
        setIntent(intent);
        openApi.handleIntent(intent, this);
    }

    @Override
    public void onOpenResponse(BaseResponse baseResponse) {
        // The message is built only for the log line below.
        String message = "";

        if (baseResponse == null) {
            message = "response is null.";
        } else if (baseResponse instanceof PayResponse) {
            PayResponse payResponse = (PayResponse) baseResponse;
            message = " apiName:" + payResponse.apiName;
            message += " serialnumber:" + payResponse.serialNumber;
            message += " isSucess:" + payResponse.isSuccess();
            message += " retCode:" + payResponse.retCode;
            message += " retMsg:" + payResponse.retMsg;

            // Failures show nothing to the user; they appear only in the log.
            if (payResponse.isSuccess()) {
                Toast.makeText(this, R.string.recharge_success_tips, Toast.LENGTH_LONG).show();
            }
        } else {
            message = "response is not PayResponse.";
        }

        Log.i("ZQ", "message==>"+message);
        // Finishes on every path, including null and non-pay responses.
        finish();
    }
}

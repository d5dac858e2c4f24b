/*
 * Receives the payment result that the open-pay SDK delivers through this activity's intent,
 * reports it and closes. onCreate builds the IOpenApi for the app id from DeviceUtil and hands the
 * starting intent to handleIntent. onNewIntent does the same for intents that arrive while the
 * activity is alive. Either way the SDK calls back onOpenResponse, which posts an EventBus event
 * on success or on return code -2, logs a summary and finishes.
 */
package cn.tellanor.client.mobile.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.tellanor.cloud.pc.R;

import cn.tellanor.models.common.base.EventBuilder;

import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

import tellanor.lib.common.base.util.DeviceUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 手Q支付回调界面.
 *
 * @Description : QQ支付回调界面
 */

public class QQPayCallbackActivity extends Activity implements IOpenApiListener {

    private IOpenApi openApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // openApi is only assigned here, so onNewIntent relies on onCreate having already run.
        this.openApi = OpenApiFactory.getInstance(this, DeviceUtil.getQQAppId(this));
        this.openApi.handleIntent(this.getIntent(), this);

        Log.i("ZQ","QQPayCallbackActivity==");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent, which would otherwise still
        // return the one the activity was created with.
        this.setIntent(intent);
        this.openApi.handleIntent(intent, this);
    }

    @Override
    public void onOpenResponse(BaseResponse response) {
        // Each branch below assigns message, so the log line never prints null; message is used
        // only for that log.
        String message = null;
        if (response == null) {
            message = "response is null.";
        } else if (response instanceof PayResponse) {
            PayResponse payResponse = (PayResponse) response;
            message = " apiName:" + payResponse.apiName + " serialnumber:" + payResponse.serialNumber + " isSucess:"
                    + payResponse.isSuccess() + " retCode:" + payResponse.retCode + " retMsg:" + payResponse.retMsg;
            if (payResponse.isSuccess()) {
                Toast.makeText(this, R.string.recharge_success_tips, Toast.LENGTH_LONG).show();//充值成功！
                // On success, event type 200032 with code 9101 is posted, carrying the transaction
                // id as its data.
                EventBus.getDefault().post(new EventBuilder<>().setEventType(200032)
                        .setEventCode(9101)
                        .setData(payResponse.transactionId));
            }else {
                // -2: 用户取消支付
                if (payResponse.retCode == -2){
                    // Only retCode -2 posts an event, with code 91011 and no data; any other
                    // failure posts nothing.
                    EventBus.getDefault().post(new EventBuilder<>().setEventType(200032)
                            .setEventCode(91011));
                }
            }
        } else {
            message = "response is not PayResponse.";
        }
        Log.i("ZQ","message==>"+message);
        // finish runs on every path, including null and non-pay responses, so the callback screen
        // never stays open.
        finish();

    }
}

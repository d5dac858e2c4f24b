// Stand-in for the QQ wallet SDK (com.tencent.mobileqq.openpay, not on Maven Central): the answer to a payment.
package com.tencent.mobileqq.openpay.data.pay;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

public class PayResponse extends BaseResponse {
    public String serialNumber;
    public String transactionId;
}

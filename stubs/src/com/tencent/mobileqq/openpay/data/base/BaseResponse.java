// Stand-in for the QQ wallet SDK (com.tencent.mobileqq.openpay, not on Maven Central): a response from QQ wallet.
package com.tencent.mobileqq.openpay.data.base;

public class BaseResponse {
    public int retCode = -1;
    public String retMsg;
    public String apiName;

    public boolean isSuccess() {
        return retCode == 0;
    }
}

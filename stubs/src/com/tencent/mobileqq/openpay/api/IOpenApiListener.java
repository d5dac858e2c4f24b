// Stand-in for the QQ wallet SDK (com.tencent.mobileqq.openpay, not on Maven Central): receives QQ wallet answers.
package com.tencent.mobileqq.openpay.api;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

public interface IOpenApiListener {
    void onOpenResponse(BaseResponse response);
}

// Stand-in for Shanyan one-key login (com.chuanglan.shanyan_sdk, not on Maven Central): phone pre-fetch result callback.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}

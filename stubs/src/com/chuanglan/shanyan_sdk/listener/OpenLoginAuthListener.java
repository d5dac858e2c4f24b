// Stand-in for Shanyan one-key login (com.chuanglan.shanyan_sdk, not on Maven Central): auth page open result callback.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}

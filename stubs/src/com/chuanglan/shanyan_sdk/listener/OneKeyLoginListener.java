// Stand-in for Shanyan one-key login (com.chuanglan.shanyan_sdk, not on Maven Central): one-key login result callback.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}

// Stand-in for Shanyan one-key login (com.chuanglan.shanyan_sdk, not on Maven Central): init result callback.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}

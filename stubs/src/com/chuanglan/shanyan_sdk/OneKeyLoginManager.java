// Stand-in for Shanyan one-key login (com.chuanglan.shanyan_sdk, not on Maven Central): sign-in is not available, so
// init, the phone pre-fetch and the auth page always answer a failure code (never 1022 or 1000, the success codes),
// and the app falls back to its own login screens.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;

public class OneKeyLoginManager {
    private static final int CODE_UNAVAILABLE = 1023;
    private static final String RESULT_UNAVAILABLE =
            "{\"resultCode\":" + CODE_UNAVAILABLE + ",\"resultDesc\":\"one-key login is not available in this build\"}";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appKey, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.getInitStatus(CODE_UNAVAILABLE, RESULT_UNAVAILABLE));
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.getPhoneInfoStatus(CODE_UNAVAILABLE, RESULT_UNAVAILABLE));
    }

    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        new Handler(Looper.getMainLooper()).post(() -> openListener.getOpenLoginAuthStatus(CODE_UNAVAILABLE, RESULT_UNAVAILABLE));
    }
}

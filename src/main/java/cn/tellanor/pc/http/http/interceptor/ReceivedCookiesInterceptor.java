package cn.tellanor.pc.http.http.interceptor;

import android.content.Context;

import cn.tellanor.pc.http.callback.OnStatusListener;
import cn.tellanor.pc.http.http.okhttp.utils.HLogF;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/*
 * Title : ReceivedCookiesInterceptor
 *
 * Description: 把服务器返回的Set-Cookie交给监听
 */
public class ReceivedCookiesInterceptor implements Interceptor {
    private Context mContext;
    private String TAG;
    private OnStatusListener mOnStatusListener;

    public ReceivedCookiesInterceptor(Context context, String tag, OnStatusListener onStatusListener) {
        mContext = context;
        TAG = tag;
        mOnStatusListener = onStatusListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (mOnStatusListener != null) {
            for (String cookie : response.headers("Set-Cookie")) {
                HLogF.d(TAG, "Set-Cookie: " + cookie);
                mOnStatusListener.receiveSetCookie(cookie);
            }
        }
        return response;
    }
}

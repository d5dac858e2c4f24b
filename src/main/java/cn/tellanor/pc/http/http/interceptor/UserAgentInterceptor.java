package cn.tellanor.pc.http.http.interceptor;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/*
 * Title : UserAgentInterceptor
 *
 * Description: 统一设置User-Agent
 */
public class UserAgentInterceptor implements Interceptor {
    private static final String USER_AGENT = "User-Agent";
    private Context mContext;
    private String mUserAgent;
    private String TAG;

    public UserAgentInterceptor(Context context, String userAgent, String tag) {
        mContext = context;
        mUserAgent = userAgent;
        TAG = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (TextUtils.isEmpty(mUserAgent)) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header(USER_AGENT, mUserAgent).build());
    }
}

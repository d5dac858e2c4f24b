package cn.tellanor.pc.http.http.okgo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.tellanor.pc.http.http.okgo.cache.CacheMode;
import cn.tellanor.pc.http.http.okgo.request.GetRequest;
import cn.tellanor.pc.http.http.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * 请求入口: 持有OkHttpClient和重试次数, 回调经主线程Handler分发
 */
public class OkGo {

    private static OkGo mInstance;

    private Context mContext;
    private final Handler mDelivery = new Handler(Looper.getMainLooper());
    private OkHttpClient mOkHttpClient;
    private int mRetryCount = 0;
    private CacheMode mCacheMode;
    private long mCacheTime;

    private OkGo() {
    }

    public static synchronized OkGo getInstance() {
        if (mInstance == null) {
            mInstance = new OkGo();
        }
        return mInstance;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Context context) {
        mContext = context;
        return this;
    }

    public Context getContext() {
        return mContext;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /** 连接失败时的重试次数 */
    public OkGo setRetryCount(int retryCount) {
        mRetryCount = Math.max(0, retryCount);
        return this;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    /** 不做缓存, 只记录 */
    public OkGo setCacheMode(CacheMode cacheMode) {
        mCacheMode = cacheMode;
        return this;
    }

    public OkGo setCacheTime(long cacheTime) {
        mCacheTime = cacheTime;
        return this;
    }

    public Handler getDelivery() {
        return mDelivery;
    }
}

/*
 * Wraps OkHttp, Retrofit and an OkGo request layer behind one singleton: init creates the
 * instance, the chained setters store host, timeouts, cache directory, debug flag, log tag and
 * status listener, and start builds one OkHttpClient with interceptors and hands it to both
 * Retrofit and OkGo. Requests enter through SuperRequest, whose callBack resolves the host and
 * dispatches to get, post or postJson; each joins host and path, copies non-empty headers and
 * params, and routes OkGo results through checkResultNew or doError. Those two report each outcome
 * to the per-call callback and, in most failure branches, to the shared OnStatusListener. downFile
 * runs on a separate plain client and resumes partial downloads from a length stored in
 * SharedPreferences.
 */
package cn.tellanor.pc.http;

import android.content.Context;
import android.text.TextUtils;

import cn.tellanor.pc.http.callback.BaseHttpCallBack;
import cn.tellanor.pc.http.callback.DownloadFileCallBack;
import cn.tellanor.pc.http.callback.OnStatusListener;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.config.Constant;
import cn.tellanor.pc.http.config.ServerStatusCodes;
import cn.tellanor.pc.http.http.interceptor.LoggerInterceptor;
import cn.tellanor.pc.http.http.interceptor.ParamsInterceptor;
import cn.tellanor.pc.http.http.interceptor.ReceivedCookiesInterceptor;
import cn.tellanor.pc.http.http.interceptor.UserAgentInterceptor;
import cn.tellanor.pc.http.http.okgo.OkGo;
import cn.tellanor.pc.http.http.okgo.cache.CacheMode;
import cn.tellanor.pc.http.http.okgo.callback.StringCallback;
import cn.tellanor.pc.http.http.okgo.model.HttpHeaders;
import cn.tellanor.pc.http.http.okgo.model.Progress;
import cn.tellanor.pc.http.http.okgo.model.Response;
import cn.tellanor.pc.http.http.okgo.request.GetRequest;
import cn.tellanor.pc.http.http.okgo.request.PostRequest;
import cn.tellanor.pc.http.http.okhttp.OkHttpUtils;

import cn.tellanor.pc.http.http.okhttp.utils.FileUtils;
import cn.tellanor.pc.http.http.okhttp.utils.GsonUtil;
import cn.tellanor.pc.http.http.okhttp.utils.HLogF;
import cn.tellanor.pc.http.http.okhttp.utils.Hmac;
import cn.tellanor.pc.http.http.okhttp.utils.NetworkUtil;
import cn.tellanor.pc.http.http.okhttp.utils.SharedPreferenceUtils;
import cn.tellanor.pc.http.model.DownloadFileInfo;
import cn.tellanor.pc.http.model.HttpParams;
import cn.tellanor.pc.http.model.NetError;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * http请求管理类
 *
 */
public class HttpManager {


    /**
     * Context held for the singleton's whole life; used for network checks, the download progress
     * records in SharedPreferences, OkGo init and the cookie and user-agent interceptors.
     */
    private Context mContext;
    /**
     * Every chained setter returns this field rather than this, which is the same object once init
     * has run.
     */
    public static HttpManager mHttpApi;


    /**
     * Default host; stays empty until setHost gets a non-blank value, and start builds no clients
     * while it is empty.
     */
    private String mBaseUrl = "";
    //连接超时时长s
    private long mConnectTimeoutSecond = 20;
    //读取超时时长
    private long mReadTimeoutSecond = 20;
    //写入超时时长
    private long mWriteTimeoutSecond = 60;


    private HttpParams mHeaders;


    /**
     * Built only in start when a host is set, so getServer needs start to have run with a host
     * first.
     */
    private Retrofit mRetrofit = null;


    /**
     * Told about failures from every request path alongside the per-call callback; it is also
     * handed to the cookie and params interceptors in start, so it must be set before start to
     * reach them.
     */
    private OnStatusListener mOnStatusListener;//错误监听


    /**
     * Private so that instances come only through init; it just stores the context and logs.
     */
    private HttpManager(Context context) {
        mContext = context;
        HLogF.i(Constant.HTTPTAG, "接口服务初始化...");

    }

    /**
     * Creates the singleton on the first call only; later calls return the existing instance and
     * ignore their context argument.
     */
    public static HttpManager init(Context context) {
        if (mHttpApi == null) {
            mHttpApi = new HttpManager(context);
        }
        return mHttpApi;
    }

    /**
     * Never creates an instance: it returns the one made by init or throws NullPointerException,
     * so init must be called first.
     */
    public synchronized static HttpManager getInstances() {

        if (mHttpApi == null) {
            synchronized (HttpManager.class) {
                if (mHttpApi == null) {
                    throw new NullPointerException("没有初始化HttpApi");
                }
            }
        }
        return mHttpApi;
    }

    public Context getContext() {
        return mContext;
    }


    /**
     * 设置默认域名
     */
    public HttpManager setHost(String host) {
        HLogF.i(Constant.HTTPTAG, "新的主机名" + host);
        // Blank or null hosts are ignored so an earlier host survives; the value is trimmed, so "
        // api/ " is stored as "api/".
        if (!TextUtils.isEmpty(host)){
            mBaseUrl = host.trim();
        }
        return mHttpApi;
    }

    public String getHost() {
        return mBaseUrl;
    }

    /**
     * 设置超时
     */
    public HttpManager setTimeOut(long connectTimeoutSecond, long readTimeoutSecond, long writeTimeoutSecond) {
        // Values are seconds and only take effect when start builds the client; changing them
        // after start leaves the built client as it is.
        mConnectTimeoutSecond = connectTimeoutSecond;
        mReadTimeoutSecond = readTimeoutSecond;
        mWriteTimeoutSecond = writeTimeoutSecond;
        return mHttpApi;
    }

    /**
     * 设置缓存文件目录
     */
    public HttpManager setCacheDir(String path) {
        HLogF.i(Constant.HTTPTAG, "缓存目录" + path);
        // Delegates to Constant, so the directory is held globally rather than per instance.
        Constant.setCacheDir(path);
        return mHttpApi;
    }

    /**
     * 设置网络错误监听
     */
    public HttpManager setOnStatusListener(OnStatusListener onStatusListener) {
        mOnStatusListener = onStatusListener;
        return mHttpApi;
    }

    /**
     * 设置debug
     */
    public HttpManager setDebug(boolean debug) {
        // Writes a static flag, so the setting applies process-wide.
        Constant.DEBUG = debug;
        return mHttpApi;
    }



    public HttpManager setLogTAG(String logTAG) {
        // Interceptors built in start receive the tag current at that moment, so set it before
        // start for them to use it.
        Constant.HTTPTAG = logTAG;
        return mHttpApi;
    }

    public String getLogTAG() {
        return Constant.HTTPTAG;
    }

    /**
     * 启动
     */
    public void start() {
        HLogF.i(Constant.HTTPTAG, "接口服务初始化完毕");

        // The cache directory is created before the host check, so downFile has its folder even
        // when no host is set.
        FileUtils.createDir(Constant.FILE_CACHE);
        // Without a host nothing is built: mRetrofit stays null and OkGo is not given this client.
        if (TextUtils.isEmpty(mBaseUrl)) {
            HLogF.i(Constant.HTTPTAG, "没有设置主机名");
            return;
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Interceptors run in the order added: cookies, params, logging, then user agent, which is
        // added after the timeouts but still sits last in the chain.
        builder.addInterceptor(new ReceivedCookiesInterceptor(mContext, Constant.HTTPTAG,mOnStatusListener));
        builder.addInterceptor(new ParamsInterceptor(Constant.HTTPTAG,mOnStatusListener));
        builder.addInterceptor(new LoggerInterceptor(Constant.HTTPTAG, true));
        // OkHttp itself does not retry failed connections; OkGo's own retry count is set to 1
        // below.
        builder.retryOnConnectionFailure(false);
        builder.connectTimeout(mConnectTimeoutSecond, TimeUnit.SECONDS);
        builder.readTimeout(mReadTimeoutSecond, TimeUnit.SECONDS);
        builder.writeTimeout(mWriteTimeoutSecond, TimeUnit.SECONDS);
        builder.addInterceptor(new UserAgentInterceptor(mContext, HttpHeaders.getUserAgent(mContext),Constant.HTTPTAG));
        OkHttpClient httpClient = builder.build();
        // The same client is registered with OkHttpUtils, read back for Retrofit and passed
        // directly to OkGo, so all three share interceptors and timeouts.
        OkHttpUtils.initClient(httpClient);
        mRetrofit = new Retrofit.Builder()
                .baseUrl(mBaseUrl)
                .client(OkHttpUtils.getInstance().getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // With FIRST_CACHE_THEN_REQUEST a cached response is delivered first and the network is
        // asked again, so one request can end in both onCacheSuccess and onSuccess.
        OkGo.getInstance().init(mContext).setOkHttpClient(httpClient)
                .setRetryCount(1)
                .setCacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .setCacheTime(-1);

    }

    /**
     * Returns a new default client on each call, without the interceptors or timeouts set up in
     * start; downFile uses it for its ranged request.
     */
    public OkHttpClient getHttpClient() {
        return new OkHttpClient.Builder().build();
    }


    /**
     * 获取接口服务
     */
    public <T> T getServer(Class<T> clazz) {
        // Depends on start having built mRetrofit with a host.
        return mRetrofit.create(clazz);
    }


    /**
     * get请求
     */
    public SuperRequest get(String url) {
        // The empty host is replaced by the default host later, in SuperRequest.callBack.
        return get("", url);
    }

    /**
     * get请求
     */
    public SuperRequest get(String host, String url) {
        // Only describes the request; nothing is sent until callBack is called on the returned
        // object.
        return new SuperRequest(SuperRequest.GET, host, url);
    }

    /**
     * post请求
     */
    public SuperRequest post(String url) {
        return post("", url);
    }

    /**
     * post请求
     */
    public SuperRequest post(String host, String url) {
        return new SuperRequest(SuperRequest.POST, host, url);
    }

    /**
     * postJson请求
     */
    public SuperRequest postJson(String url) {
        return postJson("", url);
    }

    /**
     * postJson请求
     */
    public SuperRequest postJson(String host, String url) {
        return new SuperRequest(SuperRequest.POST_JSON, host, url);
    }

    /**
     * 普通get方法  可以自定义header
     *
     * @param url 接口地址
     */
    public <T> void get(final String serverHostUrl,final String url, HttpParams httpParams, final BaseHttpCallBack<T> callback) {
        // Sends a GET through OkGo: resolves the host, joins it with the path, copies headers and
        // params, calls callback.start, then routes cached and network results through
        // checkResultNew and failures through doError.
        HLogF.i(Constant.HTTPTAG, "get请求");

        String outUrl = "";
        // Fails at once through the callback with code -1 when neither an explicit nor a default
        // host exists; start is not called in that case.
        if (TextUtils.isEmpty(serverHostUrl) && TextUtils.isEmpty(mBaseUrl)) {
            if (null != callback) {
                callback.error(-1, "没有host");
            }
            return;
        }
        // Unlike post and postJson, this method falls back to mBaseUrl itself, so an empty
        // serverHostUrl still works when it is called directly.
        final String hostUrl = TextUtils.isEmpty(serverHostUrl) ? mBaseUrl : serverHostUrl;

        boolean hostEndsWithSlash = hostUrl.substring(hostUrl.length() - 1, hostUrl.length()).equals("/");
        outUrl = url;
        if (!TextUtils.isEmpty(outUrl) && hostEndsWithSlash && !TextUtils.isEmpty(outUrl) && outUrl.substring(0, 1).equals("/")) {
            outUrl = outUrl.substring(1, outUrl.length());
        }

        // A null parameter set becomes an empty one so the loops below can iterate without null
        // checks.
        if (null == httpParams) {
            httpParams = new HttpParams();
        }

        final String finalUrl = hostUrl + outUrl;


        GetRequest getRequest = OkGo.<String>get(finalUrl) // 请求方式和请求url
                .tag(this); // 请求的 tag, 主要用于取消对应的请求
        Iterator<Map.Entry<String, Object>> it = httpParams.getHeaders().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            // Entries with an empty key, a null value or a value whose text is empty are dropped;
            // keys are trimmed and values are sent as their toString text.
            if (!TextUtils.isEmpty(entry.getKey()) && null != entry.getValue() && !TextUtils.isEmpty(entry.getValue().toString())) {
                getRequest.headers(entry.getKey().trim(), entry.getValue().toString());
            }
        }
        Iterator<Map.Entry<String, Object>> it2 = httpParams.getParams().entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry<String, Object> entry = it2.next();
            // Params pass the same filter as headers and are always added as strings.
            if (!TextUtils.isEmpty(entry.getKey()) && null != entry.getValue() && !TextUtils.isEmpty(entry.getValue().toString())) {
                getRequest.params(entry.getKey().trim(), entry.getValue().toString());
            }
        }
        // start is called before execute, so with the cache-first mode it precedes both the cached
        // and the network delivery.
        if (null != callback) {
            callback.start();
        }
        // Cached and network results both go to checkResultNew, which tells them apart by
        // isFromCache.
        getRequest.execute(new StringCallback() {
            @Override
            public void onCacheSuccess(Response<String> response) {
                checkResultNew(response, callback);
            }

            @Override
            public void onSuccess(Response<String> response) {
                checkResultNew(response, callback);

            }

            @Override
            public void onError(Response<String> response) {
                // Only the exception is passed on; doError picks the code from network state and
                // the exception message.
                doError(finalUrl, response.getException(), callback);
            }
        });


    }

    /**
     * post请求
     *
     * @param url 接口地址
     */
    private <T> void post(final String serverHostUrl, final String url, HttpParams httpParams, final BaseHttpCallBack<T> callback) {
        // Form POST with the same flow as get, except that a File value switches the request to
        // multipart and upload progress is logged.
        HLogF.i(Constant.HTTPTAG, "post请求");

        String outUrl = "";
        if (TextUtils.isEmpty(serverHostUrl) && TextUtils.isEmpty(mBaseUrl)) {
            if (null != callback) {
                callback.error(-1, "没有host");
            }
            return;
        }

        // Only the explicit serverHostUrl is checked and used in the URL; mBaseUrl is not
        // substituted here, so callers pass a resolved host, as SuperRequest.callBack does.
        boolean hostEndsWithSlash = !TextUtils.isEmpty(serverHostUrl) && serverHostUrl.substring(serverHostUrl.length() - 1, serverHostUrl.length()).equals("/");
        outUrl = url;
        if (!TextUtils.isEmpty(outUrl) && hostEndsWithSlash && !TextUtils.isEmpty(outUrl) && outUrl.substring(0, 1).equals("/")) {
            outUrl = outUrl.substring(1, outUrl.length());
        }

        if (null == httpParams) {
            httpParams = new HttpParams();
        }

        final String finalUrl = serverHostUrl + outUrl;



        PostRequest postRequest = OkGo.<String>post(finalUrl)   // 请求方式和请求url
                .tag(this);                     // 请求的 tag, 主要用于取消对应的请求
        Iterator<Map.Entry<String, Object>> it = httpParams.getHeaders().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            if (!TextUtils.isEmpty(entry.getKey()) && null != entry.getValue() && !TextUtils.isEmpty(entry.getValue().toString())) {
                postRequest.headers(entry.getKey().trim(), entry.getValue().toString());
            }
        }

        Iterator<Map.Entry<String, Object>> it2 = httpParams.getParams().entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry<String, Object> entry = it2.next();
            if (!TextUtils.isEmpty(entry.getKey()) && null != entry.getValue() && !TextUtils.isEmpty(entry.getValue().toString())) {
                // A File value is attached as a file part and marks the request multipart; other
                // values go as text, so one File among several params makes the whole form
                // multipart.
                if (entry.getValue() instanceof File){
                    postRequest.params(entry.getKey().trim(), ((File) entry.getValue()));
                    postRequest.isMultipart(true);
                }else {
                    postRequest.params(entry.getKey().trim(), entry.getValue().toString());
                }
            }
        }

        if (null != callback) {
            callback.start();
        }
        postRequest.execute(new StringCallback() {
            @Override
            public void onCacheSuccess(Response<String> response) {
                checkResultNew(response, callback);
            }

            @Override
            public void uploadProgress(Progress progress) {
                // Progress is only logged; it is not forwarded to the callback.
                super.uploadProgress(progress);
                HLogF.i(Constant.HTTPTAG, "post进度" + progress);
            }

            @Override
            public void onSuccess(Response<String> response) {
                checkResultNew(response, callback);

            }

            @Override
            public void onError(Response<String> response) {
                doError(finalUrl, response.getException(), callback);
            }

        });
    }


    /**
     * The download MD5 check below hashes with getMessageDigest rather than this method.
     */
    public String getMd5(String val) {
        return Hmac.md5(val);
    }

    /**
     * post请求 json格式
     */
    private <T> void postJson(final String url, final HttpParams httpParams, final BaseHttpCallBack<T> callback, boolean isEncode) {
        // The isEncode flag is ignored; the call forwards to the four-argument overload with
        // mBaseUrl as host.
        postJson(mBaseUrl, url, httpParams, callback);
    }

    /**
     * post请求 json格式
     */
    private <T> void postJson(final String serverHostUrl,final  String url, HttpParams httpParams, final BaseHttpCallBack<T> callback) {
        // Sends the params map as a JSON body; only headers are copied one by one, and File values
        // get no special handling.
        HLogF.i(Constant.HTTPTAG, "post请求(json)");

        String outUrl = "";
        if (TextUtils.isEmpty(serverHostUrl) && TextUtils.isEmpty(mBaseUrl)) {
            if (null != callback) {
                callback.error(-1, "没有host");
            }
            return;
        }

        // Same rule as post: only serverHostUrl is checked for a trailing slash, and a leading
        // slash on the path is dropped when it has one.
        boolean hostEndsWithSlash = !TextUtils.isEmpty(serverHostUrl) && serverHostUrl.substring(serverHostUrl.length() - 1, serverHostUrl.length()).equals("/");
        outUrl = url;
        if (!TextUtils.isEmpty(outUrl) && hostEndsWithSlash && !TextUtils.isEmpty(outUrl) && outUrl.substring(0, 1).equals("/")) {
            outUrl = outUrl.substring(1, outUrl.length());
        }

        if (null == httpParams) {
            //预防崩溃
            httpParams = new HttpParams();
        }


        final String finalUrl = serverHostUrl + outUrl;
        String json = "";
        Map<String, Object> objectMap = httpParams.getParams();

        // If serialization throws, the exception is printed and the request still goes out with
        // json left as initialised.
        try {
            json = GsonUtil.getInstance().toJson(objectMap);
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (null != callback) {
            callback.start();
        }

        // upJson sets the body before the headers are added; the order does not matter because
        // nothing is sent until execute.
        PostRequest postRequest = OkGo.<String>post(finalUrl)   // 请求方式和请求url
                .tag(this);                     // 请求的 tag, 主要用于取消对应的请求
        // json
        postRequest.upJson(json);


        Iterator<Map.Entry<String, Object>> it3 = httpParams.getHeaders().entrySet().iterator();
        while (it3.hasNext()) {
            Map.Entry<String, Object> entry = it3.next();
            if (!TextUtils.isEmpty(entry.getKey()) && null != entry.getValue() && !TextUtils.isEmpty(entry.getValue().toString())) {
                postRequest.headers(entry.getKey().trim(), entry.getValue().toString());
            }
        }

        postRequest.execute(new StringCallback() {
            @Override
            public void onCacheSuccess(Response<String> response) {
                checkResultNew(response, callback);
            }

            @Override
            public void onSuccess(Response<String> response) {
                checkResultNew(response, callback);
            }

            @Override
            public void onError(Response<String> response) {
                doError(finalUrl, response.getException(), callback);
            }
        });
    }

    /**
     * post上传文件的简单接口
     *
     * @param url      接口地址
     * @param filePath 文件本地路径
     */
    public <T> void postFile(final String url, final String filePath, final BaseHttpCallBack<T> back) {
        // Passes mBaseUrl as the explicit host, so the slash trimming in the overload applies to
        // the default host too.
        postFile(mBaseUrl, url, filePath, back);
    }

    /**
     * post上传文件的简单接口
     *
     * @param url      接口地址
     * @param filePath 文件本地路径
     */
    public <T> void postFile(final String serverHostUrl, final String url, final String filePath, final BaseHttpCallBack<T> back) {

        // Uploads the file as the request body through upFile rather than as a form part; this
        // path never calls back.start and has no onCacheSuccess override.
        String outUrl = "";
        if (TextUtils.isEmpty(serverHostUrl) && TextUtils.isEmpty(mBaseUrl)) {
            if (null != back) {
                back.error(-1, "没有host");
            }
            return;
        }

        // Like post, only serverHostUrl forms the URL, so callers pass a resolved host.
        boolean hostEndsWithSlash = !TextUtils.isEmpty(serverHostUrl) && serverHostUrl.substring(serverHostUrl.length() - 1, serverHostUrl.length()).equals("/");
        outUrl = url;
        if (!TextUtils.isEmpty(outUrl) && hostEndsWithSlash && !TextUtils.isEmpty(outUrl) && outUrl.substring(0, 1).equals("/")) {
            outUrl = outUrl.substring(1, outUrl.length());
        }


        final String finalUrl = serverHostUrl + outUrl;
        PostRequest postRequest = OkGo.<String>post(finalUrl);

        // Tagged by file path rather than by the manager, giving this upload its own tag value.
        postRequest.tag(filePath);
        postRequest.upFile(new File(filePath));

        postRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                checkResultNew(response, back);

            }

            @Override
            public void onError(Response<String> response) {
                doError(finalUrl, response.getException(), back);
            }

        });
    }

    /**
     * 下载文件的简单接口
     *
     * @param url 接口地址
     * @param md5 文件MD5值
     */
    public void downFile(final String url, String md5, final DownloadFileCallBack back) {
        // Rejects empty URLs and any not starting with "http" through onError before a file name
        // is derived.
        if (TextUtils.isEmpty(url)) {
            if (back != null) {
                back.onError(url, "url为空");
            }
            return;
        }
        if (!url.startsWith("http")) {
            if (back != null) {
                back.onError(url, "url地址不正确");
            }
            return;
        }

        // The name is the text after the last slash, so ".../pkg/app.apk" is saved as app.apk
        // under the cache directory.
        int pos = url.lastIndexOf("/");
        String fileName = url.substring(pos + 1);
        downFile(url, md5, Constant.FILE_CACHE + File.separator + fileName, back);
    }


    /**
     * 计算数据的MD5值(小写十六进制)
     */
    private String getMessageDigest(byte[] buffer) {
        // Turns each digest byte into two lowercase hex characters, high half first; any
        // exception, including a missing MD5 algorithm, yields null.
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6',
                '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(buffer);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The mask after the unsigned shift keeps four bits even for negative bytes: 0xF0
                // sign-extends, shifts and masks to 15, giving "f0", and 0x3A gives "3a".
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Resumable download: reads the progress record saved under "download_file_info_" plus the
     * URL, decides whether the local file can be reused, resumed or must restart, then requests
     * the remaining bytes with a Range header and writes them in place. Every callback, including
     * the already-complete case, runs through OkHttpUtils' platform executor.
     */
    public void downFile(final String url, String md5, String localFile, final DownloadFileCallBack callBack) {

        final GsonUtil gson =GsonUtil.getInstance();
        // The record holds downloaded and total length; when none is read both counters stay 0.
        DownloadFileInfo downloadFileInfo = gson.toClass((String) SharedPreferenceUtils.get(mContext, "download_file_info_" + url, ""), DownloadFileInfo.class);
        long fileLen = 0;
        long total = 0;
        if (null != downloadFileInfo) {
            fileLen = downloadFileInfo.getDownloadedLen();
            total = downloadFileInfo.getTotalLen();
        }
        HLogF.i(Constant.HTTPTAG, "文件存在 缓存当前长度=" + fileLen);

        HLogF.i(Constant.HTTPTAG, "文件准备下载 url=" + url + " md5=" + md5 + " localPath=" + localFile);
        //文件是否存在
        File existingFile = new File(localFile);
        final String localPath = localFile;
        // When the file exists, its length on disk replaces the recorded one, so the file rather
        // than the record decides where to resume.
        if (FileUtils.exists(localFile)) {

            //文件大小
            fileLen = existingFile.length();
            // A file longer than the recorded total is deleted with its record, e.g. total 1000
            // and file 1200 restart from 0; with total 0 this check does not trigger.
            if (total > 0 && fileLen > total) {
                //下载量超出 删除 从头下载
                HLogF.i(Constant.HTTPTAG, "文件下载超量出错 删除");
                FileUtils.deleteFile(localFile);
                SharedPreferenceUtils.put(mContext, "download_file_info_" + url, "");
                fileLen = 0;
            } else {

                HLogF.i(Constant.HTTPTAG, "文件存在 长度=" + fileLen);

                boolean isOldFileSame = false;

                // The hash check reads the whole file into one array sized from its length and
                // runs only when an expected hash is given; any failure leaves isOldFileSame
                // false.
                if (!TextUtils.isEmpty(md5)) {
                    //文件MD5值
                    try {
                        File file2 = new File(localFile);
                        FileInputStream fis = new FileInputStream(file2);
                        byte[] data = new byte[(int) fileLen];
                        try {
                            fis.read(data);
                        } finally {
                            fis.close();
                        }
                        String strMD5 = getMessageDigest(data);
                        isOldFileSame = strMD5.equals(md5);
                        HLogF.i(Constant.HTTPTAG, "文件MD5对比 " + isOldFileSame + " file=" + strMD5 + " raw=" + md5);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    HLogF.i(Constant.HTTPTAG, "原始MD5为空");
                }

                HLogF.i(Constant.HTTPTAG, "文件长度对比 len=" + fileLen + " total=" + total);

                // The file is reused when its hash matches, or when no hash is given and its
                // length equals the recorded total, e.g. no md5, length 1000 and total 1000 report
                // onSuccess with no request and no onStart.
                if (isOldFileSame || (TextUtils.isEmpty(md5) && fileLen == total)) {
                    OkHttpUtils.getInstance().getPlatform().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                HLogF.i(Constant.HTTPTAG, "保存成功 文件已经存在" + localPath);
                                callBack.onSuccess(url, localPath);
                            }


                        }
                    });


                    return;
                }
                // Reaching here with length equal to total means a hash was given and did not
                // match, so the download restarts from 0; a shorter file is kept for resuming.
                if (fileLen == total) {
                    //文件完整但MD5不一致 删除 从头下载
                    FileUtils.deleteFile(localFile);
                    SharedPreferenceUtils.put(mContext, "download_file_info_" + url, "");
                    fileLen = 0;
                }
            }

        } else {
            // With no file on disk any stored progress is stale, so the record is cleared and the
            // download starts at 0, while total keeps the recorded value.
            SharedPreferenceUtils.put(mContext, "download_file_info_" + url, "");
            fileLen = 0;
        }

        HLogF.i(Constant.HTTPTAG, "文件存在 缓存总长度=" + total);
        // Final copy of the resume offset for the async response handler.
        final long finalFileLen = fileLen;


        // 断点续传: 从已下载的长度开始请求
        Request request = new Request.Builder().tag(System.currentTimeMillis())
                .addHeader("RANGE", "bytes=" + fileLen + "-" + (total > 0 ? total : ""))
                .url(url).build();
        // The Range header asks for bytes from the current length up to the known total, or
        // open-ended when total is 0: length 400 with total 1000 gives "bytes=400-1000", and a
        // fresh start gives "bytes=0-". The call runs on getHttpClient's plain client, without the
        // start interceptors.
        Call call = getHttpClient().newCall(request);
        if (callBack != null) {
            // onStart fires only when a request is actually made; the reuse path above returns
            // before it.
            callBack.onStart(url);
        }


        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures reach onError through the platform executor, like every other
                // callback in this method.
                OkHttpUtils.getInstance().getPlatform().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onError(url, e.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {

                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                RandomAccessFile raf = null;
                // Reuses the record read before the request, or a new one when none existed; it is
                // rewritten as each chunk is written.
                DownloadFileInfo fileInfo = downloadFileInfo;
                if (fileInfo == null) {
                    fileInfo = new DownloadFileInfo();
                }
                try {
                    // The total comes from a separate synchronous GET on this background thread,
                    // not from the current response, and is 0 when that request fails.
                    long total = getContentLength(url);
                    fileInfo.setTotalLen(total);
                    HLogF.i(Constant.HTTPTAG, "文件大小 total------>" + total);

                    // A non-success reply is turned into an IOException so it takes the same
                    // onError path as write failures.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("下载请求失败 code=" + response.code());
                    }
                    File file = new File(localPath);
                    // Writing resumes at the old offset only when the server answers 206 Partial
                    // Content; any other success code means the whole file is sent, so writing
                    // starts at 0 over the existing bytes, e.g. offset 400 with 206 seeks to 400
                    // while 200 seeks to 0.
                    long start = response.code() == HttpURLConnection.HTTP_PARTIAL ? finalFileLen : 0;
                    long sum = start;

                    is = response.body().byteStream();
                    raf = new RandomAccessFile(file, "rw");
                    raf.seek(start);

                    // Each read of up to 2048 bytes is written at the running offset, reported as
                    // progress and saved to SharedPreferences, so an interrupted download resumes
                    // after the last written chunk.
                    while ((len = is.read(buf)) != -1) {

                        // A fresh final local per iteration, so each posted progress runnable
                        // keeps its own value.
                        long nowLen = sum + len;
                        raf.write(buf, 0, len);
                        sum = nowLen;


                        OkHttpUtils.getInstance().getPlatform().execute(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.onProgress(url, nowLen, total);
                                }
                            }
                        });
                        fileInfo.setDownloadedLen(nowLen);
                        HLogF.i(Constant.HTTPTAG, "文件大小 下载中------>" + total + ":" + nowLen);

                        SharedPreferenceUtils.put(mContext, "download_file_info_" + url, gson.toJson(fileInfo));
                    }


                    // Success is posted only after the stream ends; the record is kept, so a later
                    // call without a hash reuses the file when its length matches the saved total.
                    OkHttpUtils.getInstance().getPlatform().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                HLogF.i(Constant.HTTPTAG, "保存成功" + file.getAbsolutePath());
                                callBack.onSuccess(url, file.getAbsolutePath());
                            }
                        }
                    });

                } catch (IOException e) {
                    // Any IOException from the status check, setup or read loop is reported
                    // through onError; the partial file and its record stay for resuming.
                    HLogF.i(Constant.HTTPTAG, "保存失败" + e.getMessage());
                    OkHttpUtils.getInstance().getPlatform().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.onError(url, e.getMessage());
                            }
                        }
                    });
                } finally {
                    // Close failures are reported as a further onError.
                    try {
                        if (is != null)
                            is.close();
                        if (raf != null)
                            raf.close();
                    } catch (IOException e) {
                        HLogF.i(Constant.HTTPTAG, "保存失败" + e.getMessage());
                        OkHttpUtils.getInstance().getPlatform().execute(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.onError(url, e.getMessage());
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Makes a full GET with a new default client, reads only the declared body length and closes
     * the body; it returns 0 on a non-success reply or an IOException, and OkHttp reports -1 when
     * the server sends no length.
     */
    private long getContentLength(String url) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();

        try {
            okhttp3.Response response = client.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                long contentLength = response.body().contentLength();
                response.body().close();
                return contentLength;
            }
            response.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * 错误码: -1未知错误 -2连接超时 -3无网络
     */
    private void doError(String url, Throwable e, BaseHttpCallBack callback) {
        // Chooses the code in order: no network first (NO_NET), then timeouts recognised from the
        // exception text (TIMEOUT), otherwise -1; the same code and message then go to the
        // callback and the shared listener.
        int errCode = -1;
        String errMsg = "";

        if (!NetworkUtil.isNetAvailable(mContext)) {
            errCode = ServerStatusCodes.NO_NET;
            errMsg = "没有网络";
            HLogF.i(Constant.HTTPTAG, "请求失败doError\n" + url + "\n 没有网络");
        } else {
            errCode = -1;
            if (null != e && null != e.getMessage()) {
                HLogF.i(Constant.HTTPTAG, "错误信息 " + e.getMessage() + " " + e.getCause());
                // Matching uses the lowercased message: "unknowhost", "sockettimeoutexception" or
                // "timeout" anywhere count, as does a message starting with "failed to connect to"
                // that contains "after" and "ms". For example "Read timeout" gives TIMEOUT, while
                // "Connection reset" gives -1 with 服务器请求失败.
                if (e.getMessage().toLowerCase().contains("unknowhost") ||//访问不通
                        e.getMessage().toLowerCase().contains("sockettimeoutexception") ||//访问不通
                        e.getMessage().toLowerCase().contains("timeout")
                        || ((e.getMessage().toLowerCase().contains("after") && e.getMessage().contains("ms"))
                        && e.getMessage().startsWith("failed to connect to"))
                ) {
                    errCode = ServerStatusCodes.TIMEOUT;
                    errMsg = "请求超时";
                } else {
                    errMsg = "服务器请求失败";
                }
            } else {
                errMsg = "数据格式不正确 异常信息为空\n" + e.getMessage() + "\n" + e.getCause();
            }
            HLogF.i(Constant.HTTPTAG, "请求失败doError\n" + url + "\n" + e.getMessage() + "\n" + e.getCause());
        }


        if (null != callback) {
            callback.error(errCode, errMsg);
        }
        if (null != mOnStatusListener) {
            mOnStatusListener.statusCodeError(errCode, errMsg);
        }
    }

    /**
     * 错误码: -1未知错误 -2连接超时 -3无网络
     */
    private void doError(String url, Throwable e, RequestCallBack callback) {
        // Same classification as the overload above, but non-timeout failures are labelled 数据格式不正确
        // and the result is wrapped in a NetError for a RequestCallBack.
        int errCode = -1;
        String errMsg = "";

        if (!NetworkUtil.isNetAvailable(mContext)) {
            errCode = ServerStatusCodes.NO_NET;
            errMsg = "没有网络";
            HLogF.i(Constant.HTTPTAG, "请求失败doError\n" + url + "\n 没有网络");
        } else {
            errCode = -1;
            if (null != e && null != e.getMessage()) {
                if (e.getMessage().toLowerCase().contains("unknowhost") ||//访问不通
                        e.getMessage().toLowerCase().contains("sockettimeoutexception") ||//访问不通
                        e.getMessage().toLowerCase().contains("timeout")
                        || ((e.getMessage().toLowerCase().contains("after") && e.getMessage().contains("ms"))
                        && e.getMessage().startsWith("failed to connect to"))
                ) {
                    errCode = ServerStatusCodes.TIMEOUT;
                    errMsg = "请求超时";
                } else {
                    errMsg = "数据格式不正确";
                }
            } else {
                errMsg = "数据格式不正确 异常信息为空\n" + e.getMessage() + "\n" + e.getCause();
            }
            HLogF.i(Constant.HTTPTAG, "请求失败doError\n" + url + "\n" + e.getMessage() + "\n" + e.getCause());
        }


        if (null != callback) {
            NetError netError = new NetError();
            netError.statusCode = errCode;
            netError.errMsg = errMsg;
            callback.onError(netError);
        }
        if (null != mOnStatusListener) {
            mOnStatusListener.statusCodeError(errCode, errMsg);
        }
    }

    /**
     * 检查请求结果并回调
     */
    private <T> void checkResultNew(Response<String> response, BaseHttpCallBack<T> back) {


        // Cached responses skip all checks and go straight to finish with true; only network
        // responses are validated below.
        if (!response.isFromCache()) {

            HLogF.i(Constant.HTTPTAG, "不是网络缓存");
            // Even a delivered network response is reported as NO_NET if the device reports no
            // network at this moment.
            if (!NetworkUtil.isNetAvailable(mContext)) {
                if (back != null) {
                    back.error(ServerStatusCodes.NO_NET, "没有网络");
                }
                if (null != mOnStatusListener) {
                    mOnStatusListener.statusCodeError(ServerStatusCodes.NO_NET, "没有网络");
                }
                HLogF.i(Constant.HTTPTAG, "请求失败checkResultNew\n 没有网络");
                return;
            }

            if (response == null) {
                HLogF.i(Constant.HTTPTAG, "请求错误response==null");
                if (back != null) {
                    back.error(-1, "返回值为空");
                }
                if (null != mOnStatusListener) {
                    mOnStatusListener.statusCodeError(-1, "返回值为空");
                }
                return;
            }

            // A null body is reported to the callback only; the shared listener is not told.
            if (null == response.body()) {
                HLogF.i(Constant.HTTPTAG, "请求错误null == response.body()");
                if (back != null) {
                    back.error(-1, "返回值为空");
                }

                return;
            }


            // 404 gets its own message; other non-success codes fall to the generic branch below.
            if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                HLogF.i(Constant.HTTPTAG, "请求错误404");
                if (back != null) {
                    back.error(response.code(), "请求错误404");
                }
                if (null != mOnStatusListener) {
                    mOnStatusListener.statusCodeError(HttpURLConnection.HTTP_NOT_FOUND, "请求错误404");
                }
                return;
            }


            // The range is inclusive at both ends, so 204 and 300 reach finish while 301 and 500
            // go to error.
            if (response.code() >= 200 && response.code() <= 300) {
                if (back != null) {
                    try {
                        // finish parses the body; an exception it throws becomes code -1 with the
                        // exception's message on the callback, while the listener gets a fixed
                        // message.
                        back.finish(false, response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        HLogF.i(Constant.HTTPTAG, "请求错误码解析出错" + e.getMessage());
                        if (back != null) {
                            back.error(-1, e.getMessage());
                        }
                        if (null != mOnStatusListener) {
                            mOnStatusListener.statusCodeError(-1, "返回值解析出错");
                        }
                    }
                }
            } else {

                HLogF.i(Constant.HTTPTAG, "请求失败checkResultNew\n" + " code=" + response.code() + "\n请求错误");
                if (back != null) {
                    back.error(response.code(), "请求错误" + response.code());
                }
                if (null != mOnStatusListener) {
                    mOnStatusListener.statusCodeError(response.code(), "请求错误");
                }
            }
        } else {
            HLogF.i(Constant.HTTPTAG, "网络缓存 url=" + response.getRawCall().request().url());
            if (back != null) {
                back.finish(true, response);
            }
        }
    }


    /**
     * 请求构建类
     */
    public static class SuperRequest {
        /**
         * Created lazily by the first header or param call; it may stay null, and the request
         * methods then substitute an empty set.
         */
        private HttpParams mHttpParams;
        private String mUrl;
        /**
         * Empty or null means the manager's default host, resolved in callBack.
         */
        private String mHost;
        /**
         * One of GET, POST or POST_JSON; any other value makes callBack send nothing.
         */
        private int mRequestType;

        public static final int GET = 0;
        public static final int POST = 1;
        public static final int POST_JSON = 2;

        /**
         * Leaves mHost null, so callBack uses the default host.
         */
        public SuperRequest(int requestType, String url) {
            mRequestType = requestType;
            mUrl = url;
        }

        public SuperRequest(int requestType, String host, String url) {
            mRequestType = requestType;
            mHost = host;
            mUrl = url;
        }

        /**
         * 添加一个http头
         *
         * @param key   key值
         * @param value 值
         */
        public SuperRequest header(String key, String value) {
            if (null == mHttpParams) {
                mHttpParams = new HttpParams();
            }
            mHttpParams.putHeader(key, value);
            return this;
        }

        /**
         * 添加一组http头
         *
         * @param headers headers集合
         */
        public SuperRequest headers(HttpHeaders headers) {
            if (null == mHttpParams) {
                mHttpParams = new HttpParams();
            }
            mHttpParams.putHeaders(headers);
            return this;
        }

        public SuperRequest param(String key, Object value) {
            if (null == mHttpParams) {
                mHttpParams = new HttpParams();
            }
            mHttpParams.putParam(key, value);
            return this;
        }

        /**
         * Merges both the params and the headers of another set into this one; a null argument
         * only makes sure the set exists.
         */
        public SuperRequest params(HttpParams params) {
            if (null == mHttpParams) {
                mHttpParams = new HttpParams();
            }
            if (null != params) {
                mHttpParams.putParams(params.getParams());
                mHttpParams.putHeaders(params.getHeaders());
            }
            return this;
        }

        /**
         * Returns null when nothing has been added.
         */
        public HttpParams getParams() {
            return mHttpParams;
        }

        public <T> void callBack(BaseHttpCallBack<T> back) {
            // The host is resolved at send time, so a setHost call made after building the request
            // still applies; getInstances throws if init never ran.
            if (TextUtils.isEmpty(mHost)) {
                mHost = HttpManager.getInstances().getHost();
            }
            // Can reach the private post and postJson overloads because SuperRequest is nested in
            // HttpManager.
            switch (mRequestType) {
                case GET:
                    HttpManager.getInstances().get(mHost, mUrl, mHttpParams, back);
                    break;
                case POST_JSON:
                    HttpManager.getInstances().postJson(mHost,mUrl, mHttpParams, back);
                    break;
                case POST:
                    HttpManager.getInstances().post(mHost,mUrl, mHttpParams, back);
                    break;
            }
        }


    }

}

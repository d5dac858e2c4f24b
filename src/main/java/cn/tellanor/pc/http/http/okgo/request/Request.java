package cn.tellanor.pc.http.http.okgo.request;

import cn.tellanor.pc.http.http.okgo.OkGo;
import cn.tellanor.pc.http.http.okgo.callback.Callback;
import cn.tellanor.pc.http.http.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;

/**
 * 请求基类: url, tag, header, 参数; execute异步执行, 结果在主线程回调
 */
public abstract class Request<T, R extends Request<T, R>> {

    protected String url;
    protected Object tag;
    protected Headers.Builder headers = new Headers.Builder();
    protected LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        urlParams.put(key, value);
        return (R) this;
    }

    protected abstract okhttp3.Request generateRequest(Callback<T> callback);

    public void execute(final Callback<T> callback) {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        Call call;
        try {
            if (client == null) {
                throw new IllegalStateException("OkGo.getInstance().setOkHttpClient() not called");
            }
            call = client.newCall(generateRequest(callback));
        } catch (final Exception e) {
            deliver(new Runnable() {
                @Override
                public void run() {
                    callback.onError(Response.<T>error(false, null, null, e));
                }
            });
            return;
        }
        enqueue(call, callback, 0);
    }

    private void enqueue(Call call, final Callback<T> callback, final int retried) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (!call.isCanceled() && retried < OkGo.getInstance().getRetryCount()) {
                    enqueue(call.clone(), callback, retried + 1);
                    return;
                }
                final Response<T> response = Response.error(false, call, null, e);
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(response);
                    }
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                Response<T> result;
                try {
                    result = Response.success(false, callback.convertResponse(rawResponse), call, rawResponse);
                } catch (Throwable t) {
                    result = Response.error(false, call, rawResponse, t);
                }
                final Response<T> response = result;
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        if (response.getException() == null) {
                            callback.onSuccess(response);
                        } else {
                            callback.onError(response);
                        }
                    }
                });
            }
        });
    }

    protected void deliver(Runnable runnable) {
        OkGo.getInstance().getDelivery().post(runnable);
    }
}

package cn.tellanor.pc.http.http.okgo.request;

import cn.tellanor.pc.http.http.okgo.callback.Callback;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * GET请求, 参数拼到url上
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(Callback<T> callback) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return new okhttp3.Request.Builder().url(urlBuilder.build()).headers(headers.build()).tag(tag).get().build();
    }
}

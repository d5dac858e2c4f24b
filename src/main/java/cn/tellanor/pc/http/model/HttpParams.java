package cn.tellanor.pc.http.model;

import cn.tellanor.pc.http.http.okgo.model.HttpHeaders;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求的header和参数, 按加入顺序保存
 */
public class HttpParams {

    private Map<String, Object> mHeaders = new LinkedHashMap<>();
    private Map<String, Object> mParams = new LinkedHashMap<>();

    public Map<String, Object> getHeaders() {
        return mHeaders;
    }

    public Map<String, Object> getParams() {
        return mParams;
    }

    public HttpParams putHeader(String key, Object value) {
        mHeaders.put(key, value);
        return this;
    }

    public HttpParams putHeaders(Map<String, Object> headers) {
        if (headers != null) {
            mHeaders.putAll(headers);
        }
        return this;
    }

    public HttpParams putHeaders(HttpHeaders headers) {
        if (headers != null) {
            mHeaders.putAll(headers.headersMap);
        }
        return this;
    }

    public HttpParams putParam(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    public HttpParams putParams(Map<String, Object> params) {
        if (params != null) {
            mParams.putAll(params);
        }
        return this;
    }

    public void setParams(Map<String, Object> params) {
        mParams = params == null ? new LinkedHashMap<String, Object>() : params;
    }
}

/*
 * OkHttp interceptor that lets an OnStatusListener add common parameters and headers to GET and
 * POST requests. For each request, the current headers and parameters are collected into an
 * HttpParams and passed to addHeadersAndParams. Whatever the listener returns is appended: as
 * query parameters for GET, as form fields for url-encoded POST, or as keys on the JSON object for
 * JSON POST. POSTs without a body, or with a Content-Encoding other than identity, pass through
 * unchanged, as do other methods and GETs tagged "download". The resulting request continues down
 * the chain via chain.proceed.
 */
package cn.tellanor.pc.http.http.interceptor;

import cn.tellanor.pc.http.callback.OnStatusListener;
import cn.tellanor.pc.http.http.okhttp.utils.GsonUtil;
import cn.tellanor.pc.http.http.okhttp.utils.HLogF;
import cn.tellanor.pc.http.model.HttpParams;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Title : ParamsInterceptor
 *
 * Description: 请求参数 统一添加
 */
public class ParamsInterceptor implements Interceptor {
    /**
     * Replaced by the constructor's tag, even when that is null.
     */
    private String TAG = "ParamsInterceptor";
    /**
     * When null, GET and form requests are rebuilt with nothing added, and a JSON body is
     * re-serialised unchanged.
     */
    private OnStatusListener mOnStatusListener;

    public ParamsInterceptor(String tag, OnStatusListener onStatusListener) {
        TAG = tag;
        mOnStatusListener = onStatusListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Methods are matched exactly; PUT, DELETE and others are sent as they are.
        if ("GET".equals(request.method())) {
            request = addGetParams(request);
        } else if ("POST".equals(request.method())) {
            boolean hasBody;
            /* does the request have a body? */
            if (request.body() != null) {
                hasBody = true;
            } else {
                hasBody = false;
            }

            if (!hasBody) {
                HLogF.d(TAG, "------" + request.method());
            } else if (bodyEncoded(request.headers())) {
                HLogF.d(TAG, "------" + request.method() + " (encoded body omitted)");
            } else {
                // JSON bodies get keys merged into the object; every other body type goes to the
                // form path, which itself skips any body that isn't form-urlencoded.
                if (!request.body().contentType().toString().contains("application/json")) {
                    request = addPostParams(request);
                } else {
                    request = addPostParamsJson(request);
                }
            }
        }

        return chain.proceed(request);
    }

    /**
     * get请求的参数统一添加
     */
    private Request addGetParams(Request request) throws UnsupportedEncodingException {
        // GETs whose tag is the string "download" skip the listener and keep their original URL
        // and headers.
        if (request.tag() instanceof String) {
            if (request.tag().toString().equals("download")) {
                return request;
            }
        }
        Request.Builder builder;
        String name;
        String encodeValue;
        String value;

        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        // httpUrl is a snapshot used only to read the existing query; urlBuilder keeps that query
        // and receives the listener's additions.
        HttpUrl httpUrl = urlBuilder.build();


        builder = request.newBuilder();

        Set<String> paramsName = httpUrl.queryParameterNames();
        ArrayList<String> nameArray = new ArrayList<>();
        nameArray.addAll(paramsName);

        HttpParams httpParams = new HttpParams();
        Headers headers = request.headers();
        for (int i = 0; i < headers.size(); i++) {
            // The listener sees the request's current headers as well as its query parameters.
            httpParams.putHeader(headers.name(i), headers.value(i));
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int size = nameArray.size(), i = 0; i < size; i++) {
            name = nameArray.get(i);
            encodeValue = "";
            // Only the first value of a repeated name is passed on. OkHttp returns decoded values,
            // which are re-encoded here, so ?q=a%20b reaches the listener as "a+b".
            if (httpUrl.queryParameterValues(name) != null && httpUrl.queryParameterValues(name).size() > 0) {
                encodeValue = httpUrl.queryParameterValues(name).get(0);
                encodeValue = URLEncoder.encode(encodeValue, "UTF-8");
            }

            if (i > 0) {
                stringBuilder.append("&");
            }
            value = encodeValue;
            httpParams.putParam(name, value);
            stringBuilder.append(name).append("=").append(value);
        }

        HttpParams addHttpParams;
        if (mOnStatusListener != null && (addHttpParams = mOnStatusListener.addHeadersAndParams(httpParams)) != null) {
            if (addHttpParams.getParams() != null) {
                Set<Map.Entry<String, Object>> params = addHttpParams.getParams().entrySet();
                for (Iterator<Map.Entry<String, Object>> iterator = params.iterator(); iterator.hasNext(); ) {
                    Map.Entry<String, Object> entry = iterator.next();
                    // addQueryParameter appends rather than replaces, so if ?id=1 exists and the
                    // listener returns id=2, the URL becomes ?id=1&id=2. A null value is sent as
                    // an empty string.
                    urlBuilder.addQueryParameter(entry.getKey().trim(), entry.getValue() == null ? "" : entry.getValue().toString());
                }
            }
            if (addHttpParams.getHeaders() != null) {
                Set<Map.Entry<String, Object>> entrySet = addHttpParams.getHeaders().entrySet();
                for (Iterator<Map.Entry<String, Object>> iterator = entrySet.iterator(); iterator.hasNext(); ) {
                    Map.Entry<String, Object> next = iterator.next();
                    // addHeader also appends, so a header the request already has keeps its old
                    // value next to the new one.
                    builder.addHeader(next.getKey().trim(), next.getValue() == null ? "" : next.getValue().toString());
                }
            }
        }
        // The original headers stay on the builder; only the URL is swapped for the one with the
        // added parameters.
        return builder.url(urlBuilder.build()).build();
    }


    /**
     * post参数统一添加
     */
    private Request addPostParams(Request request) throws IOException {
        Headers headers;
        Request newRequest = request;
        Request.Builder builder = newRequest.newBuilder();
        FormBody.Builder paramsBuilder = new FormBody.Builder();
        HttpParams httpParams = new HttpParams();
        // Bodies that aren't form-urlencoded, such as multipart, are sent as they are and the
        // listener is not called.
        if (!newRequest.body().contentType().toString().contains("application/x-www-form-urlencoded")) {
            return newRequest;
        }

        if (request.body() instanceof RequestBody) {
            RequestBody oldFormBody = request.body();

            Buffer buffer = new Buffer();
            oldFormBody.writeTo(buffer);

            // The raw body is split on "&" and "=" and re-added with addEncoded, so values stay in
            // encoded form and are not encoded twice. For "a=1&b=x%20y", the fields are a=1 and
            // b=x%20y. Pairs without exactly one "=", such as "flag", "k=v=w" or "k=", are dropped
            // from the rebuilt body.
            String requestBody = new String(buffer.readByteArray());
            String[] paramsArr = requestBody.split("&");
            for (int i = 0; i < paramsArr.length; i++) {
                String[] items = paramsArr[i].split("=");
                if (items.length == 2) {
                    paramsBuilder.addEncoded(items[0], items[1]);
                    // The listener receives form values still URL-encoded, unlike GET's re-encoded
                    // values.
                    httpParams.putParam(items[0], items[1]);
                }

            }
        }

        headers = request.headers();

        for (int size = headers.size(), i = 0; i < size; i++) {
            httpParams.putHeader(headers.name(i), headers.value(i));
        }
        HttpParams addHttpParams;
        if (mOnStatusListener != null && (addHttpParams = mOnStatusListener.addHeadersAndParams(httpParams)) != null) {
            if (addHttpParams.getParams() != null) {
                Set<Map.Entry<String, Object>> entrySet = addHttpParams.getParams().entrySet();
                for (Iterator<Map.Entry<String, Object>> iterator = entrySet.iterator(); iterator.hasNext(); ) {
                    Map.Entry<String, Object> next = iterator.next();
                    // Added with addEncoded, so listener values must already be URL-encoded; a raw
                    // "&" or space is sent as is.
                    paramsBuilder.addEncoded(next.getKey().trim(), next.getValue() == null ? "" : next.getValue().toString());
                }
            }
            if (addHttpParams.getHeaders() != null) {
                Set<Map.Entry<String, Object>> entrySet = addHttpParams.getHeaders().entrySet();
                for (Iterator<Map.Entry<String, Object>> iterator = entrySet.iterator(); iterator.hasNext(); ) {
                    Map.Entry<String, Object> next = iterator.next();
                    builder.addHeader(next.getKey().trim(), next.getValue() == null ? "" : next.getValue().toString());
                }
            }
        }
        // replace old requestBody with new RequestBody
        newRequest = builder.post(paramsBuilder.build()).build();
        // The rebuilt form body replaces the original, even when the listener added nothing.
        return newRequest;
    }

    /**
     * post json参数统一添加
     */
    private Request addPostParamsJson(Request request) throws IOException {
        Headers headers;
        Request oldRequest = request;
        Buffer buffer = new Buffer();
        // The body is fully written into the buffer before parsing; a body that is not a JSON
        // object throws JSONException, and the original request is returned.
        oldRequest.body().writeTo(buffer);
        Request.Builder builder = oldRequest.newBuilder();
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(new String(buffer.readByteArray(), "UTF-8"));

            if (mOnStatusListener != null) {
                HttpParams httpParams = new HttpParams();
                headers = oldRequest.headers();
                for (int size = headers.size(), i = 0; i < size; i++) {
                    httpParams.putHeader(headers.name(i), headers.value(i));
                }
                // The JSON is converted through Gson into a TreeMap, so the listener sees the
                // body's keys sorted by name.
                Type type = new TypeToken<TreeMap<String, Object>>() {
                }.getType();
                httpParams.setParams((TreeMap<String, Object>) GsonUtil.getInstance().toClass(jsonObject.toString(), type));
                HttpParams addHttpParams;
                if ((addHttpParams = mOnStatusListener.addHeadersAndParams(httpParams)) != null) {
                    if (addHttpParams.getParams() != null) {
                        Set<Map.Entry<String, Object>> entrySet = addHttpParams.getParams().entrySet();
                        for (Iterator<Map.Entry<String, Object>> iterator = entrySet.iterator(); iterator.hasNext(); ) {
                            Map.Entry<String, Object> next = iterator.next();
                            // put replaces an existing key, unlike the GET and form paths, and
                            // every added value becomes a JSON string; a listener value of 5 is
                            // sent as "5".
                            jsonObject.put(next.getKey().trim(), next.getValue().toString());
                        }
                    }
                    if (addHttpParams.getHeaders() != null) {
                        Set<Map.Entry<String, Object>> entrySet = addHttpParams.getHeaders().entrySet();
                        for (Iterator<Map.Entry<String, Object>> iterator = entrySet.iterator(); iterator.hasNext(); ) {
                            Map.Entry<String, Object> next = iterator.next();
                            builder.addHeader(next.getKey().trim(), next.getValue().toString());
                        }
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // jsonObject is non-null only when parsing succeeded; the rebuilt body is then always sent
        // as "application/json; charset=utf-8".
        if (jsonObject != null) {
            // replace old requestBody with new RequestBody
            return builder.post(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())).build();
        }
        return request;
    }

    /**
     * True when Content-Encoding is present and is not "identity", compared case-insensitively;
     * "gzip" gives true, while a missing header or "IDENTITY" gives false.
     */
    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }
}

/*
 * OkHttp interceptor that logs each request before passing it down the chain, and logs the
 * response afterwards, through HLogF under a configurable tag. Request logging prints the method,
 * URL and headers, and prints the body when its media type is text-like. Response logging prints
 * status fields and, when showResponse is set, the text body URL-decoded for display. Reading a
 * response body consumes it, so a text body is re-wrapped in a new ResponseBody for downstream
 * code. Any exception inside either logger is swallowed, so logging does not alter the call's
 * result.
 */
package cn.tellanor.pc.http.http.interceptor;

import android.text.TextUtils;

import cn.tellanor.pc.http.http.okhttp.utils.HLogF;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LoggerInterceptor implements Interceptor {
    public static final String TAG = "OkHttpUtils";

    private String tag;
    private boolean showResponse;

    public LoggerInterceptor(String tag, boolean showResponse) {
        // A null or empty tag falls back to "OkHttpUtils".
        if (TextUtils.isEmpty(tag)) {
            tag = TAG;
        }
        this.showResponse = showResponse;
        this.tag = tag;
    }

    /**
     * The one-argument form always logs response bodies.
     */
    public LoggerInterceptor(String tag) {
        this(tag, true);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        logForRequest(request);
        Response response = chain.proceed(request);
        // Returns logForResponse's result rather than the original response, because a logged text
        // body is replaced by a fresh copy.
        return logForResponse(request, response);
    }

    private Response logForResponse(Request request, Response response) {
        try {
            HLogF.i(tag, "●●●●●●●●response'log●●●●●●●●start");
            // newBuilder().build() reuses the same ResponseBody object, so reading clone.body()
            // consumes the original response's body as well.
            Response clone = response.newBuilder().build();

            HLogF.i(tag, "● method : " + clone.request().method());
            HLogF.i(tag, "● url : " + clone.request().url());
            HLogF.i(tag, "● code : " + clone.code());
            HLogF.i(tag, "● protocol : " + clone.protocol());

            if (!TextUtils.isEmpty(clone.message())) {
                HLogF.i(tag, "● message : " + clone.message());
            }

            if (showResponse) {
                ResponseBody body = clone.body();
                if (body != null) {
                    MediaType mediaType = body.contentType();
                    if (mediaType != null) {
                        HLogF.i(tag, "● responseBody's contentType : " + mediaType.toString());
                        if (isText(mediaType)) {
                            // string() reads the entire body into memory and closes it, which is
                            // why non-text bodies are skipped.
                            String resp = body.string();
                            // The undecoded text is kept for the rebuilt body; only the log line
                            // is decoded. For example, "a%20b+c" is logged as "a b c", but
                            // downstream code still receives "a%20b+c".
                            String clonesString = new String(resp);
                            try {
                                resp = URLDecoder.decode(resp, "utf-8");
                            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                                e.printStackTrace();
                            }

                            HLogF.i(tag, "● responseBody's content : " + resp);
                            // the body was consumed above, so hand on a fresh copy
                            ResponseBody clonesBody = ResponseBody.create(mediaType, (clonesString));
                            response = response.newBuilder().body(clonesBody).build();
                        } else {
                            // A non-text body is left unread, so the original response is returned
                            // untouched.
                            HLogF.i(tag, "● responseBody's content :  maybe [file part] , too large too print , ignored!");
                        }
                    }
                }
            }
            HLogF.i(tag, "●●●●●●●●response'log●●●●●●●●end");
        } catch (Exception e) {

        }
        return response;
    }

    private void logForRequest(Request request) {
        try {
            String url = request.url().toString();
            Headers headers = request.headers();

            HLogF.i(tag, "○○○○○○○○request'log○○○○○○○○start");
            HLogF.i(tag, "○ method : " + request.method());
            HLogF.i(tag, "○ url : " + url);
            if (headers != null && headers.size() > 0) {
                HLogF.i(tag, "○ headers : " + "\n" +
                        "=================HEADERS=================" + "\n" +
                        "header count=" + headers.size() + "\n" +
                        headers.toString() +
                        "=================HEADERS=================");
            }
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                MediaType mediaType = requestBody.contentType();

                // OkHttp reports -1 here when the length is unknown.
                HLogF.i(tag, "○ requestBody's contentLength : " + requestBody.contentLength());
                if (mediaType != null) {
                    HLogF.i(tag, "○ requestBody's contentType : " + mediaType.toString());
                    if (isText(mediaType)) {
                        HLogF.i(tag, "○ requestBody's content : " + bodyToString(request));
                    } else {
                        HLogF.i(tag, "○ requestBody's content :  no text response mediaType=" + mediaType.toString());
                    }
                }
            }
            HLogF.i(tag, "○○○○○○○○request'log○○○○○○○○end");
        } catch (Exception e) {

        }
    }

    /**
     * Treats a body as text if the type is "text", if it is "application" with a charset or the
     * x-www-form-urlencoded subtype, or if the subtype is json, xml, html or webviewhtml. For
     * example, application/json passes on its subtype, while multipart/form-data and
     * application/octet-stream do not.
     */
    private boolean isText(MediaType mediaType) {
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        // Any charset parameter is enough here, so "application/octet-stream; charset=utf-8" would
        // be printed as text.
        if (mediaType.type().equals("application")
                && (mediaType.charset() != null || "x-www-form-urlencoded".equals(mediaType.subtype()))) {
            return true;
        }
        if (mediaType.subtype() != null) {
            if (mediaType.subtype().equals("json") ||
                    mediaType.subtype().equals("xml") ||
                    mediaType.subtype().equals("html") ||
                    mediaType.subtype().equals("webviewhtml")
                    )
                return true;
        }
        return false;
    }


    /**
     * Serialises the request body into an okio Buffer and decodes it as UTF-8; an IOException
     * yields a placeholder message instead of failing.
     */
    private String bodyToString(final Request request) {
        try {
            final Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "something error when show requestBody.";
        }
    }

}

/*
 * Hooks for the HTTP layer: received Set-Cookie values, status-code errors, and extra headers and
 * params merged into requests.
 */
package cn.tellanor.pc.http.callback;

import cn.tellanor.pc.http.model.HttpParams;

public interface OnStatusListener {

    void receiveSetCookie(String setCookie);

    void statusCodeError(int statusCode, String msg);

    // 请求参数添加header、params
    HttpParams addHeadersAndParams(HttpParams httpParams);

}

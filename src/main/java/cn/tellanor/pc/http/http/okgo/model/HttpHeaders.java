package cn.tellanor.pc.http.http.okgo.model;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

import java.util.LinkedHashMap;

/**
 * 请求头集合
 */
public class HttpHeaders {

    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    /**
     * 系统WebView的User-Agent, 取不到时用http.agent; 去掉header中不允许的字符
     */
    public static String getUserAgent(Context context) {
        String ua = null;
        try {
            ua = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            // WebView不可用
        }
        if (ua == null || ua.isEmpty()) {
            ua = System.getProperty("http.agent");
        }
        if (ua == null || ua.isEmpty()) {
            ua = "Android " + Build.VERSION.RELEASE + "; " + Build.MODEL;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ua.length(); i++) {
            char c = ua.charAt(i);
            if (c == '\t' || (c > '\u001f' && c < '\u007f')) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}

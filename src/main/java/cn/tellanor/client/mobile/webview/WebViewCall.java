package cn.tellanor.client.mobile.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;

/** Told when a page of an embedded web view starts and finishes loading. */
public interface WebViewCall {
    void onPageFinished(WebView view, String url);

    void onPageStarted(WebView view, String url, Bitmap favicon);
}

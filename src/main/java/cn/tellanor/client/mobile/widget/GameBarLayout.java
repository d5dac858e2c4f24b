package cn.tellanor.client.mobile.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cn.tellanor.client.mobile.webview.WebViewCall;

/** The detail page's game bar: in web mode it holds a web page (with a load progress bar) that page script can call. */
public class GameBarLayout extends FrameLayout {
    private GameBarWebView webView;

    public GameBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWebMode(boolean web) {
        if (web && webView == null) {
            webView = new GameBarWebView(getContext());
            addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(webView.progress, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } else if (!web && webView != null) {
            removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    public GameBarWebView getWebView() {
        return webView;
    }

    public static class GameBarWebView extends WebView {
        final ProgressBar progress;
        private WebViewCall call;

        @SuppressLint("SetJavaScriptEnabled")
        GameBarWebView(Context context) {
            super(context);
            progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            getSettings().setJavaScriptEnabled(true);
            setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    if (call != null) call.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    progress.setVisibility(View.GONE);
                    if (call != null) call.onPageFinished(view, url);
                }
            });
        }

        public void setProgressVisible(boolean visible) {
            progress.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
        public void addJsInterface(Object bridge, String name) {
            addJavascriptInterface(bridge, name);
        }

        public void setWebViewCall(WebViewCall call) {
            this.call = call;
        }
    }
}

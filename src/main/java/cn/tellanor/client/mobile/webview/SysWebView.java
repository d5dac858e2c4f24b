/*
 * Platform WebView that TellanorWebView creates when initWebView is given false. The two-argument
 * constructor installs WebPageClient, a WebChromeHandler and the settings. The page client turns
 * load results into onSuccess, onNetError or onErrorEmpty, and these, along with progress and
 * title, are forwarded to the WebViewCallback set through setWebViewCall. Every navigation is
 * handled by the client: payment app schemes open outside, a backtoapp URL closes the top
 * activity, and any other URL reloads here with a Referer header.
 */
package cn.tellanor.client.mobile.webview;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import lib.common.core.base.util.ActivityStack;
import lib.common.core.base.util.CommonParams;
import lib.common.core.base.util.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class SysWebView  extends WebView implements WebViewCallback, WebViewApi {

    public SysWebView(Context context) {
        super(context);
        // This constructor sets only the background; it installs no client, chrome handler or
        // settings.
        setBackgroundColor(85621); // 设置成透明
    }

    @SuppressLint("SetJavaScriptEnabled")
    public SysWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // pageClient is set by a field initializer, which runs before this constructor body, so it
        // is already set here.
        setWebViewClient(pageClient);
        setWebChromeClient( new WebChromeHandler(this));
        initSettings();
        setSaveEnabled(true);
        setKeepScreenOn(true);
        setClickable(true);

    }
    /**
     * Null until setWebViewCall runs; each forwarding method below does nothing while it is null.
     */
    WebViewCallback callback ;

    public void onProgress(int progress) {
        if( callback != null )
            callback.onProgress(progress);
    }

    public void onReceivedTitle(String title) {
        if( callback != null )
            callback.onReceivedTitle(title);
    }

    public void onSuccess()
    {
        if( callback != null )
            callback.onSuccess();
    }

    public void onNetError()
    {
        if( callback != null )
            callback.onNetError();
    }

    public void onErrorEmpty()
    {
        if( callback != null )
            callback.onErrorEmpty();
    }

    public void setWebViewCall(WebViewCallback callback)
    {
        this.callback = callback ;
    }


    public void setScrollBarsEnabled(boolean enbaled)
    {
        setVerticalScrollBarEnabled(enbaled);
        setHorizontalScrollBarEnabled(enbaled);
    }


    private void initSettings()
    {
        WebSettings mWebSettings = getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        // Images load automatically only from KITKAT on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            mWebSettings.setLoadsImagesAutomatically(true);
        } else {
            mWebSettings.setLoadsImagesAutomatically(false);
        }
        mWebSettings.setAllowContentAccess(true);
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setAllowFileAccess(true);

        //是否可以缩放
        mWebSettings.setSupportZoom(true);
        //设置是否显示缩放按钮
        mWebSettings.setBuiltInZoomControls(true);
        //是否使用wide viewport
        mWebSettings.setUseWideViewPort(true);
        //是否可以多窗口
        mWebSettings.setSupportMultipleWindows(true);

        mWebSettings.setAppCacheEnabled(true);
        //设置是否启用地理定位
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        mWebSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // This later call replaces the KITKAT branch's cache mode, so pages load from the network
        // rather than the cache.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // HTTPS pages may not load HTTP subresources.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(true);
        // A fixed text zoom of 100 keeps the page's font size independent of the system font
        // scale.
        mWebSettings.setTextZoom(100);


        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setSavePassword(true);
        mWebSettings.setDomStorageEnabled(true);
    }

    @SuppressLint("JavascriptInterface")
    public void addJsInterface(Object api, String apiName)
    {
        this.addJavascriptInterface(api, apiName);
    }

    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    /**
     * WebViewClient 客户端收发消息
     */
    private WebViewClient pageClient = new WebPageClient();
    public class WebPageClient extends WebViewClient {
        /**
         * -1 means no page-level error was seen for the current load. The error callbacks set it
         * to 1, and onPageFinished resets it.
         */
        int errorState = -1;
        String pageTitle = "" ;
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            pageTitle = view.getTitle();
            // A missing title, or one that is just a URL, is reported as empty.
            if(pageTitle == null || pageTitle.startsWith("http"))
                pageTitle = "";
            try {
                // No error with network gives onSuccess, and no error without network gives
                // onNetError. An error with network gives onErrorEmpty, and an error without
                // network gives onNetError. Every failure also blanks the title.
                if (errorState == -1) {
                    if( NetworkUtils.isNetworkAvailable(ActivityStack.AppContext) )
                        SysWebView.this.onSuccess();
                    else
                    {
                        pageTitle = "";
                        SysWebView.this.onNetError();
                    }
                } else {
                    pageTitle = "";
                    if( NetworkUtils.isNetworkAvailable(ActivityStack.AppContext) )
                        SysWebView.this.onErrorEmpty();
                    else
                        SysWebView.this.onNetError();

                }
                errorState = -1;
            } catch (Exception e) {

            }

            // The title is reported even when the checks above threw.
            SysWebView.this.onReceivedTitle(pageTitle);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
        
        //旧版本
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The cache is cleared on every navigation.
            view.clearCache(true);
            // The payment app schemes are handed to the system through the top activity; when no
            // app can open them, the exception is ignored.
            if(url.contains("alipays://platformapi") || url.startsWith("weixin://wap/pay?") ){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    if( ActivityStack.getTopActivity() != null )
                        ActivityStack.getTopActivity().startActivity(intent);
                } catch (ActivityNotFoundException e) {

                }
            } else{
                // Any URL containing backtoapp closes the top activity instead of loading.
                if(url.contains("backtoapp")){
                    if( ActivityStack.getTopActivity() != null )
                        ActivityStack.getTopActivity().finish();
                } else {
                    // Any other URL reloads in this view with a Referer header added.
                    Map<String,String> extraHeaders = new HashMap();
                    extraHeaders.put("Referer","http://pay.referer.example");
                    view.loadUrl(url,extraHeaders);
                }
            }
            // Returning true for every URL means the WebView never loads a navigation on its own.
            return true;
        }
        //新版本
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only requests whose path CommonParams.isPagePath accepts mark the load as failed, so
            // errors from other requests don't change the outcome.
            if(Build.VERSION.SDK_INT>=23 &&  error.getErrorCode()!= 200)
            {
                if(CommonParams.isPagePath(request.getUrl().getPath())) {
                    errorState = 1;
                    SysWebView.this.onNetError();
                }
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Any status other than 200 on such a path marks the load as failed and reports a
            // network error at once. onPageFinished then reports it again, based on network state.
            if(Build.VERSION.SDK_INT>=21 && errorResponse.getStatusCode()!= 200 )
            {
                if(CommonParams.isPagePath(request.getUrl().getPath())) {
                    errorState = 1;
                    SysWebView.this.onNetError();
                }
            }
        }
    }


}

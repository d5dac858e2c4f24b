/*
 * Configures a com.tencent.smtt WebView for the app's pages and turns page loads into the status
 * callbacks of WebViewCallback. The view implements that interface itself and forwards each
 * callback to the listener given through setWebViewCall; while no listener is set, the callback is
 * dropped. Its PageClient decides how each navigation is handled. When a page finishes, it
 * combines the HTTP error it recorded with network availability to pick success, empty-error or
 * network-error. The errorCode field is the state shared between onReceivedHttpError and
 * onPageFinished, and it is reset after each finished page.
 */
package cn.tellanor.client.mobile.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import shared.common.base.core.utils.ActivityStack;
import shared.common.base.core.utils.CommonParams;
import shared.common.base.core.utils.Logger;
import shared.common.base.core.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class X5WebView extends WebView implements WebViewCallback, WebViewApi {


    WebViewCallback webViewCallback ;

    public X5WebView(Context context) {
        super(context);
        // Unlike the two-argument constructor, this one installs no web or chrome client and
        // applies none of initSettings.
        setBackgroundColor(85621);
    }

    /**
     * Field initializers run after super() and before the constructor body, so this client already
     * exists when the two-argument constructor installs it, even though it is declared after the
     * first constructor.
     */
    private WebViewClient webViewClient = new PageClient();

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context paramContext, AttributeSet paramAttributeSet){
        super(paramContext, paramAttributeSet);

        setWebViewClient(webViewClient);

        setWebChromeClient(new WebChromeClientImpl(this));
        initSettings();
        this.setSaveEnabled(true);
        setKeepScreenOn(true);
        this.getView().setClickable(true);
    }

    private void initSettings() {
        WebSettings webSetting = this.getSettings();
        webSetting.setJavaScriptEnabled(true);

        // The cache mode chosen here does not last: the LOAD_NO_CACHE call later in this method
        // overwrites it.
        if (Build.VERSION.SDK_INT >= 19) {
            // 4.4 及以上
            webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSetting.setLoadsImagesAutomatically(true);
        } else {
            // 4.4 以下
            webSetting.setLoadsImagesAutomatically(false);
        }

        webSetting.setAllowContentAccess(true);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setSupportZoom(true);//设置页面可缩放放大
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);

        webSetting.setAppCacheEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Set after the version branch, so no-cache loading is the mode in effect on every SDK
        // level.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 不允许 http https 混合加载
            webSetting.setMixedContentMode(1);
        }
        webSetting.setDefaultTextEncodingName("utf-8");/**设置字符编码.  */
        webSetting.setDisplayZoomControls(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);


        // Fixes text zoom at 100 percent so page text is not scaled.
        webSetting.setTextZoom(100);
        webSetting.setDatabaseEnabled(true);
        webSetting.setSavePassword(true);


        webSetting.setDomStorageEnabled(true);



    }

    @Override
    public void addJsInterface(Object js, String name) {
        this.addJavascriptInterface(js, name);
    }



    @Override
    public void onErrorEmpty() {
        if(webViewCallback!=null){
            webViewCallback.onErrorEmpty();
        }

    }

    @Override
    public void onNetError() {
        if(webViewCallback!=null){
            webViewCallback.onNetError();
        }
    }

    @Override
    public void setWebViewCall(WebViewCallback webViewCallback) {
        this.webViewCallback = webViewCallback;
    }

    public class PageClient extends WebViewClient {

        /**
         * -1 means no HTTP error has been recorded for the current page. onReceivedHttpError sets
         * it, and onPageFinished reads it and puts it back to -1.
         */
        int errorCode = -1;
        String pageTitle = "";

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // Clears the cache on every intercepted navigation, before the URL is examined.
                view.clearCache(true);
                Logger.d("ZQ","url----->"+url);


                // alipays and weixin pay links are handed to the system as ACTION_VIEW intents
                // from the top activity, and a URL containing backtoapp closes the top activity.
                // Both branches do nothing when there is no top activity. Any other URL loads in
                // this same view with a Referer header.
                if(url.contains("alipays://platformapi")|| url.startsWith("weixin://wap/pay?")){
                    Intent ali = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (ActivityStack.getTopActivity() != null) {
                        ActivityStack.getTopActivity().startActivity(ali);
                    }
                }else if(url.contains("backtoapp")){
                    if (ActivityStack.getTopActivity() != null) {
                        ActivityStack.getTopActivity().finish();
                    }

                }else{
                    Map<String, String> header = new HashMap<String, String>();
                    header.put("Referer", "http://pay.example");
                    view.loadUrl(url, header);
                }
            } catch (Throwable eString) {
            }
            // Returning true, even after a swallowed exception, stops the web view from continuing
            // the original load; any loading happens through loadUrl in the last branch.
            return true;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            try {
                super.onPageFinished(view, url);
                pageTitle = view.getTitle();

                // A null title, or one starting with http such as a page whose title is its own
                // URL, is reported as empty.
                if (pageTitle == null || pageTitle.startsWith("http")) {
                    pageTitle = "";
                }
                try {
                    // With no recorded error, an available network gives onSuccess and no network
                    // gives onNetError. With a recorded error, an available network gives
                    // onErrorEmpty and no network gives onNetError. These calls reach the outer
                    // view's methods, which forward them to the listener.
                    if (errorCode == -1) {
                        if (NetworkUtils.isNetworkAvailable(ActivityStack.AppContext)) {
                            onSuccess();
                        } else {
                            pageTitle = "";
                            onNetError();
                        }
                    } else {
                        pageTitle = "";
                        if (NetworkUtils.isNetworkAvailable(ActivityStack.AppContext)) {
                            onErrorEmpty();
                        } else {
                            onNetError();
                        }
                    }
                    errorCode = -1;
                } catch (Exception e) {
                }
                // The title is reported after the status, and it is empty in every failure branch.
                onReceivedTitle(pageTitle);

            } catch (Throwable e) {

            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);

            int code = errorResponse.getStatusCode();
            Logger.d("ZQ",request.getUrl().getPath() + " statusCode---->" +code + "---"+ errorResponse.getReasonPhrase() );

            // Any code other than 200, such as 404 or 301, on a path that CommonParams.isOwnPage
            // accepts counts as a failure. Example: an own page returning 404 triggers onNetError
            // here. onPageFinished with the network available then triggers onErrorEmpty, so the
            // listener sees two callbacks.
            if(code!=200 && CommonParams.isOwnPage(request.getUrl().getPath())){
                //如果是自己的页面
                errorCode = code;
                onNetError();
            }
        }

    }


    @Override
    public void onProgress(int progress) {
        if(webViewCallback!=null){
            webViewCallback.onProgress(progress);
        }
    }

    @Override
    public void onReceivedTitle(String title) {
        if(webViewCallback!=null){
            webViewCallback.onReceivedTitle(title);
        }
    }

    @Override
    public void setScrollBarsEnabled(boolean isShow) {
        // Applies one flag to both the vertical and horizontal scroll bars.
        setVerticalScrollBarEnabled(isShow);
        setHorizontalScrollBarEnabled(isShow);
    }

    @Override
    public void onSuccess() {
        if(webViewCallback!=null){
            webViewCallback.onSuccess();
        }
    }
}

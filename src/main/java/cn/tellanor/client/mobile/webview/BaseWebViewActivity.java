/*
 * Base screen that hosts a TellanorWebView and talks to its page. onViewCreate picks the web view
 * through useX5WebView, makes this activity the view's WebViewCallback and subscribes to EventBus,
 * and onDestroy unsubscribes. Each lifecycle step loads a JavaScript URL from WebStatusHelper so
 * the page learns the activity's state. Order events become calls to check_order_status or
 * check_order_cancel in the page, and the query helpers split a URL by hand without decoding it.
 */
package cn.tellanor.client.mobile.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.tellanor.client.mobile.databinding.WebViewBinding;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.BaseActivity;
import cn.tellanor.models.common.base.EventBuilder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseWebViewActivity extends BaseActivity<WebViewBinding> implements WebViewCallback {

    @Override
    public int onBindLayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {

        SetBarTransparent(true);
        setBarDeliverVisible(View.GONE);
        // The inner view is created here, so this must run before any getWebView call.
        getBind().webView.initWebView(useX5WebView());
        getBind().webView.getWebView().setWebViewCall(this);
        // Subscribed here and unsubscribed in onDestroy, so order events reach the page only while
        // the activity exists.
        EventBus.getDefault().register(this);
    }

    public abstract boolean useX5WebView() ;

    public void clearWebCache()
    {
        getBind().webView.getWebView().clearCache(true);
    }

    public void reloadPage()
    {
        getBind().webView.getWebView().reload();
    }

    @SuppressLint("JavascriptInterface")
    public void addJsInterface(Object api, String apiName)
    {
        getBind().webView.getWebView().addJsInterface(api, apiName);
    }

    public String getUrlParam(String url, String paramName) {
        Map<String, String> parmas = parseQueryParams(url);
        String value = parmas.get(paramName);
        // A missing parameter and an empty one both give an empty string.
        return TextUtils.isEmpty(value) ? "":value;
    }

    public void setPageBackground(int transparentColor)
    {
        getBind().webView.setBackgroundColor(transparentColor);
        getBind().webView.getWebView().setBackgroundColor(transparentColor);
    }



    /**
     * Returns the text after the first '?' up to any second one, or null when there is none. For
     * example, "page?a=1&b" gives "a=1&b", while "page" and "page?" both give null, because split
     * drops trailing empty parts.
     */
    public String getQueryString(String uri) {
        String temp = uri.trim() ;
        String key = null;
        String[] keyvalue = temp.split("[?]");
        if (temp.length() > 1 && keyvalue.length > 1 && keyvalue[1] != null) {
            key = keyvalue[1];
        }
        return key;
    }

    public void loadPageUrl(String url) {
        // Any exception from the web view is printed and ignored, so a lifecycle call cannot crash
        // the activity through here.
        try {
            getBind().webView.getWebView().loadUrl(url);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public Map<String, String> parseQueryParams(String uri) {
        Map<String, String> params = new HashMap<>();
        String queryStr = getQueryString(uri);
        if (queryStr == null)
            return params;
        // Each &-separated part splits on '='; e.g. "a=1&&b&c=2=3" gives a=1, b="" and c=2. The
        // empty part is skipped and text after a second '=' is dropped. Values are not
        // URL-decoded, and a repeated name keeps its last value.
        String[] queryParas = queryStr.split("[&]");
        for (String split : queryParas) {
            String str[] = split.split("[=]");
            if (str.length > 1) {
                params.put(str[0], str[1]);
            } else {
                if (!str[0].isEmpty()) {
                    params.put(str[0], "");
                }
            }
        }

        return params;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChanged(EventBuilder event )
    {
        // Each of three event types has one code that passes the event data to check_order_status
        // and one that calls check_order_cancel. Other types and codes are ignored.
        if(event.getType() == 200031)
        {
            if(event.getCode() == 9000 )
            {
                // The data is cast to String and placed between the parentheses as is, so it must
                // already be a valid JavaScript argument.
                loadPageUrl("javascript:check_order_status(" + (String) event.getData()+")");
            }
            else if(event.getCode() == 90001)
            {
                loadPageUrl("javascript:check_order_cancel()");
            }
        }
        else if(event.getType() == 200032)
        {
            if(event.getCode() == 9101 )
            {
                loadPageUrl("javascript:check_order_status(" + (String) event.getData()+")");
            }
            else if(event.getCode() == 91011)
            {
                loadPageUrl("javascript:check_order_cancel()");
            }
        }
        else if(event.getType() == 200033)
        {
            if(event.getCode() == 9102 )
            {
                loadPageUrl("javascript:check_order_status(" + (String) event.getData()+")");
            }
            else if(event.getCode() == 91021)
            {
                loadPageUrl("javascript:check_order_cancel()");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the page about the destruction before the subscription is dropped.
        loadPageUrl(WebStatusHelper.getDestroyUrl());

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        loadPageUrl(WebStatusHelper.getPauseUrl());
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadPageUrl(WebStatusHelper.getResumeUrl());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Start, resume, pause and stop each send their own WebStatusHelper URL after the
        // superclass call.
        loadPageUrl(WebStatusHelper.getStartUrl());
    }

    @Override
    protected void onStop() {
        super.onStop();
        loadPageUrl(WebStatusHelper.getStopUrl());
    }
}

/*
 * Hosts a web view from the activity_webview layout and sends that view's load events back to the
 * activity through IWebViewCall. It also offers thin wrappers over the view and parses URL query
 * strings. Subclasses that override onViewCreate must call this version first, so the callback is
 * registered before they load a page.
 */
package cn.tellanor.cloud.pc.webView;

import android.os.Bundle;
import android.text.TextUtils;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.databinding.ActivityWebviewBinding;
import cn.tellanor.models.common.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseWebViewActivity extends BaseActivity<ActivityWebviewBinding> implements IWebViewCall {

    private final String TAG = "BaseWebViewActivity";
    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        SetBarTransparent(true);
        // Without this registration, none of the IWebViewCall methods are called for this screen's
        // view.
        getBind().webview.setWebViewCall(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_webview;
    }

    public void addJavascriptInterface(Object obj, String name) {
        getBind().webview.addJavascriptInterface(obj, name);
    }

    public void clearCache() {
        getBind().webview.clearCache(true);
    }

    public void setBackgroundColor(int color) {
        getBind().webview.setBackgroundColor(color);
    }

    public void loadWebViewUrl(String url){
        LogUtils.i(TAG,"加载网页 url="+url);
        getBind().webview.loadUrl(url);
    }

    public void reloadWebView(){
        getBind().webview.reload();
    }

    /**
     * A missing key and a key with an empty value both give "". For "page?x=1&y" and key "y", the
     * map holds y -> "", so the result is "".
     */
    public String urlQuery(String url, String key) {
        String val= urlMap(url).get(key);
        return (val==null || TextUtils.isEmpty(val))?"":val;
    }


    /**
     * Splits the query on '&' and then each piece on '='. Only the first two '='-separated parts
     * are kept, so "k=a=b" maps k to "a". A bare name maps to "", and an empty piece such as the
     * one between "&&" is skipped. There is no URL decoding, and a repeated key keeps its last
     * value.
     */
    public Map<String, String> urlMap(String url) {
        Map<String, String> map = new HashMap<>();
        String pageUrl = TruncateUrlPage(url);
        if (pageUrl == null)
            return map;
        String[] arrSplit = pageUrl.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = strSplit.split("[=]");
            if (arrSplitEqual.length > 1)
                map.put(arrSplitEqual[0], arrSplitEqual[1]);
            else if (!arrSplitEqual[0].isEmpty())
                map.put(arrSplitEqual[0], "");
        }
        return map;
    }

    /**
     * Returns only the text between the first and second '?', after trimming. "h/p?a=1&b=2" gives
     * "a=1&b=2", and "a?b?c" gives "b". For "page?", split drops the trailing empty string, so the
     * result is null.
     */
    public String TruncateUrlPage(String strURL) {
        String strAllParam = null;
        strURL = strURL.trim();
        String[] arrSplit = strURL.split("[?]");
        if (strURL.length() > 1) {
            if (arrSplit.length > 1) {
                if (arrSplit[1] != null) {
                    strAllParam = arrSplit[1];
                }
            }
        }
        return strAllParam;
    }



}

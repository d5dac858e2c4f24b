/*
 * A WebView built on the Tencent X5 SDK that applies a fixed set of page settings, relays page
 * events to a registered IWebViewCall listener, and passes certain URLs to other apps instead of
 * loading them. Only the attribute-set constructor installs the page client and chrome client, so
 * only views created that way relay events. Progress goes straight to onProgress. Titles from both
 * the chrome client and page-finish pass through updateTitle, which checks connectivity, reports
 * onSuccess or onNetError, and then forwards a cleaned title. Every IWebViewCall method here
 * forwards to the listener only when it is non-null.
 */
package cn.tellanor.cloud.pc.webView;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.util.toast.ToastUtil;
import cn.tellanor.models.common.util.AppMediator;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.NetStateUtil;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

//腾讯浏览器
public class X5WebView extends WebView  implements IWebViewCall{

    /**
     * Listener that receives every forwarded event; it stays null until setWebViewCall is called,
     * and events raised before then are dropped.
     */
    IWebViewCall iWebViewCall;
    private final   String TAG = X5WebView.class.getSimpleName() ;

    /**
     * Inner-class instance, so its callbacks can reach updateTitle, TAG and getContext of the
     * enclosing view.
     */
    private WebViewClient client = new BaseWebViewClient();
    /**
     * This constructor sets no page client, chrome client or settings, so page events from a view
     * built this way are not relayed by this class.
     */
    public X5WebView(Context context) {
        super(context);
        setBackgroundColor(85621);

    }

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setWebViewClient(client);
        // Progress values are forwarded unchanged, while titles go through updateTitle so network
        // state is reported with them.
        setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int number) {
                super.onProgressChanged(webView,number);
                onProgress(number);
            }
            @Override
            public void onReceivedTitle(WebView webView, String t) {
                super.onReceivedTitle(webView,t);
                LogUtils.i(TAG,"打开web onReceivedTitle"+t);
                updateTitle(t);
            }
        });
        initWebViewSettings();
        this.setSaveEnabled(true);
        this.setKeepScreenOn(true);
        this.getView().setClickable(true);
    }
    private void updateTitle(String title){
        LogUtils.i(TAG,"打开web onPageFinished"+title);
        if(title == null || title.startsWith("http")){
            title = "";
        }
        try {
            if(NetStateUtil.isConnected(AppMediator.application)){
                onSuccess();
                onSuccess();
            }else{
                try {
                    onNetError();
                    onNetError();
                } catch (Exception e) {
                }
                // 无网络时不显示标题
                title = "";
            }
        } catch (Exception e) {
        }
        // Reached whichever branch ran, and even after an exception above was swallowed, so the
        // listener always gets a title, possibly empty.
        onReceivedTitle(title);

    }


    /**
     * Calls take effect in order, so a later setter overrides an earlier one for the same setting.
     */
    private void initWebViewSettings() {
        WebSettings settings = this.getSettings();
        // 这句话必须加。html事件处理
        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // LOAD_NO_CACHE is set further down after this branch, so that is the cache mode left
            // in effect.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            settings.setLoadsImagesAutomatically(true);  // 加载图片

        } else {
            settings.setLoadsImagesAutomatically(false);  // 不加载图片
        }
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 新窗口支持
        settings.setAllowFileAccess(true);// File Access
        // support zoom
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);// 多窗口
        settings.setAppCacheEnabled(true);
        settings.setGeolocationEnabled(true);// 启用地理定位
        // 设置缓存大小
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 不允许混合内容
            settings.setMixedContentMode(1);
        }
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        settings.setSavePassword(true);
        settings.setDomStorageEnabled(true);
    }

    //webview client
    public class BaseWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);

        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // The title is read from the WebView when loading finishes, in addition to the chrome
            // client's title callback.
            updateTitle(webView.getTitle());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            LogUtils.i(TAG,"打开web url="+url);
            // Runs on every intercepted URL, and the true argument clears disk files as well as
            // memory cache.
            webView.clearCache(true);
            if(url.contains("alipays://platformapi")||url.startsWith("weixin://wap/pay?")||url.startsWith("tellanor://")){
                Intent intent ;
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                try{
                    // The intent is started from an Activity, so unlike the branches below it
                    // needs no FLAG_ACTIVITY_NEW_TASK.
                    AppMediator.getCurrentActivity().startActivity(intent);
                }catch (ActivityNotFoundException e){
                    e.printStackTrace();
                }
            }else{
                // A substring match, so the text anywhere in the URL, including its query, closes
                // the current activity.
                if(url.contains("backtoapp")){
                    AppMediator.getCurrentActivity().finish();
                    return true;
                }else{
                    //打开淘宝客户端
                    if (url.startsWith("tbopen://") || url.startsWith("taobao://")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try{
                            // The view's context may not be an Activity, which is why
                            // FLAG_ACTIVITY_NEW_TASK is added before starting.
                            getContext().startActivity(intent);

                        }catch (ActivityNotFoundException e){
                            e.printStackTrace();
                            ToastUtil.getInstances().showShort(R.string.tip_taobao_intent);
                        }
                        return true;
                    }else if ( url.endsWith(".apk")) {
                        //打开apk地址
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try{
                            getContext().startActivity(intent);

                        }catch (ActivityNotFoundException e){
                            e.printStackTrace();
                        }
                        return false;
                    }

                }
                Map<String,String> map = new HashMap<String, String>();
                // The same Referer header is attached to every URL reloaded through this branch.
                map.put("Referer", "http://referer.example");
                webView.loadUrl(url,map);
            }
            return true;
        }
    }


    /**
     * Passing null stops all forwarding, because each callback below checks for null first.
     */
    public void setWebViewCall(IWebViewCall webViewCall){
        this.iWebViewCall = webViewCall;
    }
    @Override
    public void onNetError() {
        if(iWebViewCall!=null){
            iWebViewCall.onNetError();
        }
    }
    @Override
    public void onSuccess() {
        if(iWebViewCall!=null){
            iWebViewCall.onSuccess();
        }
    }

    @Override
    public void onErrorEmpty() {
        if(iWebViewCall!=null){
            iWebViewCall.onErrorEmpty();
        }
    }

    @Override
    public void onReceivedTitle(String t) {
        if(iWebViewCall!=null){
            iWebViewCall.onReceivedTitle(t);
        }
    }

    @Override
    public void onProgress(int progress) {
        if(iWebViewCall!=null){
            iWebViewCall.onProgress(progress);
        }
    }
}

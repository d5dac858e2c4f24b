/*
 * Full-screen web page. Static navigators put the target URL into the intent under
 * Constant.PARAMS_URL. At creation the activity reads that URL, attaches a JsToJavaUtils bridge
 * bound to itself as "android", clears the cache and loads the page. The view's load events then
 * drive the loading layout, the title and the progress bar, and the loading layout's reload action
 * reloads the page.
 */
package cn.tellanor.cloud.pc.webView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.databinding.ActivityWebviewBinding;
import cn.tellanor.cloud.pc.http.ServerBaseUrl;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.widget.LoadingLayout;

@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
public class WebViewActivity extends BaseWebViewActivity implements LoadingLayout.OnReloadListener{

    private final String TAG = "WebViewActivity";

    // Builds the recharge URL from the server's pay-recharge address with the base web params
    // merged in, then opens it.
    public static void navigatorRechage(Context context) {
        IntentUtil.instance().build(context).toClass(WebViewActivity.class).
                bundle(new IntentUtil.DataBuilder()
                        .putString(Constant.PARAMS_URL, GeneralUtils.GetUrlWithMapParams(context,ServerBaseUrl.getPayRecharge(context), TellanorApplication.getContext().getBaseWebParams())))
                .start();
    }

    // Does nothing when no user info is stored. The mall URL is opened as stored, with no base
    // params added.
    public static void navigatorMall(Context context) {
        UserInfoBean info = UserInfoUtils.getInstances(context).GetUserinfo();
        if(info==null)return;
        IntentUtil.instance().build(context).toClass(WebViewActivity.class).
                bundle(new IntentUtil.DataBuilder()
                        .putString(Constant.PARAMS_URL,info.getMall()))
                .start();
    }


    // The URL is passed through unchanged. Callers that need the base params merge them first, as
    // JsToJavaUtils does.
    public static void navigator(Context context, String url) {
        IntentUtil.instance().build(context).toClass(WebViewActivity.class).
                bundle(new IntentUtil.DataBuilder()
                        .putString(Constant.PARAMS_URL, url)).start();
    }
    public String mUrl;

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        // Must run first so the web view has this activity as its callback target before the load
        // below.
        super.onViewCreate(savedInstanceState);
        mUrl =getIntent().getStringExtra(Constant.PARAMS_URL);
        LogUtils.i(TAG, "webview请求url=" + mUrl);

        SetBarTransparent(true);
        // Binding the bridge to this activity lets payment results be reported back to the loaded
        // page.
        addJavascriptInterface(new JsToJavaUtils(this), "android");
        // The cache is cleared before every load, so the page is always fetched fresh.
        clearCache();
        setBackgroundColor(Color.TRANSPARENT);
        loadWebViewUrl(mUrl);
        LogUtils.i("ZQ", "WebViewActivity URL==" + mUrl);

        getBind().llLayout.setReloadListener(this);
    }

    @Override
    public void onNetError() {//网络掉了
        getBind().llLayout.setStatus(LoadingLayout.NO_NETWORK);
    }

    @Override
    public void onSuccess() {
        getBind().llLayout.setStatus(LoadingLayout.SUCCESS);
    }

    @Override
    public void onErrorEmpty() {
        getBind().llLayout.setStatus(LoadingLayout.EMPTY);

    }

    @Override
    public void onReceivedTitle(String title) {
        setBarTitle(title);
        // Receiving a title also hides the progress bar, even if progress has not reached 100.
        getBind().pbBar.setVisibility(View.GONE);

    }

    @Override
    public void onProgress(int newProgress) {
        // Values of 100 and above hide the bar, and anything lower shows it. For example, 60 shows
        // the bar at 60 out of 100.
        if (newProgress > 99) {
            getBind().pbBar.setVisibility(View.GONE);
        } else {
            getBind().pbBar.setVisibility(View.VISIBLE);
        }
        getBind().pbBar.setProgress(newProgress);
        getBind().pbBar.setMax(100);
    }

    @Override
    public void onReload(View v) {
        // Triggered from the loading layout's reload action, for example after the no-network
        // state.
        reloadWebView();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_webview;
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView tv= getBind().tvQuestion;
        }
    };
}

/*
 * Wraps a web view that it creates on demand. initWebView chooses between X5WebView and
 * SysWebView, passes them the context and attributes kept from construction, and fills the wrapper
 * with the new view. getWebView exposes that view through WebViewApi.
 */
package cn.tellanor.client.mobile.webview;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.tellanor.cloud.pc.R;

public class TellanorWebView extends LinearLayout {
    private View webView = null ;
    private Context context = null ;
    /**
     * Kept from construction so the inner view built later gets the same attributes; it stays null
     * after the one-argument constructor.
     */
    private AttributeSet attrs = null ;
    private boolean x5Enabled = true ;
    private boolean ready = false  ;

    public void initWebView(boolean x5Enabled)
    {
        // Each call replaces any earlier inner view.
        removeAllViews();
        if(x5Enabled)
        {
            webView = new X5WebView(context, attrs);
        }
        else
        {
            // The two-argument SysWebView constructor is used even when attrs is null, so its
            // client and settings are always installed.
            webView = new SysWebView(context, attrs);
        }
        webView.setBackgroundResource(R.color.colorAppTransparent);

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(webView, params);
    }

    public WebViewApi getWebView()
    {
        // Returns null until initWebView has run. The cast needs the inner view to implement
        // WebViewApi, as SysWebView does.
        return (WebViewApi)webView;
    }

    public TellanorWebView(Context context) {
        super(context);
        this.context = context ;
    }

    public TellanorWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context ;
        this.attrs = attrs ;

    }

    public TellanorWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context ;
        this.attrs = attrs ;
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TellanorWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context ;
        this.attrs = attrs ;
    }

}

/*
 * Shows a web page in a pop-up dialog and forwards payment results from the event bus into that
 * page as JavaScript calls. The constructor stores the context and URL. initData wires the close
 * button and the page-status view, loads the URL, exposes a JavaScript bridge, hooks window sizing
 * and registers with the default EventBus. After that, onUserInfoChanged runs on the main thread
 * and calls check_order_status or check_order_cancel in the page, so the page must define those
 * functions.
 */
package cn.tellanor.client.mobile.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.tellanor.client.mobile.databinding.HalfBakedWebViewBinding;
import cn.tellanor.client.mobile.webview.JsInterfaceBridge;
import cn.tellanor.client.mobile.webview.WebViewCallback;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.gamecontrol.utils.ScreenUtils;
import cn.tellanor.models.common.base.EventBuilder;
import cn.tellanor.models.common.widget.PopDialog;

import common.lib.base.core.utils.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HalfBakedWebViewDialog extends PopDialog<HalfBakedWebViewBinding> {
    /**
     * Used for the JavaScript bridge and for display sizing, where it is cast to Activity;
     * building the dialog with a non-Activity context makes onShow throw ClassCastException.
     */
    private Context mContext;
    private String mUrl;

    public HalfBakedWebViewDialog(@NonNull Context context,String url) {
        super(context);
        this.mContext = context;
        this.mUrl=url;
        Logger.debug("ZQ","HalfBakedWebViewDialog..."+mUrl);
    }

    @Override
    protected void initData() {
        getBind().closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getBind().webContainer.setLoadingEnabled(true);
        // Maps page load outcomes to statusView states: 0 on success, 3 on network error, 1 on
        // empty or error. Progress and title are ignored.
        getBind().webContainer.getWebView().setWebViewCall(new WebViewCallback() {
            @Override
            public void onSuccess() {
                getBind().statusView.setStatus(0);
            }

            @Override
            public void onNetError() {
                getBind().statusView.setStatus(3);
            }

            @Override
            public void onErrorEmpty() {
                getBind().statusView.setStatus(1);
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onReceivedTitle(String title) {
            }
        });


        getBind().webContainer.getWebView().loadUrl(mUrl);
        // Page script can reach the JsInterfaceBridge object under the name android.
        getBind().webContainer.getWebView().addJsInterface(new JsInterfaceBridge(mContext), "android");
        getBind().webContainer.getWebView().clearCache(true);
        //webview背景设为透明


        getBind().webContainer.setBackgroundColor(0x00000);
        getBind().webContainer.getWebView().setBackgroundColor(0x00000);

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Sizing waits for the show event so the attributes apply to the displayed window.
                // Height is the longer display side minus px_320: a 1080x2340 display with px_320
                // resolving to 320 px gives 2020 px, with full width.
                Point p = ScreenUtils.GetDeviceDisplaySize((Activity) mContext);
                int max = Math.max(p.x, p.y);
                WindowManager.LayoutParams layoutParams= getWindow().getAttributes();
                layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = max-(mContext.getResources().getDimensionPixelSize(R.dimen.px_320));
                getWindow().setAttributes(layoutParams);
            }
        });

        EventBus.getDefault().register(this);
    }


    /**
     * 将支付结果通知给网页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChanged(EventBuilder event) {
        // Each of the three event codes has one status that passes the order id to
        // check_order_status and another that calls check_order_cancel. Any other code or status
        // does nothing. The event data is cast to String and put into the script text as-is, so
        // data "123" runs javascript:check_order_status(123).
        if (event.getCode() == 200031) {
            if (event.getStatus() == 9000) {
                String orderId = (String) event.getData();
                getBind().webContainer.getWebView().loadUrl("javascript:check_order_status(" + orderId + ")");
            } else if (event.getStatus() == 90001) {
                getBind().webContainer.getWebView().loadUrl("javascript:check_order_cancel()");
            }
        } else if (event.getCode() == 200032) {
            if (event.getStatus() == 9101) {
                String orderId = (String) event.getData();
                getBind().webContainer.getWebView().loadUrl("javascript:check_order_status(" + orderId + ")");
            } else if (event.getStatus() == 91011) {
                getBind().webContainer.getWebView().loadUrl("javascript:check_order_cancel()");
            }
        }
        else if (event.getCode() == 200033) {
            if (event.getStatus() == 9102) {
                String orderId = (String) event.getData();
                getBind().webContainer.getWebView().loadUrl("javascript:check_order_status(" + orderId + ")");
            } else if (event.getStatus() == 91021) {
                getBind().webContainer.getWebView().loadUrl("javascript:check_order_cancel()");
            }
        }
    }


    @Override
    public int getLayoutID() {
        return R.layout.dialog_halfbaked_webview;
    }
}

/*
 * Dialog version of the web page, with its own title bar, progress bar and loading layout. The URL
 * travels in the fragment arguments and is read back in onCreate. The view is inflated once, then
 * the JsToJavaUtils bridge is attached as "android" and the page is loaded. An anonymous
 * IWebViewCall routes the load events to this fragment's widgets. Because the bridge is built from
 * the host activity rather than a WebViewActivity, payment results are not reported back to this
 * page.
 */
package cn.tellanor.cloud.pc.webView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.widget.LoadingLayout;
import cn.tellanor.models.common.widget.TitleBarLayout;

@SuppressLint("ValidFragment")
public class WebViewFragment extends DialogFragment {

    private View mView                   = null;
    private X5WebView mWebview;
    private LoadingLayout mLoadingLayout;
    private ProgressBar mProgressBar;
    private TitleBarLayout mTitleBarLayout;
    private String mUrl;
    private Context mContext;

    /**
     * Empty constructor used when the system recreates the fragment; the URL then comes from the
     * saved arguments.
     */
    public WebViewFragment() {
    }

    public WebViewFragment(String mUrl) {
        this.mUrl=mUrl;
        // Also kept in the arguments, which a fragment recreated through the empty constructor
        // gets back.
        Bundle args = new Bundle();
        args.putString("url", mUrl);
        setArguments(args);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading from the arguments overrides the field, so the URL is also available after
        // recreation.
        mUrl = getArguments().getString("url");
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TellanorFragmentDilaog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached. Later onCreateView calls return the same view, which keeps
        // the loaded page instead of loading it again.
        if (mView == null) {
            mView = View.inflate(getActivity(), R.layout.fragment_webview, null);
            mContext = mView.getContext();
            initView();
        }
        return mView;
    }

    private void initView(){
        mWebview = (X5WebView)mView.findViewById(R.id.webview);
        mProgressBar = (ProgressBar)mView.findViewById(R.id.pb_bar);
        mLoadingLayout = (LoadingLayout)mView.findViewById(R.id.ll_layout);
        mTitleBarLayout = (TitleBarLayout)mView.findViewById(R.id.titlebar_layout);
        // The back icon dismisses the dialog; it does not navigate back within the page's history.
        mTitleBarLayout.SetBackIconVisible(true);
        mTitleBarLayout.getmBackIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Built with the host activity as a plain Context, so the bridge's navigation uses that
        // activity and its payment callbacks reach no page.
        mWebview.addJavascriptInterface(new JsToJavaUtils(getActivity()), "android");
        mWebview.clearCache(true);
        mWebview.setBackgroundColor(Color.TRANSPARENT);
        mWebview.loadUrl(mUrl);
        LogUtils.i("ZQ", "WebViewActivity URL==" + mUrl);
        mWebview.setWebViewCall(new IWebViewCall() {
            @Override
            public void onNetError() {
                mLoadingLayout.setStatus(LoadingLayout.NO_NETWORK);
            }

            @Override
            public void onSuccess() {
                mLoadingLayout.setStatus(LoadingLayout.SUCCESS);
            }

            @Override
            public void onErrorEmpty() {
                mLoadingLayout.setStatus(LoadingLayout.EMPTY);

            }

            @Override
            public void onReceivedTitle(String title) {
                mTitleBarLayout.SetTitleStr(title);
                mProgressBar.setVisibility(View.GONE);

            }

            @Override
            public void onProgress(int newProgress) {
                // The bar is hidden only at exactly 100, while the activity version hides it for
                // anything above 99. The two agree for progress between 0 and 100.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                mProgressBar.setProgress(newProgress);
                mProgressBar.setMax(100);
            }
        });
        mLoadingLayout.setReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reloads the current page when the loading layout's reload action is triggered.
                mWebview.reload();
            }
        });
    }
}

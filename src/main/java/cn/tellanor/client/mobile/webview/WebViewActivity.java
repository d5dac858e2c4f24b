/*
 * Hosts a web page whose URL arrives as the "params_url" extra and adds native extras chosen from
 * that URL. It adds a start-game button when enableStartGame is 1, a fast-game icon on the
 * fast-game page when isShowTag is true, and a FAQ button on the help page. A JsInterfaceBridge
 * built on this activity is registered under the name "android". startGame, openFeedback and
 * openPurchase each read their parameters from the same url field. Load callbacks switch the
 * loading layout between its states, and Google Play purchase results go back into the page as a
 * JavaScript call.
 */
package cn.tellanor.client.mobile.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tellanor.client.mobile.navigation.ActivityNavigator;
import cn.tellanor.client.mobile.feedback.FeedBackActivity;
import cn.tellanor.client.mobile.game.GameStarter;
import cn.tellanor.client.mobile.pay.GooglePayHelper;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.widget.LoadingLayout;

import shared.common.base.core.UrlHelper;
import shared.common.base.core.utils.CommonParams;
import shared.common.base.core.utils.DeviceUtil;
import shared.common.base.core.utils.Logger;

import java.util.HashMap;

@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
public class WebViewActivity extends BaseWebViewActivity implements LoadingLayout.OnReloadListener, GooglePayHelper.GooglePayCallback {


    // Set once in onViewCreate from the intent. Every entry check and page action parses its query
    // parameters, so it must be set before any of them run.
    public String url ;
    View.OnClickListener faqClickListener = new FaqClickListener(this);

    public static final String ORDER_STATUS_CHANGE_ACTION = "GOOGLEPLAY_ORDER_STATUS_CHANGE";//订单状态变化

    /**
     * 检查该URL 是否要添加 游戏入口
     */
    public void addStartGameEntry(){
        try {
            if ("1".equals(getUrlParam(url,"enableStartGame"))){

                View start_game = View.inflate(this,R.layout.view_start_game,null);
                TextView tv_start_game = start_game.findViewById(R.id.tv_start_game);

                tv_start_game.setText(getString(R.string.find_look_game));
                start_game.setOnClickListener(new StartGameClickListener(this));

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.px_36);

                start_game.setLayoutParams(layoutParams);

                addExtend(start_game);



            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    private void addFastGameEntry() {
        // Both the page match and the isShowTag flag are required; for example, a fast-game URL
        // with isShowTag=false gets no icon.
        if (url.contains(UrlHelper.fastGamePage)){
            if ("true".equals(getUrlParam(url,"isShowTag"))){
                ImageView imageView = new ImageView(this);
                imageView.setImageResource(R.drawable.selector_fast_game);
                imageView.setOnClickListener(new FastGameClickListener(this));

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.px_36);

                imageView.setLayoutParams(layoutParams);

                addExtend(imageView);



            }
        }
    }

    private void showFaqEntry() {
        if (url.contains("http://help.example/faq/index.html")){
            getBind().faqView.setVisibility(View.VISIBLE);
            getBind().faqView.setOnClickListener(faqClickListener);
        }
    }


    public static void start(Context context, String url){
        Intent intent = ActivityNavigator.createIntent(context, WebViewActivity.class);
        intent.putExtra("params_url",url);
        ActivityNavigator.startActivity(context, intent);
        ActivityNavigator.overrideTransition(context, R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out);
    }

    @Override
    public boolean useX5WebView() {
        // The X5 view is used unless CommonParams reports that the system WebView should be used.
        return !CommonParams.useSystemWebView(this);
    }

    @Override
    protected void onViewCreate(Bundle bundle) {

        super.onViewCreate(bundle);

        // Read before the entry helpers below, since each of them inspects this URL.
        url = getIntent().getStringExtra("params_url");
        SetBarTransparent(true);


        addStartGameEntry();
        addFastGameEntry();
        showFaqEntry();
        // Registered before loadPageUrl, so the interface is in place by the time the page is
        // loaded.
        addJsInterface(new JsInterfaceBridge(this),"android");
        clearWebCache();
        setPageBackground(0);

        loadPageUrl(url);
        Logger.d("ZQ","WebViewActivity URL=="+url);

        // Lets the loading layout's reload action call back into onReload, which reloads the
        // current page.
        getBind().loadingLayout.setReloadListener(this);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 10001 are passed to GooglePayHelper; any other request
        // code is left to the superclass.
        if(requestCode == 10001){
            android.util.Log.i("ZQ", "GOOGLE支付回调---->"+resultCode + "---request=>"+requestCode);
            GooglePayHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the payment helper before the base class tears the activity down.
        GooglePayHelper.release();
        super.onDestroy();
    }

    /**
     * 跳转游戏
     */
    public void startGame() {
        String gameinfoid = getUrlParam(url,"gameInfoID");
        String game_id = getUrlParam(url,"id");
        String asher_banner_tab_id = getUrlParam(url,"asher_banner_tab_id");
        // Nothing is reported or started without gameInfoID. Example:
        // gameInfoID=12&id=5&fromFind=1 reports game 5, sends the discover request with game_id 12
        // and then starts game 12. Integer.valueOf throws NumberFormatException if gameInfoID is
        // not numeric.
        if (TextUtils.isEmpty(gameinfoid)) return;

        CommonParams.reportGameId(this, game_id,0);

        if ("1".equals(getUrlParam(url,"fromFind"))){
            // Keys and values pair up by position, so the three leading zeros go with AsherBanner,
            // get_asher_discover and discover.
            new UrlHelper.RequestBuilder()
                    .keys(UrlHelper.arrayOf("AsherBanner", "get_asher_discover", "discover", "asher_banner_tab_id", "game_id"))
                    .values(UrlHelper.arrayOf(0,0,0,asher_banner_tab_id,gameinfoid))
                    .send(this);
        }

        new GameStarter(this,null).startGame(Integer.valueOf(gameinfoid),"webView");

    }

    /**
     * 打开问题反馈
     */
    public void openFeedback() {
        String gameid = getUrlParam(url,"gameid");
        // Defaults to -1 when gameid is absent or not a number: Integer.valueOf throws, the
        // exception is printed, and feedback opens with -1.
        Integer id = -1;
        try {
            id = Integer.valueOf(gameid);
        }catch (Exception e){e.printStackTrace();}
        FeedBackActivity.start(this, id);
    }

    /**
     * 获取数据后打开购买界面
     */
    public void openPurchase() {
        //跳转购买界面
        HashMap map = CommonParams.getCommonParams(this);
        map.put("domain", UrlHelper.getDomain(mContext));
        map.put("gameid",getUrlParam(url,"gameid"));
        // The stored flag defaults to false, so a device that never saved it sends
        // jsharer_test_complete=0.
        boolean asked = DeviceUtil.getBoolean(this, "jsharer_test_complete", false);
        if(asked){
            map.put("jsharer_test_complete","1");
        }else{
            map.put("jsharer_test_complete","0");
        }
        String transformedUrl = DeviceUtil.buildUrl(this, UrlHelper.getDomain(mContext)+"/Clientui/Asher/buy_jsharer.html", map);
        // Opens the purchase page in a new instance of this activity rather than in the current
        // page.
        start(this,transformedUrl);

    }


    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onErrorEmpty() {
        getBind().loadingLayout.setStatus(1);

    }

    @Override
    public void onNetError() {
        getBind().loadingLayout.setStatus(3);
    }

    @Override
    public void onReload(View v) {
        reloadPage();
    }

    @Override
    public void onSuccess() {
        getBind().loadingLayout.setStatus(0);

    }

    @Override
    public void onReceivedTitle(String title) {
        setBarTitle(title);
    }


    @Override
    public void onPayResult(String order_id) {
        // The order id is inserted unquoted, so order_id 123 yields
        // javascript:CheckPayStastus(123).
        String order_status_js_url = "javascript:CheckPayStastus("+order_id+")";
        Logger.d("ZQ", "调用Google in AppBill JS回调:"+order_status_js_url);
        // Posted with runOnUiThread because web view methods must be called on the UI thread.
        runOnUiThread(new OrderStatusRunnable(this,order_status_js_url));
    }
}

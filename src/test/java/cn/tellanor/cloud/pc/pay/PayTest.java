package cn.tellanor.cloud.pc.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.recharge.RechargeResponBean;
import cn.tellanor.cloud.pc.common.bean.svip.SvipListResponBean;
import cn.tellanor.cloud.pc.common.util.SharedPreferenceUtils;
import cn.tellanor.cloud.pc.game.GameRechargePayTypeDialog;
import cn.tellanor.cloud.pc.game.GameingBuyVipDialog;
import cn.tellanor.cloud.pc.game.GameingRechargeDialog;
import cn.tellanor.cloud.pc.http.InitApi;
import cn.tellanor.cloud.pc.http.LoginApi;
import cn.tellanor.cloud.pc.webView.JsToJavaUtils;
import cn.tellanor.cloud.pc.webView.WebViewActivity;
import cn.tellanor.cloud.pc.widget.TellanorEditText;
import cn.tellanor.cloud.pc.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import cn.tellanor.pc.http.http.okhttp.utils.GsonUtil;
import standin.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Recharge and pay through the screens that open them, against the stand-in server and the unpaid SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    public static final String UNPAID = "javascript:CheckPayStastus('0')";
    private AppDriver driver;

    @Before
    public void signIn() throws Exception {
        driver = new AppDriver();
        driver.server.addAccount("13800138000", "123456");
        InitApi.getInstance().requestBaseApi(null);
        driver.settle();
        LoginApi.getInstance().login("13800138000", "123456", null);
        driver.settle();
    }

    @After
    public void tearDown() {
        ShadowPayTask.status = "4000";
        driver.stop();
    }

    /** The recharge page, as WebViewActivity.navigatorRechage opens it. */
    public static WebViewActivity rechargePage(AppDriver driver) {
        WebViewActivity.navigatorRechage(driver.app());
        driver.settle();
        return (WebViewActivity) driver.top();
    }

    public static android.webkit.WebView web(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.webkit.WebView w = web(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    public static String pageUrl(Activity page) {
        return shadowOf(web(page.getWindow().getDecorView())).getLastLoadedUrl();
    }

    /** The page's "选择支付方式" link: bridge action TO_RECHARGE_V3 with the amount. */
    public static Dialog choosePayType(AppDriver driver, Activity page, String json) {
        JsToJavaUtils bridge = (JsToJavaUtils) shadowOf(web(page.getWindow().getDecorView())).getJavascriptInterface("android");
        bridge.GoAnyWhere(JsToJavaUtils.ActionType.TO_RECHARGE_V3, json);
        driver.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GameRechargePayTypeDialog && dialog.isShowing());
        return dialog;
    }

    public static View find(View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The row at a position of a list, bound as the list binds it (laid out or not). */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Taps the row or button of a dialog that shows the text. */
    public static void tap(Dialog dialog, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View v = find(dialog.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** Runs the app's clock in short steps until the condition holds (a snackbar lasts only 1.5 s). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    private ApiServer.Request order() {
        return driver.server.lastRequest("Pay/Index");
    }

    @Test
    public void rechargePage_weChatFindsNoApp_alipayEndsUnpaid() throws Exception {
        WebViewActivity page = rechargePage(driver);
        String url = pageUrl(page);
        assertTrue(url.startsWith(driver.server.baseUrl() + "static/recharge.html"));
        Dialog payTypes = choosePayType(driver, page, "{\"data\":10}");

        tap(payTypes, page.getString(R.string.wx_pay));
        await(() -> AppDriver.texts(page).contains(page.getString(R.string.pay_wx_not_install)));
        assertEquals("wechat", order().params.get("type"));
        assertEquals("10.0", order().params.get("price"));
        assertEquals(url, pageUrl(page)); // no WeChat app: nothing is paid and the page hears nothing

        tap(payTypes, page.getString(R.string.alipay));
        await(() -> UNPAID.equals(pageUrl(page)));
        assertTrue(order().path.endsWith("Pay/index"));
        assertEquals("aliwap", order().params.get("type"));
        assertTrue(AppDriver.texts(page).contains("订单支付失败"));
        assertFalse((boolean) SharedPreferenceUtils.get(page, "pay_recharge_suc", false));
    }

    @Test
    public void rechargePage_zeroAmount_isRefusedAndNoPaySdkRuns() throws Exception {
        WebViewActivity page = rechargePage(driver);
        String url = pageUrl(page);
        Dialog payTypes = choosePayType(driver, page, "{}"); // a page that sends no amount
        assertEquals("0", ((TextView) payTypes.findViewById(R.id.tv_price)).getText().toString());
        tap(payTypes, page.getString(R.string.alipay));
        await(() -> AppDriver.texts(page).contains("充值金额错误"));
        driver.settle();
        assertEquals(url, pageUrl(page));
    }

    @Test
    public void chargePointDialog_checksTheCustomAmount_thenQQWalletFindsNoApp() throws Exception {
        WebViewActivity page = rechargePage(driver);
        RechargeResponBean list = GsonUtil.getInstance().toClass("{\"data\":{\"num_list\":[{\"currency_value\":6,\"gold_value\":600,"
                + "\"gold_string\":\"600G\",\"currency_string\":\"6元\"}],\"payment_methods\":[{\"payment_method\":\"qqpay\","
                + "\"currency_gold_rate\":100,\"custom_pay\":1}]}}", RechargeResponBean.class);
        GameingRechargeDialog points = new GameingRechargeDialog(page, list, null);
        points.show();
        points.findViewById(R.id.buy_game_btn).performClick();
        assertSame(points, ShadowDialog.getLatestDialog()); // nothing chosen: the buy button does nothing

        row(points.findViewById(R.id.chargepoint_rv), 1).performClick(); // the custom-amount tile
        Dialog custom = ShadowDialog.getLatestDialog();
        EditText amount = ((TellanorEditText) custom.findViewById(R.id.dilaog_goldnum_etx)).getEdittext();
        custom.findViewById(R.id.ok_btn).performClick();
        assertTrue(custom.isShowing()); // empty
        amount.setText("1200");
        custom.findViewById(R.id.ok_btn).performClick();
        assertTrue(custom.isShowing()); // not a multiple of 500
        amount.setText("1500");
        custom.findViewById(R.id.ok_btn).performClick();
        Dialog payTypes = ShadowDialog.getLatestDialog();
        assertTrue(payTypes instanceof GameRechargePayTypeDialog && !custom.isShowing());

        tap(payTypes, page.getString(R.string.qq_pay));
        await(() -> AppDriver.texts(page).contains(page.getString(R.string.pay_qq_not_install)));
        assertEquals("qq", order().params.get("type"));
        assertEquals("15.0", order().params.get("price"));

        // whatever the wallet sends back, the callback screen reports no success
        Activity callback = driver.start(QQPayCallbackActivity.class, new Intent(Intent.ACTION_VIEW));
        assertTrue(callback.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vipDialog_asksForAChoice_thenSendsAShortBalanceToRecharge() throws Exception {
        WebViewActivity page = rechargePage(driver);
        SvipListResponBean vip = GsonUtil.getInstance().toClass(
                "{\"vip_info\":{\"svip_chargepoint_arr\":[{\"id\":1,\"name\":\"SVIP月卡\",\"gold\":300,\"origin_gold\":400}]}}", SvipListResponBean.class);
        GameingBuyVipDialog dialog = new GameingBuyVipDialog(page, vip);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(((TextView) dialog.findViewById(R.id.blance_tv)).getText()).contains("0"));
        dialog.findViewById(R.id.buy_game_btn).performClick();
        assertEquals(page.getString(R.string.gameing_buy_not_select), ((TextView) dialog.findViewById(R.id.tips_tv)).getText().toString());
        tap(dialog, "SVIP月卡");
        assertEquals(page.getString(R.string.gold_less_use_gold_tips2), ((TextView) dialog.findViewById(R.id.tips_tv)).getText().toString());
        tap(dialog, page.getString(R.string.to_recharge_lab)); // GameingRechargeDialog.ShowRechargeDialog does nothing
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    private final List<String> results = new ArrayList<>();

    private PayUtils payUtils(Activity activity) {
        PayUtils pay = new PayUtils(activity);
        pay.setListener(new PayUtils.OnPayResultListener() {
            @Override
            public void onSuc() {
                results.add("paid");
            }

            @Override
            public void onFailed() {
                results.add("failed");
            }
        });
        return pay;
    }

    @Test
    @Config(shadows = ShadowPayTask.class)
    public void alipayResults_cancelledAndPendingAreNotPaid_paidSetByTheTestReachesThePage() throws Exception {
        WebViewActivity page = rechargePage(driver);
        PayUtils pay = payUtils(page);
        ShadowPayTask.status = "6001";
        pay.aliPay("out_trade_no=1");
        await(() -> results.size() == 1);
        assertEquals("failed", results.get(0));
        assertTrue(AppDriver.texts(page).contains("用户中途取消"));
        ShadowPayTask.status = "8000";
        pay.aliPay("out_trade_no=2");
        await(() -> AppDriver.texts(page).contains(page.getString(R.string.pay_alipay_tip)));
        assertEquals(1, results.size()); // pending: no answer either way
        pay.onDestory();

        ShadowPayTask.status = "9000"; // only this test-only shadow answers paid
        tap(choosePayType(driver, page, "{\"data\":10}"), page.getString(R.string.alipay));
        await(() -> "javascript:CheckPayStastus('1')".equals(pageUrl(page)));
        assertTrue((boolean) SharedPreferenceUtils.get(page, "pay_recharge_suc", false));
    }

    @Test
    public void weChatResult_reachesPayUtilsThroughTheEntryScreen() throws Exception {
        WebViewActivity page = rechargePage(driver);
        PayUtils pay = payUtils(page);
        WXPayEntryActivity entry = driver.start(WXPayEntryActivity.class, new Intent());
        assertTrue(entry.isFinishing()); // not a reply from WeChat
        LocalBroadcastManager.getInstance(page).sendBroadcast(new Intent("ACCOUNT_STATUS_CHANGE")); // an account notice: not a pay result
        PayResp reply = new PayResp();
        reply.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(reply);
        reply.errCode = BaseResp.ErrCode.ERR_OK; // paid, as set by this test
        entry.onResp(reply);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed", "paid"), results);
        pay.onDestory();
        entry.onResp(reply);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, results.size());
    }
}

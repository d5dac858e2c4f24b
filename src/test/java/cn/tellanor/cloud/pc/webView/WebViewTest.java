package cn.tellanor.cloud.pc.webView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.http.InitApi;
import cn.tellanor.cloud.pc.http.ServerBaseUrl;
import cn.tellanor.cloud.pc.detail.PCDetailActivity;
import cn.tellanor.cloud.pc.feedBack.FeedBackActivity;
import cn.tellanor.cloud.pc.game.GameRechargePayTypeDialog;
import cn.tellanor.cloud.pc.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        InitApi.getInstance().requestBaseApi(null); // the splash's first request: the base URLs
        driver.settle();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private static android.webkit.WebView systemWebView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = systemWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** Opens a page in WebViewActivity and returns its "android" bridge, as the page's JS sees it. */
    private JsToJavaUtils open(String url) {
        WebViewActivity.navigator(driver.app(), url);
        driver.settle();
        android.webkit.WebView web = systemWebView(driver.top().getWindow().getDecorView());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        return (JsToJavaUtils) shadowOf(web).getJavascriptInterface("android");
    }

    private Intent go(JsToJavaUtils bridge, int kind, String json) {
        bridge.GoAnyWhere(kind, json);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(driver.app()).getNextStartedActivity();
    }

    @Test
    public void agreementAndHelpPagesCallTheBridge() {
        // The agreement link of the login and about screens.
        JsToJavaUtils agreement = open(ServerBaseUrl.getProtocol(driver.app()));
        assertEquals(driver.server.baseUrl() + "static/protocol.html", ServerBaseUrl.getProtocol(driver.app()));
        WebViewActivity page = (WebViewActivity) driver.top();
        agreement.finish(); // the page's back button
        assertTrue(page.isFinishing());

        Intent detail = go(open(driver.server.baseUrl() + "static/help.html"), 1001, "{\"subject_id\":1}"); // the help page's link
        assertEquals(PCDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", -1));
    }

    @Test
    public void rechargePageBridgeShowsThePayTypeDialog() {
        JsToJavaUtils bridge = open(ServerBaseUrl.getPayRecharge(driver.app()));
        assertNull(go(bridge, 66, "{\"recharge\":10}"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GameRechargePayTypeDialog && dialog.isShowing());
    }

    @Test
    public void goAnyWhereDispatchesEachKindItHandles() {
        JsToJavaUtils js = new JsToJavaUtils(driver.app());
        String web = driver.server.baseUrl() + "static/help.html";
        for (int kind : new int[]{1, 1001}) {
            Intent i = go(js, kind, "{\"subject_id\":7}");
            assertEquals(PCDetailActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(7, i.getIntExtra("id", -1));
        }
        for (int kind : new int[]{8, 1006}) {
            assertTrue(go(js, kind, "{}").getStringExtra("params_url").startsWith(driver.server.baseUrl() + "static/recharge.html"));
        }
        for (int kind : new int[]{18, 1002, 1003}) {
            assertTrue(go(js, kind, "{\"url\":\"" + web + "\"}").getStringExtra("params_url").startsWith(web));
            assertTrue(go(js, kind, "{\"action_url\":\"" + web + "\"}").getStringExtra("params_url").startsWith(web));
        }
        assertEquals(SettingActivity.class.getName(), go(js, 1004, "{}").getComponent().getClassName());
        assertEquals(FeedBackActivity.class.getName(), go(js, 1005, "{}").getComponent().getClassName());
    }

    @Test
    public void goAnyWhereIgnoresUnknownKindsAndMissingParams() {
        JsToJavaUtils js = new JsToJavaUtils(driver.app());
        assertNull(go(js, 999, "{\"subject_id\":7}"));
        assertNull(go(js, 5, "{\"subject_id\":7}"));
        assertNull(go(js, 1001, ""));
        assertNull(go(js, 1001, "not json"));
        assertNull(go(js, 18, "{}"));
    }
}

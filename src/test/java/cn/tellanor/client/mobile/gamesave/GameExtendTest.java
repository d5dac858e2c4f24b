package cn.tellanor.client.mobile.gamesave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import cn.tellanor.client.mobile.gamesave.detail.GameExtendDetailActivity;
import cn.tellanor.client.mobile.gamesave.extendlist.GameExcludesiveExtendActivity;
import cn.tellanor.client.mobile.gamesave.extendlist.GameExtendActivity;
import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.http.InitApi;
import cn.tellanor.cloud.pc.http.LoginApi;
import standin.ApiServer;

/** A game's extensions (serials): the list with the current one, making one the default, buying (stays unpaid), the detail page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameExtendTest {
    private AppDriver driver;
    private ApiServer.Account account;

    @Before
    public void signIn() throws Exception {
        driver = new AppDriver();
        account = driver.server.addAccount("13800138000", "123456");
        InitApi.getInstance().requestBaseApi(null);
        driver.settle();
        LoginApi.getInstance().login("13800138000", "123456", null);
        driver.settle();
        JsonArray serials = new JsonArray();
        serials.add(serial(3, "Map Pack", 1, 100, 0, 21));
        serials.add(serial(5, "Skin Pack", 1, -1, 0, 22));
        serials.add(serial(8, "Story DLC", 0, -1, 1, 31));
        account.serials.put(7, serials);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    static JsonObject serial(int id, String name, int bought, long defaultTime, int onSale, int chargePoint) {
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        s.addProperty("game_id", 7);
        s.addProperty("short_name", name);
        s.addProperty("short_desc", name + " desc");
        s.addProperty("is_buy", bought);
        s.addProperty("is_sale", onSale);
        s.addProperty("default_time", defaultTime);
        s.addProperty("chargepoint_id", chargePoint);
        JsonObject point = new JsonObject();
        point.addProperty("id", chargePoint);
        point.addProperty("gold", 60);
        point.addProperty("origin_gold", 100);
        s.add("chargepoint", point);
        return s;
    }

    /** A finger on the first visible view showing this text (or the clickable view holding it), in any window root. */
    private void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        driver.settle();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private long defaultTime(int id) {
        for (int i = 0; i < account.serials.get(7).size(); i++) {
            JsonObject s = account.serials.get(7).get(i).getAsJsonObject();
            if (s.get("id").getAsInt() == id) return s.get("default_time").getAsLong();
        }
        throw new AssertionError(id);
    }

    @Test
    public void extendListSetsTheDefaultSerial_purchaseStaysUnpaid() throws Exception {
        GameExtendActivity screen = driver.start(GameExtendActivity.class, new Intent().putExtra("gameid", 7));
        assertEquals("7", driver.server.lastRequest("api.php").params.get("gameid"));
        assertEquals("Map Pack", screen.getBind().currentSerial.nameText.getText().toString());
        assertEquals(2, screen.getBind().usedList.getAdapter().getItemCount());
        assertEquals(1, screen.getBind().noUsedList.getAdapter().getItemCount());
        AppDriver.screenshot(screen, new File("target/screens/GameExtendActivity.png"));

        // "使用中" on the current serial's row: it is already the default, nothing is sent
        int before = driver.server.requests.size();
        tap(screen.getBind().usedList, "使用中");
        assertEquals(before, driver.server.requests.size());

        tap(screen.getWindow().getDecorView(), "使用"); // Skin Pack's row
        assertEquals("serial_def", driver.server.lastRequest("api.php").params.get("a"));
        assertTrue(defaultTime(5) > defaultTime(3));
        assertEquals("Skin Pack", screen.getBind().currentSerial.nameText.getText().toString());

        tap(screen.getBind().noUsedList, "立即购买");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("31", driver.server.lastRequest("api.php").params.get("chargepointid"));
        assertTrue(AppDriver.seen.toString(), AppDriver.seen.contains("金币不足"));
        assertEquals(1, screen.getBind().noUsedList.getAdapter().getItemCount());
    }

    private static android.webkit.WebView webView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void detailPageUsesAnOwnedSerial_buyStaysUnpaid_undeletableStays() throws Exception {
        String page = driver.server.baseUrl() + "static/help.html";
        account.serials.get(7).get(1).getAsJsonObject().addProperty("content", page);
        JsonObject kept = serial(9, "Old Mod", 0, -1, 0, 41);
        kept.addProperty("deletable", "0");
        account.serials.get(7).add(kept);
        GameExtendActivity list = driver.start(GameExtendActivity.class, new Intent().putExtra("gameid", 7));

        tap(list.getBind().usedList, "Skin Pack"); // an owned serial: its page in the web view, close and use
        GameExtendDetailActivity detail = (GameExtendDetailActivity) driver.top();
        assertEquals(page, shadowOf(webView(detail.getWindow().getDecorView())).getLastLoadedUrl());
        assertTrue(AppDriver.texts(detail).contains("Skin Pack"));
        AppDriver.screenshot(detail, new File("target/screens/GameExtendDetailActivity.png"));
        tap(detail.getWindow().getDecorView(), "使用");
        assertTrue(detail.isFinishing());
        assertTrue(defaultTime(5) > defaultTime(3));

        tap(list.getBind().noUsedList, "Story DLC"); // on sale: its price, buying asks first and stays unpaid
        detail = (GameExtendDetailActivity) driver.top();
        assertTrue(AppDriver.texts(detail).toString(), AppDriver.texts(detail).contains("合计:60"));
        tap(detail.getWindow().getDecorView(), "立即购买");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("31", driver.server.lastRequest("api.php").params.get("chargepointid"));
        assertTrue(AppDriver.seen.contains("金币不足"));
        assertTrue(!detail.isFinishing());

        detail.finish();
        tap(list.getBind().usedList, "Old Mod"); // kept unsold and not deletable: deleting is refused
        detail = (GameExtendDetailActivity) driver.top();
        tap(detail.getWindow().getDecorView(), "删除");
        assertTrue(AppDriver.seen.contains("该扩展内容不能删除"));
        assertEquals(4, account.serials.get(7).size());
    }

    @Test
    public void exclusiveListGroupsTheSerials_buyAllAsksFirstAndStaysUnpaid() throws Exception {
        JsonArray serials = account.serials.get(7);
        serials.get(2).getAsJsonObject().getAsJsonObject("chargepoint").addProperty("rmb", 6);
        serials.get(2).getAsJsonObject().getAsJsonObject("chargepoint").addProperty("origin_gold", 10);
        serials.get(2).getAsJsonObject().getAsJsonObject("chargepoint").addProperty("gold", 6);
        JsonObject boss = serial(10, "Boss Rush", 0, -1, 1, 32);
        boss.getAsJsonObject("chargepoint").addProperty("rmb", 12);
        boss.getAsJsonObject("chargepoint").addProperty("origin_gold", 12);
        boss.getAsJsonObject("chargepoint").addProperty("gold", 12);
        serials.add(boss);
        JsonObject kept = serial(9, "Old Mod", 0, -1, 0, 41); // unsold and kept: left out of this list
        kept.addProperty("deletable", "0");
        serials.add(kept);
        GameExcludesiveExtendActivity screen = driver.start(GameExcludesiveExtendActivity.class, new Intent().putExtra("gameid", 7));
        List<String> texts = AppDriver.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("已拥有", "Map Pack", "Skin Pack", "未拥有", "Story DLC", "Boss Rush", "合计:18", "22")));
        assertTrue(!texts.contains("Old Mod"));
        AppDriver.screenshot(screen, new File("target/screens/GameExcludesiveExtendActivity.png"));

        int before = driver.server.requests.size();
        tap(screen.getBind().bottomLayout, "立即购买");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"); // changed their mind: nothing is bought
        assertEquals(before, driver.server.requests.size());
        tap(screen.getBind().bottomLayout, "立即购买");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("31,32", driver.server.lastRequest("api.php").params.get("chargepointid"));
        assertTrue(AppDriver.seen.contains("金币不足"));
        assertTrue(AppDriver.texts(screen).contains("Boss Rush"));

        tap(screen.getBind().listView, "Boss Rush"); // a row opens its detail page
        assertEquals("Boss Rush", ((GameExtendDetailActivity) driver.top()).getBind().headerTitleText.getText().toString());
    }
}

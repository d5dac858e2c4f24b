package cn.tellanor.client.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import cn.tellanor.client.mobile.gamedetail.GameInfoActivity;
import cn.tellanor.client.mobile.gamelist.GameCollectionListActivity;
import cn.tellanor.client.mobile.gamesave.GameSaveActivity;
import cn.tellanor.client.mobile.home.MyRecenterGameActivity;
import cn.tellanor.client.mobile.login.QQLoginProxyActivity;
import cn.tellanor.client.mobile.my.CouponPackageInvalidActivity;
import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.http.InitApi;
import cn.tellanor.cloud.pc.common.bean.save.SerialBean;
import cn.tellanor.cloud.pc.http.LoginApi;
import cn.tellanor.models.common.bean.my.MyCouponPackageBean;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import standin.ApiServer;

/** The mobile screens that call the stand-in server (and the QQ sign-in page), signed in. */
@RunWith(RobolectricTestRunner.class)
public class MobileApiScreensTest {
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
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static JsonObject game(int id, String name) {
        JsonObject g = new JsonObject();
        g.addProperty("game_id", id);
        g.addProperty("game_name", name);
        g.addProperty("short_desc", name + " desc");
        return g;
    }

    @Test
    public void collectionListShowsTheCollectedGames() {
        account.collectedGames.add(game(11, "Collected One"));
        account.collectedGames.add(game(12, "Collected Two"));
        JsonObject point = new JsonObject(); // gold 30 of 50: the row's tag is the discount
        point.addProperty("gold", 30);
        point.addProperty("origin_gold", 50);
        JsonArray points = new JsonArray();
        points.add(point);
        account.collectedGames.get(0).getAsJsonObject().add("chargepoints", points);
        GameCollectionListActivity screen = driver.start(GameCollectionListActivity.class, null);
        assertEquals("1", driver.server.lastRequest("api.php").params.get("page"));
        List<String> texts = AppDriver.texts(screen);
        assertTrue(texts.toString(), texts.contains("Collected One") && texts.contains("Collected Two"));
        assertTrue(texts.toString(), texts.contains("6.0折"));
        driver.touchRow(screen, "Collected Two"); // a row opens its game
        assertEquals("12", driver.top().getIntent().getStringExtra("gameid"));
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof GameInfoActivity);
    }

    @Test
    public void recentGamesShowsThePlayedGames_retryAfterAFailure() {
        account.playedGames.add(game(21, "Played One"));
        account.playedGames.add(game(22, "Played Two"));
        MyRecenterGameActivity screen = driver.start(MyRecenterGameActivity.class, null);
        assertTrue(AppDriver.texts(screen).containsAll(List.of("Played One", "Played Two")));
        android.support.v7.widget.RecyclerView list = screen.getBind().gameList.getRecyclerView();
        assertEquals(list.getWidth(), list.getChildAt(1).getWidth()); // rows without a picture span the list
        assertEquals(View.GONE, screen.getBind().retryView.getVisibility());
        driver.touchRow(screen, "Played One"); // a row opens its game
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof GameInfoActivity);
        assertEquals("21", driver.top().getIntent().getStringExtra("gameid"));
        driver.top().finish();

        driver.server.stop(); // the next load fails: the retry link shows
        screen.loadGameList();
        driver.settle();
        assertEquals(View.VISIBLE, screen.getBind().retryView.getVisibility());
    }

    @Test
    public void invalidCouponsListsOnlyTheExpiredOnes() {
        JsonObject expired = new JsonObject(), valid = new JsonObject();
        expired.addProperty("id", "c1");
        expired.addProperty("end_time", String.valueOf(System.currentTimeMillis() / 1000 - 60));
        valid.addProperty("id", "c2");
        valid.addProperty("end_time", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        expired.addProperty("title", "满10减2");
        expired.addProperty("desc", "充值可用");
        expired.addProperty("time_str", "2024.01.01-2024.02.01");
        valid.addProperty("title", "九折券");
        account.coupons.add(expired);
        account.coupons.add(valid);
        CouponPackageInvalidActivity screen = driver.start(CouponPackageInvalidActivity.class, null);
        List<?> rows = ((SimpleAdapterHelper.IAdapter) field(screen, "adapter")).getData();
        assertEquals(1, rows.size());
        assertEquals("c1", ((MyCouponPackageBean.ResultBean.ItemBean) rows.get(0)).getId());
        List<String> texts = AppDriver.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("满10减2", "充值可用", "2024.01.01-2024.02.01")));
        assertFalse(texts.contains("九折券"));
    }

    @Test
    public void gameSaveLoadsTheGamesSerials_reloadsOnTheRefreshBroadcast() {
        JsonArray serials = new JsonArray();
        for (int id : new int[]{3, 5}) {
            JsonObject s = new JsonObject();
            s.addProperty("id", id);
            s.addProperty("game_id", 7);
            s.addProperty("name", "Serial " + id);
            JsonArray saves = new JsonArray();
            JsonObject save = new JsonObject();
            save.addProperty("id", id * 10);
            save.addProperty("desc", "Save of " + id);
            save.addProperty("upload_time", 1700000000L);
            saves.add(save);
            s.add("gamesaveinfo", saves);
            serials.add(s);
        }
        account.serials.put(7, serials);
        GameSaveActivity screen = driver.start(GameSaveActivity.class,
                new Intent().putExtra("gameid", 7).putExtra("serial_id", 5));
        assertEquals("7", driver.server.lastRequest("api.php").params.get("gameid"));
        assertEquals(2, ((List<?>) field(screen, "serialList")).size());
        assertEquals(5, ((SerialBean) field(screen, "serialBean")).getId());
        List<String> texts = AppDriver.texts(screen); // both serials, the saves of the named one only
        assertTrue(texts.toString(), texts.containsAll(List.of("Serial 3", "Serial 5")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("Save of 5  2023/11/1")));
        assertFalse(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("Save of 3")));

        int before = driver.server.requests.size();
        LocalBroadcastManager.getInstance(screen).sendBroadcast(new Intent("6"));
        driver.settle();
        assertFalse(driver.server.requests.subList(before, driver.server.requests.size()).isEmpty());
    }

    @Test
    public void qqSignInClosesWithATipWithoutQQ_andFailsWithIt() {
        QQLoginProxyActivity page = driver.start(QQLoginProxyActivity.class, null);
        assertEquals(page.getString(R.string.qq_not_install_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(driver.app().getPackageManager()).installPackage(qq);
        int before = driver.server.requests.size();
        assertTrue(driver.start(QQLoginProxyActivity.class, null).isFinishing());
        assertEquals(before, driver.server.requests.size());
    }
}

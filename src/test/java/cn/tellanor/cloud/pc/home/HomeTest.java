package cn.tellanor.cloud.pc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.MainActivity;
import cn.tellanor.cloud.pc.http.InitApi;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.detail.PCDetailActivity;
import cn.tellanor.cloud.pc.feedBack.FeedBackActivity;
import cn.tellanor.cloud.pc.setting.SettingActivity;
import cn.tellanor.cloud.pc.webView.WebViewActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class HomeTest {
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

    private long count(String path, String key, String value) {
        return driver.server.requests.stream().filter(r -> r.path.endsWith(path)
                && (key == null || value.equals(r.params.get(key)))).count();
    }

    /** A finger on the middle of the item with this title; returns the screen it asked for. */
    private Intent tap(Activity a, String title) {
        View text = find(a.getWindow().getDecorView(), title);
        AppDriver.touch((View) text.getParent().getParent());
        return shadowOf(driver.app()).getNextStartedActivity();
    }

    /** A tap on the tab with this name, then the frames that draw the pager sliding to its page. */
    private void showTab(Activity a, String name) {
        driver.clickText(a, name);
        View root = a.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            root.draw(new Canvas(frame));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 50, 0));
        for (int y = 100; y <= 900; y += 100) v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, 900, 0));
    }

    /** Flings every tab's list to its last row, as a user scrolls to the end of the list. */
    private void scrollToEnd(Activity a) {
        ViewGroup pager = a.findViewById(R.id.v_pager);
        for (View v : all(pager)) {
            if (v instanceof RecyclerView) ((RecyclerView) v).smoothScrollToPosition(((RecyclerView) v).getAdapter().getItemCount() - 1);
        }
        driver.advance(2000);
    }

    private static List<View> all(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The main screen as the login chain opens it: the Home tab first. */
    private MainActivity main() {
        return driver.start(MainActivity.class, new Intent().putExtra("action", MainActivity.ACTION_SHOW_HOME_TAB));
    }

    @Test
    public void homeTabShowsBannerTabsAndItemsRefreshesAndPagesEnd() {
        MainActivity home = main();
        assertTrue(AppDriver.texts(home).containsAll(List.of("云电脑", "服务", "标准云电脑", "使用帮助")));
        assertEquals(View.VISIBLE, home.findViewById(R.id.mz_banner).getVisibility());
        assertEquals(1, count("Banner/GetItem", "tab_id", "1"));

        assertTrue(driver.clickText(home, "服务"));
        assertEquals(1, ((ViewPager) home.findViewById(R.id.v_pager)).getCurrentItem());
        assertTrue(AppDriver.texts(home).contains("充值中心"));

        long banners = count("Banner/GetBanner", null, null);
        pullDown(home.findViewById(R.id.refresh_layout));
        driver.advance(2000);
        assertEquals(banners + 1, count("Banner/GetBanner", null, null));

        // Scrolled to the end, both lists stop at their first page: nothing asks for a second one.
        scrollToEnd(home);
        assertTrue(AppDriver.texts(home).contains("用户协议"));
        assertEquals(0, count("Banner/GetItem", "page", "2"));
    }

    @Test
    public void tappingAnItemOpensTheScreenItsActionNames() {
        MainActivity home = main();
        Intent detail = tap(home, "高配云电脑");
        assertEquals(PCDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("id", -1));
        assertTrue(tap(home, "使用帮助").getStringExtra("params_url").startsWith(driver.server.baseUrl() + "static/help.html"));

        showTab(home, "服务");
        assertTrue(tap(home, "充值中心").getStringExtra("params_url").startsWith(driver.server.baseUrl() + "static/recharge.html"));
        assertEquals(FeedBackActivity.class.getName(), tap(home, "意见反馈").getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), tap(home, "设置").getComponent().getClassName());
        scrollToEnd(home);
        Intent agreement = tap(home, "用户协议");
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("params_url").startsWith(driver.server.baseUrl() + "static/protocol.html"));
    }
}

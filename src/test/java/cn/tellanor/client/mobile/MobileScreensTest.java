package cn.tellanor.client.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.ApiServer;

import android.support.v4.app.Fragment;

import cn.tellanor.client.mobile.home.HomeTabActivity;
import cn.tellanor.client.mobile.setting.DemoViewRotateActivity;
import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.common.HostSettings;
import cn.tellanor.cloud.pc.feedBack.FeedBackActivity;
import cn.tellanor.cloud.pc.home.HomeTabFragment;

@RunWith(RobolectricTestRunner.class)
public class MobileScreensTest {

    static boolean showsText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (showsText(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void demoScreenOpensUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DemoViewRotateActivity.class);
        DemoViewRotateActivity activity = Robolectric.buildActivity(DemoViewRotateActivity.class, intent).setup().get();
        assertTrue(showsText(activity.getWindow().getDecorView(), "测试Demo"));
    }

    @Test
    @Config(application = TellanorApplication.class, qualifiers = "w411dp-h891dp-xxhdpi")
    public void homeTabScreenHostsTheTabItNames_aTouchOnAnItemOpensItsScreen() throws Exception {
        ApiServer server = new ApiServer().start();
        HostSettings.setHost(server.baseUrl());
        try {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeTabActivity.class)
                .putExtra("title", "精选").putExtra("tab_id", "2");
        HomeTabActivity activity = Robolectric.buildActivity(HomeTabActivity.class, intent).setup().get();
        Fragment tab = activity.getSupportFragmentManager().findFragmentById(R.id.fl_root);
        assertTrue(tab instanceof HomeTabFragment);
        assertEquals("2", tab.getArguments().getString("tabId"));
        assertTrue(showsText(activity.getWindow().getDecorView(), "精选"));
        for (int i = 0; i < 50 && !showsText(activity.getWindow().getDecorView(), "意见反馈"); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("2", server.lastRequest("Banner/GetItem").params.get("tab_id"));
        View row = find(activity.getWindow().getDecorView(), "意见反馈");
        AppDriver.touch((View) row.getParent().getParent()); // a finger on the middle of the item
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}

package cn.tellanor.cloud.pc.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.R;
import standin.shadows.ShadowGlsConnect;

/** PC detail -> choose config -> speed test -> balance check, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PCStartTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.server.addAccount("13800138000", "123456");
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** Opens the detail of a PC and taps start, as the user does. */
    private Activity detailAndStart(int id) {
        Activity a = driver.start(PCDetailActivity.class, new Intent().putExtra("id", id));
        assertTrue(AppDriver.texts(a).toString(), AppDriver.texts(a).contains(id == 1 ? "标准云电脑" : "高配云电脑"));
        driver.clickText(a, "启动电脑");
        return driver.top();
    }

    @Test
    public void startTestsSpeedThenBalanceCheckOpensRecharge() {
        PcScreens.login(driver, "13800138000", "123456");
        Activity config = detailAndStart(2);
        assertTrue(config instanceof PCChooseConfigActivity);
        PcScreens.item(config, 1).findViewById(R.id.item).performClick();
        driver.settle();
        PcScreens.tap(driver, PcScreens.dialog().getWindow().getDecorView(), "确定"); // not on Wi-Fi: go on
        PcScreens.waitForDialog(driver, "余额不足，请先充值");
        assertEquals("[101, 102]", reported().toString()); // both regions of the tier tested and reported
        assertEquals("[提示, 余额不足，请先充值, 确定, 取消]", PcScreens.texts(PcScreens.dialog().getWindow().getDecorView()).toString());
        assertTrue(!ShadowGlsConnect.calls.contains("JoinQueue"));
        PcScreens.tap(driver, PcScreens.dialog().getWindow().getDecorView(), "确定");
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof cn.tellanor.cloud.pc.webView.WebViewActivity);
    }

    private java.util.List<Integer> reported() {
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        for (standin.ApiServer.Request r : driver.server.requests) {
            if (!r.path.endsWith("Subject/Report")) continue;
            for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(r.params.get("str")).getAsJsonArray())
                ids.add(e.getAsJsonObject().get("pc_region_id").getAsInt());
        }
        return ids;
    }

    @Test
    public void guestWithoutBoundPhoneIsSentToBind() {
        PcScreens.login(driver, null, null);
        Activity next = detailAndStart(1);
        assertTrue(String.valueOf(next), next instanceof cn.tellanor.cloud.pc.login.LoginNewActivity);
        assertTrue(!ShadowGlsConnect.calls.contains("JoinQueue"));
    }
}

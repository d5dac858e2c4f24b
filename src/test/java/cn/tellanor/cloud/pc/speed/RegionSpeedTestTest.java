package cn.tellanor.cloud.pc.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.bean.detail.PCDetailRegion;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.pc.http.http.okhttp.utils.GsonUtil;
import cn.tellanor.cloud.pc.common.util.SpeedUtil;
import cn.tellanor.cloud.pc.detail.PcScreens;
import cn.tellanor.cloud.pc.speed.view.PCRegionSpeedTestActivity;
import standin.ApiServer;

/** The region speed-test screen: region list, test all, the best region kept per tier; an empty list. */
@RunWith(RobolectricTestRunner.class)
public class RegionSpeedTestTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.server.addAccount("13800138000", "123456");
        PcScreens.login(driver, "13800138000", "123456");
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void testAllReportsAndKeepsTheBestRegionPerTier() {
        Activity a = driver.start(PCRegionSpeedTestActivity.class, null);
        assertTrue(AppDriver.texts(a).containsAll(java.util.Arrays.asList("基础配置", "高级配置")));
        driver.clickText(a, a.getString(cn.tellanor.cloud.pc.R.string.region_speed_test_all));
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end
                && android.text.TextUtils.isEmpty(GeneralUtils.getManuleChooseRegionPriceItem(a, 12)); ) driver.advance(200);
        Map<Integer, float[]> last = new java.util.TreeMap<>(); // region id -> kbps, ping, as last reported
        for (ApiServer.Request r : driver.server.requests)
            if (r.path.endsWith("Subject/Report"))
                for (JsonElement e : JsonParser.parseString(r.params.get("str")).getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    last.put(o.get("pc_region_id").getAsInt(), new float[]{o.get("kbps").getAsFloat(), o.get("ping").getAsFloat()});
                }
        assertEquals("[101, 102]", last.keySet().toString());
        int best = 101;
        if (SpeedUtil.calcWeight(last.get(102)[0], last.get(102)[1]) > SpeedUtil.calcWeight(last.get(101)[0], last.get(101)[1])) best = 102;
        for (int tier : new int[]{11, 12}) {
            PCDetailRegion.RegionBean kept = GsonUtil.getInstance().toClass(GeneralUtils.getManuleChooseRegionPriceItem(a, tier), PCDetailRegion.RegionBean.class);
            assertEquals(best, kept.getId());
        }
    }

    @Test
    public void emptyRegionListShowsEmptyAndTestAllSaysNoRegion() {
        driver.server.emptyRegionList = true;
        Activity a = driver.start(PCRegionSpeedTestActivity.class, null);
        assertTrue(AppDriver.texts(a).contains("暂无数据"));
        PcScreens.findText(a.getWindow().getDecorView(), a.getString(cn.tellanor.cloud.pc.R.string.region_speed_test_all)).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(AppDriver.texts(a).contains("暂无可用区域"));
        assertTrue(driver.server.requests.stream().noneMatch(r -> r.path.endsWith("Subject/Report")));
    }
}

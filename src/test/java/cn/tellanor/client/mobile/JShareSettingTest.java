package cn.tellanor.client.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.tellanor.client.mobile.jshare.JShareSettingActivity;
import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.models.common.util.SettingEnum;

/** A game's share settings: a choice from a list is kept for that game only and shown back on the settings page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JShareSettingTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void aChoiceIsKeptForThatGameAndShownBack() throws Exception {
        JShareSettingActivity a = driver.start(JShareSettingActivity.class,
                new Intent().putExtra("gameid", 7).putExtra("endTime", "2027-01-01"));
        assertTrue(AppDriver.texts(a).contains("有效期至 2027-01-01"));
        assertTrue(AppDriver.texts(a).contains("分辨率：超清 900P"));

        driver.clickText(a, "分辨率：超清 900P");
        assertTrue(AppDriver.texts(a).contains("流畅 480P"));
        assertFalse(AppDriver.texts(a).contains("有效期至 2027-01-01")); // the list covers the settings page
        AppDriver.screenshot(a, new File("target/screens/JShareSettingActivity.png"));
        driver.clickText(a, "标清 576P");
        assertEquals(SettingEnum.DisPlaySize.SIZE_576, GeneralUtils.GetJsharerDisplaySize(a, 7));
        assertTrue(AppDriver.texts(a).contains("分辨率：标清 576P"));

        driver.clickText(a, "解码方式：自动");
        driver.clickText(a, "软解");
        assertEquals(SettingEnum.VideoDecode.FFMPEG, GeneralUtils.GetJsharerDecode(a, 7));
        assertTrue(AppDriver.texts(a).contains("解码方式：软解"));
        assertEquals(SettingEnum.DisPlaySize.SIZE_900, GeneralUtils.GetJsharerDisplaySize(a, 8)); // another game's stays
    }
}

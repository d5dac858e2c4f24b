package cn.tellanor.cloud.pc.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.MainActivity;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.SharedPreferenceUtils;
import cn.tellanor.cloud.pc.databinding.FragmentSettingBinding;
import cn.tellanor.cloud.pc.http.InitApi;
import cn.tellanor.cloud.pc.http.LoginApi;
import cn.tellanor.models.common.util.ToolsUtils;

/** The settings screen and its option lists, signed in; the values they store are the ones the screens read back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SettingJobsTest {
    private AppDriver driver;
    private SettingActivity settings;
    private FragmentSettingBinding bind;

    @Before
    public void signIn() throws Exception {
        driver = new AppDriver();
        driver.server.addAccount("13800138000", "123456");
        InitApi.getInstance().requestBaseApi(null); // as the splash screen does
        driver.settle();
        LoginApi.getInstance().login("13800138000", "123456", null);
        driver.settle();
    }

    /** From the launcher's main screen: the My tab, then a finger on its 设置 row. */
    private void open() {
        MainActivity main = driver.start(MainActivity.class, null);
        assertTrue(driver.touchRow(main, "我的"));
        assertTrue(driver.touchRow(main, "设置"));
        settings = (SettingActivity) driver.top();
        bind = settings.findFragment(SettingFragment.class).getBind();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void settings_debugItemsHidden_switchesAndListsStoreTheirChoice() {
        open();
        assertEquals(View.GONE, bind.settingitemTest.getVisibility());
        assertEquals(View.GONE, bind.settingitemDebug.getVisibility());
        assertTrue(GeneralUtils.isAutoChooseRegion(settings));
        assertTrue(AppDriver.texts(settings).contains("自动选择"));
        bind.settingitemAutoChooseRegion.performClick();
        driver.settle();
        assertFalse(GeneralUtils.isAutoChooseRegion(settings));
        assertTrue(AppDriver.texts(settings).contains("手动选择"));
        assertTrue(bind.settingitemRegion.isEnabled());
        bind.settingitemAutoSpeed.performClick();
        assertFalse(GeneralUtils.isAutoDown(settings));

        bind.settingitemTimmerOff.performClick();
        driver.settle();
        assertTrue(AppDriver.texts(settings).contains("10分钟（默认）"));
        clickRow("60分钟");
        assertEquals(3, GeneralUtils.getTimmerOff(settings));
        settings.onBackPressed();
        driver.settle();
        assertTrue(AppDriver.texts(settings).contains("60分钟"));

        bind.settingitemVideoQuality.performClick();
        driver.settle();
        clickRow("流畅 480P");
        assertEquals(2, SharedPreferenceUtils.get(settings, "CONFIG_SET_DISPLAY_SIZE", 0));
        settings.onBackPressed();
        driver.settle();
        assertTrue(AppDriver.texts(settings).contains("流畅 480P"));
    }

    @Test
    public void clearCache_showsTheSizeThenEmptiesTheCacheFolders() throws Exception {
        File cached = new File(driver.app().getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024]);
        }
        assertEquals(3 * 1024, ToolsUtils.getTotalCacheSize(driver.app()));
        assertEquals("3.00KB", ToolsUtils.getFormatSize(3 * 1024));
        assertEquals("1.50MB", ToolsUtils.getFormatSize(1536 * 1024));
        open(); // the main screen on the way caches its own files beside this one
        String size = ToolsUtils.getFormatSize(ToolsUtils.getTotalCacheSize(settings));
        assertTrue(AppDriver.texts(settings).contains(size));

        bind.settingitemClear.performClick();
        for (int i = 0; i < 50 && !AppDriver.seen.contains("已清除缓存：" + size); i++) driver.advance(100); // clears off the main thread
        assertTrue(AppDriver.seen.contains("已清除缓存：" + size));
        assertFalse(cached.exists());
        assertEquals(0, ToolsUtils.getTotalCacheSize(settings));
        assertFalse(AppDriver.texts(settings).contains(size));
    }

    private void clickRow(String text) {
        View v = find(settings.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        driver.settle();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}

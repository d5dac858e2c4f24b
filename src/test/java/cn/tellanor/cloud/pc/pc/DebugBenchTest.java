package cn.tellanor.cloud.pc.pc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.detail.PcScreens;
import cn.tellanor.cloud.pc.magicSetting.MagicSettingsActivity;
import cn.tellanor.cloud.pc.setting.SettingActivity;
import cn.tellanor.cloud.pc.setting.SettingFragment;

/** The debug bench: the hidden settings' debug switch shows its Settings item, which opens the bench, its dialogs and the keyboard demo. */
@RunWith(RobolectricTestRunner.class)
public class DebugBenchTest {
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
    public void debugSwitchShowsTheBench_whichOpensTheConfigDialogKeyboardsAndTheKeyboardDemo() {
        MagicSettingsActivity magic = driver.start(MagicSettingsActivity.class, null);
        PreferenceFragment prefs = (PreferenceFragment) magic.getFragmentManager().findFragmentById(android.R.id.content);
        Preference debug = prefs.findPreference(magic.getString(R.string.perf_key_debug_switch));
        ReflectionHelpers.callInstanceMethod(debug, "performClick", ClassParameter.from(PreferenceScreen.class, prefs.getPreferenceScreen()));
        assertTrue(Constant.isDebug);
        magic.finish();

        SettingActivity settings = driver.start(SettingActivity.class, null);
        View item = settings.findFragment(SettingFragment.class).getBind().settingitemTest;
        assertEquals(View.VISIBLE, item.getVisibility());
        item.performClick();
        driver.settle();
        PCRunningActivity bench = (PCRunningActivity) driver.top();

        driver.clickText(bench, "配置");
        driver.settle();
        boolean shown = false;
        for (Fragment f : bench.getSupportFragmentManager().getFragments()) shown |= f instanceof DialogConfigFragment;
        assertTrue(shown);

        int before = driver.server.requests.size();
        bench.findViewById(R.id.btn_test_keyboard).performClick();
        driver.settle();
        assertTrue(driver.server.requests.subList(before, driver.server.requests.size()).stream().anyMatch(r -> r.path.endsWith("Subject/Keyboard")));

        bench.findViewById(R.id.btn_test_ime).performClick(); // the keyboard demo: its keys type their codes
        driver.settle();
        PCKeyboardViewDemoActivity demo = (PCKeyboardViewDemoActivity) driver.top();
        demo.findViewById(R.id.edit_text).performClick();
        assertEquals(View.VISIBLE, demo.findViewById(R.id.keyboard).getVisibility());
        driver.clickText(demo, "7");
        driver.clickText(demo, "0");
        assertEquals("70", ((EditText) demo.findViewById(R.id.dl_edit_text)).getText().toString());
    }
}

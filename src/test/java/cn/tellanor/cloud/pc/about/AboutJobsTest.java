package cn.tellanor.cloud.pc.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.databinding.FragmentAboutBinding;
import cn.tellanor.cloud.pc.init.UpdateDialog;
import cn.tellanor.cloud.pc.init.UpdatingDialog;
import cn.tellanor.cloud.pc.magicSetting.MagicSettingsActivity;

/** About: server info, the version check against About/Client_ver, the update download, the hidden settings. */
@RunWith(RobolectricTestRunner.class)
public class AboutJobsTest {
    private AppDriver driver;
    private int local;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        local = GeneralUtils.GetVersionCode(driver.app());
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private FragmentAboutBinding open(AboutActivity[] out) {
        out[0] = driver.start(AboutActivity.class, null);
        return ((AboutFragment) out[0].getSupportFragmentManager().findFragmentById(R.id.about_activity_root)).getBind();
    }

    @Test
    public void about_showsServerInfo_andOffersOnlyAStrictlyNewerVersion() {
        AboutActivity[] about = new AboutActivity[1];
        driver.server.setLatestClientVersion(local);
        open(about);
        String upToDate = about[0].getString(R.string.update_not_update) + " v1.0.1(101191012)"; // the manifest's version
        assertTrue(AppDriver.texts(about[0]).containsAll(java.util.Arrays.asList("support@localhost", "10000", upToDate)));

        driver.server.setLatestClientVersion(local + 1);
        open(about);
        assertTrue(AppDriver.texts(about[0]).contains("发现新版本：1." + (local + 1) + "(" + (local + 1) + ")"));
    }

    @Test
    public void update_forcedUpdateDownloadsTheFile_tenTapsOpenHiddenSettingsWithDebugOff() {
        AboutActivity[] about = new AboutActivity[1];
        FragmentAboutBinding bind = open(about);
        for (int i = 0; i < 10; i++) bind.aboutAppIcon.performClick();
        driver.settle();
        assertTrue(driver.top() instanceof MagicSettingsActivity);
        assertFalse(GeneralUtils.GetConfigByXml(driver.top(), "SET_XML_NAME", driver.top().getString(R.string.perf_key_debug_switch), false));
        assertFalse(Constant.isDebug);
        driver.top().finish();
        driver.settle();

        driver.server.setLatestClientVersion(local + 1);
        driver.server.setForceUpdate(true);
        update(about[0], bind);
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdatingDialog);
        assertNotNull(driver.server.lastRequest("static/update.apk"));
        assertTrue(about[0].isFinishing());
    }

    @Test
    public void update_aNewerVersionAtTheSameUrlIsDownloadedAgain() {
        AboutActivity[] about = new AboutActivity[1];
        driver.server.setForceUpdate(true);
        driver.server.setLatestClientVersion(local + 1);
        FragmentAboutBinding bind = open(about);
        update(about[0], bind);
        Object first = driver.server.lastRequest("static/update.apk");
        assertTrue(about[0].isFinishing());

        driver.server.setLatestClientVersion(local + 2); // a new file, same url and length
        bind = open(about);
        update(about[0], bind);
        assertTrue(about[0].isFinishing());
        assertNotSame("the file kept from the version before was installed", first, driver.server.lastRequest("static/update.apk"));
    }

    private void update(AboutActivity about, FragmentAboutBinding bind) {
        bind.aboutCurrentVersionItem.performClick();
        driver.settle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof UpdateDialog);
        assertTrue(texts(offer).contains("修复已知问题，提升连接稳定性"));
        offer.findViewById(R.id.ok_btn).performClick();
        driver.settle();
        if (!(ShadowDialog.getLatestDialog() instanceof UpdatingDialog)) { // not on Wi-Fi: confirm first
            click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), about.getString(R.string.ok));
            driver.settle();
        }
    }

    private static java.util.List<String> texts(Dialog d) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(d.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, java.util.List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static boolean click(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.hasOnClickListeners()) return v.performClick();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}

package cn.tellanor.client.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.tellanor.client.mobile.virtualgamepad.VirtualPadEditActivity;
import cn.tellanor.client.mobile.virtualgamepad.VirtualPadListActivity;
import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.http.InitApi;
import cn.tellanor.cloud.pc.http.LoginApi;
import cn.tellanor.cloud.pc.widget.TellanorEditText;
import cn.tellanor.gamecontrol.bean.CustomVirtualConfig;
import standin.ApiServer;

/** The custom pad list (synced with the stand-in server) and the pad editor it opens, signed in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VirtualPadScreensTest {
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
        // the server's default pad: the program's own built-in layout
        JsonObject pad = driver.server.defaultHandleSetting.getAsJsonArray("data").get(0).getAsJsonObject().entrySet().iterator().next().getValue().getAsJsonObject();
        JsonObject padWithoutA = pad.deepCopy();
        JsonArray items = padWithoutA.getAsJsonArray("items");
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getAsJsonObject().get("name").getAsString().equals("a")) items.remove(i);
        }
        account.handleSetting = settings("Pad A", pad, "Pad B", padWithoutA);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private static JsonObject settings(Object... namesAndPads) {
        JsonArray data = new JsonArray();
        for (int i = 0; i < namesAndPads.length; i += 2) {
            JsonObject entry = new JsonObject();
            entry.add((String) namesAndPads[i], (JsonElement) namesAndPads[i + 1]);
            data.add(entry);
        }
        JsonObject s = new JsonObject();
        s.add("data", data);
        return s;
    }

    /** The names of the pads the server keeps for the account, and each pad's key count. */
    private List<String> serverPads() {
        List<String> out = new ArrayList<>();
        for (JsonElement e : account.handleSetting.getAsJsonArray("data")) {
            for (String name : e.getAsJsonObject().keySet()) {
                out.add(name + ":" + e.getAsJsonObject().getAsJsonObject(name).getAsJsonArray("items").size());
            }
        }
        return out;
    }

    private void tap(View v) {
        assertTrue(v.isShown());
        v.performClick();
        driver.settle();
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listShowsThePads_addsOneUnderANewName_deletesOne() throws Exception {
        VirtualPadListActivity list = driver.start(VirtualPadListActivity.class, null);
        List<String> texts = AppDriver.texts(list);
        assertTrue(texts.toString(), texts.contains("Pad A") && texts.contains("Pad B"));
        AppDriver.screenshot(list, new File("target/screens/VirtualPadListActivity.png"));

        // the title bar's add button: a name already taken is refused and nothing is sent
        assertTrue(driver.touchRow(list, "新建"));
        Dialog create = dialog();
        ((TellanorEditText) create.findViewById(R.id.virtual_pad_name_etx)).setText("Pad A");
        int before = driver.server.requests.size();
        tap(create.findViewById(R.id.mid_btn));
        assertTrue(create.isShowing());
        assertEquals(before, driver.server.requests.size());
        ((TellanorEditText) create.findViewById(R.id.virtual_pad_name_etx)).setText("Pad C");
        tap(create.findViewById(R.id.mid_btn));
        assertFalse(create.isShowing());
        assertEquals("[Pad A:14, Pad B:13, Pad C:14]", serverPads().toString());
        assertTrue(AppDriver.texts(list).contains("Pad C"));

        // Pad B's options: delete, confirmed
        driver.clickText(list, "Pad B");
        tap(dialog().findViewById(R.id.item3));
        tap(dialog().findViewById(R.id.item1));
        assertEquals("[Pad A:14, Pad C:14]", serverPads().toString());
        texts = AppDriver.texts(list);
        assertFalse(texts.toString(), texts.contains("Pad B"));
    }

    @Test
    @Config(qualifiers = "land") // the editor's manifest entry asks for landscape
    public void editorAddsAMissingKeyBackAndTheListUploadsIt() throws Exception {
        VirtualPadListActivity list = driver.start(VirtualPadListActivity.class, null);
        driver.clickText(list, "Pad B");
        tap(dialog().findViewById(R.id.item1)); // edit
        Intent asked = shadowOf(list).getNextStartedActivityForResult().intent;
        Activity top = driver.top();
        assertTrue(String.valueOf(top), top instanceof VirtualPadEditActivity);
        VirtualPadEditActivity editor = (VirtualPadEditActivity) top;

        // back with the pad loaded asks first; its cancel keeps the editor open
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        driver.settle();
        tap(dialog().findViewById(R.id.ok_btn)); // the prompt's first button, 取消
        assertFalse(editor.isFinishing());
        AppDriver.screenshot(editor, new File("target/screens/VirtualPadEditActivity.png"));

        // the menu's key list: the missing A key comes back from the default pad
        tap(editor.findViewById(R.id.switch_btn));
        tap(dialog().findViewById(R.id.virtual_recovery_layout));
        Dialog keys = dialog();
        tap(keys.findViewById(R.id.a_layout));
        AppDriver.touch(keys.findViewById(R.id.close_icon)); // on its word
        assertFalse(keys.isShowing());
        // the menu's save, then save in place
        tap(editor.findViewById(R.id.switch_btn));
        tap(dialog().findViewById(R.id.virtual_pad_save_layout));
        tap(dialog().findViewById(R.id.cancel_btn)); // the prompt's second button, 保存
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        shadowOf(list).receiveResult(asked, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        driver.settle();
        assertEquals("[Pad A:14, Pad B:14]", serverPads().toString());
    }
}

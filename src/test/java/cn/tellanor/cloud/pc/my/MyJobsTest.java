package cn.tellanor.cloud.pc.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.MainActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.http.InitApi;
import cn.tellanor.cloud.pc.http.LoginApi;
import standin.ApiServer;

/** Profile editing and the message screens, against the stand-in server, signed in as the app signs in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MyJobsTest {
    private AppDriver driver;
    private ApiServer.Account account;

    @Before
    public void signIn() throws Exception {
        driver = new AppDriver();
        account = driver.server.addAccount("13800138000", "123456");
        account.birthday = "1996-6-15";
        account.gender = 1;
        InitApi.getInstance().requestBaseApi(null); // as the splash screen does
        driver.settle();
        LoginApi.getInstance().login("13800138000", "123456", null);
        driver.settle();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void editProfile_refusesEmptyNickname_thenKeepsNameMottoQqAndHeadImage() throws Exception {
        MyEditActivity edit = driver.start(MyEditActivity.class, null);
        assertEquals(account.nickname, edit.getBind().etName.getText().toString());
        edit.getBind().etName.setText("");
        edit.getBind().tvSave.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the message shows for a short while only
        assertTrue(AppDriver.texts(edit).contains("昵称不能为空"));
        driver.settle();
        assertNull(driver.server.lastRequest("/Modify"));
        assertFalse(edit.isFinishing());

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        File head = new File(edit.getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(head)) {
            out.write(jpeg.toByteArray());
        }
        edit.SavePath(head.getPath()); // what the camera or gallery picker hands back
        edit.getBind().etName.setText("云玩家");
        edit.getBind().etSign.setText("周末一起玩");
        edit.getBind().etQq.setText("123 456");
        edit.getBind().tvSave.performClick();
        driver.settle();

        assertEquals("云玩家", account.nickname);
        assertEquals("周末一起玩", account.motto);
        assertEquals("123456", account.qq);
        assertArrayEquals(jpeg.toByteArray(), driver.server.avatars.get(account.id));
        assertTrue(edit.isFinishing());
        assertEquals("云玩家", UserInfoUtils.getInstances(edit).GetUserinfo().getNickname());
    }

    @Test
    public void editProfile_cutsAPastedNicknameAtItsLimit() {
        MyEditActivity edit = driver.start(MyEditActivity.class, null);
        edit.getBind().etName.setText("");
        // 15 Chinese characters count 30 against the limit of 24, so 12 of them stay
        edit.getBind().etName.setText("一二三四五六七八九十甲乙丙丁戊");
        assertEquals("一二三四五六七八九十甲乙", edit.getBind().etName.getText().toString());
    }

    @Test
    public void messages_badgeAndListShowUnread_openingOneMarksItReadOnTheServer() {
        MainActivity main = driver.start(MainActivity.class, null);
        assertTrue(driver.touchRow(main, "我的"));
        TextView badge = main.findViewById(R.id.v_red);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        assertTrue(driver.touchRow(main, "我的消息"));
        MyMsgActivity categories = (MyMsgActivity) driver.top();
        assertTrue(AppDriver.texts(categories).contains(categories.getString(R.string.my_msg_notice_title)));
        clickRow(categories, categories.getString(R.string.my_msg_system_title));
        Activity list = driver.top();
        assertTrue(list instanceof MyMsgListActivity);
        assertTrue(AppDriver.texts(list).containsAll(java.util.Arrays.asList("欢迎使用云电脑", "系统维护通知", "新功能上线")));
        assertEquals(View.VISIBLE, rowOf(list, "系统维护通知").findViewById(R.id.v_red).getVisibility());

        clickRow(list, "系统维护通知");
        Activity detail = driver.top();
        assertTrue(detail instanceof MyMsgDetailActivity);
        assertTrue(AppDriver.texts(detail).contains("本周六凌晨进行系统维护，届时服务暂停。"));
        assertEquals(Boolean.TRUE, account.readMessages.get("2"));
        assertFalse(account.readMessages.containsKey("1"));
        AppDriver.touch(detail.findViewById(R.id.back_icon)); // the title bar's back control
        driver.settle();
        assertEquals(View.GONE, rowOf(list, "系统维护通知").findViewById(R.id.v_red).getVisibility());
        assertEquals(View.VISIBLE, rowOf(list, "欢迎使用云电脑").findViewById(R.id.v_red).getVisibility());

        list.finish();
        categories.finish();
        driver.activities.stream().filter(c -> c.get() == main).findFirst().get().pause().resume(); // back on the My tab, which counts again
        driver.settle();
        assertEquals("2", badge.getText().toString());
    }

    private void clickRow(Activity activity, String text) {
        assertTrue(driver.touchRow(activity, text));
    }

    private static View rowOf(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        while (v.findViewById(R.id.v_red) == null) v = (View) v.getParent();
        return v;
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
}

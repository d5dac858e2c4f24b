package cn.tellanor.client.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.tellanor.client.mobile.my.teenagermode.InputPwdActivity;
import cn.tellanor.client.mobile.my.teenagermode.TeenagerModeActivity;
import cn.tellanor.client.mobile.my.teenagermode.VerifyPhoneActivity;
import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bind.BindActivity;
import cn.tellanor.cloud.pc.http.InitApi;
import cn.tellanor.cloud.pc.http.LoginApi;
import cn.tellanor.cloud.pc.widget.keyboard.pwd.PwdEditText;
import standin.ApiServer;

/** Teenager mode: open and close it with a password, change the password, reset it by a code; no phone, no mode. */
@RunWith(RobolectricTestRunner.class)
public class TeenagerModeTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        InitApi.getInstance().requestBaseApi(null);
        driver.settle();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** Types a code into the password screen on top, then comes back to the screen below when that one closes. */
    private void type(String code) {
        ((PwdEditText) driver.top().findViewById(R.id.code_input)).setText(code);
        driver.settle();
        for (ActivityController<? extends Activity> c : driver.activities)
            if (c.get() == driver.top()) c.pause().resume();
        driver.settle();
    }

    private String state(Activity a) {
        return AppDriver.texts(a).contains(a.getString(R.string.teenager_mode_opened)) ? "on" : "off";
    }

    @Test
    public void openCloseChangeAndResetThePassword() {
        ApiServer.Account me = driver.server.addAccount("13800138000", "123456");
        LoginApi.getInstance().login("13800138000", "123456", null);
        driver.settle();
        TeenagerModeActivity teen = driver.start(TeenagerModeActivity.class, null);
        assertEquals("off", state(teen));
        assertEquals(View.GONE, teen.findViewById(R.id.forget_pwd_view).getVisibility());

        driver.clickText(teen, teen.getString(R.string.teenager_mode_btn_open));
        driver.settle();
        assertTrue(AppDriver.texts(driver.top()).contains(teen.getString(R.string.teenager_mode_pwd_set_pwd)));
        type("1234");
        assertEquals("on", state(teen));
        assertTrue(me.teenagerOpen);

        driver.clickText(teen, teen.getString(R.string.teenager_mode_btn_close));
        driver.settle();
        type("0000"); // wrong: refused, the boxes are cleared and the screen stays
        assertTrue(driver.top() instanceof InputPwdActivity);
        assertEquals("", ((PwdEditText) driver.top().findViewById(R.id.code_input)).getText().toString());
        type("1234");
        assertEquals("off", state(teen));
        assertFalse(me.teenagerOpen);
        assertEquals(View.VISIBLE, teen.findViewById(R.id.forget_pwd_view).getVisibility());

        driver.clickText(teen, teen.getString(R.string.teenager_mode_btn_open)); // opens again from the same screen
        driver.settle();
        type("1234");
        assertEquals("on", state(teen));
        assertTrue(me.teenagerOpen);

        teen.findViewById(R.id.forget_pwd_view).performClick(); // change: old password, then the new one
        driver.settle();
        assertTrue(AppDriver.texts(driver.top()).contains(teen.getString(R.string.teenager_mode_pwd_old_pwd)));
        type("1234");
        assertTrue(AppDriver.texts(driver.top()).contains(teen.getString(R.string.teenager_mode_pwd_set_pwd)));
        type("5678");
        assertEquals("5678", me.teenagerPwd);

        driver.clickText(teen, teen.getString(R.string.teenager_mode_btn_close)); // forgot: a code to the phone
        driver.settle();
        driver.top().findViewById(R.id.forget_pwd_view).performClick();
        driver.settle();
        assertTrue(driver.top() instanceof VerifyPhoneActivity);
        ((PwdEditText) driver.top().findViewById(R.id.edit_pwd)).setText(driver.server.codes.get("13800138000"));
        driver.settle();
        type("4321");
        assertEquals("4321", me.teenagerPwd);
        assertTrue(me.teenagerOpen);
        assertNull(driver.server.codes.get("13800138000"));
    }

    @Test
    public void withoutAPhoneTheSwitchSendsToBinding() {
        LoginApi.getInstance().loginWithGuest(null);
        driver.settle();
        TeenagerModeActivity teen = driver.start(TeenagerModeActivity.class, null);
        driver.clickText(teen, teen.getString(R.string.teenager_mode_btn_open));
        driver.settle();
        assertTrue(driver.top() instanceof BindActivity);
        assertTrue(driver.server.requests.stream().noneMatch(r -> "check_pwd".equals(r.params.get("a"))));
    }
}

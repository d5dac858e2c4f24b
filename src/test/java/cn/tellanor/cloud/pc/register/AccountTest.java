package cn.tellanor.cloud.pc.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.MainActivity;
import cn.tellanor.cloud.pc.bind.BindActivity;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.login.LoginActivity;
import cn.tellanor.cloud.pc.login.LoginNewActivity;
import cn.tellanor.cloud.pc.login.RegisterFragment;
import cn.tellanor.cloud.pc.register.view.ChangePwdAuthActivity;
import cn.tellanor.cloud.pc.register.view.FindPwdSetNewPwdFragment;
import cn.tellanor.cloud.pc.register.view.RegisterInputCodeFragment;
import cn.tellanor.cloud.pc.register.view.SetChangeNewPwdActivity;
import cn.tellanor.cloud.pc.setting.SettingActivity;
import cn.tellanor.cloud.pc.setting.SettingFragment;
import standin.ApiServer;

import static cn.tellanor.cloud.pc.login.LoginTest.enterCode;
import static cn.tellanor.cloud.pc.login.LoginTest.openLogin;
import static cn.tellanor.cloud.pc.login.LoginTest.passwordLogin;
import static cn.tellanor.cloud.pc.login.LoginTest.shown;

/** Account jobs through the screens: register, forgot password, change password, bind a phone to a guest. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        driver.server.addAccount("13800138000", "123456");
        driver.server.addAccount("13900139000", "abcdef");
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T fragment(Activity a, Class<T> cls) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + cls.getSimpleName() + " in " + a);
    }

    /** On the tab with RegisterFragment: types the phone and asks for a code. */
    private void requestCode(String phone) {
        RegisterFragment f = fragment(driver.top(), RegisterFragment.class);
        f.getBind().accountLayout.setText(phone);
        AppDriver.touch(f.getBind().registerBtn);
        driver.settle();
    }

    /** On RegisterInputCodeFragment: types the issued code and a password and confirms. */
    private void confirmCode(String phone, String pwd) {
        RegisterInputCodeFragment f = fragment(driver.top(), RegisterInputCodeFragment.class);
        f.getBind().codeLayout.setText(driver.server.codes.get(phone));
        f.getBind().pwdLayout.setText(pwd);
        AppDriver.touch(f.getBind().registerBtn);
        driver.settle();
    }

    @Test
    public void registerFromLoginScreenAndRefuseRegisteredOne() {
        LoginNewActivity a = openLogin(driver);
        a.getBind().accountLayout.setText("13700137000");
        a.getBind().pwdLayout.setText("qwerty1");
        AppDriver.touch(a.getBind().loginBtn);
        driver.settle();
        assertTrue(driver.touchRow(a, "该账号未注册，请先注册"));
        LoginActivity login = (LoginActivity) driver.top();
        requestCode("13800138000");
        assertTrue(shown(login), shown(login).contains("该账号已注册，请直接登录"));

        requestCode("13700137000");
        assertEquals("1", driver.server.lastRequest("Get_vcode").params.get("type"));
        confirmCode("13700137000", "qwerty1");
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof MainActivity);
        assertTrue(a.isFinishing()); // Back from the main screen leaves the app, not back to login
        assertEquals(ApiServer.md5("qwerty1"), driver.server.accountsByPhone.get("13700137000").pwdMd5);
        assertEquals("13700137000", UserInfoUtils.getInstances(driver.app()).GetUserinfo().getBind_phone());
    }

    @Test
    public void forgotPasswordSetsNewOneAndLogsIn() {
        LoginNewActivity a = openLogin(driver);
        a.getBind().accountLayout.setText("13900139000");
        a.getBind().loginFindpwdTv.performClick();
        driver.settle();
        assertEquals("3", driver.server.lastRequest("Get_vcode").params.get("type"));
        enterCode(driver, "13900139000");
        FindPwdSetNewPwdFragment f = fragment(driver.top(), FindPwdSetNewPwdFragment.class);
        f.getBind().pwdLayout.setText("newpass1");
        f.getBind().okBtn.performClick();
        driver.settle();
        assertEquals(ApiServer.md5("newpass1"), driver.server.accountsByPhone.get("13900139000").pwdMd5);
        assertEquals(ApiServer.md5("newpass1"), driver.server.lastRequest("Password_login").params.get("pwd"));
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof MainActivity);
    }

    @Test
    public void forgotPasswordLoginAnsweredAfterTheUserLeftStillOpensHome() throws Exception {
        LoginNewActivity a = openLogin(driver);
        a.getBind().accountLayout.setText("13900139000");
        a.getBind().loginFindpwdTv.performClick();
        driver.settle();
        enterCode(driver, "13900139000");
        Activity reset = driver.top();
        FindPwdSetNewPwdFragment f = fragment(reset, FindPwdSetNewPwdFragment.class);
        f.getBind().pwdLayout.setText("newpass1");
        f.getBind().okBtn.performClick();
        for (int i = 0; i < 1000 && driver.server.lastRequest("Password_login") == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        reset.finish(); // the user leaves while the new password logs in
        for (org.robolectric.android.controller.ActivityController<? extends Activity> c : driver.activities)
            if (c.get() == reset) c.pause().stop().destroy();
        driver.settle();
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof MainActivity);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void changePasswordFromSettings() {
        passwordLogin(driver, "13800138000", "123456");
        assertTrue(driver.touchRow(driver.top(), "我的")); // the main screen the login opened
        assertTrue(driver.touchRow(driver.top(), "设置"));
        SettingActivity s = (SettingActivity) driver.top();
        fragment(s, SettingFragment.class).getBind().changePwdItem.performClick();
        driver.settle();
        ((ChangePwdAuthActivity) driver.top()).getBind().btnVerify.performClick();
        driver.settle();
        assertEquals("6", driver.server.lastRequest("Get_vcode").params.get("type"));
        enterCode(driver, "13800138000");
        SetChangeNewPwdActivity set = (SetChangeNewPwdActivity) driver.top();
        set.getBind().pwd1Layout.setText("changed1");
        set.getBind().pwd2Layout.setText("changed2");
        set.getBind().btnChangePwd.performClick();
        driver.settle();
        assertTrue(shown(set), shown(set).contains("两次"));
        set.getBind().pwd2Layout.setText("changed1");
        set.getBind().btnChangePwd.performClick();
        driver.settle();
        assertTrue(set.isFinishing());
        assertEquals(ApiServer.md5("changed1"), driver.server.accountsByPhone.get("13800138000").pwdMd5);
    }

    @Test
    public void bindPhoneToGuest() {
        openLogin(driver).getBind().llOther.llLoginType3.performClick();
        driver.settle();
        ApiServer.Account guest = driver.server.accountsByToken.get(UserInfoUtils.getInstances(driver.app()).getLogininfo().getLogin_token());
        BindActivity bind = driver.start(BindActivity.class, null);
        requestCode("13900139000");
        assertTrue(shown(bind), shown(bind).contains("该账号已注册，请直接登录"));

        requestCode("13600136000");
        assertEquals("4", driver.server.lastRequest("Get_vcode").params.get("type"));
        confirmCode("13600136000", "bind123");
        Activity code = driver.activities.get(driver.activities.size() - 1).get();
        shadowOf(bind).receiveResult(code.getIntent(), shadowOf(code).getResultCode(), null);
        assertTrue(bind.isFinishing()); // bound: the bind page closes
        assertEquals("13600136000", guest.phone);
        assertEquals(guest, driver.server.accountsByPhone.get("13600136000"));
        assertEquals("13600136000", UserInfoUtils.getInstances(driver.app()).GetUserinfo().getBind_phone());
    }
}

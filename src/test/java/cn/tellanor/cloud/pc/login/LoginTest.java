package cn.tellanor.cloud.pc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.support.v4.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.MainActivity;
import cn.tellanor.cloud.pc.init.InitActivity;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.databinding.FragmentVerifycodeBinding;
import cn.tellanor.cloud.pc.register.view.RegisterActivity;
import cn.tellanor.cloud.pc.setting.SettingActivity;
import cn.tellanor.cloud.pc.setting.SettingFragment;
import cn.tellanor.cloud.pc.my.ExitPopDialog;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;
import cn.tellanor.cloud.pc.http.UserApi;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;
import org.robolectric.shadows.ShadowDialog;
import java.net.HttpURLConnection;
import java.net.URL;
import standin.ApiServer;

/** Login jobs through the screens against the stand-in server: password, guest, code; logout and forced logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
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

    public static String shown(Activity a) {
        return String.join("|", AppDriver.texts(a)) + "|" + String.join("|", AppDriver.seen);
    }

    /** Starts the app as the launcher does; with no saved login it settles on the login screen. */
    public static LoginNewActivity openLogin(AppDriver d) {
        shadowOf(d.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        d.start(InitActivity.class, null);
        for (int i = 0; i < 10 && !(d.top() instanceof LoginNewActivity); i++) d.advance(1000);
        assertTrue(String.valueOf(d.top()), d.top() instanceof LoginNewActivity);
        return (LoginNewActivity) d.top();
    }

    /** Types phone and password on the login screen and taps login. */
    public static void passwordLogin(AppDriver d, String phone, String pwd) {
        LoginNewActivity a = d.top() instanceof LoginNewActivity ? (LoginNewActivity) d.top() : openLogin(d);
        a.getBind().accountLayout.setText(phone);
        a.getBind().pwdLayout.setText(pwd);
        a.getBind().loginBtn.performClick();
        d.settle();
    }

    /** Fills the code the stand-in issued (its log) on the code screen, digit by digit. */
    public static void enterCode(AppDriver d, String phone) {
        FragmentActivity a = (FragmentActivity) d.top();
        String code = d.server.codes.get(phone);
        assertNotNull("no code issued for " + phone, code);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof SendVerifyCodeFragment) {
                FragmentVerifycodeBinding b = ((SendVerifyCodeFragment) f).getBind();
                for (char c : code.toCharArray()) b.editPwd.append(String.valueOf(c));
            }
        }
        d.settle();
    }

    @Test
    public void passwordLoginOpensMainAndChecksMistakes() {
        LoginNewActivity a = openLogin(driver);
        assertEquals("请输入手机号", String.valueOf(a.getBind().accountLayout.getEdittext().getHint()));
        assertEquals("请输入密码", String.valueOf(a.getBind().pwdLayout.getEdittext().getHint()));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, a.getBind().pwdLayout.getEdittext().getInputType());
        a.getBind().accountLayout.setText("12345");
        a.getBind().pwdLayout.setText("123456");
        a.getBind().loginBtn.performClick();
        driver.settle();
        assertTrue(shown(a).contains("手机号格式错误"));
        assertEquals(null, driver.server.lastRequest("Password_login"));

        a.getBind().accountLayout.setText("13800138000");
        a.getBind().pwdLayout.setText("654321");
        a.getBind().loginBtn.performClick();
        driver.settle();
        assertEquals(ApiServer.md5("654321"), driver.server.lastRequest("Password_login").params.get("pwd"));
        assertTrue(shown(a), shown(a).contains("密码错误"));

        a.getBind().accountLayout.setText("13700137000");
        a.getBind().pwdLayout.setText("123456");
        a.getBind().loginBtn.performClick();
        driver.settle();
        assertTrue(shown(a), shown(a).contains("该账号未注册，请先注册"));
        assertTrue(driver.touchRow(a, "该账号未注册，请先注册")); // the message leads to the register page
        for (Fragment f : ((LoginActivity) driver.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof RegisterFragment) assertEquals("13700137000", ((RegisterFragment) f).getBind().accountLayout.getText());
        }
        assertTrue(AppDriver.texts(driver.top()).contains("13700137000"));

        a.getBind().accountLayout.setText("13900139000");
        a.getBind().pwdLayout.setText("abcdef");
        a.getBind().loginBtn.performClick();
        driver.settle();
        assertTrue(driver.top() instanceof MainActivity);
        assertEquals(driver.server.accountsByPhone.get("13900139000").token,
                UserInfoUtils.getInstances(driver.app()).getLogininfo().getLogin_token());
        assertEquals("13900139000", UserInfoUtils.getInstances(driver.app()).GetUserinfo().getBind_phone());
    }

    @Test
    public void guestLoginOpensMainWithoutPhone() {
        LoginNewActivity a = openLogin(driver);
        a.getBind().llOther.llLoginType3.performClick();
        driver.settle();
        assertTrue(driver.top() instanceof MainActivity);
        assertNotNull(driver.server.lastRequest("Anony_login"));
        assertEquals("", UserInfoUtils.getInstances(driver.app()).GetUserinfo().getBind_phone());
    }

    @Test
    public void codeLoginWithIssuedCode() {
        openLogin(driver).getBind().llOther.llLoginType2.performClick();
        driver.settle();
        LoginNewActivity a = (LoginNewActivity) driver.top();
        a.getBind().accountLayout.setText("13700137000");
        a.getBind().loginBtn.performClick();
        driver.settle();
        assertTrue(driver.top() instanceof RegisterActivity);
        assertTrue(shown(driver.top()), shown(driver.top()).contains("该手机号未注册"));

        a.getBind().accountLayout.setText("13800138000");
        a.getBind().loginBtn.performClick();
        driver.settle();
        assertEquals("2", driver.server.lastRequest("Get_vcode").params.get("type"));
        String code = driver.server.codes.get("13800138000");
        enterCode(driver, "13800138000");
        assertEquals(code, driver.server.lastRequest("Phone_login").params.get("verify_code"));
        assertTrue(driver.top() instanceof MainActivity);
        assertEquals("13800138000", UserInfoUtils.getInstances(driver.app()).GetUserinfo().getBind_phone());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void logoutFromSettingsAndForcedLogoutOn405() throws Exception {
        passwordLogin(driver, "13800138000", "123456");
        assertTrue(driver.touchRow(driver.top(), "我的")); // the main screen the login opened
        assertTrue(driver.touchRow(driver.top(), "设置"));
        SettingActivity s = (SettingActivity) driver.top();
        for (Fragment f : s.getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingFragment) ((SettingFragment) f).getBind().exitTv.performClick();
        }
        ExitPopDialog dialog = (ExitPopDialog) ShadowDialog.getLatestDialog();
        dialog.getBind().saveItem1.performClick();
        driver.settle();
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof LoginNewActivity);
        assertEquals("", UserInfoUtils.getInstances(driver.app()).getLogininfo().getLogin_token());

        passwordLogin(driver, "13800138000", "123456");
        assertTrue(driver.top() instanceof MainActivity);
        // the same account logs in on another device: this device's token is no longer valid
        HttpURLConnection c = (HttpURLConnection) new URL(driver.server.baseUrl() + "Passport/V1/Password_login").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("phone=13800138000&pwd=" + ApiServer.md5("123456")).getBytes());
        assertEquals(HttpURLConnection.HTTP_OK, c.getResponseCode());
        UserApi.getInstance().getInfo(new RequestCallBack<UserInfoBean>() {
            public void onStart() { }
            public void onFinish(NetResponse<UserInfoBean> r) { }
            public void onError(NetError e) { }
        });
        driver.settle();
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof LoginNewActivity);
        assertEquals("", UserInfoUtils.getInstances(driver.app()).getLogininfo().getLogin_token());
    }
}

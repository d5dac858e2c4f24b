package cn.tellanor.client.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.tellanor.client.mobile.login.LoginProxyFragmentActivity;
import cn.tellanor.client.mobile.login.QQLoginProxyActivity;
import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.http.InitApi;
import cn.tellanor.cloud.pc.http.LoginApi;
import cn.tellanor.cloud.pc.pay.PayTest;
import cn.tellanor.cloud.pc.register.view.RegisterActivity;
import cn.tellanor.cloud.pc.widget.TellanorEditText;

/** The login proxy: third-party sign-in (whose service always fails here) and the account-binding pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginProxyTest {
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

    private LoginProxyFragmentActivity open(int type, boolean bind) {
        return driver.start(LoginProxyFragmentActivity.class, new Intent().putExtra("data", type).putExtra("bind", bind));
    }

    @Test
    public void thirdPartySignInFailsCleanly() throws Exception {
        LoginProxyFragmentActivity page = open(2, false);
        AppDriver.screenshot(page, new File("target/screens/LoginProxyFragmentActivity.png"));
        int before = driver.server.requests.size();
        page.findViewById(R.id.btn_wechat).performClick(); // no WeChat: told so
        PayTest.await(() -> AppDriver.texts(page).contains(page.getString(R.string.share_error_install_weixin)));
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(driver.app().getPackageManager()).installPackage(wechat);
        page.findViewById(R.id.btn_wechat).performClick();
        PayTest.await(() -> AppDriver.texts(page).contains(page.getString(R.string.third_login_failed)));

        driver.clickText(page, page.getString(R.string.third_login_qq));
        assertTrue(driver.activities.stream().anyMatch(c -> c.get() instanceof QQLoginProxyActivity && c.get().isFinishing()));
        assertEquals(driver.top(), page);
        assertEquals(before, driver.server.requests.size()); // nothing signed in
    }

    @Test
    public void requiredAccountBindingClosesOnceBound() throws Exception {
        LoginApi.getInstance().loginWithGuest(null);
        driver.settle();
        LoginProxyFragmentActivity free = open(1, false);
        AppDriver.touch(free.findViewById(R.id.btn_close));
        assertTrue(free.isFinishing());
        LoginProxyFragmentActivity page = open(1, true); // binding required: no way to close it
        assertEquals(View.GONE, page.findViewById(R.id.btn_close).getVisibility());
        ((TellanorEditText) page.findViewById(R.id.account_layout)).setText("13900139000");
        AppDriver.touch(page.findViewById(R.id.register_btn));
        driver.settle();
        Activity code = driver.top();
        assertTrue(code instanceof RegisterActivity);
        assertEquals("4", driver.server.lastRequest("Get_vcode").params.get("type"));
        ((TellanorEditText) code.findViewById(R.id.code_layout)).setText(driver.server.codes.get("13900139000"));
        ((TellanorEditText) code.findViewById(R.id.pwd_layout)).setText("bind123");
        AppDriver.touch(code.findViewById(R.id.register_btn));
        driver.settle();
        shadowOf(page).receiveResult(code.getIntent(), shadowOf(code).getResultCode(), null);
        assertTrue(page.isFinishing()); // bound: the page closes
        assertEquals("13900139000", driver.server.accountsByPhone.get("13900139000").phone);
    }
}

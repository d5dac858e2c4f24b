package cn.tellanor.client.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import cn.tellanor.client.mobile.accountsecury.AccountSecuryActivity;
import cn.tellanor.client.mobile.accountsecury.AccountSecurySecondaryActivity;
import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.http.InitApi;
import cn.tellanor.cloud.pc.http.LoginApi;
import standin.ApiServer;

/** Account security: the entries, an email bound after the identity check by a code, the question set, the phone page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountSecuryTest {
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

    private void type(int id, String text) {
        ((EditText) driver.top().findViewById(id)).setText(text);
    }

    private void tap(int id) {
        driver.top().findViewById(id).performClick();
        driver.settle();
    }

    /** Back on the screen below once the top one closed. */
    private void back() {
        for (ActivityController<? extends Activity> c : driver.activities)
            if (c.get() == driver.top()) c.pause().resume();
        driver.settle();
    }

    @Test
    public void bindAnEmailAfterTheIdentityCheck() throws Exception {
        ApiServer.Account me = driver.server.addAccount("13800138000", "123456");
        LoginApi.getInstance().login("13800138000", "123456", null);
        driver.settle();
        AccountSecuryActivity home = driver.start(AccountSecuryActivity.class, null);
        assertTrue(AppDriver.texts(home).contains("手机号：138****8000"));
        assertTrue(AppDriver.texts(home).contains("邮箱：未绑定"));
        AppDriver.screenshot(home, new File("target/screens/AccountSecuryActivity.png"));

        driver.clickText(home, "邮箱：未绑定");
        Activity second = driver.top();
        assertTrue(second instanceof AccountSecurySecondaryActivity);
        String code = driver.server.codes.get("13800138000"); // the type 5 code to the bound phone
        assertNotNull(code);
        tap(R.id.btn_submit); // no code typed: refused here, nothing sent
        assertNotNull(((EditText) second.findViewById(R.id.et_code)).getError());
        assertNull(driver.server.lastRequest("api.php").params.get("verify_code"));
        type(R.id.et_code, code);
        tap(R.id.btn_submit);
        assertTrue(me.identityVerified);
        AppDriver.screenshot(second, new File("target/screens/AccountSecurySecondaryActivity.png"));

        type(R.id.et_account, "not-an-email");
        tap(R.id.btn_code);
        assertNotNull(((EditText) second.findViewById(R.id.et_account)).getError());
        type(R.id.et_account, "me@example.com");
        tap(R.id.btn_code);
        type(R.id.et_code, driver.server.codes.get("me@example.com"));
        tap(R.id.btn_submit);
        assertEquals("me@example.com", me.email);
        assertTrue(second.isFinishing());
        back();
        assertTrue(AppDriver.texts(home).contains("邮箱：me@example.com"));

        driver.clickText(home, home.getString(R.string.account_secury_change_pwd)); // the program's change-password code
        assertEquals("6", driver.server.lastRequest("Get_vcode").params.get("type"));
        assertEquals("13800138000", driver.server.lastRequest("Get_vcode").params.get("phone"));
    }

    @Test
    public void withNothingBoundTheQuestionAndPhonePagesOpenAtOnce() {
        LoginApi.getInstance().loginWithGuest(null);
        driver.settle();
        AccountSecuryActivity home = driver.start(AccountSecuryActivity.class, null);
        driver.clickText(home, home.getString(R.string.account_secury_question));
        type(R.id.et_account, "first pet");
        tap(R.id.btn_submit); // no answer: refused
        type(R.id.et_code, "cat");
        tap(R.id.btn_submit);
        ApiServer.Account me = driver.server.accountsByToken.values().iterator().next();
        assertEquals("cat", me.answer);
        assertEquals(1, driver.server.requests.stream().filter(r -> "set_question".equals(r.params.get("a"))).count());
        back();

        driver.clickText(home, "手机号：" + home.getString(R.string.account_secury_unbound));
        assertEquals(View.VISIBLE, driver.top().findViewById(R.id.register_btn).getVisibility()); // the program's bind-phone page
    }
}

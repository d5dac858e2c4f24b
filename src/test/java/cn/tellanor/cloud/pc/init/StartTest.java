package cn.tellanor.cloud.pc.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.MainActivity;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.login.LoginNewActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void firstRunGoesFromSplashToLoginScreen() {
        driver.start(InitActivity.class, null);
        assertTrue(driver.top() instanceof LoginNewActivity);
        assertNotNull(driver.server.lastRequest("Baseserv/V1/get"));
    }

    @Test
    public void savedGuestLoginGoesToMainScreenWithTheServersTabsAndItems() {
        driver.start(InitActivity.class, null);
        assertTrue(driver.top() + " " + AppDriver.texts(driver.top()), driver.clickText(driver.top(), "游客登录"));
        assertNotNull("the guest login is saved", UserInfoUtils.getInstances(driver.app()).getLogininfo());

        // the app starts again with the saved guest login
        driver.activities.clear();
        driver.start(InitActivity.class, null);
        Activity top = driver.top();
        assertTrue(String.valueOf(top), top instanceof MainActivity);
        assertEquals(2, countRequests("Anony_login"));
        List<String> texts = AppDriver.texts(top);
        assertTrue(texts.toString(), texts.contains("云电脑") && texts.contains("服务"));
        assertTrue(texts.toString(), texts.contains("标准云电脑"));
    }

    private int countRequests(String path) {
        int n = 0;
        for (int i = 0; i < driver.server.requests.size(); i++) {
            if (driver.server.requests.get(i).path.endsWith(path)) n++;
        }
        return n;
    }
}

package cn.tellanor.cloud.pc.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.http.InitApi;
import cn.tellanor.cloud.pc.http.LoginApi;
import cn.tellanor.cloud.pc.pay.PayTest;
import cn.tellanor.cloud.pc.webView.WebViewActivity;
import standin.ApiServer;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The balance screen: gold, cost and recharge history from the stand-in server, and its recharge button. */
@RunWith(RobolectricTestRunner.class)
public class MyBalanceTest {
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
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void balanceShowsGoldAndHistory_rechargeButtonEndsUnpaid() throws Exception {
        JsonObject session = new JsonObject(); // a session the server has billed
        session.addProperty("session_id", "s-42");
        session.addProperty("use_time", 30);
        session.addProperty("gold_num", "-0");
        session.addProperty("create_time", "2026-12-17 02:00");
        driver.server.sessions.add(session);

        MyBalanceActivity balance = driver.start(MyBalanceActivity.class, null);
        assertEquals("0", balance.getBind().tvBalance.getText().toString());
        assertEquals(account.nickname, balance.getBind().tvNickname.getText().toString());
        RecyclerView costs = find(balance.getBind().vp, 0);
        assertEquals(1, costs.getAdapter().getItemCount());
        View row = PayTest.row(costs, 0);
        assertEquals("s-42", ((TextView) row.findViewById(R.id.tv_order_id)).getText().toString());
        assertEquals("30" + balance.getString(R.string.unit_minute), ((TextView) row.findViewById(R.id.tv_title2)).getText().toString());
        assertEquals(0, find(balance.getBind().vp, 1).getAdapter().getItemCount()); // no paid order, ever
        assertTrue(driver.server.lastRequest("GetPurchaseLog") != null && driver.server.lastRequest("GetRmbOrder") != null);

        balance.getBind().btnRecharge.performClick();
        driver.settle();
        WebViewActivity page = (WebViewActivity) driver.top();
        Dialog payTypes = PayTest.choosePayType(driver, page, "{\"data\":6}");
        PayTest.tap(payTypes, page.getString(R.string.alipay));
        PayTest.await(() -> PayTest.UNPAID.equals(PayTest.pageUrl(page)));

        int infoRequests = count("GetInfoByID");
        page.finish();
        driver.settle();
        assertEquals(infoRequests, count("GetInfoByID")); // unpaid: the balance is not fetched again
        assertEquals("0", balance.getBind().tvBalance.getText().toString());
    }

    /** The list of the history tab at index (0 cost, 1 recharge). */
    private static RecyclerView find(View v, int index) {
        List<RecyclerView> lists = new java.util.ArrayList<>();
        collect(v, lists);
        return lists.get(index);
    }

    private static void collect(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private int count(String pathEnd) {
        synchronized (driver.server.requests) {
            return (int) driver.server.requests.stream().filter(r -> r.path.endsWith(pathEnd)).count();
        }
    }
}

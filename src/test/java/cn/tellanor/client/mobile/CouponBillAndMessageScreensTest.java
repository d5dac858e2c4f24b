package cn.tellanor.client.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import cn.tellanor.client.mobile.my.CouponPackageActivity;
import cn.tellanor.client.mobile.my.MsgCommentZanActivity;
import cn.tellanor.client.mobile.my.coupon.CouponListActivity;
import cn.tellanor.client.mobile.payhistory.PayHistoryActivity;
import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.http.InitApi;
import cn.tellanor.cloud.pc.http.LoginApi;
import cn.tellanor.cloud.pc.webView.WebViewActivity;
import standin.ApiServer;

/** The coupon centre and card wallet (exchanging coupons), the bill history and the comment messages, signed in, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CouponBillAndMessageScreensTest {
    private AppDriver driver;
    private ApiServer.Account account;

    @Before
    public void signIn() {
        try {
            driver = new AppDriver();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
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

    private JsonObject coupon(String id, int type, String typeTitle, String title) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("user_coupon_id", id);
        c.addProperty("type", type);
        c.addProperty("type_title", typeTitle);
        c.addProperty("title", title);
        c.addProperty("time_str", "2099-01-01");
        account.coupons.add(c);
        return c;
    }

    private static void shot(Activity activity, String name) throws Exception {
        AppDriver.screenshot(activity, new File("target/screens/" + name + ".png"));
    }

    private ApiServer.Request lastCall(String a) {
        ApiServer.Request last = null;
        for (ApiServer.Request r : driver.server.requests) if (a.equals(r.params.get("a"))) last = r;
        return last;
    }

    private String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : String.valueOf(((TextView) t.getView().findViewById(cn.tellanor.gloudutils.R.id.toast_tv)).getText());
    }

    @Test
    public void couponCentreExchangesATouchedCoupon_aCouponGoneFromTheServerIsAWrongCode() throws Exception {
        coupon("101", 1, "代金券", "十元代金券");
        JsonObject gone = coupon("102", 1, "代金券", "五元代金券");
        CouponPackageActivity screen = driver.start(CouponPackageActivity.class, null);
        List<String> texts = AppDriver.texts(screen);
        assertTrue(texts.toString(), texts.contains("十元代金券") && texts.contains("五元代金券"));
        assertTrue(texts.contains(screen.getString(R.string.coupon_invalid_link)));
        shot(screen, "CouponPackageActivity");

        assertTrue(driver.clickText(screen, "十元代金券"));
        assertEquals("101", lastCall("exchange_coupon").params.get("user_coupon_id"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        texts = AppDriver.texts(screen);
        assertFalse(texts.contains("十元代金券"));
        assertTrue(texts.contains("五元代金券"));
        assertEquals(1, account.exchanges.size());

        dialog.findViewById(R.id.cancel_btn).performClick(); // "go": the card wallet
        driver.settle();
        assertTrue(driver.top() instanceof CouponListActivity);

        account.coupons.remove(gone);
        assertTrue(driver.clickText(screen, "五元代金券"));
        assertEquals("兑换码错误", toast());
        assertEquals(1, account.exchanges.size());
    }

    @Test
    public void cardWalletHasATabPerType_exchangeShowsTheCover_aWrongCodeOnlyTellsIt() throws Exception {
        coupon("101", 1, "代金券", "十元代金券");
        JsonObject gone = coupon("102", 1, "代金券", "五元代金券");
        coupon("201", 2, "时长卡", "一小时卡");
        CouponListActivity screen = driver.start(CouponListActivity.class, null);
        List<String> texts = AppDriver.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("代金券", "时长卡", "十元代金券", "五元代金券")));
        shot(screen, "CouponListActivity");

        assertTrue(driver.clickText(screen, "十元代金券"));
        assertEquals("101", lastCall("exchange_coupon").params.get("user_coupon_id"));
        View cover = screen.findViewById(R.id.cover_view);
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertEquals(1f, cover.getAlpha(), 0.01f);
        assertFalse(AppDriver.texts(screen).contains("十元代金券"));
        cover.performClick();
        driver.settle();
        assertEquals(View.GONE, cover.getVisibility());

        account.coupons.remove(gone);
        assertTrue(driver.clickText(screen, "五元代金券"));
        assertEquals("兑换码错误", toast());
        assertEquals(View.GONE, cover.getVisibility());
    }

    private void exchanged(String cardId, String name, long seconds) {
        JsonObject row = new JsonObject();
        row.addProperty("card_id", cardId);
        row.addProperty("chargepoint_name", name);
        row.addProperty("chargepoint_type", "卡券兑换");
        row.addProperty("charge_time", seconds);
        account.exchanges.add(row);
    }

    private DatePickerDialog openFilter(PayHistoryActivity screen) {
        assertTrue(driver.touchRow(screen, "筛选"));
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void billHistoryListsATabsRecords_filteredByMonth_aMonthWithoutRecordsIsEmpty() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        exchanged("101", "十元代金券", now);
        exchanged("102", "五元代金券", now);
        exchanged("103", "旧时长卡", 1579046400L); // 2020-01-15
        PayHistoryActivity screen = driver.start(PayHistoryActivity.class, null);
        assertTrue(AppDriver.texts(screen).containsAll(java.util.Arrays.asList("充值", "消费", "兑换", "活动")));
        assertTrue(driver.clickText(screen, "兑换"));
        List<String> texts = AppDriver.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("十元代金券", "五元代金券", "旧时长卡", "101")));
        shot(screen, "PayHistoryActivity");

        DatePickerDialog filter = openFilter(screen);
        filter.getDatePicker().updateDate(2020, Calendar.JANUARY, 1);
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
        assertEquals("2020-01", lastCall("card_payment_list").params.get("time"));
        texts = AppDriver.texts(screen);
        assertTrue(texts.contains("旧时长卡"));
        assertFalse(texts.contains("十元代金券"));

        filter = openFilter(screen);
        filter.getDatePicker().updateDate(2019, Calendar.MAY, 1);
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
        assertFalse(AppDriver.texts(screen).contains("旧时长卡"));

        openFilter(screen).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        driver.settle();
        assertFalse(lastCall("card_payment_list").params.containsKey("time"));
        assertTrue(AppDriver.texts(screen).containsAll(java.util.Arrays.asList("十元代金券", "旧时长卡")));
    }

    private JsonObject part(String id, String nickname, String content, String url) {
        JsonObject part = new JsonObject(), action = new JsonObject();
        part.addProperty("id", id);
        part.addProperty("nickname", nickname);
        part.addProperty("content", content);
        part.addProperty("unread", 1);
        part.addProperty("create_time", System.currentTimeMillis() / 1000);
        action.addProperty("url", url);
        part.add("action_params", action);
        return part;
    }

    private static View row(Activity screen, String text) {
        for (View t : screen.getWindow().getDecorView().getTouchables()) {
            TextView msg = t.findViewById(R.id.msg_text);
            if (msg != null && text.contentEquals(msg.getText())) return t;
        }
        return null;
    }

    @Test
    public void commentMessagesShowUnreadDots_aTouchMarksOneReadAndOpensItsPage_leavingMarksAllRead() throws Exception {
        String page = driver.server.baseUrl() + "static/help.html?id=";
        JsonArray comments = new JsonArray();
        JsonObject first = new JsonObject(), second = new JsonObject(), third = new JsonObject();
        first.add("video", part("v1", "小明", "好玩", page + 1));
        first.add("information", part("i1", "小明", "赞同", page + 2));
        second.add("information", part("i2", "小红", "不错", page + 3));
        second.getAsJsonObject("information").addProperty("avatar", driver.server.baseUrl() + "static/avatar_i2.jpg");
        third.add("information", part("i3", "小刚", "删了", page + 4));
        comments.add(first);
        comments.add(second);
        comments.add(third);
        account.mobileMessages.put(3, comments);
        MsgCommentZanActivity screen = driver.start(MsgCommentZanActivity.class, new Intent().putExtra("type", 3));
        assertTrue(AppDriver.texts(screen).containsAll(java.util.Arrays.asList("评论", "好玩", "赞同", "不错", "删了")));
        View read = row(screen, "不错");
        assertEquals(View.VISIBLE, read.findViewWithTag("msg_red_tag").getVisibility());
        assertNotNull("the row's avatar is loaded", driver.server.lastRequest("/static/avatar_i2.jpg"));
        shot(screen, "MsgCommentZanActivity");

        read.performClick();
        driver.settle();
        assertEquals("i2", lastCall("read_msg").params.get("msgid"));
        assertEquals(View.GONE, read.findViewWithTag("msg_red_tag").getVisibility());
        assertEquals(page + "3&enableStartGame=0", ((WebViewActivity) driver.top()).mUrl.substring(0, (page + "3&enableStartGame=0").length()));

        comments.remove(third);
        View gone = row(screen, "删了");
        gone.performClick();
        driver.settle();
        assertEquals("消息不存在", toast());
        assertEquals(View.VISIBLE, gone.findViewWithTag("msg_red_tag").getVisibility());

        screen.onBackPressed();
        driver.settle();
        assertEquals("3", lastCall("read_all_msg").params.get("msgtype"));
        assertTrue(screen.isFinishing());
        assertEquals(0, first.getAsJsonObject("video").get("unread").getAsInt());
    }
}

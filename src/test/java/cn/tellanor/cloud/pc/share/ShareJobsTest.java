package cn.tellanor.cloud.pc.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.common.util.UMUtils;
import cn.tellanor.cloud.pc.feedBack.FeedBackActivity;
import cn.tellanor.cloud.pc.my.MyMsgActivity;
import cn.tellanor.cloud.pc.wxapi.ProxyWXActivity;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** The share list: a missing app is named, WeChat goes through ProxyWXActivity and the share never succeeds. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {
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
    public void share_needsTheApp_weChatShareEndsWithoutSuccess_feedbackOpensTheForm() {
        Activity host = driver.start(MyMsgActivity.class, null);
        ShareListPopDialog list = show(host);
        list.getBind().shareListView.findViewById(cn.tellanor.cloud.pc.R.id.tv_weixin_friend).performClick();
        driver.settle();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(list.isShowing());
        assertTrue(driver.top() == host);

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(host.getPackageManager()).installPackage(weChat);
        int shown = driver.activities.size();
        show(host).getBind().shareListView.findViewById(cn.tellanor.cloud.pc.R.id.tv_weixin_circle).performClick();
        driver.settle();
        Activity proxy = driver.activities.get(shown).get();
        assertTrue(proxy instanceof ProxyWXActivity);
        assertTrue(proxy.isFinishing());
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, UMUtils.share_media);
        assertTrue(driver.top() == host);

        show(host).getBind().shareListView.findViewById(cn.tellanor.cloud.pc.R.id.tv_feedback).performClick();
        driver.settle();
        assertTrue(driver.top() instanceof FeedBackActivity);
    }

    private ShareListPopDialog show(Activity host) {
        ShareListPopDialog list = new ShareListPopDialog(host);
        list.setPlatform("https://example.invalid/share", "云电脑", "", "随时随地用电脑", UMUtils.ShareContentType.WEB);
        list.show();
        driver.settle();
        return list;
    }
}

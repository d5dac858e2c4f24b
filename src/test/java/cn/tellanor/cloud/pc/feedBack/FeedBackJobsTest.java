package cn.tellanor.cloud.pc.feedBack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.MainActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.databinding.FragmentFeedbackBinding;
import cn.tellanor.cloud.pc.http.InitApi;
import cn.tellanor.cloud.pc.http.LoginApi;
import cn.tellanor.cloud.pc.my.MyMsgActivity;
import standin.ApiServer;

/** Feedback with its type list and checks, and the screenshot watcher's report path into it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class FeedBackJobsTest {
    private AppDriver driver;

    /** The device's media store: its newest image row is the screenshot the test took. */
    public static class Media extends ContentProvider {
        static String path;
        static long taken;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_TAKEN});
            if (path != null) c.addRow(new Object[]{path, taken});
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void signIn() throws Exception {
        driver = new AppDriver();
        driver.server.addAccount("13800138000", "123456");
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
    public void feedback_needsTypeAndText_thenIsSentWithTypeAndContact() {
        MainActivity main = driver.start(MainActivity.class, null); // from the My tab, a finger on its 意见反馈 row
        assertTrue(driver.touchRow(main, "我的"));
        assertTrue(driver.touchRow(main, "意见反馈"));
        FeedBackActivity screen = (FeedBackActivity) driver.top();
        FragmentFeedbackBinding bind = screen.findFragment(FeedBackFragment.class).getBind();
        submit(screen, bind, "", "");
        assertTrue(shown.contains(screen.getString(R.string.feedback_question_type_not_choose)));

        bind.feedbackQuestionItem.performClick();
        driver.settle();
        assertTrue(AppDriver.texts(screen).containsAll(java.util.Arrays.asList("连接问题", "画面卡顿", "其他")));
        clickRow(screen, "画面卡顿");
        submit(screen, bind, "", "");
        assertTrue(shown.contains(screen.getString(R.string.feedback_content_length_err_refer)));
        assertNull(driver.server.lastRequest("User_feedback"));

        submit(screen, bind, "进入桌面后画面偶尔卡顿几秒", "qq 10001");
        ApiServer.Request sent = driver.server.feedbacks.get(0);
        assertEquals("进入桌面后画面偶尔卡顿几秒", sent.params.get("content"));
        assertEquals("2", sent.params.get("type"));
        assertEquals("qq 10001", sent.params.get("contact"));
        driver.advance(700);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void screenshot_offersReport_whichSendsTheScreenshotWithTheFeedback() throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        Activity current = driver.start(MyMsgActivity.class, null);
        File shot = new File(current.getExternalFilesDir(null), "Pictures/Screenshots/Screenshot_1.png");
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Media.path = shot.getPath();
        Media.taken = System.currentTimeMillis();
        driver.app().getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        for (int i = 0; i < 100 && shadowOf(driver.app()).getLatestPopupWindow() == null; i++) { // the watcher runs on its own thread
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        PopupWindow offer = shadowOf(driver.app()).getLatestPopupWindow();
        assertTrue(offer.isShowing()); // it closes by itself after 3 s
        offer.getContentView().findViewById(R.id.report_layout).performClick();
        driver.settle();
        FeedBackActivity screen = (FeedBackActivity) driver.top();
        FragmentFeedbackBinding bind = screen.findFragment(FeedBackFragment.class).getBind();
        assertEquals(View.GONE, bind.vAdd.getVisibility());
        bind.feedbackQuestionItem.performClick();
        driver.settle();
        clickRow(screen, "连接问题");
        bind.feedbackEtx.setText("连接时提示网络异常，见截图");
        bind.feedbackSubmit.performClick();
        String sentNotice = screen.getString(R.string.feedback_suc);
        for (int i = 0; i < 500 && !AppDriver.texts(screen).contains(sentNotice); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        driver.destroyFinished = true;
        screen.finish(); // the user leaves before the form clears itself
        driver.settle();
        assertTrue(screen.isDestroyed());
        ApiServer.Request sent = driver.server.feedbacks.get(0);
        assertArrayEquals(Files.readAllBytes(shot.toPath()), sent.files.get("upload"));
        assertEquals(String.valueOf(Media.taken), sent.params.get("file_time"));
        assertFalse(sent.headers.getOrDefault("token", "").isEmpty());
    }

    /** Texts on screen right after the last submit (its messages show for a short while only). */
    private java.util.List<String> shown;

    private void submit(Activity screen, FragmentFeedbackBinding bind, String text, String contact) {
        bind.feedbackEtx.setText(text);
        bind.feedbackContactEtx.setText(contact);
        bind.feedbackSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown = AppDriver.texts(screen);
        driver.settle();
    }

    private void clickRow(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        driver.settle();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}

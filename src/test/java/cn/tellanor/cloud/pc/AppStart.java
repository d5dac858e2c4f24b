package cn.tellanor.cloud.pc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * The start command's host part (README, "Start"): starts the stand-in server, launches the activity the manifest
 * marks MAIN/LAUNCHER under Robolectric, lets the app settle, and for each activity that comes up prints its class
 * and the texts on screen and writes a screenshot to target/screens/. It adds no behaviour to the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver();
        File dir = new File("target/screens");
        int[] count = {0};
        driver.onShown = activity -> show(activity, dir, ++count[0]);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(driver.app().getPackageName());
        List<ResolveInfo> found = driver.app().getPackageManager().queryIntentActivities(launcher, 0);
        Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        driver.start(cls, launcher);
        Activity top = driver.top();
        if (top != null) {
            System.out.println("== settled on " + top.getClass().getName());
            show(top, dir, ++count[0]);
        }
        driver.stop();
    }

    private static void show(Activity activity, File dir, int n) {
        System.out.println("== " + activity.getClass().getName());
        for (String text : AppDriver.texts(activity)) System.out.println("   " + text);
        try {
            File png = AppDriver.screenshot(activity, new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png"));
            System.out.println("   screenshot: " + png.getPath());
        } catch (Exception e) {
            System.out.println("   screenshot failed: " + e);
        }
    }
}

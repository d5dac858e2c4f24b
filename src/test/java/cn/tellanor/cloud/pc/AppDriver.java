package cn.tellanor.cloud.pc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.tellanor.cloud.pc.common.HostSettings;
import standin.ApiServer;
import standin.shadows.ShadowGlsConnect;
import standin.shadows.ShadowGsConnect;

/**
 * Drives the app under Robolectric as a device would: starts the stand-in server, points the app at it through
 * HostSettings' manual host, starts the activities and services the app asks for, and lets the main looper and
 * the network settle. Used by the tests and by the start command (AppStart).
 */
public class AppDriver {
    public final ApiServer server;
    public final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    public final List<Class<?>> services = new ArrayList<>();
    /** Every text the top screen showed while settling, messages that come and go included. */
    public static final java.util.Set<String> seen = new java.util.LinkedHashSet<>();
    /** Told of each activity as it comes up. */
    public java.util.function.Consumer<Activity> onShown = a -> { };
    /** When set, settling destroys each finished activity, as a device does, so that its timers and receivers stop. */
    public boolean destroyFinished;

    public AppDriver() throws Exception {
        seen.clear();
        ShadowGlsConnect.reset();
        ShadowGsConnect.reset();
        server = new ApiServer().start();
        server.setGlsPort(7000);
        HostSettings.setHost(server.baseUrl());
        // The user allows what the app asks for at its start.
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
    }

    public void stop() {
        server.stop();
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts an activity as the launcher or another app would, then lets the app settle. */
    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent == null ? new Intent(app(), cls) : intent.setClass(app(), cls));
        activities.add(c);
        c.setup();
        onShown.accept(c.get());
        settle();
        return c.get();
    }

    /** The activity on top: the last one started that isn't finishing. */
    public Activity top() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    /**
     * Runs the main looper, advancing the clock in small steps, starts every activity and service the app started,
     * and waits for the stand-in server's requests to be answered, until nothing has happened for a while.
     */
    @SuppressWarnings("unchecked")
    public void settle() {
        long deadline = System.currentTimeMillis() + 20000;
        int quiet = 0;
        long lastChange = System.currentTimeMillis();
        // The app also waits on the wall clock (the splash's two seconds), so quiet takes both clocks.
        while ((quiet < 30 || System.currentTimeMillis() - lastChange < 2500) && System.currentTimeMillis() < deadline) {
            int requests = server.requests.size();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean started = false;
            ShadowApplication shadowApp = shadowOf(app());
            Intent next;
            while ((next = shadowApp.getNextStartedActivity()) != null) {
                Class<? extends Activity> cls = (Class<? extends Activity>) classOf(next);
                if (cls == null) continue;
                ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, next);
                activities.add(c);
                c.setup();
                onShown.accept(c.get());
                started = true;
            }
            while ((next = shadowApp.getNextStartedService()) != null) {
                Class<? extends Service> cls = (Class<? extends Service>) classOf(next);
                if (cls == null || services.contains(cls)) continue;
                services.add(cls);
                Robolectric.buildService(cls, next).create().startCommand(0, 1);
                started = true;
            }
            if (destroyFinished) for (ActivityController<? extends Activity> c : activities)
                if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
            Activity top = top();
            if (top != null) seen.addAll(texts(top));
            sleep(20);
            // quiet: three seconds of the app's clock with no new request, activity or service
            if (started || requests != server.requests.size()) {
                quiet = 0;
                lastChange = System.currentTimeMillis();
            } else {
                quiet++;
            }
        }
    }

    /** Lets the clock run on, e.g. for a countdown or a delayed notice. */
    public void advance(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        settle();
    }

    private Class<?> classOf(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) return null;
        try {
            return Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Every text shown in the activity's window, top to bottom. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Clicks the first visible view whose text is the given text (or the clickable view holding it). */
    public boolean clickText(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) return false;
        // the text or the row that holds it, as a finger on the text would
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
        return true;
    }

    /**
     * A finger on the middle of the view's visible part: a down and an up at that point of its window, dispatched to
     * the window's root, so whatever view lies there (not necessarily this one) gets the touch. Then lets the main
     * looper run.
     */
    public static void touch(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        if (!v.getGlobalVisibleRect(r)) throw new AssertionError("not on screen: " + v);
        View root = v.getRootView();
        int[] at = new int[2];
        root.getLocationOnScreen(at);
        float x = r.exactCenterX() - at[0], y = r.exactCenterY() - at[1];
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the list row that shows the text (or the text, outside a list) at its centre, then settles. */
    public boolean touchRow(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) return false;
        View row = v; // the text itself where no list holds it
        for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
            Object up = p.getParent();
            if (up instanceof android.support.v7.widget.RecyclerView || up instanceof android.widget.AdapterView) row = p;
            if (row != v) break;
        }
        touch(row);
        settle();
        return true;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Draws the activity's window into a PNG (needs @GraphicsMode(NATIVE) for a real picture). */
    public static File screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

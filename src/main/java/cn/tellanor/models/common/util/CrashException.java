package cn.tellanor.models.common.util;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Uncaught-exception handler: writes the stack trace to a file in the set dir, then hands the crash on
 * (to the given handler, else to the handler that was there before).
 */
public class CrashException implements Thread.UncaughtExceptionHandler {
    private static final CrashException INSTANCE = new CrashException();
    private Context mContext;
    private Thread.UncaughtExceptionHandler mNext;
    private String mDir;

    public static CrashException getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Thread.UncaughtExceptionHandler next) {
        mContext = context;
        mNext = next != null ? next : Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void setDir(String dir) {
        mDir = dir;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveLog(thread, ex);
        if (mNext != null) {
            mNext.uncaughtException(thread, ex);
        }
    }

    private void saveLog(Thread thread, Throwable ex) {
        String dir = mDir;
        if (dir == null && mContext != null) {
            dir = mContext.getCacheDir().getAbsolutePath();
        }
        if (dir == null) {
            return;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(new Date());
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(folder, "crash_" + time + ".log")))) {
            writer.println("model=" + Build.MODEL + " sdk=" + Build.VERSION.SDK_INT + " thread=" + thread.getName());
            ex.printStackTrace(writer);
        } catch (Exception e) {
            LogUtils.e("CrashException", e);
        }
    }
}

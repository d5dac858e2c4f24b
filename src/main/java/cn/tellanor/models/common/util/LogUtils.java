package cn.tellanor.models.common.util;

import android.util.Log;

/**
 * Logcat wrapper with one switch (getConfig().setLogSwitch). Without a tag the caller's class name is used.
 */
public class LogUtils {
    private static final Config CONFIG = new Config();

    public static Config getConfig() {
        return CONFIG;
    }

    public static void i(Object msg) {
        log(Log.INFO, callerTag(), msg);
    }

    public static void i(String tag, Object msg) {
        log(Log.INFO, tag, msg);
    }

    public static void d(Object msg) {
        log(Log.DEBUG, callerTag(), msg);
    }

    public static void d(String tag, Object msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void w(Object msg) {
        log(Log.WARN, callerTag(), msg);
    }

    public static void w(String tag, Object msg) {
        log(Log.WARN, tag, msg);
    }

    public static void e(Object msg) {
        log(Log.ERROR, callerTag(), msg);
    }

    public static void e(String tag, Object msg) {
        log(Log.ERROR, tag, msg);
    }

    private static void log(int priority, String tag, Object msg) {
        if (!CONFIG.mLogSwitch) {
            return;
        }
        Log.println(priority, tag, String.valueOf(msg));
    }

    private static String callerTag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length < 3) {
            return "LogUtils";
        }
        String className = stack[2].getClassName();
        return className.substring(className.lastIndexOf('.') + 1);
    }

    public static class Config {
        private boolean mLogSwitch = true;

        public Config setLogSwitch(boolean logSwitch) {
            mLogSwitch = logSwitch;
            return this;
        }
    }
}

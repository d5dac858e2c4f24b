package cn.tellanor.pc.http.http.okhttp.utils;

import android.util.Log;

import cn.tellanor.pc.http.config.Constant;

/**
 * 网络库日志, 只在debug时输出
 */
public class HLogF {

    public static void setDebug(boolean debug) {
        Constant.DEBUG = debug;
    }

    public static void i(String tag, String msg) {
        if (Constant.DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (Constant.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (Constant.DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}

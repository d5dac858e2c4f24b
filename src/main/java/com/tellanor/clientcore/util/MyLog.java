package com.tellanor.clientcore.util;

import android.util.Log;

/**
 * Log for the client core. Every message goes out under one tag; setEnable(false) silences all of
 * them.
 */
public final class MyLog {
    private static final String TAG = "ClientCore";
    private static boolean sEnable = true;

    public static void setEnable(boolean enable) {
        sEnable = enable;
    }

    public static void i(String message) {
        if (sEnable) {
            Log.i(TAG, message);
        }
    }

    public static void w(String message) {
        if (sEnable) {
            Log.w(TAG, message);
        }
    }

    public static void e(String message) {
        if (sEnable) {
            Log.e(TAG, message);
        }
    }
}

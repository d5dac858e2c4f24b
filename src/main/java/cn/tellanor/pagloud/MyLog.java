/*
 * Sends info, warning and error messages to the Android log under one fixed tag.
 */
package cn.tellanor.pagloud;

import android.util.Log;

class MyLog {
    public static void i(String message)
    {
        Log.i("pa-sdk",message);
    }

    public static void w(String message)
    {
        Log.w("pa-sdk",message);
    }

    public static void e(String message)
    {
        Log.e("pa-sdk",message);
    }
}

package cn.tellanor.cloud.pc.common.util;

import android.content.Context;

import cn.tellanor.cloud.pc.common.CacheConstants;

/**
 * 与网络库共用同一个SharedPreferences实现 (cn.tellanor.pc.http.http.okhttp.utils.SharedPreferenceUtils); without a file
 * name it uses GeneralUtils' "app_common" file, where the settings list stores the values these keys are read back from.
 */
public class SharedPreferenceUtils {
    private static final String FILE_NAME = CacheConstants.XML_COMMON;

    public static void put(Context context, String key, Object value) {
        cn.tellanor.pc.http.http.okhttp.utils.SharedPreferenceUtils.put(context, FILE_NAME, key, value);
    }

    public static void put(Context context, String fileName, String key, Object value) {
        cn.tellanor.pc.http.http.okhttp.utils.SharedPreferenceUtils.put(context, fileName, key, value);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return cn.tellanor.pc.http.http.okhttp.utils.SharedPreferenceUtils.get(context, FILE_NAME, key, defaultValue);
    }

    public static Object get(Context context, String fileName, String key, Object defaultValue) {
        return cn.tellanor.pc.http.http.okhttp.utils.SharedPreferenceUtils.get(context, fileName, key, defaultValue);
    }

    public static void clear(Context context, String fileName) {
        cn.tellanor.pc.http.http.okhttp.utils.SharedPreferenceUtils.clear(context, fileName);
    }
}

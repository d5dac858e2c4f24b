/*
 * Maps a numeric host type, held in a static field, to the base URL used for network calls. In
 * debug builds, getHost and getHostType first reload that type from shared preferences, so a
 * choice saved by setHostType or setHost is used again on a later run. In other builds the field
 * starts at the production type and changes only through the two setters. setHost keeps the manual
 * URL in memory only and persists just the type.
 */
package cn.tellanor.cloud.pc.common;

import cn.tellanor.models.common.util.AppMediator;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.pc.http.http.okhttp.utils.SharedPreferenceUtils;

public class HostSettings {

    private static final String TAG = "HostSettings";

    /**
     * Assigned only by setHost and returned by getHost when the type is HOST_TYPE_MANUAL.
     */
    private static String HOST_MANUAL = "";


    private static final String HOST_DEV = "https://test.api.example/";
    private static final String HOST_TEST = "https://test.api.example/";

    private static final String HOST_PREPARED = "https://test.api.example/";
    private static final String HOST_PRO = "https://prod.api.example/";


    public static final int HOST_TYPE_DEV = 0;
    public static final int HOST_TYPE_TEST = 1;
    public static final int HOST_TYPE_PREPARED = 2;
    public static final int HOST_TYPE_PRO = 3;
    public static final int HOST_TYPE_MANUAL = 4;

    /**
     * 0:开发，1测试，2预生产，3线上
     */
    private static int HOST_TYPE = HOST_TYPE_PRO;
 


    public static String getHost() {
        if (Constant.isDebug) {
            // The saved value replaces the field, and the current field value is used only when
            // nothing is saved; the cast expects an Integer under that key.
            HOST_TYPE = (int) SharedPreferenceUtils.get(AppMediator.application, CacheConstants.HOST_TYPE, HOST_TYPE);
        }

        // Used for any type outside 0 to 4, so a stored 7 yields the test URL.
        String url = HOST_TEST;

        switch (HOST_TYPE) {
            case HOST_TYPE_DEV:
                url = HOST_DEV;
                break;
            case HOST_TYPE_TEST:
                url = HOST_TEST;
                break;
            case HOST_TYPE_PREPARED:
                url = HOST_PREPARED;
                break;
            case HOST_TYPE_PRO:
                url = HOST_PRO;
                break;
            case HOST_TYPE_MANUAL:
                url = HOST_MANUAL;
                break;
             
        }
        LogUtils.i(TAG, " getHost" + url + " HOST_TYPE=" + HOST_TYPE);
        return url;
    }

    public static int getHostType() {
        if (Constant.isDebug) {
            HOST_TYPE = (int) SharedPreferenceUtils.get(AppMediator.application, CacheConstants.HOST_TYPE, HOST_TYPE);
        }
        LogUtils.i(TAG, " getHostType=" + HOST_TYPE);
        return HOST_TYPE;
    }


    /**
     * The value is not range-checked: any int is stored, and getHost maps unknown values to the
     * test URL.
     */
    public static void setHostType(int type) {
        LogUtils.i(TAG, " setHostType=" + type);
        HOST_TYPE = type;
        SharedPreferenceUtils.put(AppMediator.application, CacheConstants.HOST_TYPE, type);
    }

    public static void setHost(String host) {
        LogUtils.i(TAG, " setHost=" + host);
        HOST_MANUAL = host;
        HOST_TYPE = HOST_TYPE_MANUAL;
        SharedPreferenceUtils.put(AppMediator.application, CacheConstants.HOST_TYPE, HOST_TYPE);
    }
}

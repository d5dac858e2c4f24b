/*
 * Collects the names of the preference files, the preference keys and the API entry names, along
 * with the local storage paths used for cache, images, screenshots and crash logs. The paths are
 * plain mutable statics. CACHE_DIR starts under external storage when the class loads, and the
 * other three paths are built from it by appending a subfolder. setCacheDir moves all four
 * together, so code that changes the root should go through it and never assign CACHE_DIR alone.
 */
package cn.tellanor.cloud.pc.common;

import android.os.Environment;

/**
 * 缓存key
 *
 * 缓存到sharePreference的文件名
 */
public class CacheConstants {
    /**
     * Read once when the class loads; assigning it directly later does not change IMG_PATH,
     * SCREENSHOT_PATH or CACHE_LOG.
     */
    public static String CACHE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/TellanorPC/";

    /**
     * Names of the SharedPreferences files, as opposed to keys stored inside them.
     */
    public static final String XML_COMMON = "app_common";
    public static final String XML_PC_CHOOSE_CONFIG_CACHE = "pc_choose_config";//云电脑推荐配置缓存

    // ================================================================
    // base entry
    // ================================================================

    public static final String API_USER_URL = "user";
    /**
     * Short entry names that pick a backend service area; they are not full URLs.
     */
    public static final String API_LOGIN_URL = "passport";
    public static final String API_BANNER_URL = "banner";
    public static final String API_INFORMATION_URL = "information";
    public static final String API_MISC_URL = "misc";
    public static final String API_PAY_URL = "pay";
    public static final String API_PC_URL = "pc";
    public static final String API_RECHARGE_URL = "pay_recharge";
    public static final String API_PROTOCOL_URL = "protocol";
    public static final String API_GLS_URL = "gls";


    public static final String API_BASE_URL = "baseserv";
    /**
     * Built by plain string concatenation, so CACHE_DIR must end with a separator for this to be a
     * subfolder.
     */
    public static String IMG_PATH = CACHE_DIR + "images/";
    public static String SCREENSHOT_PATH = CACHE_DIR + "screenshots/";
    public static String CACHE_LOG = CACHE_DIR + "crash/";
    // 云电脑ID存储
    public static final String PC_RUNNING_PC_ID = "pc_running_id";
    /**
     * Keys under which details of the currently running cloud PC are cached.
     */
    public static final String PC_RUNNING_PC_INFO = "pc_running_info";
    public static final String PC_RUNNING_PC_PRICE_INFO = "pc_running_price_info";
    public static final String PC_RUNNING_PC_PRICE_REGION_INFO = "pc_running_price_region_info";

    public static final String HOST_TYPE = "host_type";


    /**
     * Saved position and size of the app's floating window; the D_ keys below hold default
     * positions.
     */
    public static final String APP_FLOAT_X = "app_float_x";
    public static final String APP_FLOAT_Y = "app_float_y";
    public static final String APP_FLOAT_W = "app_float_w";
    public static final String APP_FLOAT_H = "app_float_h";

    public static final String APP_D_FLOAT_X = "app_default_float_x";
    public static final String APP_D_FLOAT_Y = "app_default_float_y";

    /**
     * The same position and size keys as above, kept separately for the PC floating window.
     */
    public static final String PC_FLOAT_X = "pc_float_x";
    public static final String PC_FLOAT_Y = "pc_float_y";
    public static final String PC_FLOAT_W = "pc_float_w";
    public static final String PC_FLOAT_H = "pc_float_h";

    public static final String PC_D_FLOAT_X = "pc_default_float_x";
    public static final String PC_D_FLOAT_Y = "pc_default_float_y";

    public static final String UPGRADE_APK_URL = "upgrade_version_info";

    public static final String GET_VERIFY_CODE_REMAIN_TIME = "getVerifyCodeRemainTime";

    // ================================================================
    // pc video config
    // ================================================================
    public static final String CONFIG_SET_AUTODOWN = "CONFIG_SET_AUTODOWN";
    public static final String CONFIG_SET_DISPLAY_SIZE = "CONFIG_SET_DISPLAY_SIZE";
    public static final String CONFIG_SET_DISPLAY_QUALITY = "CONFIG_SET_DISPLAY_QUALITY";
    public static final String CONFIG_SET_TIMMER_OFF = "CONFIG_SET_TIMMER_OFF";
    public static final String CONFIG_SET_TIMMER_OFF_DEFAULT = "CONFIG_SET_TIMMER_OFF_DEFAULT";

    public static final String LOGIN_TAB_POSITION = "login_tab_position";

    /**
     * 消息管理未读消息数量
     */
    public static final String MSG_UNREAD_COUNT = "MSG_UNREAD_COUNT";




    public static final String AUTO_REGION_SELECT = "auto_select_region";
    public static final String AUTO_REGION_SELECT_PRICE_ITEM = "auto_select_region_price_item";

    public static final String PAY_RECHARGE_SUC = "pay_recharge_suc";

    public static final String PC_FIRST_PLAY = "pc_first_play";

    /**
     * Resets the root and rebuilds the three derived paths from it. The path is concatenated as
     * given, so it needs a trailing "/": setCacheDir("/a/b/") gives CACHE_LOG "/a/b/crash/", while
     * "/a/b" would give "/a/bcrash/".
     */
    public static void setCacheDir(String path) {
        CACHE_DIR = path;
        CACHE_LOG = CACHE_DIR + "crash/";
        IMG_PATH = CACHE_DIR + "images/";
        SCREENSHOT_PATH = CACHE_DIR + "screenshots/";
    }
}

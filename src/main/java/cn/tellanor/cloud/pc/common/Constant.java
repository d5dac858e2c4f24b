/*
 * Holds app-wide constants: bundle and intent keys, broadcast action names, preference keys,
 * handler action codes, Rx event codes and a shared thread pool. Several keys are format patterns
 * with a %d that callers fill through String.format to make a separate entry per integer. For
 * example, String.format(CUSTOM_GAMEPAD_CACHE, 3) gives "CUSTOM_GAMEPAD_CACHE_3". isDebug is the
 * only mutable field, and the thread pool is built once when the class loads and shared by every
 * user.
 */
package cn.tellanor.cloud.pc.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 常量
 *
 */
public class Constant {

    /**
     * Mutable global flag; it starts as false and any code may change it at runtime.
     */
    public static boolean isDebug = false;


    /**
     * Key names for values passed between screens in Intents and Bundles.
     */
    public static final String PARAMS_URL = "params_url";
    public static final String BUNDLE = "bundle";


    public static final String TYPE = "type";
    public static final String TITLE = "title";
    public static final String DATA = "data";
    public static final String IMGS = "imgs";
    public static final String IS_BIND = "isBind";
    public static final String POSTION = "postion";
    public static final String TAB_ID = "tab_id";
    public static final String GAMEINFO = "gameinfo";

    public static final String MODE = "mode";
    public final static String TABID = "tabId";// 用于查询区域的tabId
    public final static String REGION_ID = "regionID";
    public final static String PID = "pid";// 游戏包id
    public final static String GAMEID = "gameid";// 游戏ID
    public final static String GSINFO = "gsinfo";
    public final static String DEVICEID = "deviceid";
    public final static String VERIFYCODE = "verifycode";
    public final static String VERSIONCODE = "version";
    public final static String USERNAME = "username";
    public final static String LOGINTOKEN = "logintoken";
    public final static String ID = "id";
    /**
     * The key string is "countdowntime", not the constant's name, so look values up through this
     * constant.
     */
    public final static String REMAINTIME = "countdowntime";
    public final static String DOMAIN = "domain";
    public final static String HWDEVICEID = "hwdeviceid";

    public final static String IMG_URL = "imgUrl";
    /**
     * 动作
     */
    public final static String action = "action";


    /**
     * actionType 对应的handler type0关闭排队通知，1所有地区开始测速结果返回
     */
    public final static String ACTION_TYPE = "actionType";
    /**
     * 所有地区开始测速结果返回handler
     */
    public final static String RESPONSE_ALLREGIONSTATUS = "2";
    /**
     * 某个地区具体详情返回handler
     */
    public final static String RESPONSE_REGIONDETAIL = "3";

    /**
     * 测速完毕后尝试连接允许排队的场景
     */
    public final static String JOIN_QUEUE_RESULT = "4";
    /**
     * 成功第一次连上gs（队列也是），用于关闭排队通知
     */
    public final static String NOTIFY_CONNECT_GS = "6";

    /**
     * One pool of 10 threads shared by the whole app, created when this class first loads. Tasks
     * past ten running at once wait in the pool's queue.
     */
    public final static ExecutorService EXECUTOR = Executors.newFixedThreadPool(10);

    public final static String ISMAIL = "ismail";


    /**
     * 分类
     */
    public final static String CATEGORY = "category";

    /**
     * 快速选区的超时时间
     */
    public final static int QuickTestSingleTimeout = 10;

    /**
     * 多区域测速的超时时间
     */
    public final static int AllTestSingleTimeout = 10;


    /**
     * Key or action names whose string values are their only definition here.
     */
    public final static String SHOW_QUEUE = "show_queue";

    public static final String ACTION_SHOW_GAME_TAB = "ACTION_SHOW_GAME_TAB";
    public static final String ACTION_SHOW_FIND_LIST = "showFindList";
    public static final String ACTION_SHOW_HOME_TAB = "ACTION_SHOW_HOME_TAB";

    /**
     * File name that includes the ".xml" extension, unlike the bare preference names in
     * CacheConstants.
     */
    public static final String TellanorPaProfileFileName = "TellanorPaProfileFileName.xml";

    /**
     * 自定义存储
     */
    public final static String CUSTOM_GAMEPAD_CACHE = "CUSTOM_GAMEPAD_CACHE_%d";// 缓存
    /**
     * Format key: the %d takes an integer so each value gets its own entry.
     */
    public final static String CUSTOM_GAMEPAD_SELECT_KEY = "CUSTOM_GAMEPAD_SELECT_KEY_%d";// 当前选中的游戏手柄xml



    /**
     * Plain key with no %d, so it names a single shared entry.
     */
    public final static String CUSTOM_GAMPEAD_XML_NAME = "CUSTOM_GAMPEAD_XML_NAME";

    /**
     *保存成功的广播
     */
    public final static String SAVE_UPLOAD_SUCCESS_ACTION = "SAVE_UPLOAD_SUCCESS_ACTION";
    /**
     * 微信支付广播
     */
    public final static String PAY_RESULT = "ACCOUNT_STATUS_CHANGE";


    /**
     * Action strings that match their constant names, so senders and receivers must both use these
     * constants.
     */
    public final static String QUERY_RUNNING_GAME_RESULT = "QUERY_RUNNING_GAME_RESULT";

    /**
     * Keys for virtual gamepad options.
     */
    public final static String VIRTUAL_PAD_TRAN_OPTION = "VIRTUAL_PAD_TRAN_OPTION";
    public final static String VIRTUAL_PAD_TOUCH_BAND_SESS_OPTION = "VIRTUAL_PAD_TOUCH_BAND_SESS_OPTION";
    public final static String VIRTUAL_PAD_LEFT_JOYSTICK_OPTION = "VIRTUAL_PAD_LEFT_JOYSTICK_OPTION";
    public final static String VIRTUAL_PAD_RIGHT_JOYSTICK_OPTION = "VIRTUAL_PAD_RIGHT_JOYSTICK_OPTION";

    public final static String SET_XML_NAME = "SET_XML_NAME";


    /**
     * 帐号被踢 （查询到帐号异地登录)
     */
    public final static String ACCOUNT_STATUS_CHANGE = "ACCOUNT_STATUS_CHANGE";
    /**
     * Broadcast or event action names.
     */
    public final static String ACTION_START_GAME_CLOSE_QUEUE = "ACTION_START_GAME_CLOSE_QUEUE";

    /**
     * 开始游戏切换的开关
     */
    public final static String SLECET_SAVE_STARTGAME_ACTION = "SLECET_SAVE_STARTGAME_ACTION";

    public final static String DEVICE_CHANGE_NOTIFY = "DEVICE_CHANGE_NOTIFY";

    /**
     * Key for the decode setting; its string adds "_TYPE" to the constant's name.
     */
    public static final String CONFIG_SET_DECODE = "CONFIG_SET_DECODE_TYPE";

    /**
     * 屏幕方向设置
     */
    public static final String CONFIG_SET_SCEEN_ORIGN = "CONFIG_SET_SCEEN_ORIGN";
    /**
     * Action name for hiding the system navigation bar.
     */
    public static final String HIDE_SYS_NAV_ACTION = "HIDE_SYS_NAV_ACTION";

    /**
     * 设置 jsharer版本的
     */
    public static final String CONFIG_SET_JSHARER_DECODE = "CONFIG_SET_JSHARER_DECODE_TYPE_%d";
    /**
     * Format keys for the jsharer settings; each %d takes an integer so every value gets separate
     * display size, quality and fps entries.
     */
    public static final String CONFIG_SET_JSHARER_DISPLAY_SIZE = "CONFIG_SET_JSHARER_DISPLAY_SIZE_%d";
    public static final String CONFIG_SET_JSHARER_DISPLAY_QUALITY = "CONFIG_SETJSHARER__DISPLAY_QUALITY_%d";
    public static final String CONFIG_SET_JSHARER_FPS = "CONFIG_SET_JSHARER_1_FPS_%d";
    /**
     * Plain key with no format placeholder.
     */
    public static final String CONFIG_SET_PROTOAL = "CONFIG_SET_PROTOAL";

    /**
     * Format keys: each %d takes an integer so notification and region settings are stored per
     * value.
     */
    public static final String CONFIG_SET_NOTIFY_SETTING = "CONFIG_SET_NOTIFY_SETTING_%d";
    public static final String CONFIG_SET_NOTIFY_GROUP_SETTING = "CONFIG_SET_NOTIFY_GROUP_SETTING_%d";
    public static final String CONFIG_SET_GAMEING_BIG_SCENE_SELECT_REGION_ID = "CONFIG_SET_GAMEING_BIG_SCENE_SELECT_REGION_ID_%d";

    /**
     * Plain key for a video-saving time setting.
     */
    public static final String CONFIG_SET_SAVE_VIDEO_TIME = "CONFIG_SET_SAVE_VIDEO_TIME";

    /**
     * Format key: String.format(LAST_SAVE_BITRATE, 2) gives "last_save_bitrate_2".
     */
    public static final String LAST_SAVE_BITRATE = "last_save_bitrate_%d";


    /**
     * 游戏内修改画质通知
     */
    public static final String GAMEING_CHANGE_DISPLAY_QUALITY = "GAMEING_CHANGE_DISPLAY_QUALITY";

    /**
     * 缓存的是bean
     */
    public static final String BEAN = "bean";
    /**
     * Plain keys for language and a jsharer test-complete flag.
     */
    public static final String LANGUAGE = "language";

    public static final String JSHAREER_TEST_COMPLETE = "jsharer_test_complete";

    /**
     * Full address for the question page, while the two paths below are relative and need a host
     * put in front of them.
     */
    public static final String WEB_PAGE_QUESTION_URL = "http://help.example/faq/index.html";
    public static final String WEB_PAGE_MESSAGE = "/Clientui/Asher/message.html";

    public static final String WEB_PAGE_BUYGAME = "/Clientui/Asher/buy_game.html";

    /**
     * Identifiers for third-party one-key login.
     */
    public static final String THIRD_ONE_KEY_LOGIN_APPID = "YOUR_ONE_KEY_LOGIN_APPID";
    public static final String THIRD_ONE_KEY_LOGIN_APPKEY = "YOUR_ONE_KEY_LOGIN_APPKEY";

    /**
     * Key for a default configuration entry.
     */
    public static final String DEFAULT_CONFIG = "default_config";

    /**
     * send by Rx
     */
    public static final int RX_GAME_DETAIL_CHANGED = 10002;
    /**
     * Integer event codes sent over Rx; each must stay distinct so a subscriber filtering on one
     * code does not pick up another.
     */
    public static final int RX_USER_INFO_CHANGED = 10001;
    public static final int RX_QUEUE_REFRESH_SINGLE_BEAN = 20008;
    public static final int RX_GO_INTO_GAME = 200014;
    public static final int RX_NO_INTO_GAME = 200015;
    public static final int RX_LIFE_ACTION_REFRESH_HOME_DATA = 200020;
    public static final int RX_REGION_REQUEST_UPDATE_FROM_DB = 200016;
    public static final int RX_REGION_FINISH_JOIN_ROOM = 200017;
    public static final int RX_REGION_REQUEST_UPDATE_FROM_CACHE = 200018;
    public static final int RX_FEED_IMG_DELETE = 200021;
    public static final int RX_QUEUE_FINISH_ABOUT_REGION = 200022;
    public static final int RX_REGION_LIST_DOWN_FINISH = 200024;
}

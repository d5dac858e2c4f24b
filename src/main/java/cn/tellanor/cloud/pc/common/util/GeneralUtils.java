/*
 * Static helpers for an Android cloud-PC client: device and app identity, saved settings,
 * streaming bitrate math, time and size formatting, image URLs, joystick axes, input checks, and
 * downloading and installing APKs. Most settings go through a BasePreference over
 * CacheConstants.XML_COMMON, read and written by the overloaded SetConfigByKey/GetConfigByKey
 * pairs. Settings tied to a user take the cached login's user id as a key prefix, so each account
 * keeps its own values. The cloud-PC entries at the end are kept in a separate file,
 * CacheConstants.XML_PC_CHOOSE_CONFIG_CACHE, which can be wiped as a whole. Downloads are matched
 * to their DownloadManager ids through an MD5 key of the URL, saved in a SharedPrefUtil file.
 */
package cn.tellanor.cloud.pc.common.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import cn.tellanor.cloud.pc.common.CacheConstants;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.R;
import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;
import cn.tellanor.cloud.pc.common.bean.gametest.LocalRegionBean;
import cn.tellanor.cloud.pc.common.bean.home.GameBean;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.models.common.base.BasePreference;
import cn.tellanor.models.common.bean.AXISEntity;
import cn.tellanor.models.common.bean.DownLoadStatusEntity;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.MD5;
import cn.tellanor.models.common.util.SettingEnum;
import cn.tellanor.models.common.util.SharedPrefUtil;
import cn.tellanor.models.common.widget.TellanorImageSpan;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static members and no instance state; every call re-reads preferences or system
 * services. A setter and its getter must build the same key string, including the user-id prefix
 * and any String.format argument, or the getter falls back to its default.
 */
public class GeneralUtils {


    /**
     * Single-method callback that hands a GameBean back to the caller.
     */
    public static interface IGetGameInfo {
        void OnGameInfo(GameBean gamebean);
    }

    public static String GetDeviceType() {

        // Returns the same constant on every device, whatever the model or platform version.
        return "Android";
    }

    public static String getChannel(Context context) {
        // The channel is looked up in three steps: a non-empty value saved under the
        // perf_key_channel resource key in the Constant.SET_XML_NAME preferences, then the CHANNEL
        // manifest meta-data, then a fixed fallback string.
        String channel = GetConfigByXml(context, context.getString(R.string.perf_key_channel), "");
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        if (context == null) {
            return "gloudbar";
        }
        try {

            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            // If there is no meta-data bundle or no CHANNEL entry, the NullPointerException is
            // caught by the generic handler and the method returns the fallback string.
            return appInfo.metaData.get("CHANNEL").toString();

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();

        } catch (Exception e) {

            e.printStackTrace();

        }
        return "gloudbar";
    }

    public static String getBuildTime(Context context) {

        // A null context gives an empty string, and so does a missing BuildTime meta-data entry,
        // which goes through the catch blocks.
        if (context == null) {
            return "";
        }
        try {

            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            return appInfo.metaData.get("BuildTime").toString();

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();

        } catch (Exception e) {

            e.printStackTrace();

        }
        return "";
    }

    /**
     * 获取设备型号
     *
     * @return string为设备名
     */
    public static String GetDeviceModel() {

        return Build.MODEL;

    }

    /**
     * 获取设备产品名
     *
     * @return string为设备名
     */
    public static String GetDeviceProduct() {

        return Build.PRODUCT;

    }

    public synchronized static String UniqueRandomID(Context context) {

        // The same literal names both the preferences file and the key inside it.
        final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";

        SharedPreferences prefs = context.getSharedPreferences(PREF_UNIQUE_ID, Context.MODE_PRIVATE);

        String uniqueID = prefs.getString(PREF_UNIQUE_ID, null);

        // Only the first call creates a UUID. Later calls read back the stored one, so the ID
        // lasts until app data is cleared. The synchronized modifier keeps two first calls in one
        // process from storing different UUIDs, and commit() writes synchronously so the value is
        // on disk before it is returned.
        if (uniqueID == null) {

            uniqueID = UUID.randomUUID().toString();

            SharedPreferences.Editor editor = prefs.edit();

            editor.putString(PREF_UNIQUE_ID, uniqueID);

            editor.commit();

        }

        return uniqueID;

    }

    public static String GetNewDeivceId(Context context) {

        String deviceId = "";

        // Prefers the device_uuid in the cached login. Before login, or when that field is empty,
        // it falls back to an ID derived from the hardware.
        LoginBean loginBean = UserInfoUtils.getInstances(context).getLogininfo();

        if (loginBean != null && !TextUtils.isEmpty(loginBean.getDevice_uuid())) {

            deviceId = loginBean.getDevice_uuid();

        } else {

            deviceId = GeneralUtils.GenerateHwDeviceID(context);

        }

        return deviceId;

    }

    public static String GetDeivceId(Context context) {

        String deviceId = "";

        // Same lookup order as GetNewDeivceId: the login's device_uuid first, then
        // GenerateHwDeviceID.
        LoginBean loginBean = UserInfoUtils.getInstances(context).getLogininfo();

        if (loginBean != null && !TextUtils.isEmpty(loginBean.getDevice_uuid())) {

            deviceId = loginBean.getDevice_uuid();

        } else {

            deviceId = GeneralUtils.GenerateHwDeviceID(context);

        }

        return deviceId;

    }

    /**
     * 得到全球唯一UUID
     */
    public static String GenerateHwDeviceID(Context context) {

        try {

            // Reading telephony IDs without the needed permission throws. The catch below then
            // returns the persisted random ID.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // Prefixing with "" turns a null result into the text "null", so the hashCode calls
            // below never see null.
            String DEVICEID = "" + tm.getDeviceId();

            String SimSerialNumber = "" + tm.getSimSerialNumber();

            String AndroidID = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            // Needs an Android ID of at least 10 characters. Anything shorter, including the
            // "null" text, falls back to the random ID stored in preferences.
            if (!AndroidID.isEmpty() && AndroidID.length() >= 10) {

                // Builds a UUID from hash codes. The most significant half comes from the Android
                // ID hash. The least significant half ORs the device-id hash shifted into the
                // upper 32 bits with the SIM-serial hash and a fixed string's hash, each widened
                // to long first. The same inputs always give the same UUID, so it survives
                // reinstalls while those identifiers stay the same.
                UUID deviceUuid = new UUID(AndroidID.hashCode(), ((long) DEVICEID.hashCode() << 32) | SimSerialNumber.hashCode() | "pc".hashCode());

                return deviceUuid.toString();

            } else {

                return UniqueRandomID(context);

            }

        } catch (Exception ex) {

            ex.printStackTrace();

        }

        return UniqueRandomID(context);

    }

    /**
     * 获取软件版本号
     */
    public static int GetVersionCode(Context context) {

        // Stays 0 if the package lookup throws NameNotFoundException.
        int versionCode = 0;

        try {

            //获取软件版本号，对应AndroidManifest.xml下android:versionCode

            versionCode = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionCode;

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();

        }

        return versionCode;

    }

    /**
     * 获取软件版本名称
     */
    public static String GetVersionName(Context context) {

        // Stays an empty string if the package lookup fails.
        String versionName = "";

        try {

            //获取软件版本名称，对应AndroidManifest.xml下android:versionName

            versionName = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();

        }

        return versionName;

    }

    /**
     * 获取传入map对象对应url地址
     *
     * @param url
     * @param map
     * @return
     */
    public static String GetUrlWithMapParams(Context context, String url, HashMap<String, Object> map) {


        // A null or empty base URL gives "" and the map is ignored.
        if (TextUtils.isEmpty(url))
            return "";

        if (map != null && map.size() > 0) {

            Set key = map.entrySet();

            int i = 0;

            for (Object key_o : key) {

                Map.Entry entry = (Map.Entry) key_o;

                // Only the first entry uses "?", and only when the URL has no query yet. For
                // example, "a/b" with {x=1, y=2} gives "a/b?x=1&y=2", and "a/b?k=v" gives
                // "a/b?k=v&x=1&y=2". Entry order follows HashMap iteration, and keys and values
                // are appended through string concatenation with no URL encoding.
                if (i == 0 && !url.contains("?")) {

                    url = url + "?" + entry.getKey() + "=" + entry.getValue();

                } else {

                    url = url + "&" + entry.getKey() + "=" + entry.getValue();

                }

                i++;
            }

        }

        return url;

    }

    /**
     * 得到上一次版本号
     *
     * @param context 上下文对象
     * @return 数值
     */
    public static int GetPreVersionCode(Context context) {

        // Reads the version code that SetPreVersionCode stored last time. Comparing it with
        // GetVersionCode shows whether the app was upgraded since then.
        BasePreference pref = new BasePreference(context, CacheConstants.XML_COMMON);

        return pref.getInt("pre_version_code");

    }

    /**
     * 设置最新版本号
     *
     * @param context 上下文对象
     */
    public static void SetPreVersionCode(Context context) {

        BasePreference pref = new BasePreference(context, CacheConstants.XML_COMMON);

        // Overwrites the saved value with the current version code. Call this after any "first
        // launch after upgrade" check, or that check will no longer see the change.
        pref.setInt("pre_version_code", GetVersionCode(context));

    }

    /**
     * 保存配置基本的信息
     *
     * @param context 上下文
     * @param key     key值
     * @param value   设置值
     */
    public static void SetConfigByKey(Context context, String key, boolean value) {

        // Every SetConfigByKey/GetConfigByKey overload opens a fresh BasePreference on the
        // XML_COMMON file. Values of different types set under the same key share that one file.
        BasePreference pref = new BasePreference(context, CacheConstants.XML_COMMON);

        pref.setBoolean(key, value);

    }

    /**
     * 得到保存基本的信息
     *
     * @param context 上下文
     * @param key     key值
     * @return 返回值
     */
    public static boolean GetConfigByKey(Context context, String key, boolean defaultValue) {

        BasePreference pref = new BasePreference(context, CacheConstants.XML_COMMON);

        return pref.getBoolean(key, defaultValue);

    }

    /**
     * 保存配置基本的信息
     *
     * @param context 上下文
     * @param key     key值
     * @param value   设置值
     */
    public static void SetConfigByKey(Context context, String key, String value) {

        BasePreference pref = new BasePreference(context, CacheConstants.XML_COMMON);

        pref.setString(key, value);

    }

    /**
     * 得到保存基本的信息
     *
     * @param context 上下文
     * @param key     key值
     * @return 返回值
     */
    public static String GetConfigByKey(Context context, String key, String defaultValue) {

        BasePreference pref = new BasePreference(context, CacheConstants.XML_COMMON);

        String value = pref.getString(key);

        // An empty stored string counts the same as a missing one, so storing "" resets the key to
        // whatever default the caller passes.
        return TextUtils.isEmpty(value) ? defaultValue : value;

    }

    /**
     * 保存配置基本的信息
     *
     * @param context 上下文
     * @param key     key值
     * @param value   设置int类型值
     */
    public static void SetConfigByKey(Context context, String key, int value) {

        // Logs every int write, key and value, at info level before storing it.
        LogUtils.i("ZQ", "key==" + key + "---postion=" + value);

        BasePreference pref = new BasePreference(context, CacheConstants.XML_COMMON);

        pref.setInt(key, value);

    }

    /**
     * 得到保存基本的信息的int类型信息
     *
     * @param context      上下文
     * @param key          　key值
     * @param defaultValue 默认值
     * @return 　返回int类型数值
     */
    public static int GetConfigByKey(Context context, String key, int defaultValue) {

        BasePreference pref = new BasePreference(context, CacheConstants.XML_COMMON);

        return pref.getInt(key, defaultValue);

    }

    /**
     * 保存配置基本的信息
     *
     * @param context 上下文
     * @param key     key值
     * @param value   设置long类型值
     */
    public static void SetConfigByKey(Context context, String key, long value) {

        BasePreference pref = new BasePreference(context, CacheConstants.XML_COMMON);

        pref.setLong(key, value);

    }

    /**
     * 得到保存基本的信息的long类型信息
     *
     * @param context      上下文
     * @param key          　key值
     * @param defaultValue 默认值
     * @return 　返回long类型数值
     */
    public static long GetConfigByKey(Context context, String key, long defaultValue) {

        BasePreference pref = new BasePreference(context, CacheConstants.XML_COMMON);

        return pref.getLong(key, defaultValue);

    }

    /**
     * 得记录本地获取验证码按钮的单位的剩余时间
     *
     * @param context
     * @param account
     * @param userType
     * @param remainTime
     * @param timestamp
     */
    public static void saveGetVerfyCodeRemainTime(Context context, String account, int userType, int remainTime, long timestamp) {

        // Stores the value as "<remainTime>_<timestamp>" under
        // "getVerifyCodeRemainTime_<account>_<userType>". The timestamp is compared in
        // milliseconds with System.currentTimeMillis() when it is read back.
        SetConfigByKey(context, "getVerifyCodeRemainTime_" + account + "_" + userType, remainTime + "_" + timestamp);

    }

    /**
     * 得记录本地获取验证码按钮的单位的剩余时间
     *
     * @param context
     * @param account
     * @param userType
     */
    public static int getVerfyCodeRemainTime(Context context, String account, int userType) {

        int remain = 0;

        String tempStr = GetConfigByKey(context, "getVerifyCodeRemainTime_" + account + "_" + userType, "");

        // A missing record reads back as "", which splits into one element, so the method returns
        // 0. Only values with exactly two parts are used.
        String[] ss = tempStr.split("_");
        if (ss.length == 2) {
            // Both parts are parsed with Integer.valueOf and Long.valueOf. Text that is not a
            // number throws NumberFormatException to the caller.
            int r = Integer.valueOf(ss[0]);
            long ts = Long.valueOf(ss[1]);

            // 先换算成秒再转int，避免毫秒差值溢出
            long second = (System.currentTimeMillis() - ts) / 1000;
            // Example: a stored value of 60 with a timestamp 25,400 ms ago gives second = 25, so
            // remain = 35. Once more than 60 seconds have passed it returns 0, never a negative
            // number.
            if (second > r) {
                remain = 0;
            } else {
                remain = (int) (r - second);
            }
        }
        return remain;

    }

    /**
     * 保存上一次设置清晰度的信息记录
     *
     * @param context
     * @param regionId
     * @param level
     * @param size
     * @param fps
     * @param bitrate
     */
    public static void SetLastSaveBitrate(Context context, int regionId, SettingEnum.DisQuality level,
                                          SettingEnum.DisPlaySize size, int fps, int bitrate) {

        // Stores "level:size:fps:bitrate" under a key formatted with the region id.
        // GetLastSaveBitrate splits on ":" in the same field order.
        SetConfigByKey(context, String.format(Constant.LAST_SAVE_BITRATE, regionId), String.format("%d:%d:%d:%d", level.value, size.value, fps, bitrate));

    }

    public static void ClearLastSaveBittrate(Context context, int regionId) {

        // Writing "" clears the record, because the String getter treats empty as missing and
        // GetLastSaveBitrate then returns -1.
        SetConfigByKey(context, String.format(Constant.LAST_SAVE_BITRATE, regionId), "");

    }

    /**
     * 获取上一次设置清晰度的信息记录
     *
     * @param context
     * @param regionId
     * @param level
     * @param size
     * @param fps
     */
    public static int GetLastSaveBitrate(Context context, int regionId, SettingEnum.DisQuality level,
                                         SettingEnum.DisPlaySize size, int fps) {

        int bitrate = -1;

        String temp = GetConfigByKey(context, String.format(Constant.LAST_SAVE_BITRATE, regionId), "");

        // No record for this region gives -1.
        if (TextUtils.isEmpty(temp))
            return bitrate;

        try {
            String[] ss = temp.split(":");

            // The saved bitrate is reused only if quality, display size and fps all match the
            // current request. Example: a stored "1:2:30:3500" returns 3500 for level value 1,
            // size value 2 and 30 fps, but -1 at 60 fps.
            if (Integer.valueOf(ss[0]) != level.value) {
                // 如果质量不相同了不走判断使用
                return bitrate;
            }
            if (Integer.valueOf(ss[1]) != size.value) {
                // 如果大小不相同了不走判断使用
                return bitrate;
            }
            if (Integer.valueOf(ss[2]) != fps) {
                // 如果fps不相同了不走判断使用
                return bitrate;
            }

            // A saved bitrate of zero or less also gives -1.
            bitrate = Integer.valueOf(ss[3]) > 0 ? Integer.valueOf(ss[3]) : bitrate;

        } catch (Exception e) {
            e.printStackTrace();

            // A record with fewer than four fields, or with a field that is not a number, ends
            // here and gives -1.
            bitrate = -1;
        }
        return bitrate;

    }


    /**
     * 保存显示的配置信息
     *
     * @param context 上下文
     * @param type    设置值
     */
    public static void SetDisplaySize(Context context, int type) {

        // Stores the DisPlaySize int value. GetDisplaySize maps it back with DisPlaySize.ValueOf.
        SetConfigByKey(context, CacheConstants.CONFIG_SET_DISPLAY_SIZE, type);

    }

    /**
     * 得到保存的大小信息信息
     *
     * @param context 上下文
     * @return 　返回分辨率大小
     */
    public static SettingEnum.DisPlaySize GetDisplaySize(Context context) {

        BasePreference pref = new BasePreference(context, CacheConstants.XML_COMMON);

        // Uses SIZE_480 when nothing has been saved. The shared-play variant GetJsharerDisplaySize
        // uses SIZE_900 instead.
        return SettingEnum.DisPlaySize.ValueOf(pref.getInt(CacheConstants.CONFIG_SET_DISPLAY_SIZE, SettingEnum.DisPlaySize.SIZE_480.value));

    }

    /**
     * 保存视频清晰度信息
     *
     * @param context 上下文
     * @param size    设置值
     */
    public static void SetQuality(Context context, int size) {

        SetConfigByKey(context, CacheConstants.CONFIG_SET_DISPLAY_QUALITY, size);

    }

    /**
     * 得到保存的大小信息信息
     *
     * @param context 上下文
     * @return 　返回清晰度大小
     */
    public static SettingEnum.DisQuality GetQuality(Context context) {

        BasePreference pref = new BasePreference(context, CacheConstants.XML_COMMON);

        // Uses 0 when nothing has been saved. That raw int is mapped through DisQuality.ValueOf,
        // and GetQualityInt returns it unmapped.
        return SettingEnum.DisQuality.ValueOf(pref.getInt(CacheConstants.CONFIG_SET_DISPLAY_QUALITY, 0));

    }

    /**
     * 得到保存的int类型的数据
     *
     * @param context 上下文
     * @return 　返回清晰度大小
     */
    public static int GetQualityInt(Context context) {

        BasePreference pref = new BasePreference(context, CacheConstants.XML_COMMON);

        return pref.getInt(CacheConstants.CONFIG_SET_DISPLAY_QUALITY, 0);

    }

    /**
     * 得到保存的解码信息信息
     *
     * @param context 上下文
     * @return 　返回解码方式
     */
    public static SettingEnum.VideoDecode GetDecode(Context context) {

        BasePreference pref = new BasePreference(context, CacheConstants.XML_COMMON);

        // Decode mode and protocol (below) both fall back to the enum value matching 0 when unset.
        return SettingEnum.VideoDecode.ValueOf(pref.getInt(Constant.CONFIG_SET_DECODE, 0));

    }


    public static SettingEnum.TranProtol GetProtol(Context context) {

        BasePreference pref = new BasePreference(context, CacheConstants.XML_COMMON);

        return SettingEnum.TranProtol.ValueOf(pref.getInt(Constant.CONFIG_SET_PROTOAL, 0));

    }

    public static void setAutoChooseRegion(Context context, boolean isAuto) {

        LoginBean loginBean = UserInfoUtils.getInstances(context).getLogininfo();

        // The key is "<userId>_" plus the constant when logged in, and the bare constant
        // otherwise. Values saved before login are therefore not seen after login. Reads default
        // to true.
        SetConfigByKey(context, (null != loginBean ? loginBean.getUser_id() + "_" : "") + CacheConstants.AUTO_REGION_SELECT, isAuto);

    }

    public static boolean isAutoChooseRegion(Context context) {

        LoginBean loginBean = UserInfoUtils.getInstances(context).getLogininfo();

        return GetConfigByKey(context, (null != loginBean ? loginBean.getUser_id() + "_" : "") + CacheConstants.AUTO_REGION_SELECT, true);

    }

    public static void setManuleChooseRegionPriceItem(Context context, int gameId, String gameRunningPriceChoose) {
        LogUtils.i("设置手动选区配置和选区", "id=" + gameId);
        LoginBean loginBean = UserInfoUtils.getInstances(context).getLogininfo();

        // Stored through SharedPreferenceUtils rather than the XML_COMMON helpers. The key is per
        // user and per game id.
        SharedPreferenceUtils.put(context, (null != loginBean ? loginBean.getUser_id() + "_" : "") + CacheConstants.AUTO_REGION_SELECT_PRICE_ITEM + "_" + gameId, gameRunningPriceChoose);

    }

    public static String getManuleChooseRegionPriceItem(Context context, int gameId) {
        LogUtils.i("获取手动选区的指定配置下的选区", "id=" + gameId);
        LoginBean loginBean = UserInfoUtils.getInstances(context).getLogininfo();

        return (String) SharedPreferenceUtils.get(context, (null != loginBean ? loginBean.getUser_id() + "_" : "") + CacheConstants.AUTO_REGION_SELECT_PRICE_ITEM + "_" + gameId, "");

    }


    public static void setAutoDown(Context context, boolean isDown) {

        LoginBean loginBean = UserInfoUtils.getInstances(context).getLogininfo();
        // Per-user key. isAutoDown defaults to true when the key is unset.
        SetConfigByKey(context, (null != loginBean ? loginBean.getUser_id() + "_" : "") + CacheConstants.CONFIG_SET_AUTODOWN, isDown);

    }

    public static boolean isAutoDown(Context context) {
        LoginBean loginBean = UserInfoUtils.getInstances(context).getLogininfo();

        return GetConfigByKey(context, (null != loginBean ? loginBean.getUser_id() + "_" : "") + CacheConstants.CONFIG_SET_AUTODOWN, true);

    }

    public static void setTimmerOff(Context context, int count) {

        LoginBean loginBean = UserInfoUtils.getInstances(context).getLogininfo();


        // Per-user idle shutdown value. getTimmerOff defaults to 0.
        SetConfigByKey(context, (null != loginBean ? loginBean.getUser_id() + "_" : "") + CacheConstants.CONFIG_SET_TIMMER_OFF, count);

    }

    public static int getTimmerOff(Context context) {


        LoginBean loginBean = UserInfoUtils.getInstances(context).getLogininfo();


        return GetConfigByKey(context, (null != loginBean ? loginBean.getUser_id() + "_" : "") + CacheConstants.CONFIG_SET_TIMMER_OFF, 0);

    }

    public static int getTimmerOffDefault(Context context) {

        LoginBean loginBean = UserInfoUtils.getInstances(context).getLogininfo();


        // Kept under a separate key from the current timer value, also per user and also
        // defaulting to 0.
        return GetConfigByKey(context, (null != loginBean ? loginBean.getUser_id() + "_" : "") + CacheConstants.CONFIG_SET_TIMMER_OFF_DEFAULT, 0);

    }

    // 设置 默认空闲计时关机属性
    public static void setTimmerOffDefault(Context context, int type) {

        LoginBean loginBean = UserInfoUtils.getInstances(context).getLogininfo();
        SetConfigByKey(context, (null != loginBean ? loginBean.getUser_id() + "_" : "") + CacheConstants.CONFIG_SET_TIMMER_OFF_DEFAULT, type);

    }

    /********************
     * 分享分享配置信息
     ****************************/

    public static void SetJsharerDisplaySize(Context context, int id, int type) {

        // Shared-play settings are stored per id by formatting the id into the key template. They
        // sit apart from the global size and quality keys.
        SetConfigByKey(context, String.format(Constant.CONFIG_SET_JSHARER_DISPLAY_SIZE, id), type);

    }

    /**
     * 得到保存的大小信息信息
     *
     * @param context 上下文
     * @return 　返回分辨率大小
     */
    public static SettingEnum.DisPlaySize GetJsharerDisplaySize(Context context, int id) {

        BasePreference pref = new BasePreference(context, CacheConstants.XML_COMMON);

        // Defaults to SIZE_900, unlike the global GetDisplaySize, which defaults to SIZE_480.
        return SettingEnum.DisPlaySize.ValueOf(pref.getInt(String.format(Constant.CONFIG_SET_JSHARER_DISPLAY_SIZE, id), SettingEnum.DisPlaySize.SIZE_900.value));

    }

    /**
     * 保存视频清晰度信息
     *
     * @param context 上下文
     * @param size    设置值
     */
    public static void SetJsharerQuality(Context context, int id, int size) {

        SetConfigByKey(context, String.format(Constant.CONFIG_SET_JSHARER_DISPLAY_QUALITY, id), size);

    }

    /**
     * 得到保存的大小信息信息
     *
     * @param context 上下文
     * @return 　返回清晰度大小
     */
    public static SettingEnum.DisQuality GetJsharerQuality(Context context, int id) {

        BasePreference pref = new BasePreference(context, CacheConstants.XML_COMMON);

        return SettingEnum.DisQuality.ValueOf(pref.getInt(String.format(Constant.CONFIG_SET_JSHARER_DISPLAY_QUALITY, id), 0));

    }


    /**
     * 得到保存的解码信息信息
     *
     * @param context 上下文
     * @return 　返回解码方式
     */
    public static SettingEnum.VideoDecode GetJsharerDecode(Context context, int id) {

        BasePreference pref = new BasePreference(context, CacheConstants.XML_COMMON);

        return SettingEnum.VideoDecode.ValueOf(pref.getInt(String.format(Constant.CONFIG_SET_JSHARER_DECODE, id), 0));

    }

    public static void SetJsharerDecode(Context context, int id, int decode) {

        BasePreference pref = new BasePreference(context, CacheConstants.XML_COMMON);

        // Written through the int overload of SetConfigByKey into XML_COMMON.
        SetConfigByKey(context, String.format(Constant.CONFIG_SET_JSHARER_DECODE, id), decode);

    }


    /**
     * 是否自动旋转屏幕
     *
     * @param context 使用上下文
     * @param type    配置信息
     */
    public static void SetAutoSceenOrign(Context context, boolean type) {

        SetConfigByKey(context, Constant.CONFIG_SET_SCEEN_ORIGN, type);

    }

    /**
     * 是否自动旋转屏幕
     *
     * @param context 使用上下文
     * @return 返回配置的数值true false
     */
    public static boolean AutoSceenOrign(Context context) {

        // Auto-rotation is on unless it has been saved as false.
        return GetConfigByKey(context, Constant.CONFIG_SET_SCEEN_ORIGN, true);

    }

    /**
     * 夹杂聊天对象的获取配置信息
     *
     * @param context
     * @param type
     */
    public static void SetChatNotifySetting(Context context, int type) {

        // The key includes the current user's id from GetUserinfo(), so this call needs user info
        // to be loaded.
        SetConfigByKey(context, String.format(Constant.CONFIG_SET_NOTIFY_SETTING, UserInfoUtils.getInstances(context).GetUserinfo().getId()), type);

    }

    public static int GetChatNotifySetting(Context context) {

        BasePreference pref = new BasePreference(context, CacheConstants.XML_COMMON);

        // Per-chat notify setting defaults to 0. The group variant below defaults to 1.
        return pref.getInt(String.format(Constant.CONFIG_SET_NOTIFY_SETTING, UserInfoUtils.getInstances(context).GetUserinfo().getId()), 0);

    }

    /**
     * 夹杂聊天群组的聊天配置信息
     *
     * @param context
     * @param type
     */
    public static void SetChatNotifyGroupSetting(Context context, int type) {

        SetConfigByKey(context, String.format(Constant.CONFIG_SET_NOTIFY_GROUP_SETTING, UserInfoUtils.getInstances(context).GetUserinfo().getId()), type);

    }

    public static int GetChatNotifyGroupSetting(Context context) {

        BasePreference pref = new BasePreference(context, CacheConstants.XML_COMMON);

        return pref.getInt(String.format(Constant.CONFIG_SET_NOTIFY_GROUP_SETTING, UserInfoUtils.getInstances(context).GetUserinfo().getId()), 1);

    }

    /**
     * 毫秒时间戳按指定格式转换
     */
    public static String time2String(long time, String pattern) {

        // Takes milliseconds. A new SimpleDateFormat is built on each call, in the default locale
        // and time zone, so no formatter is shared between threads.
        return new SimpleDateFormat(pattern).format(new Date(time));

    }

    /**
     * 秒级时间戳转换为 yyyy-MM-dd HH:mm
     */
    public static String LongTime2String(long time) {

        // Takes seconds. Multiplying by 1000L is done in long arithmetic, so large second values
        // do not overflow int.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time * 1000L));

    }

    /**
     * 秒级时间戳按指定格式转换
     */
    public static String LongTime2String(long time, String pattern) {

        return new SimpleDateFormat(pattern).format(new Date(time * 1000L));

    }

    public static String LongTime2YMD(long time) {

        // Example: 0 seconds formats as "1970-01-01" in a UTC time zone. Other zones may show the
        // day before or after.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time * 1000L));

    }

    public static String LongTime2YMD(long time, String pattern) {

        return new SimpleDateFormat(pattern).format(new Date(time * 1000L));

    }

    public static String LongTime2HM(long time) {

        return new SimpleDateFormat("HH:mm").format(new Date(time * 1000L));

    }

    public static String LongTime2MD(long time) {

        return new SimpleDateFormat("MM-dd").format(new Date(time * 1000L));

    }

    public static String LongTime2YMDHM(long time) {

        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time * 1000L));

    }

    public static String LongTime2Year(long time) {

        return new SimpleDateFormat("yyyy").format(new Date(time * 1000L));

    }

    public static String LongTime2MDHM(long time) {

        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(time * 1000L));

    }

    /**
     * 秒数转换为 x小时x分 / x分x秒 / x秒 的文字
     */
    public static String LongTime2HMSStr(Context context, long seconds) {

        // Example: 3725 s gives hour = 1 and minute = (3725 % 3600) / 60 = 2, so the hour and
        // minute labels are joined and the 5 seconds are dropped. 125 s gives the minute and
        // second labels for 2 and 5, and 45 s gives only the second label.
        long totalMinutes = seconds / 60L;

        int hour = (int) (totalMinutes / 60L);

        if (hour != 0) {

            int minute = (int) (seconds % 3600L) / 60;

            if (minute != 0) {
                return String.format(context.getString(R.string.hour_lab), hour) + String.format(context.getString(R.string.minute_lab), minute);
            }

            return String.format(context.getString(R.string.hour_lab), hour);
        }

        int minutes = (int) totalMinutes;

        if (minutes != 0) {

            int second = (int) (seconds % 60L);

            if (second != 0) {
                return String.format(context.getString(R.string.minute_lab), minutes) + String.format(context.getString(R.string.second_lab), second);
            }

            return String.format(context.getString(R.string.minute_lab), minutes);
        }

        // Here the value is passed as a long, so the second_lab resource must use an integer
        // conversion such as %d.
        return String.format(context.getString(R.string.second_lab), seconds);

    }

    /**
     * 秒数转换为 HH:mm:ss
     */
    public static String LongTime2HMSStr(long seconds) {

        StringBuffer buffer = new StringBuffer();

        // Example: 3725 gives "01:02:05". Each field gets a leading zero only when it is 9 or
        // less, so 100 hours prints as "100:00:00".
        int hour = (int) (seconds / 60L / 60L);
        if (hour <= 9) {
            buffer.append("0");
        }
        buffer.append(hour);
        buffer.append(":");

        int minute = (int) (seconds % 3600L / 60L);
        if (minute <= 9) {
            buffer.append("0");
        }
        buffer.append(minute);
        buffer.append(":");

        int second = (int) (seconds % 60L);
        if (second <= 9) {
            buffer.append("0");
        }

        return buffer.append(second).toString();

    }

    /**
     * 秒数转换为只取最大单位的文字
     */
    public static String LongTime2hourStr(Context context, long seconds) {

        // Returns only the largest non-zero unit and drops the remainder. Example: 3725 s gives
        // the hour label with 1, and 125 s gives the minute label with 2.
        long totalMinutes = seconds / 60L;

        int hour = (int) (totalMinutes / 60L);

        if (hour != 0) {

            if ((int) (seconds % 3600L) / 60 != 0) {
                return String.format(context.getString(R.string.hour_lab), hour);
            }

            return String.format(context.getString(R.string.hour_lab), hour);
        }

        int minutes = (int) totalMinutes;

        if (minutes != 0) {

            if ((int) (seconds % 60L) != 0) {
                return String.format(context.getString(R.string.minute_lab), minutes);
            }

            return String.format(context.getString(R.string.minute_lab), minutes);
        }

        return String.format(context.getString(R.string.second_lab), seconds);

    }

    /**
     * 得到oss 裁减
     *
     * @param oss
     * @param size
     * @return
     */
    public static String GetOssFunctionParams(String oss, float size) {

        // The float size is truncated toward zero before it becomes the resize width.
        return GetImageUrl(oss, (int) size);

    }

    /**
     * 得到oss 裁减
     *
     * @param oss
     * @param size
     * @param p
     * @return
     */
    public static String GetOssFunctionParams(String oss, float size, String p) {

        return GetImageUrl(oss, (int) size, p);

    }


    public static String GetImageUrl(String url, int width) {
        return GetImageUrl(url, width, "");
    }

    public static String GetImageUrl(String url, int width, String suffix) {

        // A null URL gives "". Any other URL keeps its text, and only the rewrite below can change
        // it.
        if (url == null) {
            return "";
        }

        // Only URLs on the three listed image hosts are rewritten. Any other URL is returned
        // unchanged, whatever the width.
        if (url.contains("pic.imagehost.example") || url.contains("pic2.imagehost.example") || url.contains("photos.objectstore.example")) {
            if (url.contains("x-oss-process=image")) {

                // The URL already has processing parameters. An existing width is replaced, and a
                // resize segment is appended only when none exists and width is positive.
                if (url.contains("resize,w")) {

                    if (width > 0) {
                        try {
                            // Replaces every "resize,w_<digits>" with the new width. Example:
                            // "…resize,w_100" with width 300 becomes "…resize,w_300".
                            Pattern pattern = Pattern.compile("resize,w_\\d{1,}");
                            Matcher matcher = pattern.matcher(url);
                            url = matcher.replaceAll("resize,w_" + width);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                } else {

                    if (width > 0) {
                        url = new StringBuilder(url).append("/resize,w_").append(width).toString();
                    }
                }

                // In both sub-cases the optional suffix and then "/format,webp" are appended after
                // the resize step.
                url = new StringBuilder(url).append(TextUtils.isEmpty(suffix) ? "" : suffix).append("/format,webp").toString();
            } else {

                if (width > 0) {
                    // Example: a plain host URL with width 300 becomes url +
                    // "?x-oss-process=image/resize,w_300" + suffix + "/format,webp". With a width
                    // of 0 or less, only the format step is added.
                    url = new StringBuilder(url).append("?x-oss-process=image/resize,w_").append(width).append(TextUtils.isEmpty(suffix) ? "" : suffix).append("/format,webp").toString();
                } else {

                    url = new StringBuilder(url).append("?x-oss-process=image").append(TextUtils.isEmpty(suffix) ? "" : suffix).append("/format,webp").toString();

                }

            }
        }
        return url;
    }

    public static void DisplayNetImage(Context context, String url, ImageView view) {

        // Glide ties the request manager to the given context's lifecycle.
        RequestManager manager = Glide.with(context);

        // Only a fixed pixel width in the layout params is positive. MATCH_PARENT and WRAP_CONTENT
        // are negative constants, so those views wait for layout below.
        int imageWidth = view.getLayoutParams().width;

        if (imageWidth > 0) {

            if (url != null) {

                // Any URL containing ".gif" is loaded as an animated GIF, and all others as
                // bitmaps.
                if (url.contains(".gif")) {
                    manager.asGif().load(GetImageUrl(url, imageWidth)).into(view);
                } else {
                    manager.asBitmap().load(GetImageUrl(url, imageWidth)).into(view);
                }

            }

        } else {

            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on its first callback, so the image is requested
                    // once even though global layout fires repeatedly.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    if (url != null) {

                        // Uses the measured width after layout. If it is still 0, GetImageUrl
                        // skips the resize step and only adds the format step.
                        int imageWidth = view.getWidth();

                        if (url.contains(".gif")) {
                            manager.asGif().load(GetImageUrl(url, imageWidth)).into(view);
                        } else {
                            manager.asBitmap().load(GetImageUrl(url, imageWidth)).into(view);
                        }

                    }

                }

            });


        }


    }

    ;

    /**
     * 得到媒体编码列表
     *
     * @return
     */
    public static List<String> GetOmxList() {

        // Stays empty below API 16, where the version check skips the codec scan.
        List<String> MediaCodecName = new ArrayList<>();

        // 4.1及以上才支持这样的列表信息
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            // 获取编码库列表
            int numCodecs = MediaCodecList.getCodecCount();

            String tMediaCodecName = "";

            for (int i = 0; i < numCodecs; i++) {
                MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

                // Names are lowercased with the default locale and added in codec index order.
                // GetSupportHevc compares against this list.
                String tName = codecInfo.getName().toLowerCase(Locale.getDefault());

                tMediaCodecName += tName;

                if (i != 0) {
                    tMediaCodecName += ",";
                }
                MediaCodecName.add(tName);
            }

            LogUtils.i("tMediaCodecName===>" + tMediaCodecName);
        }

        return MediaCodecName;

    }

    /**
     * 得到是否支持hevc
     *
     * @param context
     * @return
     */
    public static boolean GetSupportHevc(Context context) {

        boolean isSupportHevc = false;

        // The HEVC whitelist comes from the device configuration cached by UserInfoUtils. HEVC
        // counts as supported only when one of those names matches an installed codec.
        List<String> hevcWhiteList = UserInfoUtils.getInstances(context).GetDeviceConfiginfo().getH265_whitelist();

        List<String> omxList = GeneralUtils.GetOmxList();

        // 遍历白名单 下是否包含list 中的
        for (int i = 0; i < hevcWhiteList.size(); i++) {

            for (int j = 0; j < omxList.size(); j++) {

                // Matches are exact once both sides are lowercased and trimmed; a partial name
                // does not match.
                if (hevcWhiteList.get(i).toLowerCase().trim().equals(omxList.get(j).toLowerCase().trim())) {

                    isSupportHevc = true;

                    break;

                }

            }

            // Leaves the outer loop as soon as the inner loop has found a match.
            if (isSupportHevc) {
                break;
            }

        }

        LogUtils.i("ZQ", "SupportHevc==" + isSupportHevc);

        return isSupportHevc;

    }


    /**
     * 为建议值
     *
     * @param size
     * @return
     */
    public static float GetDisplaySizeBitrateRate(SettingEnum.DisPlaySize size, int fps) {

        // The result scales with fps / 30 times a per-size factor: 1.56 for SIZE_900, 0.64 for
        // SIZE_576, 0.44 for SIZE_480, and 1.0 for SIZE_720 or any other size.
        float bitrateRate = 1.0f;

        if (size == SettingEnum.DisPlaySize.SIZE_900) {
            bitrateRate = 1.56f;
        } else if (size == SettingEnum.DisPlaySize.SIZE_720) {
            return (fps / 30.0f) * 1.0f;
        } else if (size == SettingEnum.DisPlaySize.SIZE_576) {
            bitrateRate = 0.64f;
        } else if (size == SettingEnum.DisPlaySize.SIZE_480) {
            bitrateRate = 0.44f;
        } else {
            return (fps / 30.0f) * 1.0f;
        }

        // Example: SIZE_900 at 60 fps gives (60 / 30) × 1.56 = 3.12, and SIZE_480 at 30 fps gives
        // 0.44.
        return (fps / 30.0f) * bitrateRate;

    }


    /**
     * 得到推荐的 建议值
     *
     * @return 返回建议值
     */
    public static int GetBitrate(Context context, GameBean gamebean, SettingEnum.DisQuality disQuality, int region, boolean isHevc, int fps, boolean isJsharer) {

        // Games whose mid bitrate is 0 or less skip the calculation and get 2000.
        int showBitrate = 2000;

        if (gamebean.getMid_bitrate() > 0) {

            // 没有配置hevc码率时 按普通码率的一半计算
            if (gamebean.getHevc_low_bitrate() <= 0) {
                // When no HEVC low bitrate is set, all three HEVC values become half of the normal
                // ones. This writes into the caller's GameBean, so later calls see the derived
                // values.
                gamebean.setHevc_low_bitrate(gamebean.getLow_bitrate() / 2);
                gamebean.setHevc_mid_bitrate(gamebean.getMid_bitrate() / 2);
                gamebean.setHevc_high_bitrate(gamebean.getHigh_bitrate() / 2);
            }

            UserInfoUtils.getInstances(context).GetUserinfo();

            // Shared-play sessions use the display size saved per game id, and all other sessions
            // use the global setting.
            SettingEnum.DisPlaySize displaysize = isJsharer ? GetJsharerDisplaySize(context, gamebean.getGame_id()) : GetDisplaySize(context);

            float screenRate = GetDisplaySizeBitrateRate(displaysize, fps);

            if (disQuality == SettingEnum.DisQuality.BitrateLow) {

                // Example: low bitrate 2000, SIZE_720 at 30 fps (factor 1.0), not HEVC, gives
                // 2000. With HEVC and derived values it gives 1000.
                showBitrate = isHevc ? (int) (gamebean.getHevc_low_bitrate() * screenRate) : (int) (gamebean.getLow_bitrate() * screenRate);

            } else if (disQuality == SettingEnum.DisQuality.BitrateMid) {

                showBitrate = isHevc ? (int) (gamebean.getHevc_mid_bitrate() * screenRate) : (int) (gamebean.getMid_bitrate() * screenRate);

            } else if (disQuality == SettingEnum.DisQuality.BitRateHight) {

                // The high quality level also uses the mid bitrate, and the saved quality is
                // switched to mid for the next session.
                showBitrate = isHevc ? (int) (gamebean.getHevc_mid_bitrate() * screenRate) : (int) (gamebean.getMid_bitrate() * screenRate);

                // 	下次使用中码流
                SetQuality(context, SettingEnum.DisQuality.BitrateMid.value);

            } else {

                // Any other quality level derives the bitrate from the measured bandwidth of the
                // selected server region.
                RegionsBean regionsBean = UserInfoUtils.getInstances(context).getServerSingleRegion(region);

                LocalRegionBean localRegionBean = new LocalRegionBean();

                localRegionBean.buildBean(regionsBean);

                int nowUseKBps = localRegionBean.getKbps();

                if (nowUseKBps > 0) {

                    // The bitrate is capped at 70% of the region's bandwidth. Example: 5000 kbps
                    // gives a cap of 3500, and a scaled mid of 4000 yields 3500.
                    float max = 0.7f * nowUseKBps;

                    int high = (isHevc ? gamebean.getHevc_high_bitrate() : gamebean.getHigh_bitrate());

                    int mid = (isHevc ? (int) (gamebean.getHevc_mid_bitrate() * screenRate) : (int) (gamebean.getMid_bitrate() * screenRate));

                    // 设置加上分辨率率
                    showBitrate = Math.min((int) max, mid);

                } else {

                    // Without a positive bandwidth figure, the normal mid bitrate times the size
                    // factor is used, even when isHevc is true.
                    showBitrate = (int) (gamebean.getMid_bitrate() * screenRate);

                }

            }

        }

        return showBitrate;

    }

    /**
     * 得到摇杆配置 AXIS_X
     *
     * @param angle
     * @param power
     * @return
     */
    public static AXISEntity getAXIS(int angle, int power, int id) {
        LogUtils.i("power===" + power);

        AXISEntity entity = new AXISEntity();

        // Angles are read by magnitude, and the sign picks left or right for X.
        int temp = Math.abs(angle);


        switch (temp) {

            case 0:
                entity.AXIS_X = 0;
                // At 0° Y is 1 only when power is positive. The power scaling at the end then
                // makes it 0 for no power anyway.
                entity.AXIS_Y = power > 0 ? 1 : 0;
                break;

            case 45:
                entity.AXIS_X = angle > 0 ? 1 : -1;
                entity.AXIS_Y = 1;
                break;

            case 90:
                entity.AXIS_X = angle > 0 ? 1 : -1;
                entity.AXIS_Y = 0;
                break;

            case 135:
                entity.AXIS_X = angle > 0 ? 1 : -1;
                entity.AXIS_Y = -1;
                break;

            case 180:
                entity.AXIS_X = 0;
                entity.AXIS_Y = -1;
                break;

            default:

                // Between the fixed angles, one axis is held at ±1 and the other is interpolated
                // over each 45° span. Example: 30° gives X = 30 / 45 ≈ 0.667, Y = 1; −120° gives X
                // = −1, Y = −(30 / 45) ≈ −0.667.
                if (temp < 45) {

                    entity.AXIS_Y = 1;

                    entity.AXIS_X = angle > 0 ? ((float) temp / 45.0F) * 1 : ((float) temp / 45.0F) * -1;

                } else if ((temp > 45) && (temp < 90)) {

                    entity.AXIS_Y = ((float) (90 - temp) / 45.0F);

                    entity.AXIS_X = angle > 0 ? 1 : -1;


                } else if ((temp > 90) && (temp < 135)) {
                    entity.AXIS_Y = -((float) (temp - 90) / 45.0F);

                    entity.AXIS_X = angle > 0 ? 1 : -1;

                    LogUtils.i(entity.AXIS_X + "==Y轴坐标==>" + entity.AXIS_Y);

                } else if (temp > 135) {
                    // Example: 150° gives X = (180 − 150) / 45 ≈ 0.667 and Y = −1. −150° gives X ≈
                    // −0.667.
                    entity.AXIS_X = angle > 0 ? ((float) (180 - angle) / 45.0F) * 1 : ((float) (180 + angle) / 45.0F) * -1;
                    entity.AXIS_Y = -1;
                }

                break;

        }

        // Both axes are scaled by power / 100, with power capped at 100. Example: 30° at power 50
        // ends as X ≈ 0.333, Y = 0.5.
        float yaokongRatio = Math.min(power, 100) / (float) 100;

        entity.AXIS_Y *= yaokongRatio;

        entity.AXIS_X *= yaokongRatio;

        LogUtils.i("ZQ", "joystick-->" + angle + "--" + power + "--" + entity.AXIS_X + "---" + entity.AXIS_Y);


        return entity;
    }

    public static String FormatSize(int size) {

        // Examples: 512 gives "512.0B", 1536 gives "1KB", and 5,242,880 gives "5.0MB". Values
        // below 1024, negatives included, take the byte branch.
        String formateSize = String.valueOf(size) + "B";

        if (size < 1024) {
            formateSize = new BigDecimal((double) size).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "B";
        } else if (size >= 1024 && size < 1024 * 1024) {
            // Integer division drops the fraction of a kilobyte: 2047 bytes shows as "1KB".
            formateSize = String.valueOf(size / 1024) + "KB";
        } else {

            double value = 0.0;

            // Because size is an int, the GB branch only covers 1 GiB up to Integer.MAX_VALUE,
            // which shows as about "2.0GB".
            if (size >= 1024 * 1024 && size < 1024 * 1024 * 1024) {

                value = size / 1024.0 / 1024.0;

                formateSize = "MB";

            } else {

                value = size / 1024.0 / 1024.0 / 1024.0;

                formateSize = "GB";

            }

            BigDecimal bg = new BigDecimal(value);

            formateSize = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + formateSize;

        }

        return formateSize;

    }

    public static void DismissGameStatusBar(Context context) {
        Intent intent = new Intent(Constant.GAMEING_CHANGE_DISPLAY_QUALITY);
    }

    public static String GetWxid(Context context) {

        // The initial value is kept only when NameNotFoundException is thrown. A missing meta-data
        // bundle or key throws NullPointerException to the caller, since that exception is not
        // caught.
        String id = "WX_APP_ID_PLACEHOLDER";

        try {

            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            id = appInfo.metaData.get("WXID").toString();

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();

        }

        return id;

    }

    public static String GetQQAppId(Context context) {
        // Same lookup as GetWxid but for the QQPAYID key, with the same exception behaviour.
        String qqid = "QQ_APP_ID_PLACEHOLDER";

        try {

            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            qqid = appInfo.metaData.get("QQPAYID").toString();

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }

        return qqid;

    }

    /**
     * 密码的格式
     *
     * @param str
     * @return
     */
    public static boolean CheckPwd(String str) {

        // ASCII字符模式 !"#$%&'()*+,-./0-9:;<=>?@A-Z[\]^_`a-z{|}~

        if (str.length() >= 6) {

            for (int i = 0; i < str.length(); i++) {

                char chara = str.charAt(i);

                // Every character must be printable ASCII from '!' (33) to '~' (126). Spaces and
                // non-ASCII characters fail, and anything shorter than 6 characters fails before
                // the loop. A null string throws.
                if (chara < 33 || chara > 126) {
                    return false;
                }

            }

        } else {
            return false;
        }

        return true;

    }

    public static boolean CheckPhone(String str) {

        // Needs exactly 11 digits: a leading 1, a two-digit prefix from the listed sets, then 8
        // more digits. Example: "13812345678" matches.
        Pattern p = Pattern.compile("^[1](([3][0-9])|([4][5,7,9])|([5][0-9])|([6][6])|([7][3,5,6,7,8])|([8][0-9])|([9][8,9]))[0-9]{8}$");

        return p.matcher(str).matches();

    }

    public static boolean CheckMail(String str) {

        // The local part is runs of letters and digits with single separators between them, ending
        // in a letter or digit. The domain labels may hold one inner hyphen, and the final label
        // needs two or more letters. Example: "a.b@x-y.com" matches.
        Pattern p = Pattern.compile("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");

        return p.matcher(str).matches();

    }

    public static int GetSelectBigSceneRegion(Context context, int id) {

        // Returns −1 when no big-scene region has been saved for this id.
        return GetConfigByKey(context, String.format(Constant.CONFIG_SET_GAMEING_BIG_SCENE_SELECT_REGION_ID, id), -1);

    }

    public static void SetSelectBigSceneRegion(Context context, int id, int region) {

        SetConfigByKey(context, String.format(Constant.CONFIG_SET_GAMEING_BIG_SCENE_SELECT_REGION_ID, id), region);

    }

    public static boolean GetConfigByXml(Context context, String key, boolean defaultValue) {

        // Reads from the Constant.SET_XML_NAME preferences file, not from XML_COMMON, so these
        // values are separate from those set by SetConfigByKey.
        return GetConfigByXml(context, Constant.SET_XML_NAME, key, defaultValue);

    }

    public static boolean GetConfigByXml(Context context, String XML_NAME, String key, boolean defaultValue) {

        BasePreference settings = new BasePreference(context, XML_NAME);

        return settings.getBoolean(key, defaultValue);

    }

    // 从Xml里面 获取 数据
    public static String GetConfigByXml(Context context, String key, String defaultValue) {
        return GetConfigByXml(context, Constant.SET_XML_NAME, key, defaultValue);
    }


    /**
     * // 从Xml里面 获取 数据
     *
     * @param context
     * @param XML_NAME
     * @param key
     * @param defaultValue
     * @return
     */
    public static String GetConfigByXml(Context context, String XML_NAME, String key, String defaultValue) {

        /*本类中使用 mode_private。请注意此处*/

        SharedPreferences settings = context.getSharedPreferences(XML_NAME, Context.MODE_PRIVATE);//模式有：私有、全局、读、写

        // Reads SharedPreferences directly, so a saved empty string is returned as it is, unlike
        // GetConfigByKey, which swaps it for the default.
        return settings.getString(key, defaultValue);
    }

    /**
     * 隐藏底部控制条
     *
     * @param context
     */
    public static void hideBottomUIMenu(Activity context) {

        if (context == null) {
            return;
        }
        try {

            // API levels 12 to 18 use the basic hide flags. API 19 and up adds layout and
            // immersive flags, so the bars stay hidden until the user swipes.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                View v = context.getWindow().getDecorView();
                // A translucent navigation bar lets content draw underneath it while it is hidden.
                // showBottomUIMenu clears this flag again.
                context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示底部栏
     *
     * @param context
     */
    public static void showBottomUIMenu(Activity context) {
        if (context == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                context.getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Clears every system UI flag, since View.VISIBLE is 0, and removes the
                // translucent navigation flag that the Activity variant of hideBottomUIMenu set.
                context.getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 隐藏底部控制条
     *
     * @param window
     */
    public static void hideBottomUIMenu(Window window) {

        if (window == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                // Same flags as the Activity variant, but FLAG_TRANSLUCENT_NAVIGATION is not added
                // to the window.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取下载 文件的 存储路径 根据
     *
     * @param context
     * @param id
     */
    public static String GetFileNameByDownLoadID(Context context, long id) {

        String filePath = null;

        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        // Filters by the one download id, so at most one row is expected.
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));

        if (cursor != null) {

            if (cursor.moveToFirst()) {

                filePath = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));

            }

            cursor.close();

        }

        return filePath;

    }

    /**
     * 通过 download id 获取状态 用于可以清空记录
     *
     * @param id
     * @return
     */
    public static DownLoadStatusEntity GetDownloadStuatsByDownloadID(Context context, long id) {

        DownLoadStatusEntity entity = new DownLoadStatusEntity();

        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        DownloadManager.Query query = new DownloadManager.Query();

        //通过下载的id查找

        query.setFilterById(id);

        Cursor c = manager.query(query);

        // When a row is found, the entity gets its local address, status and reason. Otherwise it
        // is returned with its default field values.
        if (c != null && c.moveToFirst()) {

            //下载的文件到本地的目录

            String address = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

            //状态所在的列索引

            int statusIdx = c.getColumnIndex(DownloadManager.COLUMN_STATUS);

            int reasonidx = c.getColumnIndex(DownloadManager.COLUMN_REASON);

            int status = c.getInt(statusIdx);

            int reason = c.getInt(reasonidx);

            entity.setmLocalAddress(address);

            entity.setmStatus(status);

            entity.setmReasonStatus(reason);

            if (c != null) {

                c.close();

            }

        } else if (c != null) {

            c.close();

        }

        return entity;

    }


    public static boolean DownloadSuccess(Context mContext, String url) {

        // 获取 文件信息
        // 通过下载ID 获取 文件信息状态
        SharedPrefUtil profile = null;

        profile = new SharedPrefUtil(mContext, Constant.TellanorPaProfileFileName);

        // The file name is everything after the last "/" in the URL. It must match the destination
        // NativeDownFunction uses in the external storage root.
        String fileName = url.substring(url.lastIndexOf("/") + 1);

        LogUtils.i("FileName=" + fileName);

        File file = new File(Environment.getExternalStorageDirectory(), fileName);

        // Download ids are stored under the MD5 of the URL bytes. An id of 0 means this URL has
        // not been enqueued.
        long downloadId = profile.getLong(MD5.getMessageDigest(url.getBytes()), 0);

        // Counts as complete only when an id is stored, the target file exists, DownloadManager
        // reports STATUS_SUCCESSFUL, and the local URI points to an existing file.
        if (downloadId == 0 || !file.exists()) {

            return false;

        } else {

            DownLoadStatusEntity entity = GetDownloadStuatsByDownloadID(mContext, downloadId);

            int status = entity.getmStatus();

            String fileUri = GetFileNameByDownLoadID(mContext, downloadId);

            LogUtils.i(downloadId + "   查询下载状态==" + status + "   fileUri=" + fileUri);

            if (status == DownloadManager.STATUS_SUCCESSFUL && fileUri != null) {

                try {
                    // The local URI is parsed back into a File. A malformed URI is logged and the
                    // method returns false.
                    File downLoadFile = new File(new URI(fileUri));

                    if (downLoadFile.exists()) {
                        return true;
                    }

                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }

            }

        }

        return false;

    }

    /**
     * 调用原使下载
     *
     * @param url
     */
    public static void NativeDownFunction(final Context ctx, final String url) {

        // Casts ctx to Activity to run on the UI thread, where the Toast calls need to happen. Any
        // other Context type throws ClassCastException right here.
        LogUtils.i("ZQ", "添加原生下载方法.......");

        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    String fileName = url.substring(url.lastIndexOf("/") + 1);

                    LogUtils.i("FileName=" + fileName + "   key=" + MD5.getMessageDigest(url.getBytes()));

                    File file = new File(Environment.getExternalStorageDirectory(), fileName);

                    // 获取 文件信息
                    // 通过下载ID 获取 文件信息状态
                    SharedPrefUtil profile = new SharedPrefUtil(ctx, Constant.TellanorPaProfileFileName);

                    long downloadId = profile.getLong(MD5.getMessageDigest(url.getBytes()), 0);

                    // 不为0 表示已经下载过了
                    if (downloadId != 0) {

                        // A stored id means this URL was enqueued before. Its current state
                        // decides whether to install, report progress, or enqueue it again.
                        DownLoadStatusEntity entity = GetDownloadStuatsByDownloadID(ctx, downloadId);

                        int status = entity.getmStatus();

                        String fileUri = GetFileNameByDownLoadID(ctx, downloadId);

                        LogUtils.i("下载状态--status==" + entity.toString());

                        // An APK that has already finished downloading is installed directly. A
                        // finished non-APK download just returns without downloading again.
                        if (DownloadSuccess(ctx, url)) {
                            if (url.toLowerCase().contains("apk")) {
                                installLocationApk(ctx, fileUri);
                            }
                            return;
                        }

                        // Running and pending downloads only show a toast, so one URL never has
                        // two queued copies.
                        if (status == DownloadManager.STATUS_RUNNING) {

                            Toast.makeText(ctx, "下载中..", Toast.LENGTH_LONG).show();

                            return;

                        } else if (status == DownloadManager.STATUS_PAUSED) {

                            // 等待网络时仍视为下载中
                            if (entity.getmReasonStatus() == DownloadManager.PAUSED_WAITING_FOR_NETWORK) {
                                Toast.makeText(ctx, "下载中..", Toast.LENGTH_LONG).show();
                                return;
                            } else {

                                // 已暂停的下载会自行恢复，不重复加入队列
                                LogUtils.i("ZQ", "已经有无网暂停的...");

                                // A paused download with any other reason is only logged and left
                                // alone, without a new request.
                                return;

                            }

                        } else if (status == DownloadManager.STATUS_PENDING) {

                            Toast.makeText(ctx, "下载中..", Toast.LENGTH_LONG).show();

                            return;

                        }

                    }

                    // 如果是需要安装的 弹出提示
                    if (url.toLowerCase().contains("apk")) {
                        // Reached when there is no stored id or the earlier download failed or is
                        // unknown. The download is then enqueued again.
                        Toast.makeText(ctx, "下载中，完成后将为您安装。", Toast.LENGTH_LONG).show();
                    }

                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                    // Saves to the external storage root under the URL's last path segment, the
                    // same path DownloadSuccess checks.
                    request.setDestinationUri(Uri.fromFile(file));

                    DownloadManager manager = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);

                    long enqueueId = manager.enqueue(request);

                    // Saves the new id under the URL's MD5 key, replacing any earlier id. commit()
                    // writes it before the method ends.
                    profile.putLong(MD5.getMessageDigest(url.getBytes()), enqueueId);

                    profile.commit();

                    LogUtils.i("ZQ", "downloadId===" + enqueueId);

                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        });

    }


    /**
     * 通过包名判断是否有安装 app
     *
     * @param packageName
     * @return
     */
    public static boolean CheckAppPackageExist(Context context, String packageName) {

        // An empty or null package name gives false without asking the package manager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        PackageManager manager = context.getPackageManager();

        boolean installed = false;

        try {

            // Counts the package as installed when the lookup succeeds and reports the same
            // package name. Any exception gives false.
            installed = manager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).applicationInfo.packageName.equals(packageName);

            LogUtils.i("installed==" + packageName + "----" + installed);


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            installed = false;
        } catch (Exception e) {
            e.printStackTrace();
            installed = false;
        }

        LogUtils.i("PACKAGE NAME==" + packageName + "----" + installed);

        return installed;
    }


    /**
     * 拉起应用程序
     *
     * @param strUrl
     */
    public static void StartApp(Context context, String strUrl) {
        // Starts the app's launch intent in a new task, and only when the package is installed.
        if (CheckAppPackageExist(context, strUrl)) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(strUrl);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    /**
     * 安装安装包，注意AndroidManifest.xml加入响应权限
     *
     * @param path 安装包路径
     */
    public static void installLocationApk(final Context ctx, final String path) {

        LogUtils.i("installLocationApk...........");

        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String newPath = path.replaceFirst("file://", "");
                File file = new File(newPath);
                if (!file.exists())
                    return;
                String mode = "755";
                // Makes the APK and its parent directory mode 755 through shell chmod, so the
                // system installer can read them. The process is not awaited, and failures are
                // swallowed or just logged.
                String cmd = "chmod " + mode + " " + file.getAbsolutePath();
                try {
                    Runtime.getRuntime().exec(cmd);
                } catch (RuntimeException ex) {

                } catch (Exception e) {
                    e.printStackTrace();
                }

                String parent = file.getParent();
                cmd = "chmod " + mode + " " + parent;
                try {
                    Runtime.getRuntime().exec(cmd);
                } catch (RuntimeException ex) {

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Opens the file with the package-archive MIME type so the system installer
                // handles it. FLAG_ACTIVITY_NEW_TASK is added for starting from a context that is
                // not an Activity.
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                ctx.startActivity(intent);

            }
        });
    }

    /**
     * 得到真正的设备大小（包含虚拟键区域）
     *
     * @param activity
     * @return
     */
    public static Point GetDeviceDisplaySize(Activity activity) {

        // These starting values are always overwritten from metrics below, so if reflection fails
        // the result is 0 by 0.
        int rawWidth = 1280;

        int rawHeight = 720;

        //获取窗口管理器

        WindowManager windowManager = activity.getWindowManager();

        //获得默认的显示设备的对象

        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();

        // On API 17 and up, getRealMetrics gives the full panel size, including navigation and
        // status bar areas.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            //新版本

            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

        } else {

            /*反射*/

            try {
                // On older API levels the same method is looked up by reflection. If it does not
                // exist, the exception is logged and metrics stays zeroed.
                Class<?> c = Class.forName("android.view.Display");
                Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
                method.invoke(display, metrics);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        rawWidth = metrics.widthPixels;

        rawHeight = metrics.heightPixels;

        Point point = new Point();

        point.x = rawWidth;

        point.y = rawHeight;

        return point;

    }

    /**
     * 通过 Gson 序列化再反序列化拷贝对象
     */
    public static <T> T CloneClass(Object any, Class<T> cls) {

        // Deep-copies by writing the object to JSON and reading it back as cls. Only fields that
        // Gson serializes survive, and cls may be a different type with matching field names.
        Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

        String jsonStr = gson.toJson(any);

        LogUtils.i("JSON STR-----=" + jsonStr);

        return gson.fromJson(jsonStr, cls);
    }

    public static SpannableString getSpannableString(final Context context, int drawableId, int game_lasttime, String name) {
        String mString = name;

        // The text must contain "[G]" right after the digits of game_lasttime. Without the marker,
        // position is −1 and setSpan throws.
        int position = mString.indexOf("[G]");

        final SpannableString ss = new SpannableString(mString);

        // Example: "120[G] left" with game_lasttime 120 gets the color on characters 0 to 3 and
        // the image on 3 to 6.
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#f7e131"));
        // [G]前面的数字部分设置为高亮颜色
        ss.setSpan(span, position - String.valueOf(game_lasttime).length(), position, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // 用图片替换[G]标记
        Drawable d = context.getResources().getDrawable(drawableId);
        // The drawable is sized from the px_48 and px_42 dimension resources, because an image
        // span needs bounds before it can draw.
        d.setBounds(0, 0, (int) context.getResources().getDimension(R.dimen.px_48), (int) context.getResources().getDimension(R.dimen.px_42));

        TellanorImageSpan span1 = new TellanorImageSpan(d);
        // The image span covers the three marker characters, so "[G]" is drawn as the icon.
        ss.setSpan(span1, position, position + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public static String getApkKeySign(Context mContext, String packageName) {
        // Joins the MD5 of each signing signature in array order. Returns "" when the package name
        // is empty, the package is not installed, or it has no signatures.
        Signature[] signs = getRawApkKeySignature(mContext, packageName);
        if (signs == null || signs.length == 0) {
            return "";
        } else {
            StringBuffer strBuf = new StringBuffer();
            for (Signature sign : signs) {
                strBuf.append(MD5.getMessageDigest(sign.toByteArray()));
            }
            return strBuf.toString();
        }
    }

    public static Signature[] getRawApkKeySignature(Context context, String packageName) {
        // A null or empty package name gives null, and so does an uninstalled package.
        if (packageName == null || packageName.length() == 0) {
            // 包名为空
            return null;
        }
        PackageInfo packageInfo = null;
        PackageManager pm = context.getPackageManager();
        try {
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (packageInfo == null)
            return null;
        return packageInfo.signatures;
    }


    //============启动云电脑相关的配置=============

    public static void setRunningPCID(Context context, int pcId) {
        LogUtils.i("设置正在运行的云电脑 id=" + pcId);

        LoginBean loginBean = UserInfoUtils.getInstances(context).getLogininfo();

        // Cloud-PC keys always begin with "<userId>_", or just "_" when no one is logged in, and
        // live in the XML_PC_CHOOSE_CONFIG_CACHE file.
        SharedPreferenceUtils.put(context, CacheConstants.XML_PC_CHOOSE_CONFIG_CACHE, (null == loginBean ? "" : loginBean.getUser_id()) + "_" + CacheConstants.PC_RUNNING_PC_ID, pcId);

    }

    public static int getRunningPCID(Context context) {

        LoginBean loginBean = UserInfoUtils.getInstances(context).getLogininfo();

        // Returns −1 when no running PC has been saved for this user.
        int pcId = (int) SharedPreferenceUtils.get(context, CacheConstants.XML_PC_CHOOSE_CONFIG_CACHE, (null == loginBean ? "" : loginBean.getUser_id()) + "_" + CacheConstants.PC_RUNNING_PC_ID, -1);

        LogUtils.i("获取正在运行的云电脑 id=" + pcId);

        return pcId;
    }

    public static void setRunningPCInfo(Context context, int pcId, String pcInfo) {

        LoginBean loginBean = UserInfoUtils.getInstances(context).getLogininfo();

        // The key holds the user, the info constant and the PC id, so each PC keeps its own cached
        // info.
        String key = (null == loginBean ? "" : loginBean.getUser_id()) + "_" + CacheConstants.PC_RUNNING_PC_INFO + "_" + pcId;

        LogUtils.i("设置正在运行的云电脑 key=" + key + " info=" + pcInfo);

        SharedPreferenceUtils.put(context, CacheConstants.XML_PC_CHOOSE_CONFIG_CACHE, key, pcInfo);

    }

    public static String getRunningPCInfo(Context context, int pcId) {

        LoginBean loginBean = UserInfoUtils.getInstances(context).getLogininfo();

        String key = (null == loginBean ? "" : loginBean.getUser_id()) + "_" + CacheConstants.PC_RUNNING_PC_INFO + "_" + pcId;

        String info = (String) SharedPreferenceUtils.get(context, CacheConstants.XML_PC_CHOOSE_CONFIG_CACHE, key, "");

        LogUtils.i("获取正在运行的云电脑配置 key=" + key + " info=" + info);

        return info;
    }


    public static void setRunningPCPrice(Context context, int pcId, String pcInfo) {
        LogUtils.i("设置正在运行的云电脑配置 pcId=" + pcId + " info=" + pcInfo);
        LoginBean loginBean = UserInfoUtils.getInstances(context).getLogininfo();

        SharedPreferenceUtils.put(context, CacheConstants.XML_PC_CHOOSE_CONFIG_CACHE, (null == loginBean ? "" : loginBean.getUser_id()) + "_" + CacheConstants.PC_RUNNING_PC_PRICE_INFO + "_" + pcId, pcInfo);

    }

    public static String getRunningPCPrice(Context context, int pcId) {
        LogUtils.i("获取正在运行的云电脑配置 pcId=" + pcId);
        LoginBean loginBean = UserInfoUtils.getInstances(context).getLogininfo();

        return (String) SharedPreferenceUtils.get(context, CacheConstants.XML_PC_CHOOSE_CONFIG_CACHE, (null == loginBean ? "" : loginBean.getUser_id()) + "_" + CacheConstants.PC_RUNNING_PC_PRICE_INFO + "_" + pcId, "");

    }

    /**
     * 设置运行云电脑的动态配置信息
     *
     * @param context
     * @param pcId
     * @param info
     */
    public static void setRunningPCPriceRegion(Context context, int pcId, int regionId, String info) {
        LogUtils.i("设置正在运行的云电脑配置 pcId=" + pcId + " info=" + info);
        LoginBean loginBean = UserInfoUtils.getInstances(context).getLogininfo();

        // Price-region info also holds the region id, so one PC can cache a separate entry for
        // each region.
        SharedPreferenceUtils.put(context, CacheConstants.XML_PC_CHOOSE_CONFIG_CACHE, (null == loginBean ? "" : loginBean.getUser_id()) + "_" + CacheConstants.PC_RUNNING_PC_PRICE_REGION_INFO + "_" + pcId + "_" + regionId, info);

    }

    public static String getRunningPCPriceRegion(Context context, int pcId, int regionId) {
        LogUtils.i("获取正在运行的云电脑配置 pcId=" + pcId);
        LoginBean loginBean = UserInfoUtils.getInstances(context).getLogininfo();

        return (String) SharedPreferenceUtils.get(context, CacheConstants.XML_PC_CHOOSE_CONFIG_CACHE, (null == loginBean ? "" : loginBean.getUser_id()) + "_" + CacheConstants.PC_RUNNING_PC_PRICE_REGION_INFO + "_" + pcId + "_" + regionId, "");

    }


    public static void clearPCChooseConfigCache(Context context) {

        // Wipes the whole cloud-PC file, clearing the running PC id, info, price and region
        // entries for every user.
        SharedPreferenceUtils.clear(context, CacheConstants.XML_PC_CHOOSE_CONFIG_CACHE);

    }

    public static boolean isFirstPlayCloudPC(Context context) {


        LoginBean loginBean = UserInfoUtils.getInstances(context).getLogininfo();


        // Stored through SharedPreferenceUtils' default file rather than
        // XML_PC_CHOOSE_CONFIG_CACHE, so clearPCChooseConfigCache does not reset it. Unset means
        // true.
        return (boolean) SharedPreferenceUtils.get(context, (null == loginBean ? "" : loginBean.getUser_id()) + "_" + CacheConstants.PC_FIRST_PLAY, true);

    }

    public static void setFirstPlayCloudPC(Context context, boolean isFirst) {
        LoginBean loginBean = UserInfoUtils.getInstances(context).getLogininfo();

        SharedPreferenceUtils.put(context, (null == loginBean ? "" : loginBean.getUser_id()) + "_" + CacheConstants.PC_FIRST_PLAY, isFirst);

    }
}

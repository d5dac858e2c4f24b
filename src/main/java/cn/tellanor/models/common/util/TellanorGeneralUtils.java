/*
 * Static helpers for an Android app that cover device identity, package and version lookups, typed
 * key-value config, epoch-second time formatting, image URL rewriting with Glide loading, joystick
 * angle-to-axis mapping, input checks, immersive-mode toggles, and file download and install
 * through DownloadManager. The class keeps no fields of its own that change; shared state lives in
 * preferences files: SP_NAME for config, TellanorPaProfileFileName mapping the MD5 of a download
 * URL to its DownloadManager id, and "PREF_UNIQUE_ID" holding a random UUID. In the download path,
 * NativeDownFunction checks permission, reads the stored id, asks GetDownloadStuatsByDownloadID
 * and DownloadSuccess for the state, and then installs, reports progress or enqueues a new request
 * and stores its id. NativeDownFunction, installLocationApk and getSpannableString cast or use the
 * Context as an Activity or resource holder, so callers must pass an Activity where a cast is
 * made.
 */
package cn.tellanor.models.common.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import cn.tellanor.gloudutils.R;
import cn.tellanor.models.common.base.Activity.TellanorBaseActivity;
import cn.tellanor.models.common.base.BasePreference;
import cn.tellanor.models.common.bean.AXISEntity;
import cn.tellanor.models.common.bean.DownLoadStatusEntity;
import cn.tellanor.models.common.widget.TellanorImageSpan;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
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
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Every member is static; the only fields are constants.
 */
public class TellanorGeneralUtils {
    /**
     * Preferences file name used by every SetConfigByKey/GetConfigByKey overload and by the
     * pre_version_code pair.
     */
    public static final String SP_NAME="Tellanor_App_Config_Data";
    public static String GetDeviceType()
    {
        return "Android";
    }

    /**
     * 获取打包时间
     *
     * @param context 应用上下文对象context
     * @return 打包日期
     */
    public static String getBuildTime(Context context) {
        // The empty string is the result for a null context and for any failure, including a
        // missing "BuildTime" meta-data entry.
        String buildTime = "";
        if (context == null) {
            return buildTime;
        }
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // metaData is null when the manifest has no meta-data, and get returns null for an
            // absent key; either way toString throws NullPointerException, which the generic catch
            // turns into the empty result.
            buildTime = appInfo.metaData.get("BuildTime").toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buildTime;
    }

    public static String GetDeviceModel()
    {
        return android.os.Build.MODEL;
    }

    public static String GetDeviceProduct()
    {
        return android.os.Build.PRODUCT;
    }

    /**
     * Synchronized on the class so two first calls in the same process cannot both see null and
     * store different UUIDs.
     */
    public synchronized static String UniqueRandomID(Context appCtx)
    {
        String uniqueID = null;
        // The same string names both the preferences file and the key inside it.
        final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";
         SharedPreferences sharedPrefs = appCtx.getSharedPreferences(
                PREF_UNIQUE_ID, Context.MODE_PRIVATE);
        uniqueID = sharedPrefs.getString(PREF_UNIQUE_ID, null);
        if (uniqueID == null) {
            uniqueID = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString(PREF_UNIQUE_ID, uniqueID);
            // commit writes synchronously, so the id is on disk before it is returned; later calls
            // read this stored value instead of generating a new one.
            editor.commit();
            LogUtils.i("创建新的UUID " + uniqueID);
        }
        return uniqueID;
    }

    /**
     * Builds a UUID from ANDROID_ID (most significant 64 bits) and the device id and SIM serial
     * (least significant bits), or falls back to the stored random id when permission is missing,
     * ANDROID_ID is short, or anything throws.
     */
    public static String GenerateHwDeviceID(Context appCtx)
    {
        String uuid=null;
        try {
            TelephonyManager tm = (TelephonyManager) appCtx.getSystemService(Context.TELEPHONY_SERVICE);
            // Apps targeting M or higher need READ_PHONE_STATE granted at run time before the
            // TelephonyManager getters are called; without it the random id is used.
            if (appCtx.getApplicationContext().getApplicationInfo().targetSdkVersion >= android.os.Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(appCtx, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    final String tmDevice, tmSerial, androidId;
                    // Prefixing "" turns a null result into the text "null", so the hashCode calls
                    // below cannot throw on null.
                    tmDevice = "" + tm.getDeviceId();
                    tmSerial = "" + tm.getSimSerialNumber();
                    androidId = "" + android.provider.Settings.Secure.getString(appCtx.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
                    // A null ANDROID_ID becomes "null" (length 4), so it also takes the random-id
                    // fallback, as does any value shorter than 10 characters.
                    if (androidId.isEmpty() || (androidId.length() < 10)) {
                        uuid = UniqueRandomID(appCtx);
                    } else {
                        // The device-id hash is widened to long and shifted into the upper 32
                        // bits, then ORed with the serial hash; the UUID's high half is the
                        // ANDROID_ID hash widened to long.
                        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
                        uuid = deviceUuid.toString();
                    }
                } else {
                    uuid = UniqueRandomID(appCtx);
                }
            } else if (appCtx.getApplicationContext().getApplicationInfo().targetSdkVersion < android.os.Build.VERSION_CODES.M) {
                // For targets below M no runtime check is made; a SecurityException from the
                // getters is caught below and leads to the random id.
                final String tmDevice, tmSerial, androidId;
                tmDevice = "" + tm.getDeviceId();
                tmSerial = "" + tm.getSimSerialNumber();
                androidId = "" + android.provider.Settings.Secure.getString(appCtx.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
                if (androidId.isEmpty() || (androidId.length() < 10)) {
                    uuid = UniqueRandomID(appCtx);
                } else {
                    UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
                    uuid = deviceUuid.toString();
                }
            } else {
                uuid = UniqueRandomID(appCtx);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
            // Any exception, such as a missing TelephonyManager or a denied permission, falls back
            // to the persisted random id.
            uuid=UniqueRandomID(appCtx);
        }
        return uuid;
    }

    /**
     * Returns 0 when the app's own package cannot be found.
     */
    public static int GetVersionCode(Context context)
    {
        PackageManager manager;
        PackageInfo info = null;
        manager = context.getPackageManager();
        try {
            info = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
        return info.versionCode;
    }

    /**
     * Returns the empty string when the package lookup fails; versionName itself may also be null
     * if the manifest sets none.
     */
    public static String GetVersionName(Context context)
    {
        PackageManager manager;
        PackageInfo info = null;
        manager = context.getPackageManager();
        try {
            info = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        return info.versionName;
    }

    /**
     * Appends each entry as key=value with no URL encoding; the first entry uses "?" unless the
     * base already has one, and the rest use "&". Example: base "path/page" with {a=1, b=2} gives
     * "path/page?a=1&b=2", though the order follows HashMap iteration and is not fixed.
     */
    public static String GetUrlWithMapParams(Context context, String BaseUrl, HashMap<String, String> params)
    {
        String BaseUrlTemp=BaseUrl;
        if(params!=null&&params.size()>0)
        {
            int i=0;
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if(i==0&&!BaseUrlTemp.contains("?"))
                {
                    BaseUrlTemp+="?"+entry.getKey()+"="+entry.getValue();
                }else{
                    BaseUrlTemp+="&"+entry.getKey()+"="+entry.getValue();
                }
                i++;
            }
        }
        return BaseUrlTemp;
    }

    /**
     * Reads the version code last saved by SetPreVersionCode; calling this before
     * SetPreVersionCode returns the previously stored code rather than the current one.
     */
    public static int GetPreVersionCode(Context context)
    {
        return new BasePreference(context, SP_NAME).getInt("pre_version_code");
    }

    public static void SetPreVersionCode(final Context context){
        // Overwrites the stored value with the current GetVersionCode result, which is 0 if the
        // lookup failed.
        new BasePreference(context, SP_NAME).setInt("pre_version_code", GetVersionCode(context));
    }

    public static void SetConfigByKey(Context context, String key, boolean value)
    {
        new BasePreference(context, SP_NAME).setBoolean(key, value);
    }

    public static boolean GetConfigByKey(Context context, String key, boolean default_value)
    {
        return new BasePreference(context, SP_NAME).getBoolean(key, default_value);
    }

    public static void SetConfigByKey(Context context, String key, String valule)
    {
        new BasePreference(context, SP_NAME).setString(key, valule);
    }

    /**
     * An empty stored string is treated like a missing one, so "" always yields default_value
     * here.
     */
    public static String GetConfigByKey(Context context, String key, String default_value)
    {
        String valule= new BasePreference(context, SP_NAME).getString(key);
        return TextUtils.isEmpty(valule)?default_value:valule;
    }

    public static void SetConfigByKey(Context context, String key, int valule)
    {
        new BasePreference(context, SP_NAME).setInt(key, valule);
    }

    public static int GetConfigByKey(Context context, String key, int default_value)
    {
        return new BasePreference(context, SP_NAME).getInt(key, default_value);
    }

    public static void SetConfigByKey(Context context, String key, long valule)
    {
        new BasePreference(context, SP_NAME).setLong(key, valule);
    }

    public static long GetConfigByKey(Context context, String key, long default_value)
    {
        return new BasePreference(context, SP_NAME).getLong(key, default_value);
    }

    /**
     * Input is epoch seconds, multiplied by 1000 to get the milliseconds Date expects; the pattern
     * is applied in the default time zone and locale, e.g. 0 gives "1970-01-01 00:00" on a device
     * set to UTC.
     */
    public static String LongTime2String(long time)
    {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        time=time*1000;
        return sdf.format(new Date(time));
    }

    /**
     * Same seconds-to-milliseconds step with a caller pattern; an invalid pattern makes the
     * SimpleDateFormat constructor throw IllegalArgumentException.
     */
    public static String LongTime2String(long time,String Formatstr)
    {
        SimpleDateFormat sdf=new SimpleDateFormat(Formatstr);

        time=time*1000;

        return sdf.format(new Date(time));
    }

    public static String LongTime2YMD(long time)
    {

        // A new SimpleDateFormat is made on every call, so these helpers share no formatter
        // between threads.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");

        time=time*1000;

        return sdf.format(new Date(time));
    }

    public static String LongTime2YMD(long time,String Formatstr)
    {
        SimpleDateFormat sdf=new SimpleDateFormat(Formatstr);
        time=time*1000;
        return sdf.format(new Date(time));
    }

    public static String LongTime2HM(long time)
    {

        SimpleDateFormat sdf=new SimpleDateFormat("HH:mm");

        time=time*1000;

        return sdf.format(new Date(time));
    }

    public static String LongTime2MD(long time)
    {

        SimpleDateFormat sdf=new SimpleDateFormat("MM-dd");

        time=time*1000;

        return sdf.format(new Date(time));
    }

    /**
     * Produces the same text as the single-argument LongTime2String.
     */
    public static String LongTime2YMDHM(long time)
    {

        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");

        time=time*1000;

        return sdf.format(new Date(time));
    }

    public static String LongTime2Year(long time)
    {

        SimpleDateFormat sdf=new SimpleDateFormat("yyyy");

        time=time*1000;

        return sdf.format(new Date(time));
    }

    public static String LongTime2MDHM(long time)
    {

        SimpleDateFormat sdf=new SimpleDateFormat("MM-dd HH:mm");

        time=time*1000;

        return sdf.format(new Date(time));
    }

    /**
     * Input is a duration in seconds and the result shows at most two units: hours and minutes
     * (seconds dropped), minutes and seconds, or seconds alone. Example 3725: MinuteTime 62, hour
     * 1, rest (3725 % 3600) / 60 = 2, giving the hour label with 1 and the minute label with 2.
     * Example 125: minute label 2 and second label 5. Example 0: second label with 0.
     */
    public static String LongTime2HMSStr(Context context,long time)
    {
        //秒
        long sTime=time;
        //分
        long MinuteTime=(sTime/60);
        //时
        int hour=(int)(MinuteTime/60);
        String RestTime="";
        if(hour!=0)
        {
            // The unit text comes from the hour_lab, minute_lab and second_lab string resources,
            // used as String.format patterns with a single number.
            RestTime+=String.format(context.getString(R.string.hour_lab),hour);

            //除余
            int rest=(int)((sTime%(60*60))/60);
            // A zero remainder adds no minute part, so 7200 seconds shows only the hour label with
            // 2.
            if(rest!=0)
            {
                RestTime+=String.format(context.getString(R.string.minute_lab),rest);
            }
        }else
        {
            int Minute=((int)MinuteTime);
            if(Minute!=0)
            {
                RestTime+=String.format(context.getString(R.string.minute_lab),Minute);

                //除余
                int rest=(int)(sTime%(60));
                if(rest!=0)
                {
                    RestTime+=String.format(context.getString(R.string.second_lab),rest);
                }
            }else
            {
                // sTime is a long here, so the second_lab pattern receives a long rather than an
                // int.
                RestTime+=String.format(context.getString(R.string.second_lab),sTime);
            }
        }
        return RestTime;
    }

    /**
     * Shows only the largest whole unit, truncated: both sides of each remainder test append the
     * same text. Examples: 3725 gives the hour label with 1, 125 the minute label with 2, 59 the
     * second label with 59.
     */
    public static String LongTime2hourStr(Context context,long time)
    {
        //秒
        long sTime=time;
        //分
        long MinuteTime=(sTime/60);
        //时
        int hour=(int)(MinuteTime/60);
        String RestTime="";
        if(hour!=0)
        {
            //除余
            int rest=(int)((sTime%(60*60))/60);
            if(rest!=0)
            {
                RestTime+=String.format(context.getString(R.string.hour_lab),hour);
            }else
            {
                RestTime+=String.format(context.getString(R.string.hour_lab),hour);
            }
        }else
        {
            int Minute=((int)MinuteTime);
            if(Minute!=0)
            {

                //除余
                int rest=(int)(sTime%(60));
                if(rest!=0)
                {
                    RestTime+=String.format(context.getString(R.string.minute_lab),Minute);
                }else
                {
                    RestTime+=String.format(context.getString(R.string.minute_lab),Minute);
                }
            }else
            {
                RestTime+=String.format(context.getString(R.string.second_lab),sTime);
            }
        }
        return RestTime;
    }

    public static String GetOssFunctionParams(String sourceUrl, float ViewWidth)
    {
        // intValue truncates toward zero, so a width of 199.9 becomes 199 before the 0.818 scaling
        // in GetImageUrl.
        return GetImageUrl(sourceUrl,Float.valueOf(ViewWidth).intValue());
    }
    public static String GetOssFunctionParams(String sourceUrl, float ViewWidth,String suffix)
    {
        return GetImageUrl(sourceUrl,Float.valueOf(ViewWidth).intValue(),suffix);
    }

    public static String GetImageUrl(final String SourceUrl, final int MeasureWidth)
    {
        return GetImageUrl(SourceUrl,MeasureWidth,"");
    }

    /**
     * Rewrites URLs on three fixed hosts to request a resized webp image; any other URL comes back
     * unchanged and null gives "". The width used is 0.818 times MeasureWidth, truncated: 1000
     * gives 818, and widths of 0 or 1 give 0, which skips resizing.
     */
    public static String GetImageUrl(final String SourceUrl, final int MeasureWidth, String suffix)
    {
        int MeasureW=(int)(0.818*MeasureWidth);
        String imgAddress=SourceUrl;
        if(SourceUrl==null)
        {
            return "";
        }
        if((SourceUrl.contains("pic.image-host.example")||SourceUrl.contains("pic2.image-host.example")||SourceUrl.contains("photos.oss-storage.example")))
        {

            // The URL already carries a processing parameter: an existing resize width is
            // replaced, or a resize step is appended when there is none.
            if(SourceUrl.contains("x-oss-process=image"))
            {
                if(SourceUrl.contains("resize,w"))
                {
                    if(MeasureW>0)
                    {
                        try {
                            // Every "resize,w_" followed by digits is replaced, e.g.
                            // "resize,w_500" with MeasureWidth 1000 becomes "resize,w_818".
                            imgAddress=Pattern.compile( "resize,w_\\d{1,}" ).matcher(SourceUrl).replaceAll("resize,w_"+MeasureW);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                }else{
                    if(MeasureW>0)
                    {
                        imgAddress=new StringBuilder(imgAddress).append("/resize,w_").append(MeasureW).toString();
                    }

                }
                // Any "/format,webp" already present is stripped before suffix and "/format,webp"
                // are appended, so the format step stays last and appears once, e.g.
                // "image/resize,w_818/format,webp" stays in that form after a second call.
                imgAddress=new StringBuilder(imgAddress.replaceAll("/format,webp","")).append(TextUtils.isEmpty(suffix)?"":suffix).append("/format,webp").toString();
            }else{
                // No processing parameter yet, so one is added after "?" with the resize width,
                // the suffix and the webp format.
                if(MeasureW>0)
                {
                    imgAddress=new StringBuilder(imgAddress).append("?x-oss-process=image/resize,w_").append(MeasureW).append(  TextUtils.isEmpty(suffix)?"":suffix).append("/format,webp").toString();
                }else
                {
                    // With no usable width, an empty suffix is replaced by "/", giving
                    // "?x-oss-process=image//format,webp".
                    imgAddress=new StringBuilder(imgAddress).append("?x-oss-process=image").append(TextUtils.isEmpty(suffix)?"/":suffix).append("/format,webp").toString();
                }

            }

        }
        return imgAddress;
    }

    /**
     * Loads imageUrl into view through Glide at a width taken from the layout params when they
     * hold a fixed pixel width; otherwise it waits for the first layout pass to read the real
     * width. A null imageUrl loads nothing in either path.
     */
    public static void DisplayNetImage(final Context mContext,final String imageUrl, final ImageView view)
    {
        final RequestManager requestManager= Glide.with(mContext);
        // MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 all fail the positive test and defer to the
        // layout listener.
        int measuredWidth=view.getLayoutParams().width;
        if(measuredWidth>0)
        {
            if(imageUrl!=null)
            {
                RequestBuilder mRequestBuiler=null;
                // Any URL containing ".gif", anywhere and case-sensitive, is decoded as an
                // animated GIF; all others as bitmaps.
                if(imageUrl.contains(".gif"))
                {
                    mRequestBuiler= requestManager.asGif();
                }else{
                    mRequestBuiler=requestManager.asBitmap();
                }
                mRequestBuiler.load(GetImageUrl(imageUrl,measuredWidth)).into(view);
            }
        }else{
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout()
                {
                    // The listener removes itself first so the load runs once rather than on every
                    // later layout pass.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // If the view still has zero width here, GetImageUrl receives 0 and uses its
                    // no-resize form.
                    int measuredWidth=view.getWidth();
                    if(imageUrl!=null)
                    {
                        RequestBuilder mRequestBuiler=null;
                        if(imageUrl.contains(".gif"))
                        {
                            mRequestBuiler= requestManager.asGif();
                        }else{
                            mRequestBuiler= requestManager.asBitmap();
                        }
                        mRequestBuiler.load(GetImageUrl(imageUrl, measuredWidth)).into(view);
                    }
                }
            });
        }
    }

    /**
     * Returns a size factor times the frame-rate factor from GetFpsRate; SIZE_720 has factor 1 and
     * any size not listed also uses 1. Examples: SIZE_1080 at 60 fps gives 2 × 1.5 = 3.0, SIZE_4K
     * at 45 fps gives 8 × 1.25 = 10.0, SIZE_480 at 30 fps gives 0.44.
     */
    public static float GetDisplaySizeBitrateRate(SettingEnum.DisPlaySize mDisPlaySize, int fps)
    {
        SettingEnum.DisPlaySize type=mDisPlaySize;
        return type==SettingEnum.DisPlaySize.SIZE_4K
                ?8*GetFpsRate(fps):
                (type==SettingEnum.DisPlaySize.SIZE_2K
                        ?3.5f*GetFpsRate(fps):
                        (type==SettingEnum.DisPlaySize.SIZE_1080
                                ?2*GetFpsRate(fps):
                                (type==SettingEnum.DisPlaySize.SIZE_900
                                        ?1.56f*GetFpsRate(fps)
                                        : (type==SettingEnum.DisPlaySize.SIZE_720
                                                ?1f*GetFpsRate(fps)
                                                :(type==SettingEnum.DisPlaySize.SIZE_576
                                                ?0.64f*GetFpsRate(fps)
                                                :(type==SettingEnum.DisPlaySize.SIZE_480
                                                ?0.44f*GetFpsRate(fps)
                                                :1f*GetFpsRate(fps)))))));
    }

    public static float GetFpsRate(int fps)
    {
        // Only exactly 45 and 60 change the factor; 50 or 30 fps give 1.
        return fps==45? 1.25f :(fps==60?1.5f:1);
    }

    /**
     * Returns the lower-cased names of every media codec on API levels above 15; on older levels
     * the list is empty. The StringBuilder only feeds the log line.
     */
    public static List<String> GetOmxList()
    {
        List<String> mList=new ArrayList<>();
        if(Build.VERSION.SDK_INT> Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
        {
            int tCount=MediaCodecList.getCodecCount();
            StringBuilder tSb=new StringBuilder();
            MediaCodecInfo tInfo=null;
            String tV="";
            for(int i=0;i<tCount;i++)
            {
                tInfo=MediaCodecList.getCodecInfoAt(i);
                tV=tInfo.getName().toLowerCase(Locale.getDefault());
                tSb.append(tV);
                if(i!=0)
                {
                    tSb.append(",");
                }
                mList.add(tV);
            }
            LogUtils.i("tMediaCodecName===>"+tSb.toString());
        }
        return mList;
    }

    /**
     * Maps a joystick angle in degrees (0 up, 180 down, positive to the +X side) and a power onto
     * X and Y axes that trace the edge of a square, then scales both by power/100. Example angle
     * 30, power 50: X = 30/45 ≈ 0.667, Y = 1, then × 0.5 gives (0.333, 0.5). Example angle -100,
     * power 100: X = -1, Y = -(10/45) ≈ -0.222.
     */
    public static AXISEntity getAXIS(int angle, int power, int fYP)
    {

        LogUtils.i("power==="+power);
        AXISEntity mAxisEntity=new AXISEntity();
        int absAngle = Math.abs(angle);
        switch (absAngle)
        {
            case 0:
                mAxisEntity.AXIS_X=0;
                // At exactly 0 degrees Y is 1 only for positive power; zero power would zero it in
                // the final scaling anyway.
                mAxisEntity.AXIS_Y= power >0? 1.0f :0;
                break;
            case 180:
                mAxisEntity.AXIS_X=0;
                mAxisEntity.AXIS_Y= -1;
                break;
            // Exact multiples of 45 land on the square's corners and edge midpoints, e.g. -45
            // gives (-1, 1) and 135 gives (1, -1).
            case 45:
                mAxisEntity.AXIS_X= angle >0?1:-1;
                mAxisEntity.AXIS_Y= 1;
                break;
            case 90:
                mAxisEntity.AXIS_X= angle >0?1:-1;
                mAxisEntity.AXIS_Y= 0;
                break;
            case 135:
                mAxisEntity.AXIS_X= angle >0?1:-1;
                mAxisEntity.AXIS_Y= -1;
                break;
            default:
                if (absAngle < 45)
                {
                    mAxisEntity.AXIS_X= angle >0? absAngle/45f:-1*(absAngle/45f);
                    mAxisEntity.AXIS_Y= 1.0f;
                }
                else if (absAngle > 45 && absAngle < 90)
                {
                    mAxisEntity.AXIS_X= angle >0?1:-1;
                    mAxisEntity.AXIS_Y=(90f-absAngle)/45f;
                }
                else if (absAngle > 90 && absAngle < 135)
                {
                    mAxisEntity.AXIS_X= angle >0?1:-1;
                    mAxisEntity.AXIS_Y=-1*((absAngle-90)/45f);
                    LogUtils.i(mAxisEntity.AXIS_X+"==Y轴坐标==>"+mAxisEntity.AXIS_Y);
                }
                else if (absAngle > 135)
                {
                    // For angles between 135 and 180 in magnitude, X falls linearly to 0 at 180:
                    // angle 150 gives (180 - 150)/45 ≈ 0.667, and -150 gives -(−150 + 180)/45 ≈
                    // -0.667.
                    mAxisEntity.AXIS_X= angle >0? (180f - angle)/45f:-1*(angle+180f)/45f;
                    mAxisEntity.AXIS_Y=-1;
                }
                break;
        }
        //摇杆总长度
        float cappedPower= Math.min(power, 100);
        float tPowerScale=cappedPower/100f;

        mAxisEntity.AXIS_Y*=tPowerScale;
        mAxisEntity.AXIS_X*=tPowerScale;
        LogUtils.i("ZQ","joystick-->"+angle+"--"+power+"--"+mAxisEntity.AXIS_X+"---"+mAxisEntity.AXIS_Y);
        return mAxisEntity;
    }

    /**
     * Uses 1024-based units and rounds half-up to two decimals; the double's own toString drops
     * trailing zeros. Examples: 1536 gives "1.5KB", 1000 gives "1000.0B", 1048576 gives "1.0MB".
     * Negative sizes take the byte branch.
     */
    public static String FormatSize(int Size)
    {
        double d=0;
        String fileSizeString="";
        if(Size<1024)
        {
            d=Size;
            fileSizeString+="B";
        }else if(Size<1024*1024)
        {
            d=Size;
            d=d/1024;
            fileSizeString+="KB";
        }else if(Size<1024*1024*1024)
        {
            d=Size;
            d=d/1024/1024;
            fileSizeString+="MB";
        }else
        {
            d=Size;
            d=d/1024/1024/1024;
            fileSizeString+="GB";
        }

        // new BigDecimal(double) keeps the exact binary value of d, so the half-up rule works on
        // that expansion rather than the decimal text.
        BigDecimal b=new BigDecimal(d);
        d=b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//四舍五入

        fileSizeString=d+fileSizeString;

        return fileSizeString;
    }

    /**
     * Reads the "WXID" manifest meta-data; only NameNotFoundException is caught, so a missing
     * metaData bundle or key throws NullPointerException to the caller.
     */
    public static String GetWxid(Context context)
    {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            return appInfo.metaData.get("WXID").toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "YOUR_WX_APP_ID";
        }
    }

    /**
     * Same lookup for "QQPAYID", with the same handling of a missing package or key.
     */
    public static String GetQQAppId(Context context)
    {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            return appInfo.metaData.get("QQPAYID").toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "YOUR_QQ_APP_ID";
        }
    }

    /**
     * True only when the string has at least 6 characters and every one is a printable non-space
     * ASCII character (codes 33 to 126). Example "abc12!" gives true; "abc 123" stops at the space
     * and gives false; a null argument throws.
     */
    public static boolean CheckPwd(String pwd_content)
    {
        boolean isHave=false;
        if(pwd_content.length()>=6)
        {
            for(int i=0;i<pwd_content.length();i++)
            {
                int n=pwd_content.charAt(i);
                if(!(n>=33&&n<=126))
                {
                    isHave=false;
                    break;
                }else
                {
                    isHave=true;
                }
            }
        }
        return isHave;
    }

    public static boolean CheckPhone(String phoneNumner)
    {
        // Accepts 11-digit strings starting with 1 whose second and third digits are in the listed
        // groups, e.g. "13812345678" matches "13" then eight more digits. Pattern.matches compiles
        // the pattern on each call and throws on null.
        String pattern="^[1](([3][0-9])|([4][5,7,9])|([5][0-9])|([6][6])|([7][3,5,6,7,8])|([8][0-9])|([9][8,9]))[0-9]{8}$";
        return Pattern.matches(pattern, phoneNumner);
    }

    public static boolean CheckMail(String mail)
    {
        // Local part is runs of letters and digits, optionally separated by the listed
        // punctuation, ending in a letter or digit; the domain is dot-separated labels with
        // optional single-hyphen segments and a final label of at least two letters, e.g.
        // "a.b@x-y.com" matches.
        String pattern = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        return Pattern.matches(pattern, mail);
    }

    public static boolean GetConfigByXml(Context context, String xmlName, String key, boolean DefaultValue)
    {
        return new BasePreference(context, xmlName).getBoolean(key, DefaultValue);
    }

    /**
     * Writes the value and then returns what reading it back gives.
     */
    public static boolean SetConfigByXml(Context context, String xmlName, String key, boolean DefaultValue)
    {
        BasePreference pref = new BasePreference(context, xmlName);
        pref.setBoolean(key, DefaultValue);
        return pref.getBoolean(key, DefaultValue);
    }

    public static String GetConfigByXml(Context context, String xmlName, String key, String DefaultValue)
    {
        // Unlike the String GetConfigByKey, this reads SharedPreferences directly, so an empty
        // stored string is returned as is and only an absent key yields DefaultValue.
        return context.getSharedPreferences(xmlName, Context.MODE_PRIVATE).getString(key,DefaultValue);
    }

    /**
     * Preferences file that maps the MD5 of a download URL to its DownloadManager id, shared by
     * DownloadSuccess and NativeDownFunction.
     */
    public static final String TellanorPaProfileFileName= "TellanorPaProfileFileName.xml";

    /**
     * Hides the navigation and status bars on API 12 to 18 with the basic flags; on API 19 and
     * above it also lays content out behind the bars, uses non-sticky immersive mode and makes the
     * navigation bar translucent. API 11 and below are left unchanged, and any exception is only
     * logged.
     */
    public static void hideBottomUIMenu(Activity context) {
        //隐藏虚拟按键，并且全屏
        if(context==null)
        {
            Log.e("ZQ","hideBottomUIMenu");
            return;
        }
        try{
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
                View v = context.getWindow().getDecorView();
                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //for new api versions.
                View decorView = context.getWindow().getDecorView();
                context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Setting visibility to View.VISIBLE (value 0) clears every system UI flag set by
     * hideBottomUIMenu, and the translucent navigation window flag is removed on API 19 and above.
     */
    public static void showBottomUIMenu(Activity context){
        //显示虚拟按键
        if(context==null)
        {
            return;
        }
        try{
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
                View v = context.getWindow().getDecorView();
                v.setSystemUiVisibility(View.VISIBLE);
            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //for new api versions.
                View decorView = context.getWindow().getDecorView();
                decorView.setSystemUiVisibility(View.VISIBLE);
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Same flag sets as the Activity overload, for a Window such as a dialog's; a null window is
     * ignored without logging.
     */
    public static void hideBottomUIMenu(Window context) {
        //隐藏虚拟按键，并且全屏
        if(context==null)
        {
            return;
        }
        try{
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
                View v = context.getDecorView();
                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //for new api versions.
                View decorView = context.getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN;
                decorView.setSystemUiVisibility(uiOptions);
                context.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Request code passed to requestPermissions in NativeDownFunction, so the activity's
     * permission result callback receives this value.
     */
    public static final int WRITE_EXTERNAL_STORAGE_PERMISSION_FLAG=64646;
    /**
     * Returns the COLUMN_LOCAL_URI text for the download, or null when the id has no row or the
     * column is null; getColumnIndexOrThrow throws if the column is missing.
     */
    public static String GetFileNameByDownLoadID(Context context,long downloadId)
    {
        String mLocalAddress=null;
        DownloadManager mDownloadManager=(DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Query the download manager about downloads that have been requested.
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = mDownloadManager.query(query);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                mLocalAddress=cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
            }
            cursor.close();
        }
        return mLocalAddress;
    }

    /**
     * Copies local URI, status and reason for the download into a new entity; when the id has no
     * row, the entity's fields stay unset.
     */
    public static DownLoadStatusEntity GetDownloadStuatsByDownloadID(Context context,long downloadId)
    {
        DownLoadStatusEntity mDownLoadStatusEntity=new DownLoadStatusEntity();
        //检查下载状态
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = dm.query(query);
        if (cursor != null && cursor.moveToFirst())
        {
            String mLocalAddress=cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int reason=cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
            mDownLoadStatusEntity.setmLocalAddress(mLocalAddress);
            mDownLoadStatusEntity.setmStatus(status);
            mDownLoadStatusEntity.setmReasonStatus(reason);
            if(cursor!=null)
            {
                cursor.close();
            }
        }
        // Closes the cursor on the path where no row was found; the isClosed check avoids a second
        // close after the path above.
        if(cursor!=null&&!cursor.isClosed())
        {
            cursor.close();
        }
        return mDownLoadStatusEntity;
    }

    /**
     * 判断该地址对应的文件是否已经下载完成
     */
    public static boolean DownloadSuccess(Context context,String Apk_Url)
    {
        SharedPrefUtil mSpPref=new SharedPrefUtil(context,TellanorPaProfileFileName);
        // Takes the text after the last "/", e.g. ".../files/game.apk" gives "game.apk"; a URL
        // with no "/" gives the whole string, since lastIndexOf returns -1.
        String FileName=Apk_Url.substring(Apk_Url.lastIndexOf("/")+1);
        LogUtils.i("FileName="+FileName);
        boolean DownloadSuucess=false;
        File destFile = new File(Environment.getExternalStorageDirectory(), FileName);
        // 0 is the missing-key default, so it also serves as the marker for never having enqueued
        // this URL.
        long DownloadID=mSpPref.getLong(MD5.getMessageDigest(Apk_Url.getBytes()),0);
        if(DownloadID!=0&&destFile.exists())
        {
            int status=GetDownloadStuatsByDownloadID(context, DownloadID).getmStatus();
            String mFileUri=GetFileNameByDownLoadID(context, DownloadID);
            LogUtils.i(DownloadID+"   查询下载状态=="+status+"   fileUri="+mFileUri);
            if(status==DownloadManager.STATUS_SUCCESSFUL&&mFileUri!=null)
            {
                try {
                    File downloadedFile=new File(new URI(mFileUri));
                    if(downloadedFile.exists())
                    {
                        DownloadSuucess=true;
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
        return DownloadSuucess;
    }
    /**
     * Starts or resumes a download of url into the external storage root, or installs the file if
     * it has already finished. When the storage permission is missing it only shows a message,
     * requests the permission or shows a settings dialog and returns, so the caller must invoke it
     * again once permission is granted.
     */
    public static void NativeDownFunction(final Context ctx, final String url)
    {
        LogUtils.i("ZQ","添加原生下载方法.......");
        // Runtime permission checks apply only when both the target SDK and the device are at M or
        // higher.
        if(ctx.getApplicationInfo().targetSdkVersion>=Build.VERSION_CODES.M&&Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Should we show an explanation?
                Activity activity= (Activity) ctx;
                // When the system suggests a rationale, only the message is shown and no
                // permission request is made on this call.
                if (activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if(activity instanceof TellanorBaseActivity)
                    {
                        ((TellanorBaseActivity)activity).showError(activity.getString(R.string.permission_write_external_strorage));
                    }else{
                        Toast.makeText(activity, activity.getString(R.string.permission_write_external_strorage), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_EXTERNAL_STORAGE_PERMISSION_FLAG);
                }
                return;
            }
        }else
        {
            // PermissionChecker also takes app-ops into account, which matters on older devices
            // where the manifest grant alone is not the final answer.
            if (PermissionChecker.checkCallingOrSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
             // 权限没授予
                DialogFactory.createDialog(ctx, ctx.getString(R.string.open_store_permission_setting), ctx.getString(R.string.cancel), new TellanorDialog.DialogListener() {
                    @Override
                    protected void onClick(View v, Dialog dialog) {
                        dialog.dismiss();
                    }
                }, ctx.getString(R.string.open_permission_setting), new TellanorDialog.DialogListener() {
                    @Override
                    protected void onClick(View v, Dialog dialog) {
                        // The cast requires ctx to be an Activity; the settings page result comes
                        // back with DownLoadManagerImpl.PERMISSION_CODE.
                        openAppDetailsSettings((Activity) ctx);
                        dialog.dismiss();
                    }
                });
                return;
            }
        }
        ((Activity)ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String FileName=url.substring(url.lastIndexOf("/")+1);
                    LogUtils.i("FileName="+FileName+"   key="+MD5.getMessageDigest(url.getBytes()));
                    final File destFile = new File(Environment.getExternalStorageDirectory(), FileName);
                    SharedPrefUtil mSpPref=new SharedPrefUtil(ctx,TellanorPaProfileFileName);
                    long DownloadID=mSpPref.getLong(MD5.getMessageDigest(url.getBytes()),0);
                    // Only a previously stored id leads to the state checks; finished downloads
                    // install if the URL contains "apk" (case-insensitive), and running, pending
                    // or paused ones return without enqueueing again.
                    if(DownloadID!=0)
                    {
                        DownLoadStatusEntity mDownLoadStatusEntity=GetDownloadStuatsByDownloadID(ctx, DownloadID);
                        int status=mDownLoadStatusEntity.getmStatus();
                        String mFileUri=GetFileNameByDownLoadID(ctx, DownloadID);
                        LogUtils.i("下载状态--status=="+mDownLoadStatusEntity.toString());
                        if(DownloadSuccess(ctx, url))
                        {
                            if(url.toLowerCase().contains("apk"))
                            {
                                installLocationApk(ctx, mFileUri);
                            }
                            return;
                        }
                        if(status==DownloadManager.STATUS_RUNNING)
                        {
                            Toast.makeText(ctx, "下载中..", Toast.LENGTH_LONG).show();
                            return;
                        }else if(status==DownloadManager.STATUS_PAUSED)
                        {
                            // A pause that is waiting for network shows the progress toast; other
                            // pauses return silently, leaving DownloadManager to resume them.
                            if(mDownLoadStatusEntity.getmReasonStatus()==DownloadManager.PAUSED_WAITING_FOR_NETWORK)
                            {
                                Toast.makeText(ctx, "下载中..", Toast.LENGTH_LONG).show();
                                return;
                            }
                            //已暂停的下载会自行恢复，不重复加入队列
                            LogUtils.i("ZQ","已经有无网暂停的...");
                            return;
                        }else if(status==DownloadManager.STATUS_PENDING)
                        {
                             Toast.makeText(ctx, "下载中..", Toast.LENGTH_LONG).show();
                             return;
                        }
                    }
                    // Statuses not handled above, such as failed or an id unknown to the manager,
                    // fall through to a fresh enqueue that replaces the stored id.
                    if(url.toLowerCase().contains("apk"))
                    {
                        Toast.makeText(ctx, "下载中，完成后将为您安装。", Toast.LENGTH_LONG).show();
                    }
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url)); // 创建下载请求
                    // The notification stays visible while the download runs and after it
                    // completes.
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationUri(Uri.fromFile(destFile)); // 设置下载文件的保存位置
                    DownloadManager downloadManager = (DownloadManager)ctx.getSystemService(Context.DOWNLOAD_SERVICE);
                    long downloadId = downloadManager.enqueue(request); // 将下载请求放入队列
                    // Storing the new id under the URL's MD5 lets later calls and DownloadSuccess
                    // find this download.
                    mSpPref.putLong(MD5.getMessageDigest(url.getBytes()), downloadId);
                    mSpPref.commit();
                    LogUtils.i("ZQ","downloadId==="+downloadId);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Opens this app's details page in system settings; API 9 and above uses the public action,
     * API 8 and below the settings component, so every level gets an intent.
     */
    public static void openAppDetailsSettings(final Activity activity) {
        if(activity==null)
        {
            return;
        }
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
        }
        activity.startActivityForResult(intent,DownLoadManagerImpl.PERMISSION_CODE);
    }

    /**
     * True only when getPackageInfo finds the package and the returned package name equals the one
     * asked for; null, empty or unknown names give false.
     */
    public static boolean CheckAppPackageExist(final Context ctx,final String packAgeName)
    {
        if(TextUtils.isEmpty(packAgeName))
        {
            return false;
        }
        boolean installed = false;
        PackageManager pm = ctx.getPackageManager();//包管理器
        PackageInfo packageInfo=null;
        try {
            packageInfo=pm.getPackageInfo(packAgeName, PackageManager.GET_ACTIVITIES);
            ApplicationInfo ai = packageInfo.applicationInfo;
            String packAgeNames=ai.packageName;
            installed=packAgeNames.equals(packAgeName);
            LogUtils.i("installed=="+packAgeName+"----"+installed);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        LogUtils.i("PACKAGE NAME=="+packAgeName+"----"+installed);
        return installed;
    }

    public static void StartApp(Context context,String packageName)
    {
        if(CheckAppPackageExist(context, packageName))
        {
            // 通过包名获取此APP的启动Intent
            Intent intent = context.getPackageManager()
                    .getLaunchIntentForPackage(packageName);
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the launch intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    public static void installLocationApk(final Context ctx, final String path)
    {
        LogUtils.i("installLocationApk...........");
        ((Activity)ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String permission = null;
                String localPath=path.replaceFirst("file://","");
                final File file=new File(localPath);
                if(!file.exists())
                {
                    return;
                }
                permission ="chmod 755 "+file.getAbsolutePath();
                try
                {
                    // exec starts the process and does not wait for it, so the chmod result is not
                    // checked; a RuntimeException is ignored and other exceptions are logged.
                    Runtime.getRuntime().exec(permission);
                }
                catch (RuntimeException e1)
                {
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                permission = "chmod 755 "+file.getParent();
                try
                {
                    Runtime.getRuntime().exec(permission);
                }
                catch (RuntimeException e1)
                {
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                Intent intent=new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(android.content.Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                ctx.startActivity(intent);
            }
        });
    }



    /**
     * Returns the full display size including system bars; on API 17 and above this uses
     * getRealMetrics directly, and below that it calls the same method by reflection. If
     * reflection fails, the metrics stay at zero and the Point is (0, 0).
     */
    public static Point GetDeviceDisplaySize(Activity cx)
    {
        WindowManager windowManager = cx.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            //新版
            cx.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        }
        else
        {
            //旧版
            try
            {
                Class<?> c = Class.forName("android.view.Display");
                Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
                method.invoke(display, displayMetrics);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        Point point = new Point();
        point.x=displayMetrics.widthPixels;
        point.y=displayMetrics.heightPixels;
        return point;
    }

    /**
     * Copies source by serializing it to JSON with Gson and parsing it back, so only fields Gson
     * handles (not transient or static) carry over, and cls can be a different class with matching
     * field names. Pretty printing only affects the logged text.
     */
    public static <T> T CloneClass(Object source, Class<T> cls) {
        Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
        String json = gson.toJson(source);
        LogUtils.i("JSON STR-----=" + json);
        return gson.fromJson(json, cls);
    }

    /**
     * text must contain "[G]" immediately after the digits of highlightedNumber: those digits are
     * colored and "[G]" is drawn as the drawable. Example "Get 25[G]" with 25: pos 6, color span 4
     * to 6, image span 6 to 9. If "[G]" is missing, pos is -1 and setSpan throws
     * IndexOutOfBoundsException.
     */
    public static SpannableString getSpannableString(Context mContext, int mDrawableResId, int highlightedNumber, String text) {
        int pos = text.indexOf("[G]");//起始位置
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan dotSpan = new ForegroundColorSpan(Color.parseColor("#f7e131"));
        spannableString.setSpan(dotSpan, pos - String.valueOf(highlightedNumber).length(), pos, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        Drawable drawable = mContext.getResources().getDrawable(mDrawableResId);
        // The drawable is sized from the px_48 width and px_42 height dimension resources.
        drawable.setBounds(0, 0, (int) mContext.getResources().getDimension(R.dimen.px_48), (int) mContext.getResources().getDimension(R.dimen.px_42));
        TellanorImageSpan imageSpan = new TellanorImageSpan(drawable);
        spannableString.setSpan(imageSpan, pos, pos + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 获取指定包名应用签名的MD5串
     *
     * @param context
     * @param packageName
     * @return
     */
    public static String getApkKeySign(Context context, String packageName) {
        // Concatenates one MD5.getMessageDigest string per signature, in the order the package
        // manager returns them, and returns the empty string when there are none or the package is
        // unknown.
        Signature[] signs = getRawApkKeySignature(context, packageName);
        if (signs == null || signs.length == 0)
            return "";
        StringBuffer buffer = new StringBuffer();
        for (Signature sig : signs) {
            buffer.append(MD5.getMessageDigest(sig.toByteArray()));
        }

        return buffer.toString();
    }

    public static Signature[] getRawApkKeySignature(Context context,
                                                    String packageName) {
        // Returns null for a null or empty name and for packages that are not installed.
        if (packageName == null || packageName.length() == 0)
            return null;
        PackageInfo info = null;
        /*
         * getPackageInfo()的参数为PackageManager.GET_SIGNATURES时，返回的info中才会带有签名信息
         */
        PackageManager pkgManager = context.getPackageManager();
        try {
            info = pkgManager.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }

        if (info == null) {
            return null;
        }
        return info.signatures;
    }

    /**
     * 顶部移动时不显示状态栏
     */
    public static void MouseMoveTopNotShowStatusBar()
    {
        try {
            // Runs a shell command setting the global device_provisioned value to 0; the process
            // is neither waited on nor read, so whether the setting changed is not checked here,
            // and a RuntimeException is ignored.
            Runtime.getRuntime().exec("settings put global device_provisioned 0");
        } catch (RuntimeException e1) {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Application subclass that sets up app-wide services when the process starts. attachBaseContext
 * stores the static instance and creates the AppMediator, and onCreate relies on both. onCreate
 * reads a debug switch and an optional host override from XML config, then sets up analytics,
 * notifications, cache folders, crash logs, the HTTP client, float views, a resume hook that
 * starts GameStatusService, screenshot monitoring and one-key login. Every HTTP request gets its
 * common headers, parameters and MD5 sign from getPublicParams. getBaseParams and getBaseWebParams
 * flatten that same signed set into maps.
 */
package cn.tellanor.cloud.pc;

import android.app.Activity;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.tellanor.cloud.pc.bean.feedback.FeedBackBean;
import cn.tellanor.cloud.pc.bean.login.OneKeyLoginInitResultBean;
import cn.tellanor.cloud.pc.common.CacheConstants;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.HostSettings;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.common.util.toast.ToastUtil;
import cn.tellanor.cloud.pc.core.GameStatusService;
import cn.tellanor.cloud.pc.core.floatview.AppFloatViewImpl;
import cn.tellanor.cloud.pc.core.floatview.AppFloatViewInfo;
import cn.tellanor.cloud.pc.core.floatview.FloatViewLifeDispatcher;
import cn.tellanor.cloud.pc.core.floatview.PCFloatViewLifeCall;
import cn.tellanor.cloud.pc.core.floatview.PCNetStatusFloatViewImpl;
import cn.tellanor.cloud.pc.feedBack.FeedBackActivity;
import cn.tellanor.cloud.pc.game.GameActivity;
import cn.tellanor.cloud.pc.game.Utility;
import cn.tellanor.cloud.pc.init.InitActivity;
import cn.tellanor.cloud.pc.login.LoginActivity;
import cn.tellanor.cloud.pc.login.OneKeyLoginInitListener;
import cn.tellanor.cloud.pc.pc.PCRunningActivity;
import cn.tellanor.cloud.pc.register.view.RegisterActivity;
import cn.tellanor.cloud.pc.utils.LoginUtil;
import cn.tellanor.models.common.base.Activity.TellanorBaseActivity;
import cn.tellanor.models.common.service.ScreenDialogClickCallback;
import cn.tellanor.models.common.service.ScreenShotDialogConfig;
import cn.tellanor.models.common.service.ScreenShotMonitorService;
import cn.tellanor.models.common.util.AppManager;
import cn.tellanor.models.common.util.AppMediator;
import cn.tellanor.models.common.util.AppUtil;
import cn.tellanor.models.common.util.CrashException;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.MD5;
import cn.tellanor.models.common.util.NotificationManager;
import cn.tellanor.models.common.util.floatView.ActivityUILifecycleCall;
import cn.tellanor.models.common.util.floatView.IFloatViewIntercept;
import cn.tellanor.pc.http.HttpManager;
import cn.tellanor.pc.http.callback.OnStatusListener;
import cn.tellanor.pc.http.http.okhttp.utils.GsonUtil;
import cn.tellanor.pc.http.model.HttpParams;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.tellanor.clientcore.util.MyLog;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class TellanorApplication   extends MultiDexApplication {
    private static final String TAG = "云电脑Application";
    private Handler mMainHandler = new Handler();
    /**
     * Stays -1 until onCreate records the id of the thread that runs it.
     */
    public static long s_MainThreadID = -1;
    private static TellanorApplication mContext;

    /**
     * Returns null if called before attachBaseContext has run.
     */
    public static TellanorApplication getContext() {
        return mContext;
    }

    public Handler getMainHandler() {
        return mMainHandler;
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mContext = this;
        mAppMediator = new AppMediator();
        mAppMediator.setApplication(this);
        mAppMediator.attachBaseContext(base);
    }

    /**
     * Assigned in attachBaseContext, then registered in onCreate as an activity lifecycle
     * callback.
     */
    private AppMediator mAppMediator;
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.i(TAG,"App启动");
        mAppMediator.onCreate();
        s_MainThreadID = Thread.currentThread().getId();
        registerActivityLifecycleCallbacks(mAppMediator);
        // The debug flag defaults to false. It turns on MyLog, LogUtils, UMeng logging and HTTP
        // debug mode below.
        boolean isDebug = GeneralUtils.GetConfigByXml(this, Constant.SET_XML_NAME,getString(R.string.perf_key_debug_switch), false);
        Constant.isDebug = isDebug;
        MyLog.setEnable(isDebug);

        LogUtils.getConfig().setLogSwitch(isDebug);
        //设置自己的服务器地址,若为空则使用默认地址,用于测试
        String mHostAddress = GeneralUtils.GetConfigByXml(this, getString(R.string.perf_key_host_address), "");
        if(!TextUtils.isEmpty(mHostAddress))
        {
            HostSettings.setHost("https://"+mHostAddress+"/");
        }

        UMConfigure.init(getApplicationContext(),"YOUR_UMENG_APP_KEY", GeneralUtils.getChannel(getApplicationContext()), UMConfigure.DEVICE_TYPE_PHONE,"");
        UMConfigure.setLogEnabled(isDebug);
        UMGameAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_GAME);
        UserInfoUtils.init(mContext);
        // Below API 26 this stays null, and NotificationManager.init receives null.
        NotificationChannel notificationChannel = null;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            String distributionChannel = GeneralUtils.getChannel(getContext());
            String appName = getString(R.string.app_name);
            // The channel id is the hardware device id, and the visible channel name is the
            // distribution channel.
            notificationChannel = new NotificationChannel(GeneralUtils.GenerateHwDeviceID(mContext), distributionChannel, android.app.NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setBypassDnd(true);
            notificationChannel.canBypassDnd();
            notificationChannel.setDescription(appName);//描述

            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);//设置颜色
            notificationChannel.enableVibration(true);//设置震动
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300,400, 500, 400, 300, 200,400});

        }

        NotificationManager.init(getContext(), notificationChannel, InitActivity.class, R.drawable.ic_launcher);

        // setCacheDir runs before the lines below that read CacheConstants.CACHE_LOG, IMG_PATH,
        // SCREENSHOT_PATH and CACHE_DIR.
        CacheConstants.setCacheDir(Environment.getExternalStorageDirectory().getAbsolutePath() + "/TellanorPC/");

        CrashException.getInstance().init(getApplicationContext(), null);
        CrashException.getInstance().setDir(CacheConstants.CACHE_LOG);
        // Creates the image and screenshot folders only if they are missing.
        File mImgFile = new File(CacheConstants.IMG_PATH);
        if(!mImgFile.exists())
            mImgFile.mkdirs();
        File mScreenShotImgFile = new File(CacheConstants.SCREENSHOT_PATH);
        if(!mScreenShotImgFile.exists())
            mScreenShotImgFile.mkdirs();

        // Each key-down reported through BaseActivity passes the event's input device to
        // Utility.getGamePadUserIndex.
        BaseActivity.SetBaseOnkeyCallback(new TellanorBaseActivity.IonKeyListener() {
            @Override
            public void onKeyDown(int keyCode, KeyEvent event) {
                Utility.getGamePadUserIndex(event.getDevice(),getApplicationContext());
            }
        });

        // The X5 pre-init callback only logs whether view initialisation finished.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                Log.d("app", " onViewInitFinished is " + arg0);

            }

            @Override
            public void onCoreInitFinished() {

            }

        };

        //x5內核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);

        // Uses 20-unit timeouts. Through the listener, each request's parameters go to
        // getPublicParams. The object it returns holds the common headers, common params and sign,
        // while the request's own params are only folded into the sign.
        HttpManager.init(getApplicationContext())
                .setDebug(isDebug)
                .setHost(HostSettings.getHost())
                .setCacheDir(CacheConstants.CACHE_DIR)
                .setLogTAG("Tellanor_HTTP")
                .setTimeOut(20, 20, 20)
                .setOnStatusListener(new OnStatusListener() {
                    @Override
                    public HttpParams addHeadersAndParams(HttpParams params) {

                        return getPublicParams(params);
                    }

                    @Override
                    public void receiveSetCookie(String cookie) {

                    }

                    @Override
                    public void statusCodeError(int error_code, String error_msg) {

                    }
                }).start();

        ToastUtil.init(getApplicationContext());
        /**
         * 全局浮标权限设置
         */
        PCFloatViewLifeCall floatViewLifeCall = new PCFloatViewLifeCall();
        mAppFloatView = new AppFloatViewImpl();
        floatViewLifeCall.setFloatViewCall(mAppFloatView);
        floatViewLifeCall.setFloatViewInfo(AppFloatViewInfo.getInstance());
        //设置不显示浮标的activity
        floatViewLifeCall.setFloatViewIntercept(new IFloatViewIntercept() {
            @Override
            public boolean intercept(Activity activity) {
                LogUtils.i(TAG,"拦截float "+activity.getLocalClassName());
                if(activity instanceof InitActivity){ // initActivity 没有浮标逻辑 需要外部处理
                    return true;
                }else if(activity instanceof LoginActivity){
                    return true;
                }else if(activity instanceof RegisterActivity){
                    return true;
                }else if(activity instanceof PCRunningActivity){
                    return true;
                }else if(activity instanceof GameActivity){
                    return true;
                }else if(activity instanceof ConnectGsActivity){
                    return true;
                }else if(activity instanceof MoveGameActivity){
                    return true;
                }
                return false;
            }
        });

        /**
         * 网络状态浮标权限设置
         */
        mPCNetStateFloatView = new PCNetStatusFloatViewImpl();
        LogUtils.i(TAG,"注册float");
        // The dispatcher wraps floatViewLifeCall and is registered on the application held by
        // AppMediator.
        FloatViewLifeDispatcher floatViewLifeDispatcher = new FloatViewLifeDispatcher();
        floatViewLifeDispatcher.registerActivityLifecycleCallbacks(floatViewLifeCall);
        AppMediator.application.registerActivityLifecycleCallbacks(floatViewLifeDispatcher);


        // On each activity resume, a user with a non-empty login token gets GameStatusService
        // started. It is not started if a service with that simple class name already exists.
        AppMediator.application.registerActivityLifecycleCallbacks(new ActivityUILifecycleCall() {
            @Override
            public void onActivityResume(Activity activity) {
                LoginBean loginBean = UserInfoUtils.getInstances(getApplicationContext()).getLogininfo();
                if(loginBean!=null&&!TextUtils.isEmpty(loginBean.getLogin_token())){
                    //如果系统中没有网络状态更新服务则主动启动监听服务
                    if(!AppUtil.isServiceExisted(mContext, GameStatusService.class.getSimpleName())){
                        GameStatusService.getInstance().startService(mContext);
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivityStart(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityRestarted(Activity activity) {

            }
        });



        // The dialog config is placed in a static field before the monitor service starts below.
        // This lets the service use the share and report handlers.
        ScreenShotMonitorService.mScreenShotDialogConfig = new ScreenShotDialogConfig(new ScreenDialogClickCallback() {
            @Override
            public void OnShare(String imgPath,long date) {
                //这里处理分享
                Toast.makeText(getApplicationContext(),"OnShare",Toast.LENGTH_LONG).show();
            }

            @Override
            public void OnReport(String imgPath,long date) {
                //这里处理举报
                if(UserInfoUtils.getInstances(mContext).isLogin(mContext)){
                    FeedBackBean bean = new FeedBackBean();
                    bean.setLocalImgPath(imgPath);
                    bean.setFileTime(date);
                    FeedBackActivity.navigator(mContext,bean);
                }else{
                    AppManager.getAppManager().finishAllBaseActivity();
                    LoginUtil loginUtil =  new LoginUtil(TellanorApplication.getContext());
                    loginUtil.oneKeyLogin();
                }
            }
        }, R.drawable.btn_blue_selecter, R.drawable.pc_screenshot_share_icon, R.drawable.pc_screenshot_share_icon, R.color.white);
        Intent intent = new Intent(getApplicationContext(), ScreenShotMonitorService.class);
        startService(intent);

        //初始化一键登录
        initOneKeyLogin(null);
    }



    /**
     * Both flags are written from SDK callbacks. mIsOneKeyLoginPreSuc can only become true after
     * init has reported code 1022.
     */
    protected boolean mIsOneKeyLoginInitSuc = false;
    protected boolean mIsOneKeyLoginPreSuc = false;
    public void initOneKeyLogin(OneKeyLoginInitListener listener) {
        // Runs in two steps. Init must return 1022 before the phone number pre-fetch
        // (getPhoneInfo) runs, and only a second 1022 counts as full success. On any other code,
        // the SDK result string is parsed as JSON into OneKeyLoginInitResultBean and passed to
        // onFailed. The listener may be null.
        OneKeyLoginManager.getInstance().init(getApplicationContext(),"YOUR_APP_ID", "YOUR_APP_KEY", (code, result) -> {
            // 1022 表示成功
            if(code==1022)
            {
                LogUtils.i("一键登录","一键登录初始化成功code="+code+" result="+result);
                mIsOneKeyLoginInitSuc = true;
                OneKeyLoginManager.getInstance().getPhoneInfo((preCode, preResult) ->{
                    if(preCode==1022)
                    {

                        LogUtils.i("一键登录","一键登录初始化预取号成功 code="+preCode+" result="+preResult);
                        mIsOneKeyLoginPreSuc = true;

                        if(listener!=null){
                            listener.onSuc();
                        }
                    }else{
                        LogUtils.i("一键登录","一键登录初始化预取号失败 code="+preCode+" result="+preResult);
                        // If the result string doesn't parse, bean stays null and onFailed
                        // receives null.
                        OneKeyLoginInitResultBean bean = null;
                        try {
                            bean = GsonUtil.getInstance().toClass(preResult, OneKeyLoginInitResultBean.class);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        mIsOneKeyLoginPreSuc = false;
                        if(listener!=null){
                            listener.onFailed(bean);
                        }
                    }

                });
            }else{
                LogUtils.i("一键登录","一键登录初始化失败 code="+code+" result="+result);
                OneKeyLoginInitResultBean bean = null;
                try {
                    bean = GsonUtil.getInstance().toClass(result, OneKeyLoginInitResultBean.class);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                mIsOneKeyLoginInitSuc = false;
                if(listener!=null){
                    listener.onFailed(bean);
                }
            }
        });
    }

    /**
     * False until the init callback reports code 1022. It also stays false while the SDK callback
     * is still pending.
     */
    public boolean isOneKeyLoginInitSuc() {
        return mIsOneKeyLoginInitSuc;
    }

    public boolean isOneKeyLoginPreSuc() {
        return mIsOneKeyLoginPreSuc;
    }

    /**
     * 所有接口必须要传的参数
     * @return
     */
    public HttpParams getPublicParams(HttpParams params){
        HttpParams mHttpParams = new HttpParams();
        TreeMap<String,Object> signParams = new TreeMap<>();
        LoginBean loginBean = UserInfoUtils.getInstances(getApplicationContext()).getLogininfo();
        // Token is signed in both branches, because the header map is copied into signParams
        // below. A logged-out user signs and sends an empty Token.
        if(loginBean!=null&&!TextUtils.isEmpty(loginBean.getLogin_token())){
            mHttpParams.putHeader("Token", loginBean.getLogin_token());
        }else{
            mHttpParams.putHeader("Token", "");
            signParams.put("Token", "");
        }
        mHttpParams.putHeader("Did", GeneralUtils.GetDeivceId(mContext));
        mHttpParams.putHeader("Hwid", GeneralUtils.GenerateHwDeviceID(mContext));
        mHttpParams.putHeader("Apksign", GeneralUtils.getApkKeySign(mContext,mContext.getPackageName()));
        // This snapshot runs before Language is added, so Language is sent but never signed.
        signParams.putAll(mHttpParams.getHeaders());
        mHttpParams.putHeader("Language", getString(R.string.client_langure));

        // A millisecond timestamp makes the signed string, and so the sign, differ on each call.
        String timestamp = "" + System.currentTimeMillis();

        mHttpParams.putParam("cver", String.valueOf(GeneralUtils.GetVersionCode(mContext)));
        mHttpParams.putParam("pid", GeneralUtils.getChannel(mContext));
        mHttpParams.putParam("model", GeneralUtils.GetDeviceModel());
        mHttpParams.putParam("ctrl", "1");
        mHttpParams.putParam("project", "1");
        mHttpParams.putParam("ct", "0");
        mHttpParams.putParam("timestamp", timestamp);

        // Caller params go in first, so the common params added next overwrite any caller entry
        // with the same key.
        if(params != null)
            signParams.putAll(params.getParams());
        signParams.putAll(mHttpParams.getParams());

        // String keys in a TreeMap sort by char code, so uppercase header keys come before
        // lowercase params. For example: "Apksign=aDid=dHwid=hToken=tcver=12ct=0ctrl=1…".
        Iterator i = signParams.entrySet().iterator();
        StringBuffer sb = new StringBuffer();
        while (i.hasNext()) {
            Map.Entry entry = (Map.Entry)i.next();
            sb.append((String) entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
        }
        String md5_str = sb.toString();
        try {
            // Decodes percent escapes, so "%20" signs as a space. A malformed escape such as a
            // lone "%" throws IllegalArgumentException, and the undecoded string is signed
            // instead.
            md5_str = URLDecoder.decode(md5_str,"utf-8");
        }catch (UnsupportedEncodingException | IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        // getBytes uses the platform default charset, so non-ASCII values hash according to that
        // charset.
        mHttpParams.putParam("sign", MD5.getMessageDigest(md5_str.getBytes()));
        signParams.clear();
        return mHttpParams;
    }

    /**
     * 获取基础的网络请求参数（用于请求H5时拼接在url后面）
     * @return
     */
    public HashMap<String, Object> getBaseWebParams()
    {
        HttpParams mHttpParams = getPublicParams(null);
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.putAll(mHttpParams.getHeaders());
        map.putAll(mHttpParams.getParams());
        map.put("domain",HostSettings.getHost());
        return map;
    }
    /**
     * 获取基础的网络请求参数
     * @return
     */
    public HashMap<String, Object> getBaseParams()
    {
        HttpParams mHttpParams = getPublicParams(null);
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.putAll(mHttpParams.getHeaders());
        map.putAll(mHttpParams.getParams());
        return map;
    }
    protected AppFloatViewImpl mAppFloatView;

    public AppFloatViewImpl getAppFloatView() {
        return mAppFloatView;
    }

    protected PCNetStatusFloatViewImpl mPCNetStateFloatView;
    public PCNetStatusFloatViewImpl getPCNetStateFloatView() {
        return mPCNetStateFloatView;
    }
    /**
     * Reads the first line of /proc/<pid>/cmdline, where arguments are separated by NUL
     * characters. trim() strips trailing NULs because they fall at or below U+0020. Returns null
     * if the file can't be read.
     */
    private static String getProcessName(int pid) {
        String processName = null;
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            processName = in.readLine();
            if (!TextUtils.isEmpty(processName))
                processName = processName.trim();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return processName;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LogUtils.i(level);
    }
}

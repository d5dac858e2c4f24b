/*
 * Screen-fitting, download and install helpers for an Android UI. getFullSizeWith1080 derives a
 * portrait 9:16 size from the display, caches it in mFullSizeWith169 and persists a scale factor.
 * GetDisplaySize, FitSizeWith1080, FitTextFontSize and SetViewFullWith169 use that cache or
 * factor, and compute it first when the cache is missing. The download helpers store each
 * DownloadManager id in the same preferences file, keyed by MD5.getMessageDigest of the URL bytes.
 * NativeDownFunction either enqueues a download or reacts to an existing one, DownloadSuccess and
 * the two query methods inspect its state, and installLocationApk opens the finished file.
 */
package cn.tellanor.pagloudui.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.tellanor.pagloudui.Entity.DisplaySize;
import cn.tellanor.pagloudui.Entity.DownLoadStatusEntity;
import cn.tellanor.models.common.util.MD5;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

public class Utils implements Constant {

    /**
     * Every branch of getFullSizeWith1080 gives a width no larger than the height, so this shared
     * cache is always portrait-shaped; a landscape display reuses it without recomputing.
     */
    public static DisplaySize mFullSizeWith169;
    /**
     * Each method that uses this field assigns it first, and GetDisplaySize takes its value from
     * preferences rather than from here.
     */
    private static float mMultiples = 1.01f;


    public static void Mylog(String msg) {
        Log.i("ZQ", msg);
    }

    /**
     * Resolves the label through the app's labelRes resource id; any failure, such as a label with
     * no resource id or a missing package, is printed and yields the literal "unKnow".
     */
    public static String getAppName(Context mContext){
        String unKnow = "unKnow";
        try {
            PackageManager packageManager = mContext.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            return  mContext.getResources().getString(packageInfo.applicationInfo.labelRes);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return unKnow;
    }
    /**
     * Returns the fitted size, persists the scale factor under the Multiples key and caches the
     * size; only a landscape display with a cached size returns early, and that path skips the
     * factor update.
     */
    public static ViewGroup.LayoutParams getFullSizeWith1080(Context mContext) {

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        float screenRatio = widthPixels * 1.0f / heightPixels;
        float targetRatio = 9 * 1.0f / 16;
        Mylog("getFullSizeWith1080  width=" + widthPixels + "    height=" + heightPixels);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(0, 0);
        //横屏时按长边计算 9:16 尺寸；宽高比正好 9:16 时铺满屏幕，否则通过高或宽适配
        if (screenRatio > 1) {

            //已计算过时直接使用缓存的尺寸
            if (mFullSizeWith169 != null) {
                layoutParams.width = mFullSizeWith169.getWidth();
                layoutParams.height = mFullSizeWith169.getHeight();
                return layoutParams;
            } else {
                // Landscape uses the long side as the height, so 1920x1080 gives height 1920 and
                // width (int)(1920 × 0.5625) = 1080.
                layoutParams.height = Math.max(widthPixels, heightPixels);
                layoutParams.width = (int) ((layoutParams.height) * targetRatio);
            }

        } else if (screenRatio == targetRatio) {
            Mylog("==========");
            layoutParams.width = widthPixels;
            layoutParams.height = heightPixels;

        } else if (screenRatio > targetRatio) {
            Mylog("通过高配乱宽");
            // A portrait screen wider than 9:16 keeps its height and narrows its width: 1200x1920
            // has a ratio of 0.625 and becomes 1080x1920.
            layoutParams.width = (int) (heightPixels * targetRatio);
            layoutParams.height = heightPixels;

        } else {
            Mylog("通过宽适配高");
            layoutParams.width = widthPixels;
            // A screen narrower than 9:16 keeps its width and gets a height taller than the
            // screen: 1080x2340 has a ratio of about 0.46 and becomes 1080x1920.
            layoutParams.height = (int) (widthPixels / targetRatio);
        }

        //乘法因子 按照  分辨率最小短边为基准
        float min = Math.min(widthPixels, heightPixels);
        mMultiples = min / 1080;
        Mylog("tempFlag2=" + targetRatio + "    tempFlag=" + screenRatio);

        // A width that differs from the screen width means it was narrowed or the display is
        // landscape, so the long side decides instead. For example, 1200x1920 gives 1920/1920 =
        // 1.0 rather than 1200/1080.
        if (widthPixels != layoutParams.width) {
            //宽没有铺满时，按长边 1920 为基准
            float max = Math.max(widthPixels, heightPixels);
            mMultiples = max / 1920;
        }
        SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(mContext, TellanorPaProfileFileName);

        // GetDisplaySize reads the factor from preferences, not from the field, so this commit is
        // what makes a new factor visible to it.
        sharedPrefUtil.putFloat(Multiples, mMultiples);
        sharedPrefUtil.commit();

        // The size is cached only after the factor is stored, so a later landscape call that
        // returns early finds the factor already saved.
        mFullSizeWith169 = new DisplaySize(layoutParams.width, layoutParams.height);
        return layoutParams;
    }

    /**
     * 全屏适配 宽高比16：9
     *
     * @param mContext
     * @param view
     * @param isLandscape  true 横屏模式，false 竖屏模式。
     *
     */
    public static void SetViewFullWith169(Context mContext, View view,boolean isLandscape) {

        // Because the cached size is portrait-shaped, min and max of its sides set the
        // orientation: isLandscape puts the long side on the width, otherwise on the height. The
        // view's existing layout params are edited and reassigned so that the change takes effect.
        if (mFullSizeWith169 != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (isLandscape){
                layoutParams.width = Math.max(mFullSizeWith169.getWidth(), mFullSizeWith169.getHeight());
                layoutParams.height = Math.min(mFullSizeWith169.getWidth(), mFullSizeWith169.getHeight());
            }else
            {
                layoutParams.width = Math.min(mFullSizeWith169.getWidth(), mFullSizeWith169.getHeight());
                layoutParams.height = Math.max(mFullSizeWith169.getWidth(), mFullSizeWith169.getHeight());

            }
            view.setLayoutParams(layoutParams);
        } else {

            // With the cache empty, getFullSizeWith1080 runs its computing path and sets
            // mFullSizeWith169 before returning, so the reads below see a value.
            getFullSizeWith1080(mContext);
            ViewGroup.LayoutParams fullSizeWith1080 = view.getLayoutParams();

            if (isLandscape){
                fullSizeWith1080.width = Math.max(mFullSizeWith169.getWidth(), mFullSizeWith169.getHeight());
                fullSizeWith1080.height = Math.min(mFullSizeWith169.getWidth(), mFullSizeWith169.getHeight());
            }else
            {
                fullSizeWith1080.width = Math.min(mFullSizeWith169.getWidth(), mFullSizeWith169.getHeight());
                fullSizeWith1080.height = Math.max(mFullSizeWith169.getWidth(), mFullSizeWith169.getHeight());
            }
            view.setLayoutParams(fullSizeWith1080);

        }
    }

    /**
     * 适配1080p
     *
     * @param mContext
     * @param view
     * @param width
     * @param height
     */
    public static void FitSizeWith1080(Context mContext, View view, int width, int height) {

        // Each side is scaled by the stored factor and truncated, so 100 with a factor of 1.111
        // becomes 111.
        ViewGroup.LayoutParams layoutParams1 = view.getLayoutParams();
        layoutParams1.width = (int) GetDisplaySize(mContext, width);
        layoutParams1.height = (int) GetDisplaySize(mContext, height);

        view.setLayoutParams(layoutParams1);
    }

    public static float GetDisplaySize(Context mContext, int size) {
        //防止第一次安装上，读取不到值，所以它传入时要保证在调用getFullSizeWith1080()之后

        if (mFullSizeWith169==null  || mFullSizeWith169.getWidth()<=0|| mFullSizeWith169.getHeight()<=0){
            getFullSizeWith1080(mContext);
        }
        SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(mContext, TellanorPaProfileFileName);
        // A missing key falls back to 1, and any factor committed earlier is used; for example,
        // size 30 with a stored factor of 1.5 returns 45.0.
        mMultiples = sharedPrefUtil.getFloat(Multiples, 1);

        return size * mMultiples;
    }


    public static void FitTextFontSize(Context mContext, int size, TextView textView) {

        // COMPLEX_UNIT_PX applies the scaled value as raw pixels, with no sp scaling on top; 24
        // with a factor of 1.5 gives 36px text.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.GetDisplaySize(mContext, size));
    }

    /**
     * px 转为 dp
     * @param mContext
     * @param pxValue
     * @return
     */
    public static int Px2Dp(Context mContext,float pxValue)
    {
        float scale =mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative values to the nearest integer: 101px
        // at density 2.0 gives 50.5 + 0.5, which becomes 51.
        return (int)(pxValue /scale+0.5f);
    }

    /**
     * Returns the COLUMN_LOCAL_URI value, which is a URI string rather than a bare file name, or
     * null when there is no cursor or no row for the id.
     */
    public static String GetFileNameByDownLoadID(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        String res=null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                res=   cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
            }
            cursor.close();
        }
        return res;
    }

    /**
     * 获取下载状态、
     *
     * @param mContext
     * @param downloadId
     */
    public static DownLoadStatusEntity GetDownloadStuatsByDownloadID(Context mContext,long downloadId) {
        // An id with no row leaves status and reason at 0 and the address null.
        DownLoadStatusEntity mDownLoadStatusEntity = new DownLoadStatusEntity();
        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);

        Cursor cursor = downloadManager.query(query);
        if (cursor != null && cursor.moveToFirst()) {
            String localAddress = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int reason_status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
            mDownLoadStatusEntity.setmLocalAddress(localAddress);
            mDownLoadStatusEntity.setmStatus(status);
            mDownLoadStatusEntity.setmReasonStatus(reason_status);

            if (cursor != null) {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return mDownLoadStatusEntity;
    }

    /**
     * True only when all of the following hold: a nonzero id is stored under the URL's digest key,
     * a file named after the URL's last segment exists in the external storage root, the status is
     * STATUS_SUCCESSFUL, and the file at the reported local URI exists. A URISyntaxException
     * yields false.
     */
    public static boolean DownloadSuccess(Context mContext,String url) {
        boolean bResult=false;
        SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(mContext, TellanorPaProfileFileName);

        //todo  目前 文件名 会有 ？参数问题，应当过滤掉 ？ 和后面数据
        int index = url.lastIndexOf("/");
        // Takes everything after the last slash, so a URL ending in /files/app.apk gives app.apk;
        // with no slash, lastIndexOf returns -1 and the whole string is used.
        String fileName = url.substring(index + 1);
        Mylog("FileName=" + fileName);
        File file = new File(Environment.getExternalStorageDirectory(), fileName);

        long downId = sharedPrefUtil.getLong(MD5.getMessageDigest(url.getBytes()), 0);

        if (downId!=0&&file.exists()) {
            //可能会出现有文件，但是 强行退出，已缓冲 没下载完成的问题清理缓存没用

            DownLoadStatusEntity downLoadStatusEntity = GetDownloadStuatsByDownloadID(mContext,downId);

            int status = downLoadStatusEntity.getmStatus();
           String localFileName= GetFileNameByDownLoadID(mContext,downId);
            Mylog(downId + "   查询下载状态==" + status + "   fileUri=" + localFileName);
            if (status==DownloadManager.STATUS_SUCCESSFUL && localFileName!=null){
                try {
                    //  可以打开文件
                    File file1= new File(new URI(localFileName));
                    if (file1.exists()){
                        bResult=true;
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }

            }

        }
        return bResult;
    }

    /**
     * ctx must be an Activity because it is cast for runOnUiThread, and all the work runs on the
     * UI thread inside a try that prints any exception. A stored download that has finished leads
     * to installation, and a running, paused or pending one stops here. Any other state, such as
     * failed, a missing row (0), or successful with its file gone, falls through to a new enqueue
     * that replaces the stored id.
     */
    public static void NativeDownFunction(Context ctx,String url){
        Mylog("添加原生下载方法.......");

        ((Activity)ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {

                    //已有下载记录时先检查下载状态，下载完成则直接安装
                    int index = url.lastIndexOf("/");
                    String fileName = url.substring(index + 1);
                    Mylog("FileName=" + fileName+"   key="+MD5.getMessageDigest(url.getBytes()));
                    File file = new File(Environment.getExternalStorageDirectory(), fileName);
                    SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(ctx, TellanorPaProfileFileName);

                    long downId = sharedPrefUtil.getLong(MD5.getMessageDigest(url.getBytes()), 0);
                    if (downId != 0) {
                        DownLoadStatusEntity downLoadStatusEntity = GetDownloadStuatsByDownloadID(ctx,downId);
                        int status = downLoadStatusEntity.getmStatus();
                        String localFileName= GetFileNameByDownLoadID(ctx,downId);
                        Mylog("下载状态--status==" + downLoadStatusEntity.toString());

                         //  如果文件存在，直接触发安装功能
                        if (DownloadSuccess(ctx,url)){
                            installLocationApk(ctx,localFileName);
                            return;
                        }else if (status == DownloadManager.STATUS_RUNNING) {
                            //正在下载，不做任何事情
                            Toast.makeText(ctx, "下载中..", Toast.LENGTH_LONG).show();
                            return;
                        } else if (status == DownloadManager.STATUS_PAUSED) {
                            //如果下载被暂停，不做任何事情
                            int reason_status = downLoadStatusEntity.getmReasonStatus();
                            // Both paused outcomes return without re-enqueueing; only the wait for
                            // network shows a toast.
                            if (reason_status == DownloadManager.PAUSED_WAITING_FOR_NETWORK) {
                                Toast.makeText(ctx, "下载中..", Toast.LENGTH_LONG).show();
                                return;
                            } else {//已暂停的下载会自行恢复，不重复加入队列
                                Mylog("已经有无网暂停的...");
                                return;
                            }
                        } else if (status == DownloadManager.STATUS_PENDING) {
                            //等待下载
                            Toast.makeText(ctx, "下载中..", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }

                    Toast.makeText(ctx, "下载中，完成后将为您安装。", Toast.LENGTH_LONG).show();
                    // The destination is the same external-storage path that DownloadSuccess
                    // checks with file.exists().
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                    //在通知栏中显示
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    //指定下载的路径.
                    request.setDestinationUri(Uri.fromFile(file));
                    //获取系统的下载器
                    DownloadManager downloadManager = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
                    //将任务添加到队列当中，并保存下载id
                    long downloadId = downloadManager.enqueue(request);
                    // Storing the id under the URL's digest key is what lets later calls for the
                    // same URL find this download.
                    sharedPrefUtil.putLong(MD5.getMessageDigest(url.getBytes()), downloadId);
                    sharedPrefUtil.commit();
                    Log.i("ZQ", "downloadId===" + downloadId);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * @param mContext
     * @param packagename
     * @return
     */
    public static boolean CheckAppPackageExist(Context mContext ,String packagename) {
        // Returns false for a null or empty name, for a package that getPackageInfo cannot find,
        // and for any other exception; otherwise it returns whether the reported package name
        // equals the requested one.
        if (TextUtils.isEmpty(packagename)) {
            return false;
        }
        boolean installed =false;
        PackageManager pm = mContext.getPackageManager();
        try {
           installed = packagename.equals(pm
                   .getPackageInfo(packagename,
                           PackageManager.GET_ACTIVITIES).applicationInfo.packageName)?true:false;
            Mylog("installed=="+packagename+"----"+installed);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }catch (Exception ex){
            ex.printStackTrace();
        }

        Mylog("PACKAGE NAME=="+packagename+"----"+installed);
        return installed;
    }

    /**
     * 启动一个app
     *
     * @param packageName
     */
    public static void StartApp(Context mContext,String  packageName){
        // Launches only an installed package that has a launch intent; otherwise nothing happens.
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-Activity context.
        if (CheckAppPackageExist(mContext,packageName)){
            PackageManager packageManager = mContext.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }
    }


    /**
     * 安装本地apk
     */
    public static void installLocationApk(Context ctx,String path) {
     Mylog("installLocationApk...........");
        ((Activity)ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String apkPath = path;

                apkPath = apkPath.replaceFirst("file://", "");

                File file = new File(apkPath);
                if (!file.exists())
                    return;
                //修改apk文件的权限
                String command = "chmod " + "755 " + file.getAbsolutePath();
                try {
                    // A RuntimeException from exec is swallowed without logging and other
                    // exceptions are printed, so installation continues whether or not chmod ran.
                    Runtime.getRuntime().exec(command);
                } catch (RuntimeException e) {


                } catch (Exception e) {
                    e.printStackTrace();
                }
                //修改apk目录的权限
                command = "chmod " + "755 " + file.getParent();
                try {
                    Runtime.getRuntime().exec(command);
                } catch (RuntimeException e) {

                } catch (Exception e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                // ACTION_VIEW with a file Uri and the package-archive MIME type hands the apk to
                // the system installer.
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                ctx.startActivity(intent);
            }
        });

    }



}

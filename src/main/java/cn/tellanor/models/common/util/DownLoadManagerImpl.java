/*
 * Saves a video from a URL through the system DownloadManager into the app's own external Movies
 * folder. downMove first makes sure it can write to external storage. When that access is missing,
 * it asks for it or points the user to the app settings, and returns without downloading. Each
 * instance runs one download: the enqueued ID is kept in refernece. The receiver, registered on
 * the application context, unregisters itself when the completion broadcast for that ID arrives.
 */
package cn.tellanor.models.common.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.tellanor.gloudutils.R;
import cn.tellanor.models.common.base.Activity.TellanorBaseActivity;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;

import java.io.File;

public class DownLoadManagerImpl {
    /**
     * Request code used when opening the app settings screen, so the activity can tell that result
     * apart in onActivityResult.
     */
    public static final int PERMISSION_CODE = 2111;
    String TAG = getClass().getSimpleName();

    final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //判断是否下载完成的广播
            long refer = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // The broadcast's download ID defaults to -1 when the extra is missing. Completions of
            // other downloads are ignored; only this instance's own download unregisters the
            // receiver.
            if(refernece!=-1&&refernece==refer)
                context.unregisterReceiver(receiver);
        }
    };
    /**
     * ID returned by enqueue, -1 until a download starts. Nothing here sets it back, so after one
     * enqueue every later downMove on this instance returns early.
     */
    long refernece = -1;

    /**
     *
     * @param VideoName 视频名称
     */
    public void downMove(Context context, String url, @NonNull String VideoName) {
        //判断是否有权限
        //判断版本是否在6.0以上
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // On this API 23 path the context is cast to Activity, so callers reaching it must
            // pass an activity.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                Activity activity=(Activity)context;
                // When a rationale is to be shown, only a message appears and no request is made.
                // Otherwise the request with code 64646 is sent.
                if (activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                {
                    // The message goes through the base activity's error display when available,
                    // else through a short toast.
                    if (activity instanceof TellanorBaseActivity)
                        ((TellanorBaseActivity) activity).showError(activity.getString(R.string.permission_write_external_strorage));
                    else
                        Toast.makeText(activity,activity.getString( R.string.permission_write_external_strorage),Toast.LENGTH_SHORT).show();
                }else {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, TellanorGeneralUtils.WRITE_EXTERNAL_STORAGE_PERMISSION_FLAG);
                }
                // Nothing is downloaded on this call in either case, so downMove must be called
                // again once access is granted.
                return;
            }
        }else {
            // Older target SDKs or platforms take this path. The dialog cannot ask for the
            // permission itself; its right button opens this app's system settings screen instead.
            if (PermissionChecker.checkCallingOrSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_GRANTED) {
                DialogFactory.createDialog(context, context.getString(R.string.open_store_permission_setting), context.getString(R.string.cancel), new TellanorDialog.DialogListener() {
                    @Override
                    protected void onClick(View view, Dialog dialog) {
                        dialog.dismiss();
                    }
                }, context.getString(R.string.open_permission_setting), new TellanorDialog.DialogListener() {
                    @Override
                    protected void onClick(View view, Dialog dialog) {
                        openAppDetailsSettings((Activity) context);
                        dialog.dismiss();
                    }
                });
                return;
            }
        }
        // An earlier download on this instance or an empty URL ends the call silently, before any
        // message or system request.
        if (refernece != -1)
            return;
        if (TextUtils.isEmpty(url))
            return;
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        // The notice is shown before the folder check, so it appears even when nothing ends up
        // enqueued.
        if (context instanceof TellanorBaseActivity)
            ((TellanorBaseActivity) context).showMessage(VideoName+ " 下载中...",-1);
        else
            Toast.makeText(context, VideoName+ " 下载中...", Toast.LENGTH_SHORT).show();
        DownloadManager.Request request = new DownloadManager.Request(uri);
        //设置下载到sd卡指定目录
        File filepath=new File(Environment.getExternalStorageDirectory().getAbsoluteFile(),Environment.DIRECTORY_MOVIES);
        // When the folder is missing, this call creates it first and then enqueues. The check
        // looks at the shared Movies folder, while the file lands in the app-specific one.
        if(filepath.exists() || filepath.mkdirs()){
            // The file name is VideoName plus .mp4; for example, "trailer" is saved as trailer.mp4
            // in the app's own Movies folder.
            request.setDestinationInExternalFilesDir(context,
                    Environment.DIRECTORY_MOVIES,VideoName + ".mp4");
            request.setDescription(VideoName);//下载内容显示
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); //设置下载通知可见
            request.setMimeType("video/mpeg4");
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            //数据可以使用MediaStore 查询
            refernece = downloadManager.enqueue(request);
            IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);//广播
            // Registered only after enqueue, so refernece already holds the ID the receiver
            // compares against. The application context is used rather than the caller's context.
            context.getApplicationContext().registerReceiver(receiver, intentFilter);
        }else {
            // Reached only when the folder neither existed nor could be created. mkdirs is tried
            // once more and a failure is only logged; nothing is enqueued and refernece stays -1.
            if (!filepath.mkdirs()) {
                Log.d(TAG, "downMove: 创建失败 "+filepath.toString());
            }
        }
    }

    /**
     * Opens the system screen where the user can change this app's permissions, expecting a result
     * under PERMISSION_CODE. A null activity does nothing.
     */
    public static void openAppDetailsSettings(Activity activity) {
        if (activity == null) return;
        Intent localIntent = new Intent();
        // API 9 and later use the public details action with a package URI. API 8 and below use an
        // explicit Settings class with a package extra. Since 8 and 9 are adjacent levels, every
        // SDK level matches one branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings",
                    "android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.putExtra("com.android.settings.ApplicationPkgName",
                    activity.getPackageName());
        }

        activity.startActivityForResult(localIntent, PERMISSION_CODE);
    }



}

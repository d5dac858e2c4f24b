/*
 * Downloads an APK from a URL with the system DownloadManager and stores each download's id in a
 * preference file, keyed by the MD5 digest of the URL, so a later call can find it again.
 * NativeDownFunction is the entry point: it reads the stored id, checks the download through
 * GetDownloadStuatsByDownloadID and DownloadSuccess, and then either broadcasts or installs a
 * finished file, reports one still in progress, or enqueues a new request and stores its id.
 * Installation goes through InstallApkCheck, which asks for storage permission before
 * installLocationApk starts the system installer. A download is only found again if the URL, and
 * so its key and derived file name, are identical between calls.
 */
package cn.tellanor.models.common.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import cn.tellanor.gloudutils.R;
import cn.tellanor.models.common.base.Activity.TellanorBaseActivity;
import cn.tellanor.models.common.base.BasePreference;
import cn.tellanor.models.common.bean.DownLoadStatusEntity;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

/**
 * DownloadManagerNative
 *
 * @description: 安卓原生下载管理器
 */
public class DownloadManagerNative {

    /**
     * Action of the broadcast sent when a finished download is left to another page to show; the
     * URL travels in the "url" extra.
     */
    public static final String ACTION_DOWNLOAD_FINISH = "download_finish";
    /**
     * Preference file that maps the MD5 digest of each URL to its DownloadManager id; every read
     * and write here uses it so they agree.
     */
    private static String TellanorProfileFileName = "TellanorProfileFileName";

    /**
     * 根据下载管理Id 获取安装包所在的目录
     *
     * @param context
     * @param id
     * @return
     */
    public static String GetFileNameByDownLoadID(Context context, long id) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
        String filePath = null;
        // Filtering by one id gives at most one row; a null or empty cursor makes the method
        // return null, meaning no local file is known.
        Cursor cursor = manager.query(query);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // COLUMN_LOCAL_URI holds a URI string, not a plain path; getColumnIndexOrThrow
                // throws if the column is missing.
                filePath = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
            }
            cursor.close();
        }
        return filePath;
    }

    /**
     * 通过下载的id查找
     *
     * @param context
     * @param id
     * @return
     */
    public static DownLoadStatusEntity GetDownloadStuatsByDownloadID(Context context, long id) {
        // Returned even when no row matches, with its fields left as constructed.
        DownLoadStatusEntity status = new DownLoadStatusEntity();
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);

        Cursor c = manager.query(query);
        // The cursor is closed on both branches, whether or not a row matched.
        if (c != null && c.moveToFirst()) {
            String fileUri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            int downloadStatus = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int reasonStatus = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));

            status.setmLocalAddress(fileUri);
            status.setmStatus(downloadStatus);
            status.setmReasonStatus(reasonStatus);
            if (c != null) {
                c.close();
            }
        } else if (c != null) {
            c.close();
        }
        return status;
    }

    /**
     * @param context
     * @param url
     * @return
     * @description 检测下载是否已经完成
     */
    public static boolean DownloadSuccess(Context context, String url) {
        BasePreference mPreference = new BasePreference(context, TellanorProfileFileName);
        // The name is everything after the last slash, e.g. "a/b/app.apk" gives "app.apk"; with no
        // slash, lastIndexOf is -1, so the whole URL becomes the name, and any query string stays
        // in it.
        String FileName = url.substring(url.lastIndexOf("/") + 1);
        File completeFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), FileName);//下载完成的位置
        LogUtils.i("ZQ", "FileName=" + FileName);
        LogUtils.i("ZQ", "下载目录:" + completeFile);
        // 0 is the default, meaning no download was ever recorded for this URL.
        long id = mPreference.getLong(MD5.getMessageDigest(url.getBytes()), 0);
        LogUtils.i("ZQ", "下载目录:" + completeFile + "  downloadID:" + id + "  flag:" + completeFile.exists());
        // True needs all of these: a stored id, the expected file in the app's external Downloads
        // directory, a SUCCESSFUL status, and a non-null local URI naming an existing file.
        if (id != 0 && completeFile.exists()) {
            DownLoadStatusEntity status = GetDownloadStuatsByDownloadID(context, id);
            int downloadStatus = status.getmStatus();
            String fileUri = GetFileNameByDownLoadID(context, id); //下载安装包
            LogUtils.i("ZQ", id + "   查询下载状态==" + downloadStatus + "   fileUri=" + fileUri);
            if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
                if (fileUri == null) {
                    return false;
                } else {

                    try {
                        // A malformed URI string lands in the catch and counts as not downloaded.
                        File f = new File(new URI(fileUri));
                        if (f.exists()) {
                            return true;
                        } else {
                            return false;
                        }
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                        return false;
                    }
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * @param ctx
     * @param otherPageShowUpda 更新界面是否有后续显示页面
     * @description 安卓原生临时下载function-----默认是升级
     */
    public static void NativeDownFunction(final Context ctx, final String url, final boolean otherPageShowUpda) {
        // Null exclusions mean the finish broadcast is never suppressed by the current page.
        NativeDownFunction(ctx, url, otherPageShowUpda, null);
    }

    /**
     * @param ctx
     * @param url
     * @description 安卓原生临时下载function-----默认是升级
     */
    public static void NativeDownFunction(final Context ctx, final String url) {
        LogUtils.i("ZQ", "添加原生下载方法.......");
        // With otherPageShowUpda false, a finished download is installed directly instead of
        // broadcast.
        NativeDownFunction(ctx, url, false);
    }

    /**
     * @param ctx
     * @param otherPageShowUpda 更新界面是否有后续显示页面
     * @param noShowClasses     最好是全称
     * @description 安卓原生临时下载function
     */
    public static void NativeDownFunction(final Context ctx, final String url, final boolean otherPageShowUpda, final List<Class> noShowClasses) {
        // ctx must be an Activity: the cast sits outside the try, so any other Context throws
        // ClassCastException to the caller. runOnUiThread runs the body on the UI thread, which
        // the toasts need.
        LogUtils.i("ZQ", "添加原生下载方法.......");
        ((Activity) ctx).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    String FileName = url.substring(url.lastIndexOf("/") + 1);
                    File destFile = new File(ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), FileName);//下载完成的位置

                    int downloadStatus = -1;
                    int reasonStatu = -1;
                    String fileUri = null; //下载安装包
                    long id = 0;

                    BasePreference mPreference = new BasePreference(ctx, TellanorProfileFileName);
                    id = mPreference.getLong(MD5.getMessageDigest(url.getBytes()), 0);
                    LogUtils.i("ZQ", "FileName=" + FileName + "   key=" + MD5.getMessageDigest(url.getBytes()) + "downloadID=" + id);
                    // A FAILED status, an unknown id, or a SUCCESSFUL download whose file has gone
                    // matches none of the branches below and falls through to a fresh enqueue.
                    if (id != 0) {
                        DownLoadStatusEntity status = GetDownloadStuatsByDownloadID(ctx, id);
                        downloadStatus = status.getmStatus();
                        fileUri = GetFileNameByDownLoadID(ctx, id);
                        reasonStatu = status.getmReasonStatus();
                        LogUtils.i("ZQ", "8下载状态--status==" + status.toString());
                        // DownloadSuccess queries again and checks the files on disk; the status
                        // read above only drives the in-progress branches.
                        if (DownloadManagerNative.DownloadSuccess(ctx, url)) {
                            Toast.makeText(ctx, R.string.update_tips, Toast.LENGTH_LONG).show();
                            LogUtils.i("ZQ", otherPageShowUpda + " 下载成功准备安装。。。" + url);
                            if (otherPageShowUpda) {
                                // Set before the exclusion check, so the URL is kept even when the
                                // broadcast is skipped.
                                TellanorBaseActivity.mUpdateUrl = url;
                                if (noShowClasses != null) {
                                    for (Class cls : noShowClasses) {
                                        // Compares exact classes, so a subclass of a listed class
                                        // does not suppress the broadcast.
                                        if (AppManager.getAppManager().currentActivity().getClass() == cls) {
                                            return;
                                        }
                                    }
                                }
                                Intent i = new Intent(ACTION_DOWNLOAD_FINISH);
                                i.putExtra("url", url);
                                ctx.sendBroadcast(i);
                            } else {
                                DownloadManagerNative.InstallApkCheck(ctx, fileUri);
                            }
                            return;
                        } else if (downloadStatus == DownloadManager.STATUS_RUNNING) {
                            Toast.makeText(ctx, R.string.update_tips2, Toast.LENGTH_LONG).show();
                            return;
                        } else if (downloadStatus == DownloadManager.STATUS_PAUSED) {
                            // Waiting for network shows the in-progress tip, while other pause
                            // reasons only log; both return without enqueueing.
                            if (reasonStatu == DownloadManager.PAUSED_WAITING_FOR_NETWORK) {
                                Toast.makeText(ctx, R.string.update_tips2, Toast.LENGTH_LONG).show();
                                return;
                            } else {//已暂停的下载会自行恢复，不重复加入队列
                                LogUtils.i("ZQ", "已经有无网暂停的...");
                                return;
                            }
                        } else if (downloadStatus == DownloadManager.STATUS_PENDING) {
                            Toast.makeText(ctx, R.string.update_tips2, Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    // Targets the same path that DownloadSuccess checks, and the notification
                    // stays visible after completion.
                    DownloadManager.Request down = new DownloadManager.Request(Uri.parse(url));
                    down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    down.setDestinationUri(Uri.fromFile(destFile));
                    DownloadManager manager = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
                    long downloadId = manager.enqueue(down);
                    // Overwrites any earlier id for this URL, so later calls track only the newest
                    // download.
                    mPreference.putLong(MD5.getMessageDigest(url.getBytes()), downloadId);
                    LogUtils.i("ZQ", "downloadId===" + downloadId);
                } catch (Exception e) {
                    // Any failure is printed and swallowed, and the caller gets no signal.
                    e.printStackTrace();
                }
            }
        });

    }


    public static void InstallApkCheck(final Context ctx, final String path) {
        // Permission is requested on the foreground activity, not on ctx; the grant callback
        // installs even when isAll is false, and a denial opens the permission settings screen.
        XXPermissions.with(AppManager.getAppManager().currentActivity())
                .permission(Permission.Group.STORAGE)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        installLocationApk(ctx, path);
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        XXPermissions.gotoPermissionSettings(ctx);
                    }
                });

    }

    public static void installLocationApk(final Context ctx, final String path) {
        ((Activity) ctx).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                final String mPath = path.replaceFirst("file://", "");
                File file = new File(mPath);
                if (!file.exists()) {
                    LogUtils.i("要安装的文件不存在.....");
                    return;
                }
                // Mode 644 lets other users read the APK and 755 lets them enter its directory;
                // any failure of either command is ignored.
                String command = "chmod 644 " + file.getAbsolutePath();
                try {
                    Runtime.getRuntime().exec(command);
                } catch (RuntimeException ignored) {
                } catch (Exception e) {
                    e.printStackTrace();
                }
                command = "chmod 755 " + file.getParent();
                try {
                    Runtime.getRuntime().exec(command);
                } catch (RuntimeException ignored) {
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Intent installintent = new Intent();
                    installintent.setAction(Intent.ACTION_VIEW);
                    installintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        LogUtils.i("下载管理器", "安装apk" + ctx.getPackageName());

                        Uri uri = FileProvider
                                .getUriForFile(ctx,
                                        ctx.getPackageName() + ".fileprovider",
                                        file);
                        LogUtils.i("下载管理器", "uri是否存在" + new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + uri.getPath()).exists() + "  安装apk" + uri + "  真是地址=" + uri.getPath());
                        // Lets the installer read the content URI.
                        installintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        installintent.setDataAndType(uri, "application/vnd.android.package-archive");
                    } else {
                        installintent.setDataAndType(Uri.fromFile(file),
                                "application/vnd.android.package-archive");
                    }

                    ctx.startActivity(installintent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ctx, R.string.udpate_apk_error, Toast.LENGTH_LONG).show();
                }

            }
        });


    }
}

/*
 * Watches the system image tables for new rows and shows ScreenShotDialog when the newest image
 * looks like a fresh screenshot. onCreate starts a background HandlerThread and registers two
 * observers, one for internal and one for external images, whose onChange calls run on that
 * thread. Each change queries the single latest row and checks its path against KEYWORDS. It also
 * checks that the image was taken within CHECK_SCREEN_SHOT_TIME of now and that its path differs
 * from the last one shown, then posts the dialog to the current activity's UI thread. The static
 * mScreenShotDialogConfig supplies the dialog's callback and styling.
 */
package cn.tellanor.models.common.service;

import android.app.Service;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.Log;

import cn.tellanor.models.common.util.AppMediator;

public class ScreenShotMonitorService extends Service {

    /**
     * Shared by every instance and read each time a dialog is shown; while it is null, the dialog
     * keeps the layout defaults and its buttons do nothing.
     */
    public static ScreenShotDialogConfig mScreenShotDialogConfig;

    /**
     * 截屏依据中的路径判断关键字
     */
    private static final String[] KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap"
    };
    /**
     * 查询的列: 文件路径和拍摄时间
     **/
    private static final String[] MEDIA_PROJECTIONS = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
    };
    private ContentObserver mInternalObserver;
    private ContentObserver mExternalObserver;
    private Handler mHandler;
    private HandlerThread mHandlerThread;
    /**
     * Path of the last screenshot shown; stops the several change notifications one file can cause
     * from opening several dialogs. Only touched on the observer thread.
     */
    private String mLastScreenShotPath;
    /**
     * Allowed gap in milliseconds between DATE_TAKEN and now: 1500 + 4000 = 5500.
     */
    private long CHECK_SCREEN_SHOT_TIME = 1500 + 4000;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) { // 当调用bindService的时候，会调用到这个方法
        // Returns no binder, so binding clients get no interface to call.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Observer callbacks are dispatched to this thread's looper, which keeps the media query
        // off the main thread.
        mHandlerThread = new HandlerThread("Screenshot_Observer");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());//handler 对应 Screenshot_Observer 这个线程.
        mInternalObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, mHandler);
        mExternalObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mHandler);
        //利用 ContentObserver，监听update, insert图片.
        getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, mInternalObserver);
        getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, mExternalObserver);
    }

    @Override
    public void onDestroy() {
        // Observers are removed before the thread quits, so no more notifications are posted to a
        // stopped looper.
        getContentResolver().unregisterContentObserver(mInternalObserver);
        getContentResolver().unregisterContentObserver(mExternalObserver);
        mHandlerThread.quit();
        super.onDestroy();
    }

    private class MediaContentObserver extends ContentObserver {
        private Uri mContentUri;

        //ContentObserver 参数2 回调所在的 handler 这里是子线程的.
        public MediaContentObserver(Uri contentUri, Handler handler) {
            super(handler);
            mContentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            Log.d("ZQ", mContentUri.toString());
            // Both observers reach the same handler with their own table URI, so internal and
            // external changes are handled one at a time on one thread.
            handleMediaContentChange(mContentUri);
        }
    }

    /**
     * 处理监听到的资源的变化
     */
    private void handleMediaContentChange(Uri contentUri) {
        Cursor cursor = null;
        try {
            // 数据改变时查询数据库中最后加入的一条数据
            cursor = getContentResolver().query(
                    contentUri,
                    MEDIA_PROJECTIONS,
                    null,
                    null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc limit 1");

            // A null cursor or an empty table ends the check without showing anything.
            if (cursor == null) {
                return;
            }
            if (!cursor.moveToFirst()) {
                return;
            }
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            int dateTakenIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
            // 获取当初插入的时候的绝对路径
            String data = cursor.getString(dataIndex);
            long dateTaken = cursor.getLong(dateTakenIndex);
            handleMediaRowData(data, dateTaken);
        } catch (Exception e) {
            // Any failure, such as a missing column or a null path reaching checkScreenShot, is
            // printed and that change is ignored.
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the early returns.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * 分析资源,判断是否是截屏
     */
    private void handleMediaRowData(String data, long dateTaken) {

        // A path match is needed first; then the image must be recent and must not be the last one
        // shown. For example, DATE_TAKEN 10000 with now 15000 gives 5000 <= 5500, so the dialog
        // shows; with now 16000 the gap is 6000 and it is skipped.
        if (checkScreenShot(data, dateTaken)) {
            if (System.currentTimeMillis() - dateTaken <= CHECK_SCREEN_SHOT_TIME && !data.equals(mLastScreenShotPath)) {
                Log.d("ZQ", "检测到截图:" + data + " " + dateTaken + " 当前时间:" + System.currentTimeMillis());
                // Recorded before posting, so a repeat notification for the same file is dropped.
                mLastScreenShotPath = data;
                ShowScreenShopDialog(data, dateTaken);
            }
        } else {
            Log.d("ZQ", "Not screenshot event");
        }
    }

    /**
     * 判断资源是否是截屏
     */
    private boolean checkScreenShot(String data, long dateTaken) {
        // Lowercasing makes the KEYWORDS match case-insensitive; for example,
        // /Pictures/Screenshots/a.png becomes /pictures/screenshots/a.png, which contains
        // screenshot.
        data = data.toLowerCase();
        for (String keyWork : KEYWORDS) {
            if (data.contains(keyWork)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both the activity whose UI thread runs the task and the activity given to the dialog come
     * from AppMediator.getCurrentActivity(); the share button is always hidden here.
     */
    private void ShowScreenShopDialog(final String path, final long date) {
        AppMediator.getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog shows itself in its constructor, so no reference to it is kept.
                new ScreenShotDialog(AppMediator.getCurrentActivity(), path, date, false, mScreenShotDialogConfig);
            }
        });

    }

}

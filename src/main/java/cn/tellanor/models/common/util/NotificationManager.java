package cn.tellanor.models.common.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Posts simple notifications on one channel. setTitle/setContent/setIntent fill the next notify(id);
 * with no intent set, the notification opens the class given to init.
 */
public class NotificationManager {
    private static NotificationManager sInstance;
    private final Context mContext;
    private final NotificationChannel mChannel;
    private final Class<?> mLaunchClass;
    private final int mIcon;
    private String mTitle;
    private String mContent;
    private Intent mIntent;

    private NotificationManager(Context context, NotificationChannel channel, Class<?> launchClass, int icon) {
        mContext = context.getApplicationContext();
        mChannel = channel;
        mLaunchClass = launchClass;
        mIcon = icon;
        if (channel != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            system().createNotificationChannel(channel);
        }
    }

    public static void init(Context context, NotificationChannel channel, Class<?> launchClass, int icon) {
        sInstance = new NotificationManager(context, channel, launchClass, icon);
    }

    public static NotificationManager getInstance() {
        return sInstance;
    }

    public NotificationManager setTitle(String title) {
        mTitle = title;
        return this;
    }

    public NotificationManager setContent(String content) {
        mContent = content;
        return this;
    }

    public NotificationManager setIntent(Intent intent) {
        mIntent = intent;
        return this;
    }

    /**
     * Posts (or replaces) the notification with this id.
     */
    public void notify(String id) {
        Intent intent = mIntent != null ? mIntent : new Intent(mContext, mLaunchClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pending = PendingIntent.getActivity(mContext, id.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = mChannel != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(mContext, mChannel.getId())
                : new Notification.Builder(mContext);
        builder.setSmallIcon(mIcon)
                .setContentTitle(mTitle)
                .setContentText(mContent)
                .setContentIntent(pending)
                .setAutoCancel(true);
        system().notify(id, id.hashCode(), builder.build());
    }

    public void clearAll() {
        system().cancelAll();
    }

    private android.app.NotificationManager system() {
        return (android.app.NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}

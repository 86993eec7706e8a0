/*
 * Created once per process and holds the application context and the NotificationManager. From API
 * 26 on, the constructor registers a low-importance channel and newBuilder builds on that channel;
 * below 26 it uses the older constructor. Every notification therefore gets the same channel and
 * small icon. The service notification carries only the app name. The ready notification carries a
 * PendingIntent to FloatingActivity and is posted and cancelled under one fixed id.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Builds the app's notifications on one channel: the floating service's foreground notification
 * and the "ready" notification, whose tap opens the launcher, which shows the panel again.
 */
public class NotificationHelper {

    static final String CHANNEL_ID = "floating_tools";
    public static final int READY_NOTIFICATION_ID = 1;

    private static NotificationHelper instance;

    private final Context context;
    private final NotificationManager notificationManager;

    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The constructor is public, so more instances can exist besides the shared one. Registering a
     * channel id that already exists does not fail.
     */
    public NotificationHelper(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // NotificationChannel exists only from API 26, so older systems must not touch it.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.floatingtools_notification_channel), NotificationManager.IMPORTANCE_LOW));
        }
    }

    public Notification createServiceNotification() {
        return newBuilder()
                .setContentTitle(context.getString(R.string.app_name))
                .build();
    }

    public void postNotification(String title, String text) {
        // NEW_TASK is needed because the context is the application context, not an activity.
        // SINGLE_TOP reuses an instance already on top instead of stacking a second one.
        final Intent launch = new Intent(context, FloatingActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With request code 0 and FLAG_UPDATE_CURRENT, every post reuses one PendingIntent and
        // refreshes its contents. FLAG_IMMUTABLE stops the receiving side from changing it.
        final PendingIntent contentIntent = PendingIntent.getActivity(context, 0, launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // With a fixed id, a new post replaces the previous ready notification, and
        // cancelNotification removes whichever one is showing.
        notificationManager.notify(READY_NOTIFICATION_ID, newBuilder()
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(contentIntent)
                .build());
    }

    public void cancelNotification() {
        notificationManager.cancel(READY_NOTIFICATION_ID);
    }

    private Notification.Builder newBuilder() {
        final Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL_ID)
                : new Notification.Builder(context);
        // The system rejects a notification that has no small icon, so every builder sets one
        // here.
        return builder.setSmallIcon(R.drawable.ic_notification_24dp);
    }
}

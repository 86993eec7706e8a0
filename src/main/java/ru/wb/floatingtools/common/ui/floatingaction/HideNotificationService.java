/*
 * Service that, as soon as it is created, goes to the foreground with the service notification
 * under FloatingService's notification ID, leaves the foreground at once and stops itself. It does
 * not support binding.
 */
package ru.wb.floatingtools.common.ui.floatingaction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.FloatingService;
import unnamed.NotificationHelper;


class HideNotificationService extends Service {

    private static final Logger logger = LoggerFactory.getLogger(HideNotificationService.class);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        logger.warn("stop notification...");
        // Briefly enter the foreground with the service notification, on its channel, then leave it and stop.
        startForeground(FloatingService.NOTIFICATION_ID, NotificationHelper.getInstance(this).createServiceNotification());
        // Passing true removes the notification as the service leaves the foreground.
        stopForeground(true);
        stopSelf();
    }
}

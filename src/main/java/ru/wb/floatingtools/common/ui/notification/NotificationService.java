/*
 * A started service with no binding, whose lifetime marks whether the notification is shown. start
 * and stop send explicit intents for this class, and onDestroy cancels the notification through
 * NotificationHelper before the service finishes.
 */
package ru.wb.floatingtools.common.ui.notification;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import unnamed.NotificationHelper;

/**
 * Runs while the "ready" notification is shown and removes it when stopped.
 */
public class NotificationService extends Service {

    public static void start(Context context) {
        context.startService(new Intent(context, NotificationService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, NotificationService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients only start and stop the service.
        return null;
    }

    @Override
    public void onDestroy() {
        NotificationHelper.getInstance(this).cancelNotification();
        super.onDestroy();
    }
}

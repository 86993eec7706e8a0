/*
 * Final subclass of the service that adds a static factory building a new NotificationHelper for
 * the given context.
 */
package ru.wb.floatingtools.common.ui.floatingaction;

import android.content.Context;

import unnamed.NotificationHelper;

public final class HideNotificationService_ extends HideNotificationService {
    public static NotificationHelper create(Context context) {
        return new NotificationHelper(context);
    }
}

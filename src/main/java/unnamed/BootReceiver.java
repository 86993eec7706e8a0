/*
 * Reacts to a broadcast by reading FloatingActionConfig from ServiceLocator, and does nothing
 * unless auto start is on.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

/**
 * Starts the floating tools after boot when auto start is on: the activity in activity mode,
 * else the floating service.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final FloatingActionConfig config = ServiceLocator.get(FloatingActionConfig.class);
        if (!config.isAutoStart()) {
            return;
        }
        if (config.isHideOnScroll()) {
            // Starting an activity from a receiver needs FLAG_ACTIVITY_NEW_TASK, because the
            // receiver's context has no task of its own.
            context.startActivity(new Intent(context, FloatingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            // ContextCompat calls startForegroundService where the platform requires it.
            ContextCompat.startForegroundService(context, new Intent(context, FloatingService.class));
        }
    }
}

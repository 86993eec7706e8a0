/*
 * Turns the system's close-system-dialogs broadcast into callbacks for the home and recent-apps
 * keys. The constructor prepares a filter for that one action. setListener stores the listener and
 * creates the receiver, and startWatching registers that receiver with the stored context.
 * startWatching does nothing until setListener has been called. The receiver reads the reason
 * extra and calls onHomeKeyPressed or onRecentAppsPressed when it matches; any other reason, such
 * as the global-actions value, is only logged.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class HomeKeyWatcher {
    private static final Logger logger = LoggerFactory.getLogger(HomeKeyWatcher.class);
    private IntentFilter filter;
    private Context context;
    private HomeKeyListener listener;
    private SystemDialogReceiver receiver;

    public interface HomeKeyListener {

        void onHomeKeyPressed();

        void onRecentAppsPressed();
    }

    public HomeKeyWatcher(Context context) {
        this.context = context;
        filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public void setListener(HomeKeyListener listener) {
        this.listener = listener;
        // A fresh receiver is created on every call; every receiver reads the outer listener field
        // when a broadcast arrives.
        receiver = new SystemDialogReceiver();
    }

    public void startWatching() {
        try {
            if (receiver != null)
                context.registerReceiver(receiver, filter);
        } catch (Exception e) {
            logger.error("startWatch", e);
        }
    }

    final class SystemDialogReceiver extends BroadcastReceiver {

        final String reasonKey = "reason";
        final String globalActionsValue = "globalactions";
        final String recentAppsValue = "recentapps";
        final String homeKeyValue = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            logger.debug("watcher onReceive: {} -> {}", action, intent);

            if ( action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(reasonKey);
                // A broadcast with no reason extra is ignored.
                if (reason != null) {
                    logger.debug("action: {}, reason = {}", action, reason);
                    if (listener != null) {
                        // Reasons are compared exactly, so the match is case-sensitive.
                        if (reason.equals(homeKeyValue)) {
                            listener.onHomeKeyPressed();
                        } else if (reason.equals(recentAppsValue))  {
                            listener.onRecentAppsPressed();
                        }
                    }
                }
            }
        }
    }

}

/*
 * Lazily creates one dispatcher bound to the application context and gives it the event tracker
 * and context; later calls return the same instance regardless of their argument.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class CommandDispatcherInstance extends CommandDispatcherImpl {
    private static CommandDispatcherInstance instance = null;
    private Context appContext;

    private CommandDispatcherInstance(Context context) {
        appContext = context;
    }

    public static CommandDispatcherInstance getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(null);
            instance = new CommandDispatcherInstance(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previous);
        }
        return instance;
    }

    /**
     * Both fields must be set before dispatch runs, because dispatch passes context to each
     * repository and uses tracker to report errors.
     */
    private void init() {
        tracker = AppEventTracker.getInstance(appContext);
        context = appContext;
    }
}

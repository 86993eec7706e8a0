package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class CommandDispatcherInstance extends CommandDispatcherImpl {
    private static CommandDispatcherInstance instance = null;
    private Context appContext;

    private CommandDispatcherInstance(Context context) {
        appContext = context;
    }

    /**
     * Built once, holding only the application context.
     */
    public static CommandDispatcherInstance getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previuos = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);
            instance = new CommandDispatcherInstance(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previuos);
        }
        return instance;
    }

    /**
     * tracker must be set here, because dispatch reports failures through it.
     */
    private void init() {
        tracker = AppEventTracker.getInstance(appContext);
        context = appContext;
    }
}

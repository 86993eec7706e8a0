package unnamed;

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
            PolicyScope previuos = PolicyScope.enter((PolicyScope) null);
            instance = new CommandDispatcherInstance(context.getApplicationContext());
            instance.init();
            PolicyScope.enter(previuos);
        }
        return instance;
    }

    /**
     * tracker must be set here, because dispatch reports failures through it.
     */
    private void init() {
        tracker = AppEventTracker.getInstance4(appContext);
        context = appContext;
    }
}

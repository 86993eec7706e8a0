/*
 * Provides the single BackupJob for the app, created on first use with the application context; it
 * receives the UI helper, a command dispatcher and the event tracker, then runs initialize().
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class BackupJobInstance extends BackupJob {

    private static BackupJobInstance instance;

    private Context appContext;

    private BackupJobInstance(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Lazy singleton on the application context. OnViewChangedNotifier is cleared while the instance is
     * built and restored afterwards.
     */
    public static BackupJobInstance getInstance(Context appContext) {
        // Only the first call's context is kept; the notifier in place before the call is restored
        // once wiring is done.
        if (instance == null) {
            OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);
            instance = new BackupJobInstance(appContext.getApplicationContext());
            instance.injectDependencies();
            OnViewChangedNotifier.replaceNotifier(previous);
        }
        return instance;
    }

    private void injectDependencies() {
        uiHelper = AppUiHelper.getInstance(appContext);
        // Uses CommandDispatcherInstance, not the AppDispatcher that the presenters get.
        dispatcher = CommandDispatcherInstance.getInstance(appContext);
        tracker = AppEventTracker.getInstance(appContext);
        super.appContext = appContext;
        initialize();
    }

}

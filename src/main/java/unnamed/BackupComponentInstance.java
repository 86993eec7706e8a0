/*
 * Creates the single BackupComponent for the app on first request, bound to the application
 * context. It wires the presenter collaborators and the backup job, exporter and importer from
 * their own singletons, then calls initialize().
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class BackupComponentInstance extends BackupComponent {

    private static BackupComponentInstance instance;

    /**
     * Hides the superclass field; injectDependencies copies it into super.appContext.
     */
    private Context appContext;

    private BackupComponentInstance(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Lazy singleton on the application context. OnViewChangedNotifier is cleared while the instance is
     * built and restored afterwards.
     */
    public static BackupComponentInstance getInstance(Context appContext) {
        // Only the first call builds the object and keeps its context; later calls ignore their
        // argument.
        if (instance == null) {
            OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);
            instance = new BackupComponentInstance(appContext.getApplicationContext());
            instance.injectDependencies();
            OnViewChangedNotifier.replaceNotifier(previous);
        }
        return instance;
    }

    private void injectDependencies() {
        uiHelper = AppUiHelper.getInstance(appContext);
        dispatcher = AppDispatcher.getInstance(appContext);
        preferences = AppPrefsStore.getInstance(appContext);
        themeDelegate = AppThemeDelegate.getDelegate(appContext);
        tracker = AppEventTracker.getInstance(appContext);
        taskManager = SingletonAppUiHelper.obtainInstance(appContext);
        job = BackupJobInstance.getInstance(appContext);
        exporter = BackupExporterInstance.getInstance(appContext);
        importer = BackupImporterInstance.getInstance(appContext);
        super.appContext = appContext;
        // Runs last, once every field above is set.
        initialize();
    }

}

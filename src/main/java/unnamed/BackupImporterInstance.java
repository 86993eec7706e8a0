/*
 * Provides the single BackupImporter for the app, created on first use; nothing is injected, so it
 * keeps the default mapper and looks up its services at import time.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class BackupImporterInstance extends BackupImporter {

    private static BackupImporterInstance instance;

    private Context appContext;

    private BackupImporterInstance(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Lazy singleton on the application context, with OnViewChangedNotifier cleared while the instance is
     * built.
     */
    public static BackupImporterInstance getInstance(Context appContext) {
        // Only the first call's context is kept; later calls return the existing object unchanged.
        if (instance == null) {
            OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);
            instance = new BackupImporterInstance(appContext.getApplicationContext());
            instance.injectDependencies();
            OnViewChangedNotifier.replaceNotifier(previous);
        }
        return instance;
    }

    private void injectDependencies() {
    }

}

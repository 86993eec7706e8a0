package unnamed;

import android.content.Context;

public final class BackupImporterInstance extends BackupImporter {

    private static BackupImporterInstance instance;

    private Context appContext;

    private BackupImporterInstance(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Lazy singleton on the application context, with PolicyScope cleared while the instance is
     * built.
     */
    public static BackupImporterInstance getInstance(Context appContext) {
        if (instance == null) {
            PolicyScope previous = PolicyScope.set((PolicyScope) null);
            instance = new BackupImporterInstance(appContext.getApplicationContext());
            instance.injectDependencies();
            PolicyScope.set(previous);
        }
        return instance;
    }

    /**
     * This importer has no collaborators to inject.
     */
    private void injectDependencies() {
    }

}

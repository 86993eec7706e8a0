/*
 * Lazily creates the single SharedPrefsStore for the process. It wires the inherited BasePresenter
 * fields from the other singletons, then runs the presenter setup hook. Later calls return the
 * same instance, whatever context they pass.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class AppPrefsStore extends SharedPrefsStore {
    private static AppPrefsStore instance;

    private Context initContext;

    public static AppPrefsStore getInstance(Context ctx) {
        if (instance == null) {
            OnViewChangedNotifier scope = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);
            // Only the application context is stored, never the caller's own context.
            instance = new AppPrefsStore(ctx.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(scope);
        }

        return instance;
    }

    private AppPrefsStore(Context appContext) {
        this.initContext = appContext;
    }

    private void init() {
        uiHelper = AppUiHelper.getInstance(initContext);
        dispatcher = AppDispatcher.getInstance(initContext);
        // This resolves to this class's getInstance, which returns the object still under
        // construction, so the store's preferences field refers to itself.
        preferences = getInstance(initContext);
        themeDelegate = AppThemeDelegate.getDelegate(initContext);
        tracker = AppEventTracker.getInstance(initContext);
        taskManager = SingletonAppUiHelper.obtainInstance(initContext);
        appContext = initContext;
        // Runs the BasePresenter setUp hook only after every field above has been assigned.
        initialize();
    }
}

package unnamed;

import android.content.Context;

/**
 * Singleton store whose presenter fields are wired from application-wide singletons.
 */
public final class AppPrefsStore extends SharedPrefsStore {
    private static AppPrefsStore instance;

    private Context initContext;

    public static AppPrefsStore getInstance(Context ctx) {
        if (instance == null) {
            PolicyScope scope = PolicyScope.swap((PolicyScope) null);
            instance = new AppPrefsStore(ctx.getApplicationContext());
            instance.init();
            PolicyScope.swap(scope);
        }

        return instance;
    }

    private AppPrefsStore(Context appContext) {
        this.initContext = appContext;
    }

    private void init() {
        uiHelper = AppUiHelper.getInstance(initContext);
        dispatcher = AppDispatcher.getInstance(initContext);
        // instance is assigned before init runs, so this returns the store itself instead of
        // creating another.
        preferences = getInstance(initContext);
        sessionManager = AppThemeDelegate.getInstance(initContext);
        tracker = AppEventTracker.getInstance(initContext);
        taskManager = SingletonAppUiHelper.obtainInstance(initContext);
        appContext = initContext;
        // setUp runs last, only after every field is set.
        initialize();
    }
}

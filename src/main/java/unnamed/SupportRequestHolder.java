/*
 * Lazily creates the application-wide SupportRequestSender. It binds the sender to the application
 * context and to the app singletons its base presenter uses, then runs initialize.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class SupportRequestHolder extends SupportRequestSender {

    private static SupportRequestHolder instance;

    private Context rootContext;

    private SupportRequestHolder(Context rootContext) {
        this.rootContext = rootContext;
    }

    public static SupportRequestHolder getInstance(Context appContext) {
        if (instance == null) {
            // The current OnViewChangedNotifier is cleared while the instance is built, then set back.
            final OnViewChangedNotifier orig = OnViewChangedNotifier.replaceNotifier(null);
            // Stores the application context, so the singleton never keeps the caller's activity.
            instance = new SupportRequestHolder(appContext.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(orig);
        }
        return instance;
    }

    private void init() {
        uiHelper = AppUiHelper.getInstance(rootContext);
        dispatcher = AppDispatcher.getInstance(rootContext);
        preferences = AppPrefsStore.getInstance(rootContext);
        themeDelegate = AppThemeDelegate.getDelegate(rootContext);
        tracker = AppEventTracker.getInstance(rootContext);
        taskManager = SingletonAppUiHelper.obtainInstance(rootContext);
        appContext = rootContext;
        // Runs after appContext and every inherited field are assigned.
        initialize();
    }
}

/*
 * Provides one lazily created RequestDispatcher for the whole process, bound to the application
 * context. The first getInstance call builds it, and init then fills the inherited collaborators
 * from their own singletons. Later calls return the same object whatever context they pass.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class AppDispatcher extends RequestDispatcher {

    private static AppDispatcher instance;

    private Context appContext;

    public static AppDispatcher getInstance(Context ctx) {
        if (instance == null) {
            // The current OnViewChangedNotifier is cleared during construction and restored afterwards.
            OnViewChangedNotifier scope = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context is kept, so an Activity passed in is never held by the
            // singleton.
            instance = new AppDispatcher(ctx.getApplicationContext());
            // instance is assigned before init runs, so a collaborator that calls back into
            // getInstance during init receives this object instead of building a second one.
            instance.init();
            OnViewChangedNotifier.replaceNotifier(scope);
        }

        return instance;
    }

    private AppDispatcher(Context appContext) {
        this.appContext = appContext;
    }

    private void init() {
        commandDispatcher = CommandDispatcherInstance.getInstance(appContext);
        taskManager = SingletonAppUiHelper.obtainInstance(appContext);
        uiHelper = AppUiHelper.getInstance(appContext);
        context = appContext;
    }
}

/*
 * Lazily creates one shared ImageLoader bound to the application context. It fills the loader's
 * inherited collaborators from app-wide singletons and then runs its initialize step. Callers get
 * the same instance for any context they pass.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class AppImageLoader extends ImageLoader {

    private Context context;


    private AppImageLoader(Context context) {
        this.context = context;
    }

    private static AppImageLoader instance;

    public static AppImageLoader getInstance(Context context) {
        if (instance == null) {
            // Dependencies are built with no current OnViewChangedNotifier, and the previous scope is put
            // back afterwards.
            final OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context is kept, so the shared instance does not hold on to the
            // caller's Activity.
            instance = new AppImageLoader(context.getApplicationContext());
            instance.initDependencies();
            OnViewChangedNotifier.replaceNotifier(previous);
        }
        return instance;
    }

    /**
     * Every collaborator is assigned before initialize is called.
     */
    private void initDependencies() {
        this.uiHelper = AppUiHelper.getInstance(context);
        this.dispatcher = AppDispatcher.getInstance(context);
        this.preferences = AppPrefsStore.getInstance(context);
        this.themeDelegate = AppThemeDelegate.getDelegate(context);
        this.tracker = AppEventTracker.getInstance(context);
        this.taskManager = SingletonAppUiHelper.obtainInstance(context);
        this.appContext = context;
        initialize();
    }
}

/*
 * Lazily creates one CameraModule bound to the application context and fills in the collaborators
 * it inherits before initializing it.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class CameraModuleInstance extends CameraModule {
    private static CameraModuleInstance instance = null;
    private Context context;

    private CameraModuleInstance(Context context) {
        this.context = context;
    }

    /**
     * The first call builds the instance and later calls return it, ignoring their argument; the
     * current OnViewChangedNotifier is detached while the instance is built and restored
     * afterwards.
     */
    public static CameraModuleInstance getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(null);
            instance = new CameraModuleInstance(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previous);
        }
        return instance;
    }

    /**
     * Every collaborator, including the appContext that CameraModule.setUp reads, is assigned
     * before initialize() runs last.
     */
    private void init() {
        uiHelper = AppUiHelper.getInstance(context);
        dispatcher = AppDispatcher.getInstance(context);
        preferences = AppPrefsStore.getInstance(context);
        themeDelegate = AppThemeDelegate.getDelegate(context);
        tracker = AppEventTracker.getInstance(context);
        taskManager = SingletonAppUiHelper.obtainInstance(context);
        appContext = context;
        initialize();
    }
}

/*
 * Creates the one FloatingPresenterImpl of the process on the first call and returns that same
 * object on every later call, whatever context is passed. It keeps the application context rather
 * than the caller's. initDependencies fills the inherited fields from system services and the
 * app's singletons, then runs initialize. All of this happens while the AndroidAnnotations
 * view-change notifier is swapped out.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.view.WindowManager;

/**
 * The process-wide floating presenter, bound to the application context and its system services.
 */
public final class FloatingPresenterFactory extends FloatingPresenterImpl {

    private static FloatingPresenterFactory instance;
    private final Context context;

    private FloatingPresenterFactory(Context context) {
        this.context = context;
    }

    public static FloatingPresenter createPresenter(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(null);
            // Assigned before the dependencies, so the manager created among them gets this object.
            instance = new FloatingPresenterFactory(context.getApplicationContext());
            instance.initDependencies();
            OnViewChangedNotifier.replaceNotifier(previous);
        }
        return instance;
    }

    /**
     * Every field assigned here is inherited from FloatingPresenterImpl. Each getInstance receives
     * the application context kept at construction.
     */
    private void initDependencies() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        uiHelper = AppUiHelper.getInstance(context);
        dispatcher = AppDispatcher.getInstance(context);
        preferences = AppPrefsStore.getInstance(context);
        themeDelegate = AppThemeDelegate.getDelegate(context);
        tracker = AppEventTracker.getInstance(context);
        taskManager = SingletonAppUiHelper.obtainInstance(context);
        activityHolder = SingletonFloatingActionManager.getInstance(context);
        appContext = context;
        // This call is kept last so that every field above is already set when it runs.
        initialize();
    }
}

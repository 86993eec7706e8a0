/*
 * Builds the app-wide ThemeDelegate once, bound to the application context. It fills the
 * delegate's collaborators from the other app singletons and then calls initialize(). Callers
 * reach it through getDelegate, either directly or through ThemeDelegate.getInstance.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class AppThemeDelegate extends ThemeDelegate {

    private static AppThemeDelegate instance;


    /**
     * Hides the superclass field of the same name; injectDependencies copies it into
     * super.appContext before initialize() runs.
     */
    private Context appContext;

    private AppThemeDelegate(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * OnViewChangedNotifier is cleared while the instance is built and restored afterwards. The application
     * context is kept so the singleton holds no Activity.
     */
    public static AppThemeDelegate getDelegate(Context appContext) {
        // Only the first call's context is used; later calls return the existing object and ignore
        // their argument.
        if (instance == null) {
            OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(null);
            instance = new AppThemeDelegate(appContext.getApplicationContext());
            instance.injectDependencies();
            OnViewChangedNotifier.replaceNotifier(previous);
        }
        return instance;
    }

    private void injectDependencies() {
        uiHelper = AppUiHelper.getInstance(appContext);
        dispatcher = AppDispatcher.getInstance(appContext);
        preferences = AppPrefsStore.getInstance(appContext);
        // instance is already assigned when this runs, so getDelegate returns this same object and
        // does not recurse.
        themeDelegate = getDelegate(appContext);
        tracker = AppEventTracker.getInstance(appContext);
        taskManager = SingletonAppUiHelper.obtainInstance(appContext);
        themeTinter = ColorPalettePresenterInstance.getInstance(appContext);

        super.appContext = appContext;
        initialize();
    }

}

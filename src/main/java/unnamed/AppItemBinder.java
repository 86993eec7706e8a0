/*
 * Lazily creates one process-wide ItemBinder tied to the application context and fills its
 * inherited services from their app-wide instances. Only the first call builds it; later calls
 * return the same binder whatever context they pass.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class AppItemBinder extends ItemBinder {

    private static AppItemBinder instance;
    private Context applicationContext;

    private AppItemBinder(Context context) {
        this.applicationContext = context;
    }

    public static AppItemBinder getInstance(Context context) {
        if (instance == null) {
            // The current OnViewChangedNotifier is set aside while the binder and its services are
            // built, then restored, so none of them register with a view being built.
            OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(null);
            instance = new AppItemBinder(context.getApplicationContext());
            instance.initServices();
            OnViewChangedNotifier.replaceNotifier(previous);
        }
        return instance;
    }

    private void initServices() {
        uiHelper = AppUiHelper.getInstance(applicationContext);
        dispatcher = AppDispatcher.getInstance(applicationContext);
        preferences = AppPrefsStore.getInstance(applicationContext);
        themeDelegate = AppThemeDelegate.getDelegate(applicationContext);
        tracker = AppEventTracker.getInstance(applicationContext);
        taskManager = SingletonAppUiHelper.obtainInstance(applicationContext);
        colorPalette = ColorPalettePresenterInstance.getInstance(applicationContext);
        appContext = applicationContext;

        // initialize runs last, after every inherited field and colorPalette is assigned.
        initialize();
    }
}

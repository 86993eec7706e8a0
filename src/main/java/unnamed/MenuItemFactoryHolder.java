/*
 * Lazily builds the single application-wide BaseMenuItemFactory. Before initialize runs, it binds
 * the factory to the application context and to the other app singletons it needs.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class MenuItemFactoryHolder extends BaseMenuItemFactory {

    /**
     * Created by the first getInstance call and kept for the life of the process; later calls
     * ignore their context argument.
     */
    private static MenuItemFactoryHolder instance;

    private Context rootContext;

    private MenuItemFactoryHolder(Context rootContext) {
        this.rootContext = rootContext;
    }

    /**
     * Same singleton pattern as SupportRequestHolder: application context, with OnViewChangedNotifier
     * cleared during construction and restored afterwards.
     */
    public static MenuItemFactoryHolder getInstance(Context appContext) {
        if (instance == null) {
            final OnViewChangedNotifier orig = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored, so the singleton does not keep hold of the
            // activity that first asked for it.
            instance = new MenuItemFactoryHolder(appContext.getApplicationContext());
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
        // This call may create the SupportRequestHolder singleton, which clears and restores
        // OnViewChangedNotifier on its own.
        supportRequest = SupportRequestHolder.getInstance(rootContext);
        themeDelegate = AppThemeDelegate.getDelegate(rootContext);
        appContext = rootContext;
        // Runs last, once appContext and every inherited field, supportRequest included, have been
        // set.
        initialize();
    }
}

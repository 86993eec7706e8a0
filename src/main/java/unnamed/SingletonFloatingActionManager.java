/*
 * Lazily builds the one FloatingActionManager of the process, bound to the application context,
 * and fills its collaborators from per-context singletons and factories before calling initialize.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class SingletonFloatingActionManager extends FloatingActionManager {

    private static SingletonFloatingActionManager instance;
    private Context context;

    /**
     * Private, so instances come only from getInstance.
     */
    private SingletonFloatingActionManager(Context context) {
        super();
        this.context = context;
    }

    /**
     * Only the first call uses the context. Later calls return the existing instance whatever
     * context they pass.
     */
    public static SingletonFloatingActionManager getInstance(Context context) {
        if (instance == null) {
            // Clear the current scope while the dependencies are created, then restore it
            OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored, not the caller's context, so the long-lived
            // instance holds no activity.
            instance = new SingletonFloatingActionManager(context.getApplicationContext());
            instance.initDependencies();
            OnViewChangedNotifier.replaceNotifier(previousScope);
        }
        return instance;
    }

    /**
     * Fills every collaborator, sets appContext last, and then calls initialize, so initialize
     * sees all of them set.
     */
    private void initDependencies() {
        this.uiHelper = AppUiHelper.getInstance(this.context);
        this.dispatcher = AppDispatcher.getInstance(this.context);
        this.preferences = AppPrefsStore.getInstance(this.context);
        this.themeDelegate = AppThemeDelegate.getInstance(this.context);
        this.tracker = AppEventTracker.getInstance(this.context);
        this.taskManager = SingletonAppUiHelper.obtainInstance(this.context);
        this.supportRequest = SupportRequestHolder.getInstance(this.context);
        this.menuHelper = MenuItemFactoryHolder.getInstance(this.context);
        this.themeDelegate = AppThemeDelegate.getInstance(this.context);
        this.preferences = AppPrefsStore.getInstance(this.context);
        this.overlayView = FloatingPresenterFactory.createPresenter(this.context);
        this.colorHelper = ColorPalettePresenterInstance.getInstance(this.context);
        this.actionClickHandler = ClickHandlerFactory.create(this.context);
        this.settingsHelper = SingletonSettingsPresenter.getInstance(this.context);
        this.chipsAdapter = ChipsAdapterFactory.create(this.context);
        appContext = this.context;
        initialize();
    }
}

/*
 * Lazily creates the single ClipPresenter with the application context, and assigns its tasks,
 * helpers and adapter from other singletons before calling initialize.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class ClipPresenterSingleton extends ClipPresenter {

    private Context appContext;

    private static ClipPresenterSingleton instance;

    private ClipPresenterSingleton(Context context) {
        this.appContext = context;
    }

    public static ClipPresenterSingleton getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(null);
            // instance is assigned before init, so the cyclic call from
            // ClipMainPresenterSingleton's init gets this object back instead of building another.
            instance = new ClipPresenterSingleton(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(old);
        }
        return instance;
    }

    private void init() {
        uiHelper = AppUiHelper.getInstance(appContext);
        dispatcher = AppDispatcher.getInstance(appContext);
        preferences = AppPrefsStore.getInstance(appContext);
        themeDelegate = AppThemeDelegate.getInstance(appContext);
        tracker = AppEventTracker.getInstance(appContext);
        taskManager = SingletonAppUiHelper.obtainInstance(appContext);
        menuHelper = MenuItemFactoryHolder.getInstance(appContext);
        sortModeCallback = AppSortModeController.getInstance(appContext);
        // progressTarget is the main page singleton, which ClipPresenter passes to its overflow
        // and notification calls.
        progressTarget = ClipMainPresenterSingleton.getInstance(appContext);
        dialogController = SingletonFloatingActionManager.getInstance(appContext);
        // This is the same adapter singleton that the main page singleton holds, so both work on
        // one list.
        listAdapter = ClipListAdapterSingleton.getInstance(appContext);
        clipEditTask = ClipEditTaskProvider.getInstance(appContext);
        addClipTask = AddClipTaskProvider.getInstance(appContext);
        createTagTask = CreateTagTaskProvider.getInstance(appContext);
        loadTagsTask = LoadTagsTaskProvider.getInstance(appContext);
        clipTextReader = ClipboardHelperInstance.getInstance(appContext);
        converter = ClipConverterProvider.getInstance(appContext);
        // Sets the superclass appContext, which the private field declared here hides, before
        // initialize runs.
        super.appContext = appContext;
        initialize();
    }
}

/*
 * Lazily builds one ClipboardPage for the process, bound to the application context, and fills its
 * dependencies from other singletons before calling initialize. Its init asks
 * ClipPresenterSingleton for clipActions, while ClipPresenterSingleton's init asks this class for
 * progressTarget. Since instance is assigned before init runs, whichever singleton is built second
 * receives the first one while the first one's init is still running.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class ClipMainPresenterSingleton extends ClipboardPage {


    private Context appContext;

    private static ClipMainPresenterSingleton instance;

    private ClipMainPresenterSingleton(Context context) {
        this.appContext = context;
    }

    public static ClipMainPresenterSingleton getInstance(Context context) {
        if (instance == null) {
            // The AndroidAnnotations notifier is cleared during construction, and the previous
            // notifier is restored after init.
            OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(null);
            instance = new ClipMainPresenterSingleton(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(old);
        }
        return instance;
    }

    private void init() {
        clipboardManager = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        inputMethodManager = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        uiHelper = AppUiHelper.getInstance(appContext);
        dispatcher = AppDispatcher.getInstance(appContext);
        preferences = AppPrefsStore.getInstance(appContext);
        themeDelegate = AppThemeDelegate.getInstance(appContext);
        tracker = AppEventTracker.getInstance(appContext);
        taskManager = SingletonAppUiHelper.obtainInstance(appContext);
        dialogController = SingletonFloatingActionManager.getInstance(appContext);
        overlayView = FloatingPresenterFactory.createPresenter(appContext);
        themeTinter = ColorPalettePresenterInstance.getInstance(appContext);
        clipImporter = ClipImporterProvider.getInstance(appContext);
        removeTagDataOperation = ContextRemoveTagDataOperation.getInstance(appContext);
        loadClipsTask = LoadClipsTaskProvider.getInstance(appContext);
        removeUnpinnedTask = RemoveUnpinnedTaskProvider.getInstance(appContext);
        loadTagFilterTask = LoadTagFilterTaskProvider.getInstance(appContext);
        itemBuilder = AppItemBinder.getInstance(appContext);
        sortModeCallback = AppSortModeController.getInstance(appContext);
        clipActions = ClipPresenterSingleton.getInstance(appContext);
        adapter = ClipListAdapterSingleton.getInstance(appContext);
        converter = ClipConverterProvider.getInstance(appContext);
        // The tag list dialog is given this singleton.
        confirmDialog = new TagListDialog(this);
        // Sets the superclass field explicitly, because the private appContext declared here hides
        // it.
        super.appContext = appContext;
        // Runs last, once every dependency field above has been assigned.
        initialize();
    }
}

/*
 * Lazily built single AppUiHelper2 whose collaborators are all looked up from the application
 * context. obtainInstance has no synchronization, so concurrent first calls from different threads
 * could each build an instance.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class SingletonAppUiHelper extends AppUiHelper2 {

    private static SingletonAppUiHelper instance;

    private Context cxt;


    private SingletonAppUiHelper(final Context context) {
        cxt = context;
    }

    /**
     * Created once from the application context. The current OnViewChangedNotifier is swapped for null while
     * dependencies are built, then restored.
     */
    public static SingletonAppUiHelper obtainInstance(final Context context) {
        if (instance == null) {
            final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // instance is assigned before initDependencies runs, so the obtainInstance call inside
            // it returns this same object instead of recursing; taskManager therefore points back
            // at this helper.
            instance = new SingletonAppUiHelper(context.getApplicationContext());
            instance.initDependencies();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void initDependencies() {

        inputMethodManager = (InputMethodManager) cxt.getSystemService(Context.INPUT_METHOD_SERVICE);
        uiHelper = AppUiHelper.getInstance(cxt);
        dispatcher = AppDispatcher.getInstance(cxt);
        preferences = AppPrefsStore.getInstance(cxt);
        themeDelegate = AppThemeDelegate.getDelegate(cxt);
        tracker = AppEventTracker.getInstance(cxt);
        taskManager = SingletonAppUiHelper.obtainInstance(cxt);
        appContext = cxt;
        // initialize runs last, after every inherited field has been set.
        this.initialize();
    }
}

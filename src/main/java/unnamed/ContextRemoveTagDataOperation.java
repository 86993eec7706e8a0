/*
 * Provides one lazily created RemoveTagDataOperation tied to the application context. The
 * instance's uiHelper, dispatcher, tracker, converter and appContext fields are assigned before
 * initialize runs.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class ContextRemoveTagDataOperation extends RemoveTagDataOperation {
    private static ContextRemoveTagDataOperation instance;
    private Context context;

    public static ContextRemoveTagDataOperation getInstance(final Context context) {
        if (instance == null) {
            // Clears the current OnViewChangedNotifier while the instance is built, then restores the
            // previous scope.
            OnViewChangedNotifier scope = OnViewChangedNotifier.replaceNotifier(null);
            // Keeps the application context rather than the caller's, so the shared instance does
            // not hold on to whichever context first asked for it.
            instance = new ContextRemoveTagDataOperation(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(scope);
        }
        return instance;
    }

    private ContextRemoveTagDataOperation(Context context) {

        this.context = context;
    }

    private void init() {
        uiHelper = AppUiHelper.getInstance(context);
        dispatcher = CommandDispatcherInstance.getInstance(context);
        tracker = AppEventTracker.getInstance(context);
        converter = ClipConverterProvider.getInstance(context);
        appContext = context;
        // Runs only after every field above is assigned, so anything initialize reads from them is
        // already set.
        initialize();
    }
}

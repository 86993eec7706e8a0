/*
 * Lazily creates one shared AddClipTask bound to the application context. The view-change notifier
 * is swapped out for null during construction and the previous one is restored afterwards.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class AddClipTaskProvider extends AddClipTask {

    private Context context;
    private static AddClipTaskProvider instance;

    private AddClipTaskProvider(final Context context) {
        this.context = context;
    }
    public static AddClipTaskProvider getInstance(final Context context) {
        if (instance == null) {
            OnViewChangedNotifier ct = OnViewChangedNotifier.replaceNotifier(null);
            instance = new AddClipTaskProvider(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(ct);
        }
        return instance;
    }

    /**
     * Sets the inherited collaborators, including the shared clip converter, before calling
     * initialize() so it sees them already assigned.
     */
    private void init() {
        uiHelper = AppUiHelper.getInstance(context);
        dispatcher = CommandDispatcherInstance.getInstance(context);
        tracker = AppEventTracker.getInstance(context);
        converter = ClipConverterProvider.getInstance(context);
        appContext = context;
        initialize();
    }

}

/*
 * Lazily creates one shared LoadClipsTask on the application context. The view-change notifier is
 * nulled while it is built and restored afterwards.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class LoadClipsTaskProvider extends LoadClipsTask {

    private Context context;
    private static LoadClipsTaskProvider instance;

    private LoadClipsTaskProvider(final Context context) {
        this.context = context;
    }
    public static LoadClipsTaskProvider getInstance(final Context context) {
        if (instance == null) {
            OnViewChangedNotifier ct = OnViewChangedNotifier.replaceNotifier(null);
            instance = new LoadClipsTaskProvider(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(ct);
        }
        return instance;
    }

    /**
     * Collaborators, including the shared converter, are assigned first so that initialize() runs
     * with them in place.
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

/*
 * Lazily creates one shared LoadTagFilterTask on the application context. The view-change notifier
 * is replaced by null during construction and restored afterwards.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class LoadTagFilterTaskProvider extends LoadTagFilterTask {

    private Context context;
    private static LoadTagFilterTaskProvider instance;

    private LoadTagFilterTaskProvider(final Context context) {
        this.context = context;
    }
    public static LoadTagFilterTaskProvider getInstance(final Context context) {
        if (instance == null) {
            OnViewChangedNotifier ct = OnViewChangedNotifier.replaceNotifier(null);
            instance = new LoadTagFilterTaskProvider(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(ct);
        }
        return instance;
    }

    /**
     * The shared converter and other collaborators are set before initialize(), so that call finds
     * them assigned.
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

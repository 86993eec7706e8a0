/*
 * Lazily creates one shared CreateTagTask on the application context. The view-change notifier is
 * nulled while it is built and restored afterwards.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class CreateTagTaskProvider extends CreateTagTask {

    private Context context;
    private static CreateTagTaskProvider instance;

    private CreateTagTaskProvider(final Context context) {
        this.context = context;
    }
    public static CreateTagTaskProvider getInstance(final Context context) {
        if (instance == null) {
            OnViewChangedNotifier ct = OnViewChangedNotifier.replaceNotifier(null);
            instance = new CreateTagTaskProvider(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(ct);
        }
        return instance;
    }

    /**
     * The shared converter and other collaborators are assigned before initialize(), so that call
     * finds them set.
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

package unnamed;

import android.content.Context;

/**
 * Lazily created singleton. The application context avoids retaining shorter-lived contexts.
 */
public final class AddClipTaskProvider extends AddClipTask {

    private Context context;
    private static AddClipTaskProvider instance;

    private AddClipTaskProvider(final Context context) {
        this.context = context;
    }
    public static AddClipTaskProvider getInstance(final Context context) {
        if (instance == null) {
            NotifierScope ct = NotifierScope.replace(null);
            instance = new AddClipTaskProvider(context.getApplicationContext());
            instance.init();
            NotifierScope.replace(ct);
        }
        return instance;
    }

    /**
     * Every dependency is assigned before afterInject(), so it sees them all set.
     */
    private void init() {
        uiHelper = AppUiHelper.getInstance(context);
        commandDispatcher = CommandDispatcherInstance.getInstance(context);
        eventTracker = AppEventTracker.getInstance(context);
        converter = ClipConverterProvider.getInstance(context);
        appContext = context;
        afterInject();
    }

}

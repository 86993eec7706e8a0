package unnamed;

import android.content.Context;

public final class CameraModuleInstance extends CameraModule {
    private static CameraModuleInstance instance = null;
    private Context context;

    private CameraModuleInstance(Context context) {
        this.context = context;
    }

    /**
     * Built once and then reused. Only the application context is kept, so no Activity is held.
     */
    public static CameraModuleInstance getInstance(Context context) {
        if (instance == null) {
            // The previous scope is saved here and restored after construction and init.
            PolicyScope previuos = PolicyScope.enter((PolicyScope)null);
            instance = new CameraModuleInstance(context.getApplicationContext());
            instance.init();
            PolicyScope.enter(previuos);
        }
        return instance;
    }

    /**
     * Fields must be assigned before initialize() runs, because initialize may use them.
     */
    private void init() {
        uiHelper = AppUiHelper.getInstance3(context);
        dispatcher = AppDispatcher.getInstance(context);
        preferences = AppPrefsStore.getInstance(context);
        sessionManager = AppThemeDelegate.getInstance2(context);
        tracker = AppEventTracker.getInstance4(context);
        taskManager = SingletonAppUiHelper.obtainInstance(context);
        appContext = context;
        initialize();
    }
}

package unnamed;

import android.content.Context;

/**
 * Singleton bound to the application context, used for resources and toasts.
 */
public final class AppUiHelper extends UiHelper {
    private static AppUiHelper instance;
    private Context initContext;

    public static AppUiHelper getInstance(Context ctx) {
        if (instance == null) {
            // The current PolicyScope is cleared during construction and restored afterwards.
            PolicyScope scope = PolicyScope.swap((PolicyScope) null);
            instance = new AppUiHelper(ctx.getApplicationContext());
            instance.init();
            PolicyScope.swap(scope);
        }

        return instance;
    }

    private AppUiHelper(Context appContext) {
        initContext = appContext;
    }

    private void init() {
        context = initContext;
    }
}

/*
 * Supplies the single UiHelper for the process, created lazily from the application context on the
 * first getInstance call. init copies that context into the inherited field used for resources and
 * toasts. Later calls ignore their argument and return the same object.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class AppUiHelper extends UiHelper {
    private static AppUiHelper instance;
    private Context initContext;

    public static AppUiHelper getInstance(Context ctx) {
        if (instance == null) {
            // The current OnViewChangedNotifier is cleared during construction and restored afterwards.
            OnViewChangedNotifier scope = OnViewChangedNotifier.replaceNotifier(null);
            instance = new AppUiHelper(ctx.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(scope);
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

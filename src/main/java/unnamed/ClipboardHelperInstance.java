/*
 * Lazily creates one ClipboardHelper bound to the application context. The first call builds it
 * with the current OnViewChangedNotifier detached and then restored, and later calls return the
 * same instance whatever context they pass.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class ClipboardHelperInstance extends ClipboardHelper {
    private static ClipboardHelperInstance instance = null;
    private Context context;

    private ClipboardHelperInstance(Context context) {
        this.context = context;
    }

    public static ClipboardHelperInstance getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(null);
            instance = new ClipboardHelperInstance(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previous);
        }
        return instance;
    }

    private void init() {

    }
}

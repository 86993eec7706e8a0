/*
 * Lazily creates one shared ClipConverterImpl on the application context, with the view-change
 * notifier replaced by null during construction and restored afterwards.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class ClipConverterProvider extends ClipConverterImpl {

    private Context context;
    private static ClipConverterProvider instance;

    private ClipConverterProvider(final Context context) {
        this.context = context;
    }
    public static ClipConverterProvider getInstance(final Context context) {
        if (instance == null) {
            OnViewChangedNotifier ct = OnViewChangedNotifier.replaceNotifier(null);
            instance = new ClipConverterProvider(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(ct);
        }
        return instance;
    }

    /**
     * Injects the clipboard helper that fromClipData and toClipData depend on.
     */
    private void init() {
        clipboardHelper = ClipboardHelperInstance.getInstance(context);
    }

}

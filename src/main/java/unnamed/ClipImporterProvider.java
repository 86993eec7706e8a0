/*
 * Lazily creates one shared ClipImporter on the application context, with the view-change notifier
 * set to null during construction and restored afterwards.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class ClipImporterProvider extends ClipImporter {

    private Context context;
    private static ClipImporterProvider instance;

    private ClipImporterProvider(final Context context) {
        this.context = context;
    }
    public static ClipImporterProvider getInstance(final Context context) {
        if (instance == null) {
            OnViewChangedNotifier ct = OnViewChangedNotifier.replaceNotifier(null);
            instance = new ClipImporterProvider(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(ct);
        }
        return instance;
    }

    /**
     * The converter is set before setUp() runs so that setup can see it.
     */
    private void init() {
        converter = ClipConverterProvider.getInstance(context);
        setUp();
    }

}

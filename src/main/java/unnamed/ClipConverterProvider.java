package unnamed;

import android.content.Context;

/**
 * Lazily created singleton. The application context is stored so that no shorter-lived context is
 * retained.
 */
public final class ClipConverterProvider extends ClipConverterImpl {

    private Context context;
    private static ClipConverterProvider instance;

    private ClipConverterProvider(final Context context) {
        this.context = context;
    }
    public static ClipConverterProvider getInstance(final Context context) {
        if (instance == null) {
            // The current scope is cleared during construction and restored afterwards.
            NotifierScope ct = NotifierScope.replace(null);
            instance = new ClipConverterProvider(context.getApplicationContext());
            instance.init();
            NotifierScope.replace(ct);
        }
        return instance;
    }

    private void init() {
        clipboardHelper = ClipboardHelperInstance.getInstance(context);
    }

}

/*
 * Process-wide ClipListAdapter, created lazily with the application context.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class ClipListAdapterSingleton extends ClipListAdapter {


    private Context appContext;

    private static ClipListAdapterSingleton instance;

    private ClipListAdapterSingleton(Context context) {
        this.appContext = context;
    }

    public static ClipListAdapterSingleton getInstance(Context context) {
        if (instance == null) {
            // The AndroidAnnotations view-change notifier is set to null during construction, and
            // the previous one is restored afterwards. Because instance is assigned before init, a
            // re-entrant call gets the same object.
            OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(null);
            instance = new ClipListAdapterSingleton(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(old);
        }
        return instance;
    }

    private void init() {
    }
}

/*
 * Concrete SortModeAdapter built only through create, which keeps the context exactly as it is
 * given, without switching to the application context.
 */
package unnamed;

import android.content.Context;

public final class SortModeAdapterImpl extends SortModeAdapter {

    private Context appContext;

    private void init() {
    }

    private SortModeAdapterImpl(Context appContext) {
        this.appContext = appContext;
        init();
    }

    public static SortModeAdapterImpl create(Context appContext) {
        return new SortModeAdapterImpl(appContext);
    }
}

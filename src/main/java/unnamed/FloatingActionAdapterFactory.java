package unnamed;

import android.content.Context;

/**
 * Creates the tool filter dialog's adapter.
 */
public final class FloatingActionAdapterFactory {

    private FloatingActionAdapterFactory() {
    }

    public static FloatingActionAdapter create(Context context) {
        return new FloatingActionAdapter();
    }
}

/*
 * A static factory, which cannot be instantiated, that returns a new ChipsAdapter on every call.
 */
package unnamed;

import android.content.Context;

public final class ChipsAdapterFactory {

    private ChipsAdapterFactory() {
    }

    public static ChipsAdapter create(Context context) {
        return new ChipsAdapter();
    }
}

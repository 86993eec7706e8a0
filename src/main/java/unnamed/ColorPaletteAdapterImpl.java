/*
 * Concrete palette adapter that can only be built through create, which stores the given context
 * and runs an empty init.
 */
package unnamed;

import android.content.Context;

public final class ColorPaletteAdapterImpl extends ColorPaletteAdapter {
    private Context appContext;
    
    private ColorPaletteAdapterImpl(Context context) {
        this.appContext = context;
        this.init();
    }
    
    public static ColorPaletteAdapterImpl create(Context context) {
        return new ColorPaletteAdapterImpl(context);
    }
    
    private void init() {

    }
}

/*
 * Converts dp to pixels with the system display density, rounded to the nearest whole number: 10
 * dp at density 1.5 gives 15.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;

public final class DisplayUtils {
    private static final float density = Resources.getSystem().getDisplayMetrics().density;
    private static final Canvas scratchCanvas = new Canvas();

    public static int dpToPx(int dp) {
        return Math.round(dp * density);
    }
}

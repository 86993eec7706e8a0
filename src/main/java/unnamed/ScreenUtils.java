/*
 * Static checks of SDK level, screen size class and orientation, plus a few screen helpers that
 * read Resources, Configuration and Build.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.Window;

public final class ScreenUtils {

    private static final Logger logger = LoggerFactory.getLogger(ScreenUtils.class);


    private ScreenUtils() {
        // Throwing here blocks instantiation even through reflection.
        throw new UnsupportedOperationException();
    }

    public static int getStatusBarHeight(Context context) {
        Resources rs = context.getResources();
        // Reads the platform's own status_bar_height dimension by name. getIdentifier returns 0
        // when that dimension is missing, which gives a height of 0.
        int id = rs.getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) return rs.getDimensionPixelSize(id);
        return 0;
    }

    /**
     * True on the given API level and every later one.
     */
    public static boolean isSdkAtLeast(int apiLevel) {
        return (Build.VERSION.SDK_INT >= apiLevel);
    }


    public static boolean isBelowLollipop() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isBelowMarshmallow() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    /**
     * Marshmallow or later.
     */
    public static boolean isModernDevice() {
        return !isBelowMarshmallow();
    }

    public static boolean isLandscape(Context context) {
        final Configuration cfg = context.getResources().getConfiguration();
        return (cfg.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    public static boolean isLargeScreen(Context context) {
        final Configuration cfg = context.getResources().getConfiguration();
        // An exact match, so an xlarge screen is not reported as large.
        return (cfg.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isXLargeScreen(Context context) {
        final Configuration cfg = context.getResources().getConfiguration();
        // The >= comparison also covers any size class above xlarge.
        return (cfg.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    public static boolean isSmallScreen(Context context) {
        final Configuration cfg = context.getResources().getConfiguration();
        // The <= comparison also matches SCREENLAYOUT_SIZE_UNDEFINED, which is 0, so an unknown
        // size counts as small.
        return (cfg.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                <= Configuration.SCREENLAYOUT_SIZE_SMALL;
    }

    public static boolean isNormalScreen(Context context) {
        final Configuration cfg = context.getResources().getConfiguration();
        return (cfg.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_NORMAL;
    }

    /**
     * Returns false instead of letting an exception from the window escape; true means the call
     * returned normally.
     */
    public static boolean addWindowFlag(Window window, int flag) {
        try {
            window.addFlags(flag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static int getShortDuration() {
        return 150;
    }

    public static int getLongDuration() {
        return 250;
    }
}

/*
 * Resolves a pixel size from whichever of three sources is set, with Integer.MIN_VALUE marking a
 * source as unset. It also picks platform-specific overlay and clipping helpers by API level.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

public class SizeSpec {

    private int fixedSize = Integer.MIN_VALUE;
    private int sizeDp = Integer.MIN_VALUE;
    private int sizeRes = Integer.MIN_VALUE;

    /**
     * API 18 (JELLY_BEAN_MR2) and later get a ThreadHelper; earlier versions get the group-based
     * overlay.
     */
    static RestrictionFilter.Callback createOverlay(ViewGroup viewGroup) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return new ThreadHelper(viewGroup);
        } else {
            return ViewGroupOverlayImpl.fromGroup(viewGroup);
        }
    }

    static void setClipEnabled(ViewGroup group, boolean clipChildren) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ViewGroupClip.setClipEnabled(group, clipChildren);
        } else {
            LegacyClip.setClipEnabled(group, clipChildren);
        }
    }

    public void setSizeDp(int value) {
        sizeDp = value;
    }

    /**
     * Precedence is fixed size, then dp, then dimension resource, and 0 when none is set. Example:
     * with only sizeDp set to 8, the result is dpToPx(8) truncated to an int.
     */
    public int resolveSize(Context context) {
        if (fixedSize != Integer.MIN_VALUE) {
            return fixedSize;
        } else {
            if (sizeDp != Integer.MIN_VALUE) {
                return (int) DensityUtils.dpToPx(sizeDp, context);
            } else if (sizeRes != Integer.MIN_VALUE) {
                return context.getResources().getDimensionPixelSize(sizeRes);
            }
        }
        return 0;
    }
}

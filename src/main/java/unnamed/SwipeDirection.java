/*
 * Each edge carries its own single-bit flag, a label resource and a Gravity constant. A filter is
 * the OR of the allowed flags, and isEnabled tests a single bit of it.
 */
package unnamed;

import android.view.Gravity;

/**
 * Edges the floating panel can be swiped to. Each has one bit in the filter flags; a set bit
 * allows the direction.
 */
public enum SwipeDirection {
    LEFT(1, R.string.floatingtools_type_settings_swipe_direction_left, Gravity.LEFT),
    RIGHT(2, R.string.floatingtools_type_settings_swipe_direction_right, Gravity.RIGHT),
    BOTTOM(4, R.string.floatingtools_type_settings_swipe_direction_bottom, Gravity.BOTTOM);

    /**
     * Flags must stay distinct single bits, or two directions would share one bit of the filter.
     */
    private final int flag;
    private final int titleRes;
    private final int gravity;

    SwipeDirection(int flag, int titleRes, int gravity) {
        this.flag = flag;
        this.titleRes = titleRes;
        this.gravity = gravity;
    }

    /**
     * Every direction is allowed until the user changes the filter.
     */
    public static int defaultFilter() {
        // 1 | 2 | 4 gives 7, with all three bits set.
        return LEFT.flag | RIGHT.flag | BOTTOM.flag;
    }

    public int getFlag() {
        return flag;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getGravity() {
        return gravity;
    }

    public boolean isEnabled(int filterFlags) {
        // For example, filter 5 (LEFT and BOTTOM) ANDed with RIGHT's flag 2 gives 0, so RIGHT is
        // off. A filter of 0 turns off every direction.
        return (filterFlags & flag) != 0;
    }
}

/*
 * Abstract slider row. Subclasses supply the current, minimum and maximum values and receive
 * committed changes through onProgressChanged(old, new). The released bar position is shifted back
 * by the minimum before it is compared with the current value. The title, summary and all colors
 * come from getTitle, getCurrentValue and getIconColor.
 */
package unnamed;

import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewSeekbarSettingsItem;

/**
 * Settings row with a slider from getMinValue to getMaxValue. The SeekBar itself starts at 0, so
 * its progress is the value less the minimum. A change is reported once the finger is lifted.
 */
public abstract class SeekbarItem extends BaseItem
        implements RestrictionFilter.Restriction, RecyclerViewSeekbarSettingsItem.SeekbarListener {

    /**
     * Receives values in the subclass's own range, not bar positions, and is called only when the
     * value actually changed.
     */
    public abstract void onProgressChanged(int oldValue, int newValue);

    public abstract FloatingAction getFloatingAction();

    public abstract int getCurrentValue();

    public abstract int getMinValue();

    public abstract int getMaxValue();

    @Override
    public final ViewType getType() {
        return ViewType.SETTINGS_SEEKBAR;
    }

    /**
     * The seek bar row shows only this text, so it carries the title.
     */
    @Override
    public CharSequence getSubtitle(ViewHost viewHost) {
        return getTitle(viewHost);
    }

    @Override
    public CharSequence getSummary(ViewHost viewHost) {
        // The summary shows the raw value, not the bar position.
        return String.valueOf(getCurrentValue());
    }

    @Override
    public int getIconUrlId(ViewHost viewHost) {
        return getIconColor(viewHost);
    }

    @Override
    public int getLeftColor(ViewHost viewHost) {
        // The icon and both sides of the track all use the one icon color.
        return getIconColor(viewHost);
    }

    @Override
    public int getRightColor(ViewHost viewHost) {
        return getIconColor(viewHost);
    }

    @Override
    public int getMax(ViewHost viewHost) {
        // For example, min 10 and max 50 give a bar of 40 steps. A max below the min gives a
        // negative value.
        return getMaxValue() - getMinValue();
    }

    @Override
    public int getProgress(ViewHost viewHost) {
        // For example, current 25 with min 10 puts the bar at 15.
        return getCurrentValue() - getMinValue();
    }

    /**
     * Empty, so moves during a drag are ignored and a value is committed only when the touch ends.
     */
    @Override
    public void onProgressChanged(RecyclerViewSeekbarSettingsItem view, int progress) {
    }

    @Override
    public void onStartTrackingTouch(RecyclerViewSeekbarSettingsItem view, int progress) {
    }

    @Override
    public void onStopTrackingTouch(RecyclerViewSeekbarSettingsItem view, int progress) {
        final int oldValue = getCurrentValue();
        // For example, a release at 15 with min 10 gives 25. A release at the current value
        // triggers no call.
        final int newValue = getMinValue() + progress;
        if (newValue != oldValue) {
            onProgressChanged(oldValue, newValue);
        }
    }
}

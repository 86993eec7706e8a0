/*
 * Base for switch rows: the type is fixed to SETTINGS_SWITCH, there is no icon, the title is null
 * and ripple is on. Subclasses supply the checked state and the subtitle.
 */
package unnamed;

/**
 * Base implementation of {@link SwitchItem}.
 */
public abstract class SwitchItemBase<O> extends SelectableItemBase<O> implements SwitchItem<O> {
    @Override
    public final ViewType getType() {
        return ViewType.SETTINGS_SWITCH;
    }

    @Override
    public int getIconUrlId(ViewHost viewHost) {
        return 0;
    }

    @Override
    public int getIconRes(ViewHost viewHost) {
        return 0;
    }

    @Override
    public CharSequence getTitle(ViewHost viewHost) {
        return null;
    }

    @Override
    public boolean isRippleEnabled() {
        return true;
    }
}

package unnamed;

/**
 * Base class for all items which perform an action on click.
 */
public abstract class ActionItemBase<O> extends BaseItem<O> implements ActionItem<O> {
    /**
     * Final, so every subclass is shown as an ACTION row.
     */
    @Override
    public final ViewType getType() {
        return ViewType.ACTION;
    }

    @Override
    public boolean isRippleEnabled() {
        return true;
    }
}

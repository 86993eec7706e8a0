/*
 * Item with icon ids, a title, a ripple flag and selection state; ItemBinder treats icon resource
 * 0 as no icon.
 */
package unnamed;

public interface ItemDescriptor<O> extends Item {
    int getIconUrlId(ViewHost viewHost);

    int getIconRes(ViewHost viewHost);

    CharSequence getTitle(ViewHost viewHost);

    boolean isRippleEnabled();

    int getBackgroundColor(ViewHost viewHost);

    boolean isSelectable();

    boolean isSelected();
}

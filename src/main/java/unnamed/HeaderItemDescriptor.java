/*
 * Header row data: text color, background and selection state, read by ItemBinder.
 */
package unnamed;

public interface HeaderItemDescriptor extends Item {
    int getTextColor(ViewHost viewHost);

    int getBackgroundColor(ViewHost viewHost);

    boolean isSelectable();

    boolean isSelected();
}

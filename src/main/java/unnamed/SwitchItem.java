/*
 * Action item with a checked state that ItemBinder reads and the switch listener writes.
 */
package unnamed;

public interface SwitchItem<O> extends ActionItem<O> {
    Boolean isChecked(ViewHost viewHost);

    void setChecked(boolean checked);
}

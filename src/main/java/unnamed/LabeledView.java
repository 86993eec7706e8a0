/*
 * Marker type: a toolbar host with no members of its own.
 */
package unnamed;

public interface LabeledView extends ToolbarHost {
}

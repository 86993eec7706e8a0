/*
 * Marker type for finishable view hosts; it adds no methods of its own.
 */
package unnamed;

public interface BackExitView extends FinishableView {
}

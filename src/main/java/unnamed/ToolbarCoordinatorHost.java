/*
 * Host that offers both a toolbar and a recycler by joining the two host interfaces.
 */
package unnamed;

public interface ToolbarCoordinatorHost extends ToolbarHost, RecyclerHost {
}

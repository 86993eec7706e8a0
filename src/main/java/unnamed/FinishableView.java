/*
 * View host that adds a finish operation to the base host contract.
 */
package unnamed;

public interface FinishableView extends ViewHost {
    void finish();
}

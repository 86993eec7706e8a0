/*
 * Callbacks for attaching, detaching and releasing a view host of type V.
 */
package unnamed;

public interface LifecycleListener<V extends ViewHost> {
    void onAttach(V host);

    void onDetach(V host);

    void onRelease(V host);
}

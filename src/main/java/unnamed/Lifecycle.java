/*
 * Each event passes the view itself, typed as V, to the receiver.
 */
package unnamed;

/**
 * Lifecycle events a view reports to its presenter.
 */
public interface Lifecycle<V> {

    void onResume(V view);

    void onPause(V view);

    void onDestroy(V view);
}

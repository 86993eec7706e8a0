/*
 * Single operation that runs a callback-driven task on behalf of a view host.
 */
package unnamed;

public interface Dispatcher {

    <I, O> void dispatch(ViewHost source, I data, TaskCallback<I, O> callback);
}

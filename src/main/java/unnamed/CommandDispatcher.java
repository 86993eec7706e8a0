/*
 * Routes a request to the executor registered for its payload type, and collects executors as they
 * register.
 */
package unnamed;

public interface CommandDispatcher {

    <I, O> CommandResponse<O> dispatch(CommandRequest<I, O> request);

    <I, O> void register(CommandExecutor<I, O> executor);
}

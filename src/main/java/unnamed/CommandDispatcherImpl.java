/*
 * Dispatches each command request to the executor registered for the payload's class, runs it with
 * a fresh DatabaseRepository as its job context, and wraps the output and any collected errors in
 * a CommandResponse.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcherImpl implements CommandDispatcher {
    private static final Logger logger = LoggerFactory.getLogger(CommandDispatcherImpl.class);
    /**
     * Static, so registrations are shared by every dispatcher instance; a second executor for the
     * same request type replaces the first.
     */
    private static final Map<Class, CommandExecutor> executors = new HashMap<>();

    EventTracker tracker;
    Context context;

    @Override
    public <I, O> CommandResponse<O> dispatch(CommandRequest<I, O> request) {
        try {
            I input = request.getPayload();
            CommandExecutor<I, O> executor = findExecutor(input);
            // This local name hides the context field, hence this.context for the Android context.
            JobContext context = new DatabaseRepository(this.context, request, this, executor);
            O output = null;

            logger.info("execute request: {}", input);

            // Executor failures do not escape: they are logged, recorded as an UNEXPECTED error
            // and tracked, and the response is still returned with a null output.
            try {
                output = executor.execute(input, context);
            } catch (Throwable cause) {
                logger.error("Unexpected", cause);
                context.addUnexpectedError(cause);
                trackException(cause);
            }

            logger.info("execute response: {}", output);

            CommandResponse<O> response = new CommandResponse<O>(output);
            if (context.hasErrors()) {
                logger.info("response hasErrors: {}", context.getErrors());
                response.setErrors(context.getErrors());
            }

            return response;
        } catch (Throwable cause) {
            trackException(cause);
            logger.error("Unexpected", cause);
            throw new DataAccessException(cause);
        }
    }

    /**
     * Lookup uses the payload's exact runtime class, so a payload subclass finds no executor
     * unless one is registered for that subclass itself; a null payload throws
     * NullPointerException.
     */
    public <I, O> CommandExecutor<I, O> findExecutor(I request) {
        CommandExecutor<I, O> executor = executors.get(request.getClass());
        if (executor == null) {
            throw new IllegalArgumentException("Unsupported executor request: " + request);
        }
        return executor;
    }

    @Override
    public <I, O> void register(CommandExecutor<I, O> executor) {
        executors.put(executor.getRequestType(), executor);
    }

    private void trackException(Throwable cause) {
        tracker.trackError("Unexpected command dispatcher exception", cause);
    }
}

package unnamed;

/**
 * A payload on its way to the executor registered for its class, with the callback that gets the
 * outcome.
 */
public class CommandRequest<I, O> {

    private final I payload;
    private final TaskCallback<I, O> callback;

    public CommandRequest(I payload, TaskCallback<I, O> callback) {
        this.payload = payload;
        this.callback = callback;
    }

    public I getPayload() {
        return payload;
    }
}

package unnamed;

/**
 * A payload on its way to the executor registered for its class. The dispatcher that sends it
 * keeps the callback that gets the outcome.
 */
public class CommandRequest<I, O> {

    private final I payload;

    public CommandRequest(I payload, TaskCallback<I, O> callback) {
        this.payload = payload;
    }

    public I getPayload() {
        return payload;
    }
}

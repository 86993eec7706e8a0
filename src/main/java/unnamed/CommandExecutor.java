/*
 * Contract for a command handler: execute does the work, isReadable picks the read or write
 * database path, and getRequestType is its dispatch key.
 */
package unnamed;

public interface CommandExecutor<I, O> {

    O execute(I input, JobContext context);

    boolean isReadable();

    Class<I> getRequestType();
}

/*
 * The original Throwable is kept as getCause, so its stack trace still shows where it first
 * failed.
 */
package unnamed;

/**
 * Unchecked wrapper for a failure that was caught and is rethrown.
 */
public class HandledException extends RuntimeException {

    public HandledException(Throwable cause) {
        super(cause);
    }
}

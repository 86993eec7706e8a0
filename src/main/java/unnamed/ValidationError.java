/*
 * Pairs an error type with a message. The type shows only through toString, which prints both, and
 * null parts print as "null".
 */
package unnamed;

/**
 * One error reported by a command.
 */
public class ValidationError {

    private final ErrorType type;
    private final String message;

    public ValidationError(ErrorType type, String message) {
        this.type = type;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return type + ": " + message;
    }
}

package unnamed;

/**
 * Unchecked failure of a database job or of the dispatch around it.
 */
public class DataAccessException extends RuntimeException {

    public DataAccessException(Throwable cause) {
        super(cause);
    }
}

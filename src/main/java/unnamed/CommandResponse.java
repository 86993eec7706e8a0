package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The output of a command and the errors it reported (an empty list when there were none).
 */
public class CommandResponse<O> {

    private final O value;
    private List<ValidationError> errors = Collections.emptyList();

    public CommandResponse(O value) {
        this.value = value;
    }

    public O getValue() {
        return value;
    }

    public List<ValidationError> getResults() {
        return errors;
    }

    public void setErrors(List<ValidationError> errors) {
        this.errors = errors;
    }
}

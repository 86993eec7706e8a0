/*
 * Callers subclass it and override only the hooks they need, since every hook has an empty or
 * fixed default. The two onResult forms split the error-free and error-reporting outcomes.
 */
package unnamed;

import java.util.List;

/**
 * Receives the outcome of a dispatched request. By default both hooks run on the UI thread and no
 * progress is shown.
 */
public abstract class TaskCallback<I, O> {

    public void onResult(ViewHost host, I request, O result) {
    }

    /**
     * Called instead of the three-argument form when the command reported errors.
     */
    public void onResult(ViewHost host, I request, O result, List<ValidationError> errors) {
    }

    public boolean isUiDispatch(O result) {
        return true;
    }

    public boolean isUiNoResults(O result) {
        return true;
    }

    public boolean needsProgress() {
        return false;
    }
}

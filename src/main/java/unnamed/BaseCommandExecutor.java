/*
 * Base for command executors: subclasses assign the collaborator fields, then initialize registers
 * this executor with dispatcher and runs the overridable setUp hook.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.content.Context;

public abstract class BaseCommandExecutor<I, O> implements CommandExecutor<I, O> {
    private static final Logger logger = LoggerFactory.getLogger(BaseCommandExecutor.class);

    protected CommandDispatcher dispatcher;
    protected UiHelper uiHelper;
    protected Context appContext;

    protected EventTracker tracker;

    protected void initialize() {
        dispatcher.register(this);
        setUp();
    }

    protected void setUp() {
    }

}

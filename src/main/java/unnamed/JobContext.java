/*
 * Services a command executor receives while it runs: DAO lookup, the Android context, error
 * recording and queries, and execution of database work.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;

import de.greenrobot.dao.AbstractDao;

public interface JobContext {
    <D extends AbstractDao<T, ?>, T> D getRepository(Class<T> entityType);

    Context getContext();

    void addValidationError(String message);

    void addUnexpectedError(Throwable cause);

    boolean hasErrors();

    List<ValidationError> getErrors();

    <T> T execute(Callable<T> callable);
}

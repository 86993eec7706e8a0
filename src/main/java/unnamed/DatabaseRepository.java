/*
 * Job context handed to each command executor: it opens shared greenDAO sessions, runs database
 * work on background pools and gathers validation and unexpected errors for the dispatcher. The
 * executor's isReadable flag decides the path: readable commands use the readable database, the
 * two-thread read pool and a plain call, while all others use the writable database, the single
 * write thread and a transaction. Sessions, flags and pools are static, so all instances share
 * them.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import de.greenrobot.dao.AbstractDao;

public class DatabaseRepository implements JobContext {
    private static final Logger logger = LoggerFactory.getLogger(DatabaseRepository.class);

    public static DaoSession readSession = null;
    public static DaoSession writeSession = null;
    public static final AtomicBoolean readInitialized = new AtomicBoolean(false);
    public static final AtomicBoolean writeInitialized = new AtomicBoolean(false);
    /**
     * Up to two reads can run at once, while the single write thread makes writes run strictly one
     * after another.
     */
    public static final ExecutorService readExecutor = Executors.newFixedThreadPool(2);
    public static final ExecutorService writeExecutor = Executors.newFixedThreadPool(1);

    private final Context context;
    private final CommandRequest request;
    private final CommandExecutor executor;
    private final CommandDispatcher dispatcher;

    /**
     * Stays null until the first error is added, which is what hasErrors tests.
     */
    private List<ValidationError> errors;

    public DatabaseRepository(Context context, CommandRequest request, CommandDispatcher dispatcher, CommandExecutor executor) {
        this.context = context;
        this.request = request;
        this.executor = executor;
        this.dispatcher = dispatcher;
    }


    /**
     * The first call of each kind always opens a session. After that a session is rebuilt only if
     * the field is null. The static sessions are shared by all instances and pool threads, so
     * this runs under the class lock and two first calls build one session.
     */
    public final DaoSession getSession() {
        synchronized (DatabaseRepository.class) {
            if (executor.isReadable()) {
                if (readInitialized.compareAndSet(false, true) || readSession == null) {
                    SQLiteDatabase database = DatabaseManager.getInstance(context).getReadableDatabase();
                    readSession = new AppDatabase(database).createSession();
                }
                return readSession;
            } else {
                if (writeInitialized.compareAndSet(false, true) || writeSession == null) {
                    SQLiteDatabase database = DatabaseManager.getInstance(context).getWritableDatabase();
                    writeSession = new AppDatabase(database).createSession();
                }
                return writeSession;
            }
        }
    }

    /**
     * Submits work to the matching pool and waits at most 3 seconds for it. Failures inside the
     * task are wrapped in DataAccessException, but Future.get reports them as an
     * ExecutionException, which, like an interruption or a TimeoutException, the last catch wraps
     * in a new DataAccessException; the task is not cancelled when the wait times out.
     */
    public final <T> T execute(final Callable<T> work) {
        String token;
        ExecutorService executor;
        if (this.executor.isReadable()) {
            token = "DB_READ";
            executor = readExecutor;
        } else {
            token = "DB_WRITE";
            executor = writeExecutor;
        }
        try {
			ThreadHelper.MainThreadHolder.beginSection(token);
            return executor.submit(new Callable<T>() {
                @Override
                public T call() throws Exception {
                    try {
                        // DatabaseRepository.this.executor is needed because the local executor
                        // variable hides the field. Reads call work directly, while writes run it
                        // in a transaction on the write session, so a failure rolls the write
                        // back.
                        if (DatabaseRepository.this.executor.isReadable()) {
                            return work.call();
                        }
                        return getSession().callInTx(work);
                    } catch (Exception cause) {
                        throw new DataAccessException(cause);
                    }
                }
            }).get(3, TimeUnit.SECONDS);

        } catch (DataAccessException cause) {
            throw cause;
        } catch (Exception cause) {
            throw new DataAccessException(cause);
        }
    }

    /**
     * Returns the DAO for entityType from the session that matches this command's read or write
     * kind; the cast to D is unchecked.
     */
    public final <D extends AbstractDao<T, ?>, T> D getRepository(Class<T> entityType) {
        return (D) getSession().getDao(entityType);
    }

    public final Context getContext() {
        return context;
    }

    /**
     * The recorded message comes from getLocalizedMessage, which can be null.
     */
    @Override
    public void addUnexpectedError(Throwable e) {
        getErrorList().add(new ValidationError(ErrorType.UNEXPECTED, e.getLocalizedMessage()));
    }

    @Override
    public void addValidationError(String message) {
        getErrorList().add(new ValidationError(ErrorType.VALIDATION, message));
    }


    @Override
    public final List<ValidationError> getErrors() {
        return errors;
    }

    @Override
    public boolean hasErrors() {
        return errors != null;
    }

    private List<ValidationError> getErrorList() {
        if (errors == null) {
            errors = new ArrayList<ValidationError>();
        }
        return errors;
    }

}

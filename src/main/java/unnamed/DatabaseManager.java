/*
 * Hands out SQLite connections for the configured database. The first call opens the database
 * through AppDatabase.OpenHelper, which creates or upgrades the tables, and records the file path.
 * Later calls open that path directly, without the helper. In debug mode getInstance instead
 * creates the tables in a file under build/ and marks the manager as opened, so every later open
 * goes straight to that file.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DatabaseManager {

    private static final Logger logger = LoggerFactory.getLogger(DatabaseManager.class);

    private final Context context;
    /**
     * Set once a connection has gone through the helper, or by the debug setup. The read and write
     * paths share this flag.
     */
    private final AtomicBoolean opened = new AtomicBoolean(false);
    private String databasePath;

    private DatabaseManager(Context context) {
        this.context = context;
    }

    private static DatabaseManager instance = null;

    /**
     * The debug block runs on every call, not just the first. It reopens the test file and runs
     * onCreate again, which passes ifNotExists as true.
     */
    public synchronized static DatabaseManager getInstance(Context context) {
        if (instance == null) instance = new DatabaseManager(context);

        final ConfigSpec configSpec = ServiceLocator.get(ConfigSpec.class);

        // for the debug mode, we open the test database in the build dir of the project.
        if (configSpec != null && configSpec.isDebugMode()) {
            final DatabaseConfig module = ServiceLocator.get(DatabaseConfig.class);

            // For a database named WB this gives build/WB.db, relative to the working directory.
            instance.databasePath = "build/" + module.getDatabaseName() + ".db";

            logger.debug("create test db with fixed path: {}", instance.databasePath);

            SQLiteDatabase testDb = SQLiteDatabase.openDatabase(instance.databasePath,
                    null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY);

            // recreate db
            final AppDatabase.OpenHelper helper =
                    new AppDatabase.OpenHelper(context, module.getDatabaseName(), null);
            helper.onCreate(testDb);
            // Only the tables were needed; later opens go through the recorded path.
            testDb.close();

            instance.opened.set(true);
        }

        return instance;
    }

    public SQLiteDatabase getWritableDatabase() {
        // The helper path is also taken whenever no path has been recorded yet. A caller that
        // loses the race on the flag before the path is stored therefore still opens through the
        // helper rather than with a null path.
        if (opened.compareAndSet(false, true) || databasePath == null) {
            final DatabaseConfig module = ServiceLocator.get(DatabaseConfig.class);

            AppDatabase.OpenHelper helper =
                    new AppDatabase.OpenHelper(context, module.getDatabaseName(), null);
            final SQLiteDatabase database = helper.getWritableDatabase();
            databasePath = database.getPath();
            return database;
        } else {
            return SQLiteDatabase.openDatabase(databasePath,
                    null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY);
        }
    }

    public SQLiteDatabase getReadableDatabase() {
        if (opened.compareAndSet(false, true) || databasePath == null) {
            final DatabaseConfig module = ServiceLocator.get(DatabaseConfig.class);

            AppDatabase.OpenHelper helper =
                    new AppDatabase.OpenHelper(context, module.getDatabaseName(), null);
            final SQLiteDatabase database = helper.getReadableDatabase();
            databasePath = database.getPath();
            return database;
        } else {
            return SQLiteDatabase.openDatabase(databasePath,
                    null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.CREATE_IF_NECESSARY);
        }
    }

}

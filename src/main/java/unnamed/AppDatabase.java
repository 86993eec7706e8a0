/*
 * Builds the greenDAO master and its sessions from the DAO adapters registered in the
 * DatabaseConfig that ServiceLocator returns, and creates or upgrades their tables through
 * OpenHelper. The constructor registers each adapter's DAO class, so the inherited daoConfigMap
 * holds one config per adapter; DaoSession later looks each of these up. The schema version and
 * the adapter list are read when a master or helper is built, so every adapter must be registered
 * before either one exists.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public final class AppDatabase extends AbstractDaoMaster {

    private static final Logger logger = LoggerFactory.getLogger(AppDatabase.class);


    /**
     * Called from OpenHelper.onCreate. Each adapter creates its own tables, in the iteration order
     * of the config's adapter collection.
     */
    private static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        logger.debug("createAllTables: {} - {}", db, ifNotExists);

        final DatabaseConfig module = ServiceLocator.get(DatabaseConfig.class);
        for (DaoAdapter daoAdapter : module.getDaoAdapters()) {
            logger.debug("createAllTables for: {}", daoAdapter);
            daoAdapter.createTables(db, ifNotExists);
        }
    }

    /**
     * Each adapter gets the same old and new version and decides for itself which steps apply.
     */
    private static void upgradeAllTables(SQLiteDatabase db, int oldVersion, int newVersion) {
        logger.debug("upgradeAllTables: {}: {} -> {}", db, oldVersion, newVersion);

        final DatabaseConfig module = ServiceLocator.get(DatabaseConfig.class);
        for (DaoAdapter daoAdapter : module.getDaoAdapters()) {
            logger.debug("upgradeAllTables for: {}", daoAdapter);
            daoAdapter.upgrade(db, oldVersion, newVersion);
        }
    }

    public AppDatabase(SQLiteDatabase db) {
        super(db, ServiceLocator.get(DatabaseConfig.class).getSchemaVersion());

        // init all daos
        final DatabaseConfig module = ServiceLocator.get(DatabaseConfig.class);
        for (DaoAdapter adapter : module.getDaoAdapters()) {
            registerDaoClass(adapter.getDaoClass());
        }
    }

    /**
     * IdentityScopeType.None, so the session keeps no entity cache between loads.
     */
    public DaoSession createSession() {
        return new DaoSession(this.db, IdentityScopeType.None, this.daoConfigMap);
    }

    @Override
    public DaoSession newSession() {
        return createSession();
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(this.db, type, this.daoConfigMap);
    }

    /**
     * SQLiteOpenHelper calls onCreate for a new database file and onUpgrade when the stored
     * version is lower than the configured one.
     */
    public static final class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, ServiceLocator.get(DatabaseConfig.class).getSchemaVersion());
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createAllTables(db, true);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            upgradeAllTables(db, oldVersion, newVersion);
        }
    }

}

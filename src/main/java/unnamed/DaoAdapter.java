/*
 * Describes one entity to the database layer: its entity class, DAO class and table, how to build
 * its DAO for a session, and how to create or upgrade its tables.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

public interface DaoAdapter<T, K, D extends AbstractDao<T, K>> {

    D createDao(DaoConfig config, DaoSession session);

    Class<T> getEntityClass();

    Class<D> getDaoClass();

    String getTableName();

    ColumnInfo[] getColumns();

    void upgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    void createTables(SQLiteDatabase db, boolean ifNotExists);
}

/*
 * Default base for DAO adapters. Subclasses build the concrete DAO, table upgrades start as a
 * no-op, and addColumn gives subclasses a tolerant way to extend a table.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

public abstract class BaseDaoAdapter<T, K, D extends AbstractDao<T, K>> implements DaoAdapter<T, K, D> {

    private static final Logger logger = LoggerFactory.getLogger(BaseDaoAdapter.class);


    @Override
    public D createDao(DaoConfig daoInfo, DaoSession daoSession) {
        return createDaoInstance(daoInfo, daoSession);
    }

    protected abstract D createDaoInstance(DaoConfig daoInfo, DaoSession daoSession);

    /**
     * No extra columns by default, and the result is an empty array rather than null.
     */
    @Override
    public ColumnInfo[] getColumns() {
        return new ColumnInfo[0];
    }

    /**
     * Schema version 1 is the only one, so there are no columns to add.
     */
    @Override
    public void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * For table NOTE and a column TITLE of type TEXT this runs ALTER TABLE 'NOTE' ADD 'TITLE'
     * TEXT. Any SQL error, such as a column that already exists, is logged and swallowed, so the
     * rest of an upgrade goes on.
     */
    protected final void addColumn(SQLiteDatabase db, String table, ColumnInfo columnInfo) {
        try {
            db.execSQL("ALTER TABLE '" + table
                    + "' ADD '" + columnInfo.columnName + "' " + columnInfo.columnType);
        } catch (Exception e) {
            logger.error("#alterTableAddColumn", e);
        }
    }


}

/*
 * Binds the clip entity, its Long key and ClipItemDao to the generic BaseDaoAdapter, with each
 * override returning the matching class, table name or constructor call. createTables hands off to
 * ClipItemDao.createTable, where ifNotExists true adds IF NOT EXISTS so an existing CLIP table is
 * left as it is.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.internal.DaoConfig;

/**
 * Creates the clip table and its DAO.
 */
public class ClipDaoAdapter extends BaseDaoAdapter<ClipItemEntity, Long, ClipItemDao> {

    @Override
    protected ClipItemDao createDaoInstance(DaoConfig daoInfo, DaoSession daoSession) {
        return new ClipItemDao(daoInfo, daoSession);
    }

    @Override
    public Class<ClipItemEntity> getEntityClass() {
        return ClipItemEntity.class;
    }

    @Override
    public Class<ClipItemDao> getDaoClass() {
        return ClipItemDao.class;
    }

    @Override
    public String getTableName() {
        return ClipItemDao.TABLENAME;
    }

    @Override
    public void createTables(SQLiteDatabase db, boolean ifNotExists) {
        ClipItemDao.createTable(db, ifNotExists);
    }
}

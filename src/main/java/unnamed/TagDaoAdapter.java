/*
 * Plugs the clip-tag entity into the shared DAO adapter base. It names ClipTagEntity and
 * ClipTagDao as the entity and DAO types, and builds the DAO from the config and session it is
 * given. Table naming and creation go to ClipTagDao's static members.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.internal.DaoConfig;

/**
 * Creates the tag table and its DAO.
 */
public class TagDaoAdapter extends BaseDaoAdapter<ClipTagEntity, Long, ClipTagDao> {

    @Override
    protected ClipTagDao createDaoInstance(DaoConfig daoInfo, DaoSession daoSession) {
        return new ClipTagDao(daoInfo, daoSession);
    }

    @Override
    public Class<ClipTagEntity> getEntityClass() {
        return ClipTagEntity.class;
    }

    @Override
    public Class<ClipTagDao> getDaoClass() {
        return ClipTagDao.class;
    }

    @Override
    public String getTableName() {
        return ClipTagDao.TABLENAME;
    }

    @Override
    public void createTables(SQLiteDatabase db, boolean ifNotExists) {
        ClipTagDao.createTable(db, ifNotExists);
    }
}

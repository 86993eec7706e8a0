package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public final class DaoSession extends BaseDaoSession {

    public DaoSession(SQLiteDatabase db, SessionType type,
                      Map<Class<? extends EntityRepository<?, ?>>, DaoInfo> configMap) {
        super(db);

        final DatabaseConfig module = ServiceLocator.get(DatabaseConfig.class);
        for (DaoAdapter adapter : module.getDaoAdapters()) {
            // The copy keeps initScope from changing the shared entry. A DAO class missing from
            // the map throws a NullPointerException here.
            final DaoInfo config = configMap.get(adapter.getDaoClass()).copy();
            config.initScope(type);

            final EntityRepository dao = adapter.createDao(config, this);
            registerDao(adapter.getEntityClass(), dao);
        }
    }


}

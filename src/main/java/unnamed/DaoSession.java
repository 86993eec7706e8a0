/*
 * Builds one DAO per registered adapter for a session and registers each DAO under its adapter's
 * entity class.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

public final class DaoSession extends AbstractDaoSession {

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configMap) {
        super(db);

        final DatabaseConfig module = ServiceLocator.get(DatabaseConfig.class);
        for (DaoAdapter adapter : module.getDaoAdapters()) {
            // The master's config is cloned so that setting this session's identity scope leaves
            // the shared config untouched. An adapter registered after the master was built has no
            // entry here, so get returns null for it.
            final DaoConfig config = configMap.get(adapter.getDaoClass()).clone();
            config.initIdentityScope(type);

            final AbstractDao dao = adapter.createDao(config, this);
            registerDao(adapter.getEntityClass(), dao);
        }
    }


}

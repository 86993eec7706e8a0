/*
 * Stores the database settings and DAO adapters in memory and serves them as the DatabaseConfig
 * component. It starts at schema version 1 with the name WB.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class DatabaseModule extends BaseRegistry implements DatabaseConfig {

    public DatabaseModule() {
    }

    @Override
    public Class<? extends Component> getType() {
        return DatabaseConfig.class;
    }

    @Override
    public int getSchemaVersion() {
        return schemaVersion;
    }

    @Override
    public void setSchemaVersion(int schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    @Override
    public String getDatabaseName() {
        return databaseName;
    }

    @Override
    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }

    @Override
    public Collection<DaoAdapter> getDaoAdapters() {
        // A live view of the map's values, in HashMap order, so later registrations show up in it.
        return this.daoAdapters.values();
    }

    @Override
    public DaoAdapter getDaoAdapter(Class<?> aClass) {
        // Keyed by DAO class, so passing an entity class finds nothing and returns null.
        return daoAdapters.get(aClass);
    }

    @Override
    public void registerDaoAdapter(DaoAdapter adapter) {
        // Adapters are keyed by getDaoClass, so two adapters for the same DAO class collide.
        final Class<?> aClass = adapter.getDaoClass();
        // The check runs before put, so a duplicate leaves the earlier adapter registered.
        if (daoAdapters.containsKey(aClass)) throw new IllegalStateException("DAO adapter already registered");
        daoAdapters.put(aClass, adapter);
    }


    private int schemaVersion = 1;
    private String databaseName = "WB";
    private final Map<Class<?>, DaoAdapter> daoAdapters = new HashMap<Class<?>, DaoAdapter>();

}

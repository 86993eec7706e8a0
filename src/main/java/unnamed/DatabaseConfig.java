/*
 * Holds the database name, the schema version and the DAO adapters that the rest of the database
 * layer reads through ServiceLocator.
 */
package unnamed;

import java.util.Collection;

public interface DatabaseConfig extends Component {

    int getSchemaVersion();

    void setSchemaVersion(int schemaVersion);

    String getDatabaseName();

    Collection<DaoAdapter> getDaoAdapters();

    DaoAdapter getDaoAdapter(Class<?> aClass);

    void setDatabaseName(String databaseName);

    void registerDaoAdapter(DaoAdapter daoAdapter);

}

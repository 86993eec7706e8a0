/*
 * Base of the exporter and importer, giving both the shared default mapper.
 */
package unnamed;

abstract class BackupStrategy implements BackupHandler {

    protected BackupMapper mapper = BackupMapper.DEFAULT_MAPPER;

}

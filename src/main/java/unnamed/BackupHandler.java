/*
 * Contract for the import and export steps a backup job runs on a file.
 */
package unnamed;

import java.io.File;

public interface BackupHandler {

    void process(File file, JobContext context, RestrictionFilter.Filter filter) throws Exception;

}

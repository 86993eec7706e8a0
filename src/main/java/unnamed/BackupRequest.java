/*
 * Carries the file, the handler that reads or writes it, and the processor filter from a UI entry
 * point to the backup job; with no setters, these values stay as constructed.
 */
package unnamed;

import java.io.File;

public class BackupRequest {

    private RestrictionFilter.Filter restrictionFilter;
    private File file;
    private BackupHandler handler;

    public BackupRequest(File file, BackupHandler handler, RestrictionFilter.Filter restrictionFilter) {
        this.file = file;
        this.handler = handler;
        this.restrictionFilter = restrictionFilter;
    }

    public File getFile() {
        return file;
    }

    public BackupHandler getHandler() {
        return handler;
    }

    public RestrictionFilter.Filter getRestrictionFilter() {
        return restrictionFilter;
    }

}

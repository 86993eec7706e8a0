package unnamed;

import java.io.File;

/**
 * Input for BackupJob: the file, the handler that reads or writes it, and the filter limiting
 * which processors take part.
 */
public class BackupRequest {

    private RestrictionFilter.Filter restrictionFilter;
    private File file;
    private BackupHandler processor;

    public BackupRequest(File file, BackupHandler processor, RestrictionFilter.Filter restrictionFilter) {
        this.file = file;
        this.processor = processor;
        this.restrictionFilter = restrictionFilter;
    }

    public File getFile() {
        return file;
    }

    public BackupHandler getProcessor() {
        return processor;
    }

    public RestrictionFilter.Filter getRestrictionFilter() {
        return restrictionFilter;
    }

}

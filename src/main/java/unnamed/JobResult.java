/*
 * Plain mutable holder that a backup job fills in. The handler has no getter, so only the file can
 * be read back.
 */
package unnamed;

import java.io.File;

/**
 * What a backup job ran: the handler and its file.
 */
public class JobResult {

    private BackupHandler handler;
    private File file;

    public void setHandler(BackupHandler handler) {
        this.handler = handler;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}

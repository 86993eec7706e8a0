package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Presenter holding the backup job together with its export and import handlers.
 */
public class BackupComponent extends BasePresenter implements FileHelper.Listener {

    private static final Logger logger = LoggerFactory.getLogger(BackupComponent.class);

    BackupJob job;

    BackupHandler exporter;

    BackupHandler importer;

}

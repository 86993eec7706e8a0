/*
 * Starts backup exports and imports from the UI: a menu click exports to a fixed file, and a
 * chosen file is imported. Both paths put the file, the exporter or importer handler and a filter
 * accepting every processor into a BackupRequest and pass it to dispatch with a null first
 * argument. Both use one callback that shows the file path on success or the validation errors
 * otherwise.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.view.MenuItem;

import java.io.File;
import java.util.List;

public class BackupComponent extends BasePresenter implements FileHelper.Listener, MenuItem.OnMenuItemClickListener {

    private static final Logger logger = LoggerFactory.getLogger(BackupComponent.class);

    /**
     * Set by BackupComponentInstance together with exporter and importer.
     */
    BackupJob job;

    BackupHandler exporter;

    BackupHandler importer;

    /**
     * Every data processor takes part.
     */
    private static final RestrictionFilter.Filter ALL_DATA = new RestrictionFilter.Filter() {
        @Override
        public boolean accepts(DataProcessor processor) {
            return true;
        }
    };

    /**
     * Shared by both entry points; BackupJob sets the result's file to the request's file, so the
     * message shows the path exported to or imported from.
     */
    private final TaskCallback<BackupRequest, JobResult> report = new TaskCallback<BackupRequest, JobResult>() {
        @Override
        public void onResult(ViewHost host, BackupRequest request, JobResult result) {
            showMessageRes(R.string.core_module_backup_done, result.getFile().getPath());
        }

        @Override
        public void onResult(ViewHost host, BackupRequest request, JobResult result, List<ValidationError> errors) {
            taskManager.showErrors(host, errors);
        }
    };

    public void exportTo(File file, TaskCallback<BackupRequest, JobResult> callback) {
        dispatch(null, new BackupRequest(file, exporter, ALL_DATA), callback);
    }

    public void importFrom(File file, TaskCallback<BackupRequest, JobResult> callback) {
        dispatch(null, new BackupRequest(file, importer, ALL_DATA), callback);
    }

    /**
     * The migrate entry: writes every clip to the backup file in the app's external files folder.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        exportTo(new File(appContext.getExternalFilesDir(null), "clipboard.backup"), report);
        // Returning true marks the click as handled.
        return true;
    }

    /**
     * Reads a chosen backup file back.
     */
    @Override
    public void onFileSelected(File file) {
        importFrom(file, report);
    }

}

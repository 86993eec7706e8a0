package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import java.io.File;
import java.util.concurrent.Callable;

/**
 * Validates the request and runs its handler on the file as a task submitted to the job context.
 */
public class BackupJob extends BaseCommandExecutor<BackupRequest, JobResult> {

    private static final Logger logger = LoggerFactory.getLogger(BackupJob.class);

    @Override
    public JobResult execute(final BackupRequest request, final JobContext context) {
        final RestrictionFilter.Filter restrictionFilter = request.getRestrictionFilter();
        final BackupHandler handler = request.getHandler();
        final File file = request.getFile();
        // Directories are rejected with an error message on the context, and the result is null.
        if (file.isDirectory()) {
            context.addValidationError("directory is not allowed");
            return null;
        }
        logger.debug("process: {} via {}", file, handler);
        // The handler runs on the database's pool and this call waits for it (3 s at most, then a
        // DataAccessException). It reports failures through context.addUnexpectedError instead of
        // throwing, so the result below says nothing about its success.
        context.execute(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                try {
                    handler.process(file, context, restrictionFilter);
                } catch (DataAccessException e) {
                    logger.error("handled", e);
                    context.addUnexpectedError(e);
                } catch (Exception e) {
                    logger.error("unknown", e);
                    context.addUnexpectedError(e);
                }
                return null;
            }
        });
        JobResult result = new JobResult();
        result.setHandler(handler);
        result.setFile(file);
        return result;
    }

    @Override
    public Class<BackupRequest> getRequestType() {
        return BackupRequest.class;
    }

    /**
     * This job is not readable.
     */
    @Override
    public boolean isReadable() {
        return false;
    }

}

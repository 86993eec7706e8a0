/*
 * Writes an edited clip back to the database inside the job context and returns a response holding
 * the same object.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import java.util.concurrent.Callable;

public class ClipEditTask extends ClipRequestHandler<ClipEditRequest, ClipEditResponse> {

    //~ Static fields
    private static final Logger logger = LoggerFactory.getLogger(ClipEditTask.class);

    @Override
    public ClipEditResponse execute(final ClipEditRequest req, final JobContext jContext) {
        final ClipItem clip = req.getClip();

        jContext.execute(new Callable<Object>() {

            public Object call() throws Exception {
                ClipItemDao dao = getClipDao(jContext);
                // The clip must be a stored ClipItemEntity. The DAO updates its row by primary
                // key, and any other ClipItem type fails the cast.
                dao.update((ClipItemEntity) clip);
                return null;
            }
        });
        logger.debug("clip data edited: {}", clip);
        return new ClipEditResponse(clip);
    }

    @Override
    public Class<ClipEditRequest> getRequestType() {
        return ClipEditRequest.class;
    }

    @Override
    public boolean isReadable() {
        return false;
    }

}

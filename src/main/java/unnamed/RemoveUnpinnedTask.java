/*
 * Deletes every unpinned clip and returns the pinned clips that remain, all within one job-context
 * call.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

public class RemoveUnpinnedTask extends ClipRequestHandler<RemoveUnpinnedRequest, RemoveUnpinnedResponse> {

    //~ Static fields
    private static final Logger logger = LoggerFactory.getLogger(RemoveUnpinnedTask.class);

    @Override
    public RemoveUnpinnedResponse execute(final RemoveUnpinnedRequest req, final JobContext jContext) {
        List<ClipItem> pinneds = jContext.execute(new Callable<List<ClipItem>>() {

            public List<ClipItem> call() throws Exception {
                ClipItemDao dao = getClipDao(jContext);
                List<ClipItem> pinned = new LinkedList<ClipItem>();
                // Loads every clip at once, so memory use grows with the size of the table.
                List<ClipItemEntity> all = dao.loadAll();

                for (ClipItemEntity clip : all) {
                    // Pinned clips are kept and returned in the order loadAll produced. Each
                    // unpinned clip is deleted one row at a time.
                    if (clip.isPinned()) {
                        pinned.add(clip);
                    } else {
                        dao.delete(clip);
                    }
                }
                return pinned;
            }
        });
        logger.info("all clip data removed...");
        RemoveUnpinnedResponse resp = new RemoveUnpinnedResponse();
        // The response carries only the surviving pinned clips, so it can be empty.
        resp.setClips(pinneds);
        return resp;
    }

    @Override
    public Class<RemoveUnpinnedRequest> getRequestType() {
        return RemoveUnpinnedRequest.class;
    }

    @Override
    public boolean isReadable() {
        return false;
    }

}

/*
 * Deletes a batch of clips by their ids inside one job run through the job context, then returns
 * the same clip list in a result. It answers ClipListHolder requests and reports itself as not
 * readable.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import java.util.List;
import java.util.concurrent.Callable;

public class RemoveTagDataOperation extends ClipRequestHandler<ClipListHolder,RemoveTagDataResult> {

    private static final Logger LOG = LoggerFactory.getLogger(RemoveTagDataOperation.class);

    @Override
    public RemoveTagDataResult execute(ClipListHolder clipListHolder, final JobContext jobContext) {
       final List<ClipItem> clips= clipListHolder.getClips();
        // All deletions go into a single Callable passed to jobContext.execute. An empty list
        // deletes nothing but still produces a result.
        jobContext.execute(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                ClipItemDao clipDao = getClipDao(jobContext);
                for(ClipItem clip:clips){
                    clipDao.deleteByKey(clip.getId());
                }
                return null;
            }
        });
        LOG.debug("clip data list removed: {}",clips);
        RemoveTagDataResult result = new RemoveTagDataResult();
        // The result echoes the requested clips and does not confirm what the DAO actually
        // removed.
        result.setClips(clips);
        return result;

    }

    @Override
    public Class<ClipListHolder> getRequestType() {
        return  ClipListHolder.class;
    }

    @Override
    public boolean isReadable() {
        // Reports false because execute changes stored data.
        return false;
    }
}

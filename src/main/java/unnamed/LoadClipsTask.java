/*
 * Loads clips for display: either the most recently updated ones or those whose tags match a
 * filter, both capped at the max count. Before returning, a pending one-time rewrite may change
 * every stored clip's tags, turning spaces into '~'. The static flag that requests it is shared by
 * all instances and is cleared only after the rewrite succeeds. While the flag is set, the task
 * reports itself as not readable.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import java.util.List;
import java.util.concurrent.Callable;

import de.greenrobot.dao.query.Query;

public class LoadClipsTask extends ClipRequestHandler<LoadClipsRequest, LoadClipsResponse>{

    //~ Static fields
    private static final Logger logger = LoggerFactory.getLogger(LoadClipsTask.class);
    /**
     * Set to true to request the rewrite on the next load; it is volatile so that other threads
     * see the change.
     */
    public static volatile boolean replacingDividers = false;

    @Override
    public LoadClipsResponse execute(final LoadClipsRequest req, final JobContext jContext) {
        final String tagFilter = req.getTagFilter();
        List<ClipItemEntity> clips;
        if (FormatUtils.isEmpty(tagFilter)) {
            clips = jContext.execute(new Callable<List<ClipItemEntity>>() {

                public List<ClipItemEntity> call() throws Exception {
                    List<ClipItemEntity> clips = findRecentClips(jContext).list();
                    replaceDividers(clips, jContext);
                    return clips;
                }
            });
        } else {
            clips = jContext.execute(new Callable<List<ClipItemEntity>>() {

                @Override
                public List<ClipItemEntity> call() throws Exception {
                    Query<ClipItemEntity> query = findClipsByTag(jContext);
                    // The filter goes straight into the LIKE condition, so it matches the whole
                    // tags string unless it contains wildcards.
                    query.setParameter(0, tagFilter);
                    List<ClipItemEntity> clips = query.list();
                    replaceDividers(clips, jContext);
                    return clips;
                }
            });

        }
        logger.debug("loaded count: {}", clips.size());
        return new LoadClipsResponse(clips);
    }

    @Override
    public Class<LoadClipsRequest> getRequestType() {
        return LoadClipsRequest.class;
    }

    @Override
    public boolean isReadable() {
        return !replacingDividers;
    }

    private void replaceDividers(final List<ClipItemEntity> clips, final JobContext jContext){
        logger.debug("replace dividers: {}", replacingDividers);
        if(replacingDividers) {
            try {
                final ClipItemDao clipDao = getClipDao(jContext);
                // Every stored clip, not only the loaded ones; the loaded ones are the same
                // entities in the session, so they show the new tags too.
                final List<ClipItemEntity> stored = clipDao.loadAll();
                for(int i = 0; i < stored.size(); i++) {
                    ClipItemEntity clip = stored.get(i);
                    String tags = clip.getTags();
                    logger.debug("tags to replace: {}", tags);
                    if(tags != null) {
                        // For example, tags "work home" become "work~home".
                        clip.setTags(tags.replace(' ', '~'));
                        clipDao.update(clip);
                    }
                }
                // Cleared only after every row has been rewritten. An exception is logged and
                // leaves the flag set, so the next load tries again.
                replacingDividers = false;
            } catch(Exception e) {
                logger.error("replaceDividers", e);
            }
        }
    }

}

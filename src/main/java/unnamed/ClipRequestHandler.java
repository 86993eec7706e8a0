/*
 * Base class for the clip command tasks, giving them DAO access through the job context and
 * ready-made queries. The single-row lookups and the by-tag query are built with a null
 * placeholder in parameter 0, which callers must set with setParameter(0, value) before running
 * them. Every call builds a new Query. The list queries read the max count setting each time they
 * are built.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import java.util.List;

import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.WhereCondition;

public abstract class ClipRequestHandler<REQ, RESP> extends BaseCommandExecutor<REQ, RESP>{

    //~ Static fields
    private static final Logger logger = LoggerFactory.getLogger(ClipRequestHandler.class);

    //~ Instance fields
    protected ClipConverter converter;

    protected final ClipItemDao getClipDao(final JobContext jContext) {
        return jContext.getRepository(ClipItemEntity.class);
    }

    public final ClipTagDao getTagDao(final JobContext jContext) {
        return jContext.getRepository(ClipTagEntity.class);
    }

    /**
     * Orders tags by sort order, with ties broken by creation time.
     */
    public final List<ClipTagEntity> listTags(JobContext jContext) {
        return getTagDao(jContext).queryBuilder().
                orderAsc(ClipTagDao.Properties.SortOrder).
                orderAsc(ClipTagDao.Properties.Created).
                list();
    }

    protected final Query<ClipTagEntity> findTag(final JobContext jContext) {
        WhereCondition condition = ClipTagDao.Properties.Value.eq(null);
        Query<ClipTagEntity> query = getTagDao(jContext).queryBuilder().
                where(condition).
                limit(1).
                build();
        return query;
    }

    protected final Query<ClipItemEntity> findClip(final JobContext jContext) {
        WhereCondition condition = ClipItemDao.Properties.Data.eq(null);
        Query<ClipItemEntity> query = getClipDao(jContext).queryBuilder().
                where(condition).
                limit(1).
                build();
        return query;
    }

    protected final Query<ClipItemEntity> findClipsByTag(final JobContext jContext) {
        // The bound value is used as a SQL LIKE pattern against the whole tags string.
        WhereCondition condition = ClipItemDao.Properties.Tags.like(null);
        ClipItemDao dao = getClipDao(jContext);
        int maxCount = ServiceLocator.get(ClipboardSettings.class).getMaxCount();
        Query<ClipItemEntity> query = dao.queryBuilder().
                where(condition).
                orderDesc(ClipItemDao.Properties.Updated).
                limit(maxCount).
                build();
        return query;
    }

    protected final Query<ClipItemEntity> findRecentClips(final JobContext jContext) {
        ClipItemDao dao = getClipDao(jContext);
        int maxCount = ServiceLocator.get(ClipboardSettings.class).getMaxCount();
        Query<ClipItemEntity> query = dao.queryBuilder().
                orderDesc(ClipItemDao.Properties.Updated).
                limit(maxCount).
                build();
        return query;
    }

    protected final Query<ClipItemEntity> findClipsOldestFirst(final JobContext jContext) {
        ClipItemDao dao = getClipDao(jContext);
        Query<ClipItemEntity> query = dao.queryBuilder().
                orderAsc(ClipItemDao.Properties.Created).
                build();
        return query;
    }

}

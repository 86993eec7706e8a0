/*
 * Turns every stored clip into a protobuf Clip message through collectItems. Through processItem,
 * it inserts one such message as a new clip unless a clip with the same data text already exists.
 * In that case the stored clip is kept unchanged. Both directions go through the injected
 * converter and fetch the clip DAO from the job context passed in as the untyped context.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.WhereCondition;

public class ClipImporter extends DataProcessor<ClipboardProtos.Clip> {

    //~ Static fields
    private static final Logger logger = LoggerFactory.getLogger(ClipImporter.class);

    //~ Instance fields
    private Query<ClipItemEntity> importQuery;
    ClipConverter converter;

    @Override
    public List collectItems(Object context) throws Exception {
        return loadClips((JobContext) context);
    }

    @Override
    public void processItem(Object item, Object context) throws Exception {
        importClip((ClipboardProtos.Clip) item, (JobContext) context);
    }

    @Override
    public Class<ClipboardProtos.Clip> getModelType() {
        return ClipboardProtos.Clip.class;
    }

    public List<ClipboardProtos.Clip> loadClips(final JobContext jContext) throws Exception {
        ClipItemDao clipDao = jContext.getRepository(ClipItemEntity.class);
        List<ClipItemEntity> clips = clipDao.loadAll();
        List<ClipboardProtos.Clip> dtos = new ArrayList<ClipboardProtos.Clip>(clips.size());
        for (ClipItemEntity clip : clips) {
            dtos.add(converter.toDto(clip));
        }
        return dtos;
    }

    public void importClip(final ClipboardProtos.Clip clip, final JobContext jContext) throws Exception {
        ClipItemDao clipDao = jContext.getRepository(ClipItemEntity.class);
        if (importQuery == null) {
            // The null is only a placeholder for parameter 0, which is filled for each clip below.
            WhereCondition condition = ClipItemDao.Properties.Data.eq(null);
            importQuery = clipDao.queryBuilder().where(condition).build();
        }

        Query<ClipItemEntity> query = importQuery.forCurrentThread();
        query.setParameter(0, clip.getData());
        // Unlike findClip, this query has no limit, so unique() fails if two stored clips share
        // the same data.
        ClipItemEntity existing = query.unique();
        if (existing != null) {
            // keep existing
        } else {
            // import this one
            ClipItem imported = converter.fromDto(clip);
            clipDao.insert((ClipItemEntity) imported);
            logger.debug("imported clip: {}", imported);
        }
    }

}

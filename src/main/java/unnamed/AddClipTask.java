/*
 * Stores a newly copied clip, or bumps the copy count of a stored clip with identical data. The
 * request is first converted to a clip, with ClipData taking precedence over text; a null result
 * or a max count of zero or less returns an empty response. The database work runs inside the job
 * context. There a duplicate is updated in place. A new clip first evicts the oldest unpinned
 * clips to stay within the max count, then it is inserted and the recent list is reloaded into the
 * response.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.content.ClipData;

import java.util.List;
import java.util.concurrent.Callable;

import de.greenrobot.dao.query.LazyList;
import de.greenrobot.dao.query.Query;

public class AddClipTask extends ClipRequestHandler<AddClipRequest, AddClipResponse> {

    //~ Static fields
    private static final Logger logger = LoggerFactory.getLogger(AddClipTask.class);

    @Override
    public AddClipResponse execute(final AddClipRequest req, final JobContext jContext) {
        final AddClipResponse resp = new AddClipResponse();

        String text = req.getText();
        ClipData clipData = req.getClipData();
        final ClipItem clip;
        if (clipData != null) {
            clip = converter.fromClipData(clipData);
        } else if (text != null) {
            clip = converter.fromText(text);
        } else {
            clip = null;
        }

        if (clip == null) {
            return resp;
        }

        clip.setPinned(req.isPinned());
        clip.setTags(req.getTags());
        // Read on every call, so a changed setting takes effect on the next add.
        final int maxCount = ServiceLocator.get(ClipboardSettings.class).getMaxCount();

        if (maxCount <= 0) {
            // must save nothing
            return resp;
        }

        resp.setClip(jContext.execute(new Callable<ClipItem>() {

            public ClipItem call() throws Exception {
                ClipItemDao dao = getClipDao(jContext);
                Query<ClipItemEntity> query = findClip(jContext);
                query.setParameter(0, clip.getData());
                ClipItemEntity existing = query.unique();
                if (existing != null) {
                    existing.setUpdatedAt(clip.getUpdatedAt());
                    // counting duplicate count
                    existing.setCopyCount(existing.getCopyCount() + 1);
                    dao.update(existing);
                } else {
                    // check max-count
                    long count = dao.count();
                    if (count >= maxCount) {
                        // Frees enough room for the new row: with count 500 and maxCount 500 one
                        // clip goes, and with 502 and 500 three go. Pinned clips are skipped, so
                        // fewer may be deleted and the table can stay above the limit.
                        int cleanUp = (int) (count - maxCount + 1);
                        LazyList<ClipItemEntity> oldOnes = null;
                        try {
                            oldOnes = findClipsOldestFirst(jContext).listLazy();
                            for (ClipItemEntity old : oldOnes) {
                                if (cleanUp > 0) {
                                    if (!old.isPinned()) {
                                        dao.delete(old);
                                        cleanUp--;
                                    }
                                } else {
                                    break;
                                }
                            }
                        } finally {
                            // Releases the lazy list even when a delete throws.
                            StreamUtils.closeQuietly(oldOnes);
                        }
                    }
                    // The converter output is cast to the entity type so the DAO can insert it.
                    // The copy count starts at 0 and rises only on later duplicates.
                    existing = (ClipItemEntity) clip;
                    existing.setCopyCount(0);
                    dao.insert(existing);

                    List<ClipItemEntity> clips = findRecentClips(jContext).list();
                    // Only the insert path fills the clip list; a duplicate leaves it unset.
                    resp.setClips((List) clips);
                }

                return existing;
            }
        }));

        return resp;
    }

    @Override
    public Class<AddClipRequest> getRequestType() {
        return AddClipRequest.class;
    }

    @Override
    public boolean isReadable() {
        return false;
    }

}

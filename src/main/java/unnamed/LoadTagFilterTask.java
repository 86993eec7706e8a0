/*
 * Builds the tag filter list with clip counts: an "all" filter matching every clip, an "untagged"
 * filter, and one filter per stored tag in listTags order. The titles are read from string
 * resources before the database work. The counting runs inside the job context over all stored
 * clips, loaded at once.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class LoadTagFilterTask extends ClipRequestHandler<TagFilterRequest, TagFilterResponse> {

    //~ Static fields
    private static final Logger logger = LoggerFactory.getLogger(LoadTagFilterTask.class);

    @Override
    public TagFilterResponse execute(final TagFilterRequest req, final JobContext jContext) {
        final TagFilterResponse resp = new TagFilterResponse();
        final String allTitle =
                jContext.getContext().getString(R.string.floatingtools_type_clip_tag_list_title_all);
        final String untaggedTitle =
                jContext.getContext().getString(R.string.floatingtools_type_clip_tag_list_title_untagged);
        jContext.execute(new Callable<Void>() {

            public Void call() throws Exception {
                ClipItemDao dao = getClipDao(jContext);
                List<ClipTagEntity> tags = listTags(jContext);
                List<ClipItemEntity> clips = dao.loadAll();
                // Collects only clips that have tags, so the per-tag loop skips untagged ones.
                List<ClipItemEntity> taggedClips = new ArrayList<ClipItemEntity>(clips.size());
                // Its count is the total number of stored clips and is not capped by the max
                // count.
                resp.setAllFilter(new TagFilter(null, allTitle, clips.size()) {
                    @Override
                    public boolean matches(ClipItem clip) {
                        return true;
                    }
                });
                int untaggedCount = 0;
                for (ClipItemEntity clip : clips) {
                    // A clip counts as untagged by the same test that this filter's matches()
                    // uses, so the count and the matching agree.
                    if (FormatUtils.isEmpty(clip.getTags())) {
                        untaggedCount++;
                    } else {
                        taggedClips.add(clip);
                    }
                }
                resp.setUntaggedFilter(new TagFilter(null, untaggedTitle, untaggedCount) {
                    @Override
                    public boolean matches(ClipItem clip) {
                        return FormatUtils.isEmpty(clip.getTags());
                    }
                });

                List<TagFilter> tagFilters = new ArrayList<TagFilter>(tags.size());
                for (ClipTagEntity tag : tags) {
                    int count = 0;
                    for (ClipItemEntity clip : taggedClips) {
                        // Tag values are compared exactly against the clip's tag array; a clip
                        // whose array is null adds nothing.
                        String[] clipTags = clip.getTagArray();
                        if (clipTags != null) {
                            for (String clipTag : clipTags) {
                                if (clipTag.equals(tag.getValue())) {
                                    count++;
                                    // Stops at the first hit, so a clip listing the same tag twice
                                    // counts once. Example: tags work and home on clip A and work
                                    // on clip B give work a count of 2 and home a count of 1.
                                    break;
                                }
                            }
                        }
                    }
                    tagFilters.add(new TagFilter(tag, tag.getValue(), count));
                }
                resp.setTagFilters(tagFilters);

                return null;
            }
        });

        return resp;
    }

    @Override
    public Class<TagFilterRequest> getRequestType() {
        return TagFilterRequest.class;
    }

    @Override
    public boolean isReadable() {
        return true;
    }

}

/*
 * Returns the distinct values of all stored tags. The tags are loaded inside the job context and
 * kept in first-seen order.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public class LoadTagsTask extends ClipRequestHandler<LoadTagsRequest, LoadTagsResponse> {

    //~ Static fields
    private static final Logger logger = LoggerFactory.getLogger(LoadTagsTask.class);

    @Override
    public LoadTagsResponse execute(final LoadTagsRequest req, final JobContext jContext) {
        // The LinkedHashSet drops repeated values while keeping the order in which loadAll
        // returned them.
        Set<String> values = new LinkedHashSet<>();
        List<ClipTagEntity> tags = jContext.execute(new Callable<List<ClipTagEntity>>() {

            public List<ClipTagEntity> call() throws Exception {
                return getTagDao(jContext).loadAll();
            }
        });
        for (ClipTagEntity tag : tags) {
            values.add(tag.getValue());
        }
        // The logged count is of distinct values, which can be lower than the number of tag rows.
        logger.debug("loaded count: {}", values.size());
        LoadTagsResponse resp = new LoadTagsResponse();
        resp.setTags(values);
        return resp;
    }

    @Override
    public Class<LoadTagsRequest> getRequestType() {
        return LoadTagsRequest.class;
    }

    @Override
    public boolean isReadable() {
        return true;
    }

}

/*
 * Creates a tag with the requested value unless one with that value already exists. The lookup and
 * the insert run together inside the job context.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import java.util.Date;
import java.util.concurrent.Callable;

import de.greenrobot.dao.query.Query;

public class CreateTagTask extends ClipRequestHandler<CreateTagRequest, CreateTagResponse> {

    //~ Static fields
    private static final Logger logger = LoggerFactory.getLogger(CreateTagTask.class);

    @Override
    public CreateTagResponse execute(final CreateTagRequest req, final JobContext jContext) {
        final String value = req.getValue();
        ClipTag created = jContext.execute(new Callable<ClipTag>() {

            public ClipTag call() throws Exception {
                Query<ClipTagEntity> query = findTag(jContext);
                query.setParameter(0, value);
                ClipTagEntity tag = query.unique();
                // A new tag gets the same time for created and updated.
                if (tag == null) {
                    ClipTagDao dao = getTagDao(jContext);
                    tag = new ClipTagEntity();
                    Date now = new Date();
                    tag.setCreated(now);
                    tag.setUpdated(now);
                    tag.setValue(value);
                    dao.insert(tag);
                } else {
                    // A null tag in the response signals that the value already existed; nothing
                    // is inserted in that case.
                    tag = null;
                }
                return tag;
            }
        });
        // Logged for both outcomes, including when no tag was created.
        logger.debug("create new tag: {}", value);
        CreateTagResponse resp = new CreateTagResponse();
        resp.setTag(created);
        return resp;
    }

    @Override
    public Class<CreateTagRequest> getRequestType() {
        return CreateTagRequest.class;
    }

    @Override
    public boolean isReadable() {
        return false;
    }

}

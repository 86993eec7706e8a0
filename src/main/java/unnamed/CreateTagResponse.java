package unnamed;

/**
 * The created tag, or null when the value was already known.
 */
public class CreateTagResponse {

    private ClipTag tag;

    public ClipTag getTag() {
        return tag;
    }

    public void setTag(ClipTag tag) {
        this.tag = tag;
    }
}

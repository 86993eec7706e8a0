/*
 * Mutable response holding a tag set. tags stays null until setTags is called.
 */
package unnamed;

import java.util.Set;

public class LoadTagsResponse {

    private Set<String> tags;

    public Set<String> getTags() {
        return tags;
    }

    public void setTags(Set<String> tags) {
        this.tags = tags;
    }
}

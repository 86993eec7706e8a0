/*
 * Holds a clip list that starts as an immutable empty list rather than null.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class ClipListHolder {

    //~ Instance fields
    private List<ClipItem> clips = Collections.emptyList();

    public List<ClipItem> getClips() {
        return clips;
    }

    public void setClips(List<ClipItem> clips) {
        this.clips = clips;
    }

}

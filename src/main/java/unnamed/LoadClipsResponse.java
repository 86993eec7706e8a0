/*
 * The constructor copies the clips into a new list, so later changes to the caller's list do not
 * show here. Null input throws NullPointerException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LoadClipsResponse {

    private final List<ClipItem> clips;

    public LoadClipsResponse(List<? extends ClipItem> clips) {
        this.clips = new ArrayList<ClipItem>(clips);
    }

    public List<ClipItem> getClips() {
        return clips;
    }
}

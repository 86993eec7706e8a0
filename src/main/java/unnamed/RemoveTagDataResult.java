/*
 * Mutable result holding a clip list, stored as given and null until setClips is called.
 */
package unnamed;

import java.util.List;

/**
 * The clips that were deleted.
 */
public class RemoveTagDataResult {

    private List<ClipItem> clips;

    public List<ClipItem> getClips() {
        return clips;
    }

    public void setClips(List<ClipItem> clips) {
        this.clips = clips;
    }
}

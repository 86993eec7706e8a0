/*
 * Mutable response holding a clip list, stored as passed to setClips and null before then.
 */
package unnamed;

import java.util.List;

/**
 * The pinned clips that remain.
 */
public class RemoveUnpinnedResponse {

    private List<ClipItem> clips;

    public List<ClipItem> getClips() {
        return clips;
    }

    public void setClips(List<ClipItem> clips) {
        this.clips = clips;
    }
}

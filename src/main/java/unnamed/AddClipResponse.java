/*
 * A plain holder for the result of adding a clip, filled through setClip and setClips and read
 * through getItem and getItems.
 */
package unnamed;

import java.util.List;

/**
 * The stored clip, and the reloaded list when a new clip was inserted (null for a repeat).
 */
public class AddClipResponse {

    private ClipItem item;
    private List<ClipItem> items;

    public ClipItem getItem() {
        return item;
    }

    public void setClip(ClipItem item) {
        this.item = item;
    }

    public List<ClipItem> getItems() {
        return items;
    }

    public void setClips(List<ClipItem> items) {
        this.items = items;
    }
}

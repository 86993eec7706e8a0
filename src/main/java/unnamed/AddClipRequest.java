/*
 * Carries the input for adding one clip: platform ClipData or plain text, plus the pinned flag and
 * a tags string that are stamped on the stored clip.
 */
package unnamed;

import android.content.ClipData;

public class AddClipRequest {

    private boolean pinned;
    /**
     * When this is set, AddClipTask converts it and ignores the text field.
     */
    private ClipData clipData;
    private String text;
    private String tags;

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public ClipData getClipData() {
        return clipData;
    }

    public void setClipData(ClipData clipData) {
        this.clipData = clipData;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

}

/*
 * Accessor contract implemented by ClipItemEntity; ClipItemDao stores each of these values in its
 * own column of the CLIP table.
 */
package unnamed;

/**
 * A stored clip: its text, its "~"-joined tags, the pin flag and how often it was copied.
 */
public interface ClipItem extends Dated<Long> {

    String getData();

    void setData(String data);

    String getTags();

    void setTags(String tags);

    boolean isPinned();

    void setPinned(boolean pinned);

    int getCopyCount();

    void setCopyCount(int copyCount);
}

/*
 * Mutable holder that greenDAO fills through the setters and reads through the getters. Tags are
 * kept as one "~"-joined string and split only on demand by getTagArray.
 */
package unnamed;

import java.util.Date;

/**
 * Row of the clip table. Two instances are equal when they have the same id, so a clip read
 * through another session is still found in a list.
 */
public class ClipItemEntity implements ClipItem {

    private Long id;
    private String data;
    private String tags;
    private boolean pinned;
    private Date created;
    private Date updated;
    private int copyCount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * The tags split at "~", or null when the clip has none.
     */
    public String[] getTagArray() {
        // String.split drops trailing empty parts but keeps leading ones: "a~b" gives [a, b], "a~"
        // gives [a] and "~a" gives ["", a].
        return tags == null || tags.isEmpty() ? null : tags.split("~");
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public Date getCreatedAt() {
        return created;
    }

    public void setCreatedAt(Date created) {
        this.created = created;
    }

    public Date getUpdatedAt() {
        return updated;
    }

    public void setUpdatedAt(Date updated) {
        this.updated = updated;
    }

    public int getCopyCount() {
        return copyCount;
    }

    public void setCopyCount(int copyCount) {
        this.copyCount = copyCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClipItemEntity)) return false;
        // A null id equals nothing but the same object, so two unsaved clips never match. An
        // instance of any subclass with the same id counts as equal.
        return id != null && id.equals(((ClipItemEntity) o).id);
    }

    @Override
    public int hashCode() {
        // Falls back to the identity hash while the id is null, which keeps it consistent with
        // equals; the hash therefore changes once the id is set, for example by the DAO after
        // insert.
        return id != null ? id.hashCode() : System.identityHashCode(this);
    }
}

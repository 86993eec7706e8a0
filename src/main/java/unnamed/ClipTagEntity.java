/*
 * Plain mutable row, filled by ClipTagDao.readEntity and read by its bindValues. It does not
 * override equals, so two loads of the same tag row are distinct, unequal objects.
 */
package unnamed;

import java.util.Date;

/**
 * Row of the tag table.
 */
public class ClipTagEntity implements ClipTag {

    private Long id;
    private String value;
    /**
     * Boxed so that a NULL SORT_ORDER stays null instead of becoming 0.
     */
    private Integer sortOrder;
    private Date created;
    private Date updated;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }
}

/*
 * Entity with an id of type PK and settable creation and update timestamps.
 */
package unnamed;

import java.util.Date;

public interface Dated<PK> {

    void setCreatedAt(Date time);

    void setUpdatedAt(Date time);

    PK getId();

    Date getCreatedAt();
    Date getUpdatedAt();
}

/*
 * A mutable bean holding a backup's date and its item list, both stored as passed in without
 * copying.
 */
package unnamed;

import java.util.Date;
import java.util.List;

/**
 * A decoded backup: when it was written and its items.
 */
public class BackupModel {

    private Date date;
    private List<BackupItemModel> items;

    public void setDate(Date date) {
        this.date = date;
    }

    public List<BackupItemModel> getItems() {
        return items;
    }

    public void setItems(List<BackupItemModel> items) {
        this.items = items;
    }
}

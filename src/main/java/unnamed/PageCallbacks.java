/*
 * Hooks a page supplies besides the FloatingAction ones: closing its drawer for a ClipListHost, a
 * listener for a migrate menu item, a settings reset and a small icon.
 */
package unnamed;

import android.view.MenuItem;

/**
 * Page hooks of the clip tool beside the FloatingAction ones.
 */
public interface PageCallbacks {

    boolean closeDrawerIfOpen(ClipListHost host);

    void setMigrateClickListener(MenuItem.OnMenuItemClickListener migrateClickListener);

    void resetSettings();

    int getSmallIcon();
}
